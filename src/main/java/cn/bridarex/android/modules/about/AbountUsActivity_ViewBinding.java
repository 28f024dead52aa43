/*
 * Wires an AbountUsActivity to its layout: the constructor looks up each required view, stores
 * three in the activity's fields and attaches click listeners that forward to its onclick, keeping
 * each clicked view so unbind can detach it. unbind clears the fields and listeners and then
 * target, so a second call throws.
 */
package cn.bridarex.android.modules.about;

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

public class AbountUsActivity_ViewBinding<T extends AbountUsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from the same view.
   */
  private View view2131624542;

  private View view2131624543;

  private View view2131624672;

  @UiThread
  public AbountUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw; the quoted text names the
    // member in that error.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.abount_webprogress = Utils.findRequiredViewAsType(source, R.id.abount_webprogress, "field 'abount_webprogress'", WebProgressBarView.class);
    target.activity_abount_webview = Utils.findRequiredViewAsType(source, R.id.activity_abount_webview, "field 'activity_abount_webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fragment_abount_us, "method 'onclick'");
    view2131624542 = view;
    // DebouncingOnClickListener ignores clicks arriving too soon after one it handled, so a fast
    // double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_abount_kaixin, "method 'onclick'");
    view2131624543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    target.abount_webprogress = null;
    target.activity_abount_webview = null;

    // Listeners go before the references so the views no longer hold a path back to target.
    view2131624542.setOnClickListener(null);
    view2131624542 = null;
    view2131624543.setOnClickListener(null);
    view2131624543 = null;
    view2131624672.setOnClickListener(null);
    view2131624672 = null;

    this.target = null;
  }
}
