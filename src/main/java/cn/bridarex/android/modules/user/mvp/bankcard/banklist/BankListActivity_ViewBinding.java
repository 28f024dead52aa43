/*
 * Connects BankListActivity's layout to its fields and handlers: it stores the ListView into the
 * activity's field and gives the two title views debounced click listeners that forward to
 * onclick. unbind clears the field, detaches both listeners and drops the target, so it may run
 * only once. The constructor must receive a view tree that already contains all three ids.
 */
package cn.bridarex.android.modules.user.mvp.bankcard.banklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener from the back view.
   */
  private View view2131624096;

  private View view2131624097;

  @UiThread
  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a ListView.
    target.activty_bank_list = Utils.findRequiredViewAsType(source, R.id.activty_bank_list, "field 'activty_bank_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.activity_bank_top_left, "method 'onclick'");
    view2131624096 = view;
    // Debouncing drops a rapid second tap, so BankActivity is not started twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bank_top_title_right, "method 'onclick'");
    view2131624097 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activty_bank_list = null;

    view2131624096.setOnClickListener(null);
    view2131624096 = null;
    view2131624097.setOnClickListener(null);
    view2131624097 = null;

    this.target = null;
  }
}
