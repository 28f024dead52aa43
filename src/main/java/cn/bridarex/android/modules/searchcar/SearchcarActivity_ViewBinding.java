/*
 * Wires SearchcarActivity's single cancel view to its onclick method when bound, and removes that
 * wiring when unbind is called.
 */
package cn.bridarex.android.modules.searchcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class SearchcarActivity_ViewBinding<T extends SearchcarActivity> implements Unbinder {
  protected T target;

  private View view2131624486;

  @UiThread
  public SearchcarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.activty_search_quxiao, "method 'onclick'");
    view2131624486 = view;
    // The debouncing listener drops a click that arrives before the reset from the previous
    // debounced click has run.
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
    // Unbinding twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps it alive.
    view2131624486.setOnClickListener(null);
    view2131624486 = null;

    this.target = null;
  }
}
