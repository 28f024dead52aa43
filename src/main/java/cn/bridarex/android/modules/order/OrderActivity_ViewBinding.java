/*
 * Connects OrderActivity's annotated fields to views found under source, and routes clicks on six
 * views to target.onclick through DebouncingOnClickListener. The constructor looks up each
 * required view by id and casts it to the field's type. The six viewNNNN fields keep the clicked
 * views so unbind can detach their listeners. unbind clears every field, each listener and the
 * target, so a second unbind throws IllegalStateException.
 */
package cn.bridarex.android.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  private View view2131624341;

  private View view2131624337;

  private View view2131624349;

  private View view2131624346;

  private View view2131624672;

  private View view2131624348;

  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fragment_order_chexing = Utils.findRequiredViewAsType(source, R.id.fragment_order_chexing, "field 'fragment_order_chexing'", TextView.class);
    target.fragment_order_name = Utils.findRequiredViewAsType(source, R.id.fragment_order_name, "field 'fragment_order_name'", EditText.class);
    target.fragment_order_iphone = Utils.findRequiredViewAsType(source, R.id.fragment_order_iphone, "field 'fragment_order_iphone'", EditText.class);
    target.fragment_order_idcard = Utils.findRequiredViewAsType(source, R.id.fragment_order_idcard, "field 'fragment_order_idcard'", EditText.class);
    target.fragment_order_bankcard = Utils.findRequiredViewAsType(source, R.id.fragment_order_bankcard, "field 'fragment_order_bankcard'", EditText.class);
    target.fragment_order_code = Utils.findRequiredViewAsType(source, R.id.fragment_order_code, "field 'fragment_order_code'", EditText.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // The description string names the field and method, for the error ButterKnife raises when the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.fragment_order_city, "field 'fragment_order_city' and method 'onclick'");
    target.fragment_order_city = Utils.castView(view, R.id.fragment_order_city, "field 'fragment_order_city'", TextView.class);
    view2131624341 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been dispatched, so a double tap on save doesn't run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_order_fangan, "field 'fragment_order_fangan' and method 'onclick'");
    target.fragment_order_fangan = Utils.castView(view, R.id.fragment_order_fangan, "field 'fragment_order_fangan'", TextView.class);
    view2131624337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.fragment_order_cheshang = Utils.findRequiredViewAsType(source, R.id.fragment_order_cheshang, "field 'fragment_order_cheshang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_order_save, "field 'fragment_order_save' and method 'onclick'");
    target.fragment_order_save = Utils.castView(view, R.id.fragment_order_save, "field 'fragment_order_save'", Button.class);
    view2131624349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_order_code_button, "field 'fragment_order_code_button' and method 'onclick'");
    target.fragment_order_code_button = Utils.castView(view, R.id.fragment_order_code_button, "field 'fragment_order_code_button'", Button.class);
    view2131624346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_order_protocol = Utils.findRequiredViewAsType(source, R.id.activity_order_protocol, "field 'activity_order_protocol'", CheckBox.class);
    // This view is only kept in view2131624672 so unbind can clear its listener; the activity has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_protocol_text, "method 'onclick'");
    view2131624348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard is what a repeated call hits.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment_order_chexing = null;
    target.fragment_order_name = null;
    target.fragment_order_iphone = null;
    target.fragment_order_idcard = null;
    target.fragment_order_bankcard = null;
    target.fragment_order_code = null;
    target.top_title = null;
    target.fragment_order_city = null;
    target.fragment_order_fangan = null;
    target.fragment_order_cheshang = null;
    target.fragment_order_save = null;
    target.fragment_order_code_button = null;
    target.activity_order_protocol = null;

    // Detaching each listener drops its reference to target, so the views no longer hold the
    // activity.
    view2131624341.setOnClickListener(null);
    view2131624341 = null;
    view2131624337.setOnClickListener(null);
    view2131624337 = null;
    view2131624349.setOnClickListener(null);
    view2131624349 = null;
    view2131624346.setOnClickListener(null);
    view2131624346 = null;
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624348.setOnClickListener(null);
    view2131624348 = null;

    this.target = null;
  }
}
