/*
 * Binds ProtocolActivity's WebView field and sends clicks on protocol_top_left to its onclick.
 * unbind clears both and throws if it is called a second time.
 */
package cn.bridarex.android.modules.login.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View protocol_top_left_view;

  @UiThread
  public ProtocolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activity_bank_protocol_webview = Utils.findRequiredViewAsType(source, R.id.activity_bank_protocol_webview, "field 'activity_bank_protocol_webview'", WebView.class);
    // This view is a click source only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.protocol_top_left, "method 'onclick'");
    protocol_top_left_view = view;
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
    // A null target means unbind has already run, so the method throws rather than clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_bank_protocol_webview = null;

    protocol_top_left_view.setOnClickListener(null);
    protocol_top_left_view = null;

    this.target = null;
  }
}
