/*
 * Binds ActivitityAbount's title field and routes debounced clicks on the top-left view to its
 * onclick; unbind reverses both and clears target, so calling it twice throws
 * IllegalStateException.
 */
package cn.bridarex.android.modules.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class ActivitityAbount_ViewBinding<T extends ActivitityAbount> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener; top_left itself is not stored in the activity.
   */
  private View view2131624672;

  @UiThread
  public ActivitityAbount_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;

    // The listener is removed before the view reference is dropped, so the view no longer keeps
    // the activity reachable.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;

    this.target = null;
  }
}
