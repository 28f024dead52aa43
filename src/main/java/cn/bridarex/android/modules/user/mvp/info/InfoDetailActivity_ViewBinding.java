/*
 * Connects InfoDetailActivity's annotated fields and its onclick handler to the views of an
 * inflated layout. The constructor finds each view by id, stores it in the target's field and, for
 * clickable ids, installs a listener that forwards to target.onclick. It keeps its own reference
 * to each clickable view so that unbind can remove the listeners later. unbind clears the target's
 * fields, then the listeners, and finally the target reference; a second call throws.
 */
package cn.bridarex.android.modules.user.mvp.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class InfoDetailActivity_ViewBinding<T extends InfoDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Holds the top_left view so that unbind can detach its click listener.
   */
  private View view2131624672;

  /**
   * Holds the activity_info_zhenxin_baogao view for unbind.
   */
  private View view2131624274;

  /**
   * Holds the activity_info_tianjia_jiben view for unbind.
   */
  private View view2131624271;

  /**
   * Holds the activity_info_ziliao_shangchuan view for unbind.
   */
  private View view2131624272;

  /**
   * Holds the activity_info_tianjia_jinji view for unbind.
   */
  private View view2131624273;

  @UiThread
  public InfoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a TextView; the quoted description
    // goes into that error message.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // top_left is both a field and a click target, so the raw View is fetched once, cast for the
    // field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not, for
    // example, start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.activity_info_name = Utils.findRequiredViewAsType(source, R.id.activity_info_name, "field 'activity_info_name'", TextView.class);
    target.activity_info_idcard = Utils.findRequiredViewAsType(source, R.id.activity_info_idcard, "field 'activity_info_idcard'", TextView.class);
    target.activity_info_iphone_number = Utils.findRequiredViewAsType(source, R.id.activity_info_iphone_number, "field 'activity_info_iphone_number'", TextView.class);
    target.activity_info_bank_card = Utils.findRequiredViewAsType(source, R.id.activity_info_bank_card, "field 'activity_info_bank_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_info_zhenxin_baogao, "field 'activity_info_zhenxin_baogao' and method 'onclick'");
    target.activity_info_zhenxin_baogao = Utils.castView(view, R.id.activity_info_zhenxin_baogao, "field 'activity_info_zhenxin_baogao'", RelativeLayout.class);
    view2131624274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The remaining three ids are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.activity_info_tianjia_jinji, "method 'onclick'");
    view2131624273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_ziliao_shangchuan, "method 'onclick'");
    view2131624272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_tianjia_jiben, "method 'onclick'");
    view2131624271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the stored views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.top_left = null;
    target.activity_info_name = null;
    target.activity_info_idcard = null;
    target.activity_info_iphone_number = null;
    target.activity_info_bank_card = null;
    target.activity_info_zhenxin_baogao = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624274.setOnClickListener(null);
    view2131624274 = null;
    view2131624273.setOnClickListener(null);
    view2131624273 = null;
    view2131624272.setOnClickListener(null);
    view2131624272 = null;
    view2131624271.setOnClickListener(null);
    view2131624271 = null;

    this.target = null;
  }
}
