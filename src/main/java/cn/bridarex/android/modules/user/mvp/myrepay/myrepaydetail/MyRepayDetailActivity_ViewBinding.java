/*
 * Connects MyRepayDetailActivity's annotated fields to the views inside a given source view, and
 * routes clicks on top_left to the activity's onclick. The constructor looks up each id and casts
 * it to TextView, so the layout must contain every one of these ids with the right type. unbind
 * clears every field, detaches the click listener and drops the target, so it can run only once
 * per binding.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.myrepaydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class MyRepayDetailActivity_ViewBinding<T extends MyRepayDetailActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind. It is the null check on this field that makes a second unbind
   * throw.
   */
  protected T target;

  /**
   * Keeps the top_left view so that unbind can remove its click listener later.
   */
  private View view2131624672;

  @UiThread
  public MyRepayDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // description is used in that error message.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it forwards to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so it keeps the activity reachable until unbind
        // removes it.
        target.onclick(p0);
      }
    });
    // The remaining TextViews follow the same required-lookup rule, in the same order as the
    // activity's fields.
    target.activity_info_name = Utils.findRequiredViewAsType(source, R.id.activity_info_name, "field 'activity_info_name'", TextView.class);
    target.activity_info_bank_card = Utils.findRequiredViewAsType(source, R.id.activity_info_bank_card, "field 'activity_info_bank_card'", TextView.class);
    target.activity_info_start_date = Utils.findRequiredViewAsType(source, R.id.activity_info_start_date, "field 'activity_info_start_date'", TextView.class);
    target.activity_info_end_date = Utils.findRequiredViewAsType(source, R.id.activity_info_end_date, "field 'activity_info_end_date'", TextView.class);
    target.activity_info_yihuan_date = Utils.findRequiredViewAsType(source, R.id.activity_info_yihuan_date, "field 'activity_info_yihuan_date'", TextView.class);
    target.activity_info_yuegong_money = Utils.findRequiredViewAsType(source, R.id.activity_info_yuegong_money, "field 'activity_info_yuegong_money'", TextView.class);
    target.activity_info_huankuan_money = Utils.findRequiredViewAsType(source, R.id.activity_info_huankuan_money, "field 'activity_info_huankuan_money'", TextView.class);
    target.activity_info_weichuliyuqi_number = Utils.findRequiredViewAsType(source, R.id.activity_info_weichuliyuqi_number, "field 'activity_info_weichuliyuqi_number'", TextView.class);
    target.activity_info_weichuliyuqi_money = Utils.findRequiredViewAsType(source, R.id.activity_info_weichuliyuqi_money, "field 'activity_info_weichuliyuqi_money'", TextView.class);
    target.activity_info_status = Utils.findRequiredViewAsType(source, R.id.activity_info_status, "field 'activity_info_status'", TextView.class);
    target.activity_info_shoufu = Utils.findRequiredViewAsType(source, R.id.activity_info_shoufu, "field 'activity_info_shoufu'", TextView.class);
    target.activity_info_zuqi_number = Utils.findRequiredViewAsType(source, R.id.activity_info_zuqi_number, "field 'activity_info_zuqi_number'", TextView.class);
    target.activity_info_zuqi_yuegong = Utils.findRequiredViewAsType(source, R.id.activity_info_zuqi_yuegong, "field 'activity_info_zuqi_yuegong'", TextView.class);
    target.activity_info_qiman_weikuan = Utils.findRequiredViewAsType(source, R.id.activity_info_qiman_weikuan, "field 'activity_info_qiman_weikuan'", TextView.class);
    target.activity_info_zhanqi_qishu = Utils.findRequiredViewAsType(source, R.id.activity_info_zhanqi_qishu, "field 'activity_info_zhanqi_qishu'", TextView.class);
    target.activity_info_zhanqi_yuegong = Utils.findRequiredViewAsType(source, R.id.activity_info_zhanqi_yuegong, "field 'activity_info_zhanqi_yuegong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views, so they can be collected
    // after unbind.
    target.top_title = null;
    target.top_left = null;
    target.activity_info_name = null;
    target.activity_info_bank_card = null;
    target.activity_info_start_date = null;
    target.activity_info_end_date = null;
    target.activity_info_yihuan_date = null;
    target.activity_info_yuegong_money = null;
    target.activity_info_huankuan_money = null;
    target.activity_info_weichuliyuqi_number = null;
    target.activity_info_weichuliyuqi_money = null;
    target.activity_info_status = null;
    target.activity_info_shoufu = null;
    target.activity_info_zuqi_number = null;
    target.activity_info_zuqi_yuegong = null;
    target.activity_info_qiman_weikuan = null;
    target.activity_info_zhanqi_qishu = null;
    target.activity_info_zhanqi_yuegong = null;

    // Removing the listener drops the anonymous class and its reference to target. The view itself
    // is then forgotten.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;

    this.target = null;
  }
}
