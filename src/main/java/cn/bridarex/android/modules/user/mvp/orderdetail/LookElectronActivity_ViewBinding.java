/*
 * Connects a LookElectronActivity to its layout by looking up four required views by id in source
 * and storing them in the activity's fields. It also attaches a click listener to top_left that
 * forwards to the activity's onclick method. unbind reverses this work and can run only once per
 * binding.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;
import cn.bridarex.android.utils.WebProgressBarView;

public class LookElectronActivity_ViewBinding<T extends LookElectronActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the top_left view so unbind can remove its click listener after the activity's field has
   * been cleared.
   */
  private View view2131624672;

  @UiThread
  public LookElectronActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // findRequiredView throws an exception naming both the field and the method when the layout
    // lacks this id, so a layout mismatch shows up at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // The anonymous listener captures target, which is why unbind must detach it for the activity
    // to stop being referenced from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_look_electrontag_webview = Utils.findRequiredViewAsType(source, R.id.activity_look_electrontag_webview, "field 'activity_look_electrontag_webview'", WebView.class);
    target.activity_look_webprogress = Utils.findRequiredViewAsType(source, R.id.activity_look_webprogress, "field 'activity_look_webprogress'", WebProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null as the last step of unbind, so a second call arrives here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.top_left = null;
    target.activity_look_electrontag_webview = null;
    target.activity_look_webprogress = null;

    view2131624672.setOnClickListener(null);
    view2131624672 = null;

    this.target = null;
  }
}
