/*
 * Wires WantRepayActivity's view fields and its onclick handler to views found in a given source
 * View, and clears them again in unbind. One instance binds one target.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.wantrepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class WantRepayActivity_ViewBinding<T extends WantRepayActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the top_left view so that unbind can remove the click listener set on it.
   */
  private View view2131624672;

  @UiThread
  public WantRepayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // top_left is both a field and a click source, so it is looked up once as a plain View and
    // then cast, instead of going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.activity_want_qishu = Utils.findRequiredViewAsType(source, R.id.activity_want_qishu, "field 'activity_want_qishu'", TextView.class);
    target.activity_want_benqi_money = Utils.findRequiredViewAsType(source, R.id.activity_want_benqi_money, "field 'activity_want_benqi_money'", TextView.class);
    target.activity_want_yihuan_start_qishu = Utils.findRequiredViewAsType(source, R.id.activity_want_yihuan_start_qishu, "field 'activity_want_yihuan_start_qishu'", TextView.class);
    target.activity_want_yihuan_end_qishu = Utils.findRequiredViewAsType(source, R.id.activity_want_yihuan_end_qishu, "field 'activity_want_yihuan_end_qishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.top_left = null;
    target.activity_want_qishu = null;
    target.activity_want_benqi_money = null;
    target.activity_want_yihuan_start_qishu = null;
    target.activity_want_yihuan_end_qishu = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;

    this.target = null;
  }
}
