/*
 * Connects OrderStatusActivity's annotated fields to views found under a source view, and routes
 * the back arrow and the contract button to the activity's onclick. ButterKnife.bind in the
 * activity builds this object. Its constructor looks up every field by id and fails with the
 * quoted field description when a required view is missing or has the wrong type. It also keeps
 * the two clickable views so unbind can detach their listeners. unbind clears every field and
 * listener and may be called only once.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class OrderStatusActivity_ViewBinding<T extends OrderStatusActivity> implements Unbinder {
  /**
   * Becomes null in unbind; the check at the start of unbind depends on that to reject a second
   * call.
   */
  protected T target;

  /**
   * Keeps the top_left view so that unbind can remove its click listener.
   */
  private View view2131624672;

  /**
   * Keeps the contract button so that unbind can remove its click listener.
   */
  private View view2131624386;

  @UiThread
  public OrderStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // Lookup and cast are separate steps here because this view is also needed untyped for its
    // listener. The description names both the field and onclick, so a failed lookup points at the
    // click binding too.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted click in quick succession,
    // so a rapid double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which lets onclick tell the two sources apart by id.
        target.onclick(p0);
      }
    });
    // The text fields are typed lookups, so each fails immediately if its id is missing or is not
    // a TextView.
    target.activity_orderstatus_tijiao_data = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiao_data, "field 'activity_orderstatus_tijiao_data'", TextView.class);
    target.activity_orderstatus_tijiao_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiao_title, "field 'activity_orderstatus_tijiao_title'", TextView.class);
    target.activity_orderstatus_tijiao_content = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiao_content, "field 'activity_orderstatus_tijiao_content'", TextView.class);
    target.activity_orderstatus_chushen_data = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_chushen_data, "field 'activity_orderstatus_chushen_data'", TextView.class);
    target.activity_orderstatus_chushen_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_chushen_title, "field 'activity_orderstatus_chushen_title'", TextView.class);
    target.activity_orderstatus_chushen_content = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_chushen_content, "field 'activity_orderstatus_chushen_content'", TextView.class);
    target.activity_orderstatus_fushen_data = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_fushen_data, "field 'activity_orderstatus_fushen_data'", TextView.class);
    target.activity_orderstatus_fushen_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_fushen_title, "field 'activity_orderstatus_fushen_title'", TextView.class);
    target.activity_orderstatus_fushen_content = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_fushen_content, "field 'activity_orderstatus_fushen_content'", TextView.class);
    target.activity_orderstatus_qiandinghuotong_data = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_qiandinghuotong_data, "field 'activity_orderstatus_qiandinghuotong_data'", TextView.class);
    target.activity_orderstatus_qiandinghuotong_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_qiandinghuotong_title, "field 'activity_orderstatus_qiandinghuotong_title'", TextView.class);
    target.activity_orderstatus_qiandinghuotong_content = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_qiandinghuotong_content, "field 'activity_orderstatus_qiandinghuotong_content'", TextView.class);
    target.activity_orderstatus_tijiaoshoufu_data = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoshoufu_data, "field 'activity_orderstatus_tijiaoshoufu_data'", TextView.class);
    target.activity_orderstatus_tijiaoshoufu_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoshoufu_title, "field 'activity_orderstatus_tijiaoshoufu_title'", TextView.class);
    target.activity_orderstatus_tijiaoshoufu_content = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoshoufu_content, "field 'activity_orderstatus_tijiaoshoufu_content'", TextView.class);
    target.activity_orderstatus_jiaoche_data = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_jiaoche_data, "field 'activity_orderstatus_jiaoche_data'", TextView.class);
    target.activity_orderstatus_jiaoche_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_jiaoche_title, "field 'activity_orderstatus_jiaoche_title'", TextView.class);
    target.activity_orderstatus_jiaoche_content = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_jiaoche_content, "field 'activity_orderstatus_jiaoche_content'", TextView.class);
    // The six stage icons are looked up as ImageView, matching the setBackgroundResource calls in
    // the activity.
    target.activity_orderstatus_chushen_image = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_chushen_image, "field 'activity_orderstatus_chushen_image'", ImageView.class);
    target.activity_orderstatus_tijiaoziliao_image = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoziliao_image, "field 'activity_orderstatus_tijiaoziliao_image'", ImageView.class);
    target.activity_orderstatus_fushen_image = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_fushen_image, "field 'activity_orderstatus_fushen_image'", ImageView.class);
    target.activity_orderstatus_qiandinghuotong_image = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_qiandinghuotong_image, "field 'activity_orderstatus_qiandinghuotong_image'", ImageView.class);
    target.activity_orderstatus_tijiaoshoufu_image = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoshoufu_image, "field 'activity_orderstatus_tijiaoshoufu_image'", ImageView.class);
    target.activity_orderstatus_jiaoche_image = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_jiaoche_image, "field 'activity_orderstatus_jiaoche_image'", ImageView.class);
    target.activity_orderstatus_tijiaoziliao_data = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoziliao_data, "field 'activity_orderstatus_tijiaoziliao_data'", TextView.class);
    target.activity_orderstatus_tijiaoziliao_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoziliao_title, "field 'activity_orderstatus_tijiaoziliao_title'", TextView.class);
    target.activity_orderstatus_tijiaoziliao_content = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoziliao_content, "field 'activity_orderstatus_tijiaoziliao_content'", TextView.class);
    // This button is looked up by id regardless of its layout visibility, since hidden views are
    // still present in the view tree.
    view = Utils.findRequiredView(source, R.id.activity_orderstatus_dianziqian_bt, "field 'activity_orderstatus_dianziqian_bt' and method 'onclick'");
    target.activity_orderstatus_dianziqian_bt = Utils.castView(view, R.id.activity_orderstatus_dianziqian_bt, "field 'activity_orderstatus_dianziqian_bt'", Button.class);
    view2131624386 = view;
    // Same debounced routing as the back arrow, so repeated taps on the contract button are spaced
    // out before they reach onclick.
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
    // Reads target into a local first, so that a second call to unbind fails here with a clear
    // message rather than partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity's view fields are null, so no activity code that
    // touches them may run after unbinding.
    target.top_title = null;
    target.top_left = null;
    target.activity_orderstatus_tijiao_data = null;
    target.activity_orderstatus_tijiao_title = null;
    target.activity_orderstatus_tijiao_content = null;
    target.activity_orderstatus_chushen_data = null;
    target.activity_orderstatus_chushen_title = null;
    target.activity_orderstatus_chushen_content = null;
    target.activity_orderstatus_fushen_data = null;
    target.activity_orderstatus_fushen_title = null;
    target.activity_orderstatus_fushen_content = null;
    target.activity_orderstatus_qiandinghuotong_data = null;
    target.activity_orderstatus_qiandinghuotong_title = null;
    target.activity_orderstatus_qiandinghuotong_content = null;
    target.activity_orderstatus_tijiaoshoufu_data = null;
    target.activity_orderstatus_tijiaoshoufu_title = null;
    target.activity_orderstatus_tijiaoshoufu_content = null;
    target.activity_orderstatus_jiaoche_data = null;
    target.activity_orderstatus_jiaoche_title = null;
    target.activity_orderstatus_jiaoche_content = null;
    target.activity_orderstatus_chushen_image = null;
    target.activity_orderstatus_tijiaoziliao_image = null;
    target.activity_orderstatus_fushen_image = null;
    target.activity_orderstatus_qiandinghuotong_image = null;
    target.activity_orderstatus_tijiaoshoufu_image = null;
    target.activity_orderstatus_jiaoche_image = null;
    target.activity_orderstatus_tijiaoziliao_data = null;
    target.activity_orderstatus_tijiaoziliao_title = null;
    target.activity_orderstatus_tijiaoziliao_content = null;
    target.activity_orderstatus_dianziqian_bt = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624386.setOnClickListener(null);
    view2131624386 = null;

    // Clearing target last marks this binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
