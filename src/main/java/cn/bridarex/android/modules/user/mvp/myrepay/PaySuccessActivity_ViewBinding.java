/*
 * Connects PaySuccessActivity's annotated fields and click handler to views found inside a source
 * view. The constructor looks up each required view by id, stores it in the target's field and
 * points two click listeners at target.onclick. unbind undoes each of these steps and then drops
 * the target.
 */
package cn.bridarex.android.modules.user.mvp.myrepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can clear the click listener on the top_left view; the next field
   * does the same for the back button.
   */
  private View view2131624672;

  private View view2131624481;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and uses the quoted description in its
    // message, so a layout missing any of these ids fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself;
    // accepted clicks go to onclick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.top_title_right = Utils.findRequiredViewAsType(source, R.id.top_title_right, "field 'top_title_right'", TextView.class);
    target.activity_pay_success_image = Utils.findRequiredViewAsType(source, R.id.activity_pay_success_image, "field 'activity_pay_success_image'", ImageView.class);
    target.activity_pay_success_message = Utils.findRequiredViewAsType(source, R.id.activity_pay_success_message, "field 'activity_pay_success_message'", TextView.class);
    // The back button has no field in the activity, so it is looked up only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_pay_success_back, "method 'onclick'");
    view2131624481 = view;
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
    // A second unbind call fails here, because the first call sets target to null as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_left = null;
    target.top_title = null;
    target.top_title_right = null;
    target.activity_pay_success_image = null;
    target.activity_pay_success_message = null;

    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;

    this.target = null;
  }
}
