/*
 * Wires ConfirmCarActivity's views and clicks. The constructor looks up each required view in
 * source, assigns it to the activity's fields, and routes four clickable views to the activity's
 * onclick through debouncing listeners. The clickable views are also kept in fields so that unbind
 * can detach their listeners and drop every reference. The constructor must run before the
 * activity uses its fields, and unbind may run only once.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail.confirmcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class ConfirmCarActivity_ViewBinding<T extends ConfirmCarActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null; a null value is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view2131624672;

  private View view2131624173;

  private View view2131624174;

  private View view2131624172;

  @UiThread
  public ConfirmCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string when the id is missing
    // from source, so a layout without any of these views fails here rather than at first use.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // top_left is both a field and a click target, so the same View is looked up once, cast for
    // the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.activity_confirm_yinghu_shouce_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_yinghu_shouce_checkbox, "field 'activity_confirm_yinghu_shouce_checkbox'", CheckBox.class);
    target.activity_confirm_jiandan_shouce_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_jiandan_shouce_checkbox, "field 'activity_confirm_jiandan_shouce_checkbox'", CheckBox.class);
    target.activity_confirm_baoyang_shouce_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_baoyang_shouce_checkbox, "field 'activity_confirm_baoyang_shouce_checkbox'", CheckBox.class);
    target.activity_confirm_yaoshi_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_yaoshi_checkbox, "field 'activity_confirm_yaoshi_checkbox'", CheckBox.class);
    target.activity_confirm_baoxian_ka_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_baoxian_ka_checkbox, "field 'activity_confirm_baoxian_ka_checkbox'", CheckBox.class);
    target.activity_confirm_xing_shi_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_xing_shi_checkbox, "field 'activity_confirm_xing_shi_checkbox'", CheckBox.class);
    target.activity_confirm_sui_che_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_sui_che_checkbox, "field 'activity_confirm_sui_che_checkbox'", CheckBox.class);
    // These three ids have no matching field in the activity; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.activity_electron_tag_qianshu, "method 'onclick'");
    view2131624173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_tag_xiyibu, "method 'onclick'");
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_quanxuan, "method 'onclick'");
    view2131624172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.top_left = null;
    target.activity_confirm_yinghu_shouce_checkbox = null;
    target.activity_confirm_jiandan_shouce_checkbox = null;
    target.activity_confirm_baoyang_shouce_checkbox = null;
    target.activity_confirm_yaoshi_checkbox = null;
    target.activity_confirm_baoxian_ka_checkbox = null;
    target.activity_confirm_xing_shi_checkbox = null;
    target.activity_confirm_sui_che_checkbox = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624173.setOnClickListener(null);
    view2131624173 = null;
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624172.setOnClickListener(null);
    view2131624172 = null;

    // Clearing target last marks this binder as spent for the guard above.
    this.target = null;
  }
}
