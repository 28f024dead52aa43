/*
 * Wires a BuyCarDetailActivity to its layout: the constructor looks up the save button, the image,
 * six text views and the title, stores them in the activity's fields, and makes the save button
 * and the top-left view send debounced clicks to onclick. The two clicked views are kept so unbind
 * can detach their listeners after nulling every field; it then clears target, so a second unbind
 * throws.
 */
package cn.bridarex.android.modules.buy;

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

public class BuyCarDetailActivity_ViewBinding<T extends BuyCarDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next field hold the two views given click listeners, the save button and the
   * top-left view, so unbind can detach them.
   */
  private View view2131624154;

  private View view2131624672;

  @UiThread
  public BuyCarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The save button is both a field and a click target, so it is found once as a plain view and
    // then cast; castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.activity_buy_car_detail_save, "field 'activity_buy_car_detail_save' and method 'onclick'");
    target.activity_buy_car_detail_save = Utils.castView(view, R.id.activity_buy_car_detail_save, "field 'activity_buy_car_detail_save'", Button.class);
    view2131624154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // supply all of them.
    target.activity_buy_car_detail_image = Utils.findRequiredViewAsType(source, R.id.activity_buy_car_detail_image, "field 'activity_buy_car_detail_image'", ImageView.class);
    target.activity_buy_car_detail_name = Utils.findRequiredViewAsType(source, R.id.activity_buy_car_detail_name, "field 'activity_buy_car_detail_name'", TextView.class);
    target.activity_buy_car_detail_zhidaojia = Utils.findRequiredViewAsType(source, R.id.activity_buy_car_detail_zhidaojia, "field 'activity_buy_car_detail_zhidaojia'", TextView.class);
    target.activity_buy_car_detail_shoufu = Utils.findRequiredViewAsType(source, R.id.activity_buy_car_detail_shoufu, "field 'activity_buy_car_detail_shoufu'", TextView.class);
    target.activity_buy_car_detail_yuegong = Utils.findRequiredViewAsType(source, R.id.activity_buy_car_detail_yuegong, "field 'activity_buy_car_detail_yuegong'", TextView.class);
    target.activity_buy_car_detail_yinianweishi = Utils.findRequiredViewAsType(source, R.id.activity_buy_car_detail_yinianweishi, "field 'activity_buy_car_detail_yinianweishi'", TextView.class);
    target.activity_buy_car_detail_xusanniangong = Utils.findRequiredViewAsType(source, R.id.activity_buy_car_detail_xusanniangong, "field 'activity_buy_car_detail_xusanniangong'", TextView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // top_left only takes a listener; no activity field holds it.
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

    target.activity_buy_car_detail_save = null;
    target.activity_buy_car_detail_image = null;
    target.activity_buy_car_detail_name = null;
    target.activity_buy_car_detail_zhidaojia = null;
    target.activity_buy_car_detail_shoufu = null;
    target.activity_buy_car_detail_yuegong = null;
    target.activity_buy_car_detail_yinianweishi = null;
    target.activity_buy_car_detail_xusanniangong = null;
    target.top_title = null;

    // Listeners are removed before the references are dropped, so neither view keeps the activity
    // reachable.
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624672.setOnClickListener(null);
    view2131624672 = null;

    this.target = null;
  }
}
