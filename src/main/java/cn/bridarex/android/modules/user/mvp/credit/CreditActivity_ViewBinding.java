/*
 * Wires CreditActivity's bound fields and its top_left click handler to views found under a source
 * view, and unbind clears them again.
 */
package cn.bridarex.android.modules.user.mvp.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;
import cn.bridarex.android.custom.GridViewHomeListForScallView;

public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view2131624672;

  @UiThread
  public CreditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these ids fails here.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view2131624672 = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view2131624672, R.id.top_left, "field 'top_left'", TextView.class);
    // DebouncingOnClickListener drops clicks that come too quickly after one it has handled, then
    // calls onclick.
    view2131624672.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.top_title_right = Utils.findRequiredViewAsType(source, R.id.top_title_right, "field 'top_title_right'", TextView.class);
    target.activity_credit_item_list = Utils.findRequiredViewAsType(source, R.id.activity_credit_item_list, "field 'activity_credit_item_list'", GridViewHomeListForScallView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; target is cleared first so it is not reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.top_left = null;
    target.top_title_right = null;
    target.activity_credit_item_list = null;

    view2131624672.setOnClickListener(null);
    view2131624672 = null;
  }
}
