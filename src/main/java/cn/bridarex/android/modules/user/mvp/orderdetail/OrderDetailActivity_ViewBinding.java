/*
 * Connects an OrderDetailActivity to its layout. The constructor finds each required view by id in
 * source and stores most of them in the activity's fields. It attaches click listeners to seven
 * views, and each listener forwards the clicked view to the activity's single onclick method. Each
 * clickable view is also kept in a private field of this binding so unbind can detach its listener
 * later. unbind works in three steps: it clears the activity's view fields, detaches and drops
 * each listener view, and then drops the target, so it can run only once.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

/**
 * Fields are written through T, so the same binding serves OrderDetailActivity and any subclass of
 * it.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * There is one private field per clickable view, and these fields are read only in unbind. For
   * the activity_order_detail_save and activity_orderdeatil_no_car views this binding is the only
   * holder, because the activity has no field for them.
   */
  private View view2131624672;

  private View view2131624365;

  private View view2131624366;

  private View view2131624364;

  private View view2131624362;

  private View view2131624363;

  private View view2131624351;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference that is reused. Each clickable view is fetched once with
    // findRequiredView, cast into the activity field where there is one, then stored here and
    // given its listener.
    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // The description names both the field and the method, so the exception from a missing id
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs the re-enable step it posts. A quick double tap therefore reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These are display-only views: each is found and cast to its type with no listener, so only
    // the activity fields reference them.
    target.activity_order_chexing = Utils.findRequiredViewAsType(source, R.id.activity_order_chexing, "field 'activity_order_chexing'", TextView.class);
    target.activity_order_fangan = Utils.findRequiredViewAsType(source, R.id.activity_order_fangan, "field 'activity_order_fangan'", TextView.class);
    target.activity_order_shoufu = Utils.findRequiredViewAsType(source, R.id.activity_order_shoufu, "field 'activity_order_shoufu'", TextView.class);
    target.activity_order_yinianyuegong = Utils.findRequiredViewAsType(source, R.id.activity_order_yinianyuegong, "field 'activity_order_yinianyuegong'", TextView.class);
    target.activity_order_yinianweikuan = Utils.findRequiredViewAsType(source, R.id.activity_order_yinianweikuan, "field 'activity_order_yinianweikuan'", TextView.class);
    target.activity_order_sannianweikuan = Utils.findRequiredViewAsType(source, R.id.activity_order_sannianweikuan, "field 'activity_order_sannianweikuan'", TextView.class);
    target.activity_order_number = Utils.findRequiredViewAsType(source, R.id.activity_order_number, "field 'activity_order_number'", TextView.class);
    target.activity_order_status = Utils.findRequiredViewAsType(source, R.id.activity_order_status, "field 'activity_order_status'", TextView.class);
    target.activity_order_image = Utils.findRequiredViewAsType(source, R.id.activity_order_image, "field 'activity_order_image'", ImageView.class);
    target.activity_orderdeatil_has_no = Utils.findRequiredViewAsType(source, R.id.activity_orderdeatil_has_no, "field 'activity_orderdeatil_has_no'", LinearLayout.class);
    target.activity_orderdeatil_has = Utils.findRequiredViewAsType(source, R.id.activity_orderdeatil_has, "field 'activity_orderdeatil_has'", LinearLayout.class);
    // All the buttons below share one onclick entry point. onclick receives the clicked view, so
    // it can tell the buttons apart only by that view's id.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_buchong_bt, "field 'activity_order_detail_buchong_bt' and method 'onclick'");
    target.activity_order_detail_buchong_bt = Utils.castView(view, R.id.activity_order_detail_buchong_bt, "field 'activity_order_detail_buchong_bt'", Button.class);
    view2131624365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_detail_tijiaoshoufu_bt, "field 'activity_order_detail_tijiaoshoufu_bt' and method 'onclick'");
    target.activity_order_detail_tijiaoshoufu_bt = Utils.castView(view, R.id.activity_order_detail_tijiaoshoufu_bt, "field 'activity_order_detail_tijiaoshoufu_bt'", Button.class);
    view2131624366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_detail_electronTag_bt, "field 'activity_order_detail_electronTag_bt' and method 'onclick'");
    target.activity_order_detail_electronTag_bt = Utils.castView(view, R.id.activity_order_detail_electronTag_bt, "field 'activity_order_detail_electronTag_bt'", Button.class);
    view2131624364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_detail_querenjiaoche_bt, "field 'activity_order_detail_querenjiaoche_bt' and method 'onclick'");
    target.activity_order_detail_querenjiaoche_bt = Utils.castView(view, R.id.activity_order_detail_querenjiaoche_bt, "field 'activity_order_detail_querenjiaoche_bt'", Button.class);
    view2131624362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This view is bound for its click only: the description names just the method, and no
    // activity field receives it.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_save, "method 'onclick'");
    view2131624363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This is the same click-only binding as the save view, held solely by the field below.
    view = Utils.findRequiredView(source, R.id.activity_orderdeatil_no_car, "method 'onclick'");
    view2131624351 = view;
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
    // target is nulled as the last step of unbind, so reaching here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that reads these fields sees null instead of a view.
    target.top_title = null;
    target.top_left = null;
    target.activity_order_chexing = null;
    target.activity_order_fangan = null;
    target.activity_order_shoufu = null;
    target.activity_order_yinianyuegong = null;
    target.activity_order_yinianweikuan = null;
    target.activity_order_sannianweikuan = null;
    target.activity_order_number = null;
    target.activity_order_status = null;
    target.activity_order_image = null;
    target.activity_orderdeatil_has_no = null;
    target.activity_orderdeatil_has = null;
    target.activity_order_detail_buchong_bt = null;
    target.activity_order_detail_tijiaoshoufu_bt = null;
    target.activity_order_detail_electronTag_bt = null;
    target.activity_order_detail_querenjiaoche_bt = null;

    // Clearing each listener breaks the link from the view to the anonymous listener that captured
    // target. The two click-only views can be reached only through these fields.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624365.setOnClickListener(null);
    view2131624365 = null;
    view2131624366.setOnClickListener(null);
    view2131624366 = null;
    view2131624364.setOnClickListener(null);
    view2131624364 = null;
    view2131624362.setOnClickListener(null);
    view2131624362 = null;
    view2131624363.setOnClickListener(null);
    view2131624363 = null;
    view2131624351.setOnClickListener(null);
    view2131624351 = null;

    // target is dropped last so that the guard above rejects a repeated unbind.
    this.target = null;
  }
}
