/*
 * Binds ActivitityKaixin's title and top-left fields and forwards debounced clicks on the top-left
 * view to its onclick; unbind nulls both fields, detaches the listener and clears target, so a
 * second call throws.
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

public class ActivitityKaixin_ViewBinding<T extends ActivitityKaixin> implements Unbinder {
  protected T target;

  private View view2131624672;

  @UiThread
  public ActivitityKaixin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // top_left is both a field and a click target, so the view is looked up once and then cast;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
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
    target.top_left = null;

    view2131624672.setOnClickListener(null);
    view2131624672 = null;

    this.target = null;
  }
}
