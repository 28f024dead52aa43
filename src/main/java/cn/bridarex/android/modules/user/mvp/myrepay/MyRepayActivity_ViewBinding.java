/*
 * Connects MyRepayActivity's @BindView fields and its onclick handler to the views under a given
 * source view, for ButterKnife. The constructor looks up every field by resource id and casts it
 * to TextView or LinearLayout. It then wires six clickable views to target.onclick through
 * debouncing listeners, and keeps each of those views in a private field so unbind can detach its
 * listener later. unbind reverses all of this: it nulls the activity's view fields, clears the
 * listeners and drops the target, after which a second call throws.
 */
package cn.bridarex.android.modules.user.mvp.myrepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class MyRepayActivity_ViewBinding<T extends MyRepayActivity> implements Unbinder {
  /**
   * Held until unbind; the click listeners call back into it, and null here marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each of these six fields keeps one view that received a click listener, so that unbind can
   * remove that listener and release the view.
   */
  private View view2131624672;

  private View view2131624445;

  private View view2131624446;

  private View view2131624447;

  private View view2131624453;

  private View view2131624448;

  @UiThread
  public MyRepayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception carrying the quoted description if the id is
    // absent from source or has the wrong type, so a layout missing any of these ids stops binding
    // here.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // top_left is both a bound field and a click target, so it is looked up once, cast for the
    // field and saved for unbind.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; each listener passes the clicked view
    // to onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.activity_repay_has_message = Utils.findRequiredViewAsType(source, R.id.activity_repay_has_message, "field 'activity_repay_has_message'", LinearLayout.class);
    target.activity_repay_has_no_message = Utils.findRequiredViewAsType(source, R.id.activity_repay_has_no_message, "field 'activity_repay_has_no_message'", LinearLayout.class);
    target.activity_repay_shoufu = Utils.findRequiredViewAsType(source, R.id.activity_repay_shoufu, "field 'activity_repay_shoufu'", TextView.class);
    target.activity_repay_zuqi_qishu = Utils.findRequiredViewAsType(source, R.id.activity_repay_zuqi_qishu, "field 'activity_repay_zuqi_qishu'", TextView.class);
    target.activity_repay_zhanqi_qishu = Utils.findRequiredViewAsType(source, R.id.activity_repay_zhanqi_qishu, "field 'activity_repay_zhanqi_qishu'", TextView.class);
    target.activity_repay_zuqi_yuegong = Utils.findRequiredViewAsType(source, R.id.activity_repay_zuqi_yuegong, "field 'activity_repay_zuqi_yuegong'", TextView.class);
    target.activity_repay_zhanqi_yuegong = Utils.findRequiredViewAsType(source, R.id.activity_repay_zhanqi_yuegong, "field 'activity_repay_zhanqi_yuegong'", TextView.class);
    target.activity_repay_zuqi_weikuan = Utils.findRequiredViewAsType(source, R.id.activity_repay_zuqi_weikuan, "field 'activity_repay_zuqi_weikuan'", TextView.class);
    target.activity_repay_start_date = Utils.findRequiredViewAsType(source, R.id.activity_repay_start_date, "field 'activity_repay_start_date'", TextView.class);
    target.activity_repay_end_date = Utils.findRequiredViewAsType(source, R.id.activity_repay_end_date, "field 'activity_repay_end_date'", TextView.class);
    target.activity_repay_yihuan_qishi = Utils.findRequiredViewAsType(source, R.id.activity_repay_yihuan_qishi, "field 'activity_repay_yihuan_qishi'", TextView.class);
    target.activity_repay_benqi_qishu = Utils.findRequiredViewAsType(source, R.id.activity_repay_benqi_qishu, "field 'activity_repay_benqi_qishu'", TextView.class);
    target.activity_repay_benqi_huankuan_date = Utils.findRequiredViewAsType(source, R.id.activity_repay_benqi_huankuan_date, "field 'activity_repay_benqi_huankuan_date'", TextView.class);
    target.activity_repay_yugong_money = Utils.findRequiredViewAsType(source, R.id.activity_repay_yugong_money, "field 'activity_repay_yugong_money'", TextView.class);
    target.activity_repay_yuqi_tianshu = Utils.findRequiredViewAsType(source, R.id.activity_repay_yuqi_tianshu, "field 'activity_repay_yuqi_tianshu'", TextView.class);
    target.activity_repay_yuqi_money = Utils.findRequiredViewAsType(source, R.id.activity_repay_yuqi_money, "field 'activity_repay_yuqi_money'", TextView.class);
    target.activity_repay_dangqian_huankuan_money = Utils.findRequiredViewAsType(source, R.id.activity_repay_dangqian_huankuan_money, "field 'activity_repay_dangqian_huankuan_money'", TextView.class);
    target.activity_myrepay_overdue_le = Utils.findRequiredViewAsType(source, R.id.activity_myrepay_overdue_le, "field 'activity_myrepay_overdue_le'", LinearLayout.class);
    target.activity_overdue_detail_qishu = Utils.findRequiredViewAsType(source, R.id.activity_overdue_detail_qishu, "field 'activity_overdue_detail_qishu'", TextView.class);
    target.activity_overdue_detail_day = Utils.findRequiredViewAsType(source, R.id.activity_overdue_detail_day, "field 'activity_overdue_detail_day'", TextView.class);
    target.activity_overdue_detail_money = Utils.findRequiredViewAsType(source, R.id.activity_overdue_detail_money, "field 'activity_overdue_detail_money'", TextView.class);
    // The remaining five click targets are not fields of the activity; they are found only to
    // attach listeners, so their description names just the method.
    view = Utils.findRequiredView(source, R.id.activity_repay_detail, "method 'onclick'");
    view2131624445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_repay_plan, "method 'onclick'");
    view2131624446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // This is the 立即还款 button; onclick ignores it until the repayment details have loaded.
    view = Utils.findRequiredView(source, R.id.activity_repay_button, "method 'onclick'");
    view2131624447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_early_repay, "method 'onclick'");
    view2131624448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_repay_over_bt, "method 'onclick'");
    view2131624453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is already null, instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes the activity drop its view references; any later read of them gives
    // null.
    target.top_title = null;
    target.top_left = null;
    target.activity_repay_has_message = null;
    target.activity_repay_has_no_message = null;
    target.activity_repay_shoufu = null;
    target.activity_repay_zuqi_qishu = null;
    target.activity_repay_zhanqi_qishu = null;
    target.activity_repay_zuqi_yuegong = null;
    target.activity_repay_zhanqi_yuegong = null;
    target.activity_repay_zuqi_weikuan = null;
    target.activity_repay_start_date = null;
    target.activity_repay_end_date = null;
    target.activity_repay_yihuan_qishi = null;
    target.activity_repay_benqi_qishu = null;
    target.activity_repay_benqi_huankuan_date = null;
    target.activity_repay_yugong_money = null;
    target.activity_repay_yuqi_tianshu = null;
    target.activity_repay_yuqi_money = null;
    target.activity_repay_dangqian_huankuan_money = null;
    target.activity_myrepay_overdue_le = null;
    target.activity_overdue_detail_qishu = null;
    target.activity_overdue_detail_day = null;
    target.activity_overdue_detail_money = null;

    // Clearing the listeners removes the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624445.setOnClickListener(null);
    view2131624445 = null;
    view2131624446.setOnClickListener(null);
    view2131624446 = null;
    view2131624447.setOnClickListener(null);
    view2131624447 = null;
    view2131624448.setOnClickListener(null);
    view2131624448 = null;
    view2131624453.setOnClickListener(null);
    view2131624453 = null;

    // Cleared last, so the guard above rejects any further unbind.
    this.target = null;
  }
}
