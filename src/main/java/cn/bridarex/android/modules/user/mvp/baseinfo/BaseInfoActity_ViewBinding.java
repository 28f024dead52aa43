/*
 * Copies the views of an inflated layout into fields of a BaseInfoActity and later releases them,
 * using ButterKnife's helpers. The constructor looks up each view by resource id inside `source`,
 * checks its type and writes it into the matching target field: 53 fields in all, 50 radio groups,
 * radio buttons and edit texts plus three header text views. Two of the header views, top_left and
 * top_title_right, also get click listeners that forward to the target's onclick. unbind undoes
 * all of this in one step, and a second call fails. Build the binding once the layout holding
 * every id is in place, and call unbind before the target is discarded.
 */
package cn.bridarex.android.modules.user.mvp.baseinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

/**
 * The type parameter lets any subclass of BaseInfoActity reuse this binding, since it only touches
 * fields and the onclick method that BaseInfoActity declares.
 */
public class BaseInfoActity_ViewBinding<T extends BaseInfoActity> implements Unbinder {
  /**
   * Holds the target until unbind sets it to null. That null then marks the binding as cleared for
   * unbind's guard.
   */
  protected T target;

  /**
   * Keeps the clickable top_left view so unbind can take its listener off again after the target's
   * own field has already been nulled.
   */
  private View topLeftView;

  /**
   * Plays the same role as topLeftView, for the top_title_right view.
   */
  private View topTitleRightView;

  /**
   * Must run on the UI thread. `source` is the root that all ids are searched under. If any id is
   * missing, or a view has another type than expected, the ButterKnife helper throws
   * IllegalStateException and binding stops partway.
   */
  @UiThread
  public BaseInfoActity_ViewBinding(final T target, View source) {
    this.target = target;

    // This reusable local is needed only by the two views that get both a field and a listener.
    View view;
    // The quoted text is used only to build the error message if the view is missing or has the
    // wrong type. It has no effect when lookup succeeds.
    target.activty_base_car_anjie = Utils.findRequiredViewAsType(source, R.id.activty_base_car_anjie, "field 'activty_base_car_anjie'", RadioButton.class);
    target.activty_base_car_info = Utils.findRequiredViewAsType(source, R.id.activty_base_car_info, "field 'activty_base_car_info'", RadioGroup.class);
    target.activty_base_car_shangping = Utils.findRequiredViewAsType(source, R.id.activty_base_car_shangping, "field 'activty_base_car_shangping'", RadioButton.class);
    target.activty_base_car_wu = Utils.findRequiredViewAsType(source, R.id.activty_base_car_wu, "field 'activty_base_car_wu'", RadioButton.class);
    target.activty_base_children_info = Utils.findRequiredViewAsType(source, R.id.activty_base_children_info, "field 'activty_base_children_info'", RadioGroup.class);
    target.activty_base_children_liangdaosan = Utils.findRequiredViewAsType(source, R.id.activty_base_children_liangdaosan, "field 'activty_base_children_liangdaosan'", RadioButton.class);
    target.activty_base_children_sigeyishang = Utils.findRequiredViewAsType(source, R.id.activty_base_children_sigeyishang, "field 'activty_base_children_sigeyishang'", RadioButton.class);
    target.activty_base_children_wu = Utils.findRequiredViewAsType(source, R.id.activty_base_children_wu, "field 'activty_base_children_wu'", RadioButton.class);
    target.activty_base_children_yige = Utils.findRequiredViewAsType(source, R.id.activty_base_children_yige, "field 'activty_base_children_yige'", RadioButton.class);
    target.activty_base_house_anjiefang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_anjiefang, "field 'activty_base_house_anjiefang'", RadioButton.class);
    target.activty_base_house_info = Utils.findRequiredViewAsType(source, R.id.activty_base_house_info, "field 'activty_base_house_info'", RadioGroup.class);
    target.activty_base_house_info_edit = Utils.findRequiredViewAsType(source, R.id.activty_base_house_info_edit, "field 'activty_base_house_info_edit'", EditText.class);
    target.activty_base_house_jitishushe = Utils.findRequiredViewAsType(source, R.id.activty_base_house_jitishushe, "field 'activty_base_house_jitishushe'", RadioButton.class);
    target.activty_base_house_qinshufang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_qinshufang, "field 'activty_base_house_qinshufang'", RadioButton.class);
    target.activty_base_house_shangpingfang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_shangpingfang, "field 'activty_base_house_shangpingfang'", RadioButton.class);
    target.activty_base_house_zhaijifang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_zhaijifang, "field 'activty_base_house_zhaijifang'", RadioButton.class);
    target.activty_base_house_zijianfang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_zijianfang, "field 'activty_base_house_zijianfang'", RadioButton.class);
    target.activty_base_house_zufang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_zufang, "field 'activty_base_house_zufang'", RadioButton.class);
    target.activty_base_marriage_fumu = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_fumu, "field 'activty_base_marriage_fumu'", RadioButton.class);
    target.activty_base_marriage_info = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_info, "field 'activty_base_marriage_info'", RadioGroup.class);
    target.activty_base_marriage_pongyou = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_pongyou, "field 'activty_base_marriage_pongyou'", RadioButton.class);
    target.activty_base_marriage_tongshi = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_tongshi, "field 'activty_base_marriage_tongshi'", RadioButton.class);
    target.activty_base_marriage_xiongdi = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_xiongdi, "field 'activty_base_marriage_xiongdi'", RadioButton.class);
    target.activty_base_pay_baqiandaoyiwan = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_baqiandaoyiwan, "field 'activty_base_pay_baqiandaoyiwan'", RadioButton.class);
    target.activty_base_pay_dayuyiwan = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_dayuyiwan, "field 'activty_base_pay_dayuyiwan'", RadioButton.class);
    target.activty_base_pay_info = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_info, "field 'activty_base_pay_info'", RadioGroup.class);
    target.activty_base_pay_info_edit = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_info_edit, "field 'activty_base_pay_info_edit'", EditText.class);
    target.activty_base_pay_liangwanyishang = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_liangwanyishang, "field 'activty_base_pay_liangwanyishang'", RadioButton.class);
    target.activty_base_pay_wudaobaqian = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_wudaobaqian, "field 'activty_base_pay_wudaobaqian'", RadioButton.class);
    target.activty_base_pay_yiwandaoliangwan = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_yiwandaoliangwan, "field 'activty_base_pay_yiwandaoliangwan'", RadioButton.class);
    target.activty_base_work_geti = Utils.findRequiredViewAsType(source, R.id.activty_base_work_geti, "field 'activty_base_work_geti'", RadioButton.class);
    target.activty_base_work_gufenzhi = Utils.findRequiredViewAsType(source, R.id.activty_base_work_gufenzhi, "field 'activty_base_work_gufenzhi'", RadioButton.class);
    target.activty_base_work_guoyou = Utils.findRequiredViewAsType(source, R.id.activty_base_work_guoyou, "field 'activty_base_work_guoyou'", RadioButton.class);
    target.activty_base_work_huozi = Utils.findRequiredViewAsType(source, R.id.activty_base_work_huozi, "field 'activty_base_work_huozi'", RadioButton.class);
    target.activty_base_work_info = Utils.findRequiredViewAsType(source, R.id.activty_base_work_info, "field 'activty_base_work_info'", RadioGroup.class);
    target.activty_base_work_post_fujingli = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_fujingli, "field 'activty_base_work_post_fujingli'", RadioButton.class);
    target.activty_base_work_post_info = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_info, "field 'activty_base_work_post_info'", RadioGroup.class);
    target.activty_base_work_post_jingli = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_jingli, "field 'activty_base_work_post_jingli'", RadioButton.class);
    target.activty_base_work_post_putong = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_putong, "field 'activty_base_work_post_putong'", RadioButton.class);
    target.activty_base_work_post_zongjian = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_zongjian, "field 'activty_base_work_post_zongjian'", RadioButton.class);
    target.activty_base_work_post_zongjingli = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_zongjingli, "field 'activty_base_work_post_zongjingli'", RadioButton.class);
    target.activty_base_work_post_zuzhang = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_zuzhang, "field 'activty_base_work_post_zuzhang'", RadioButton.class);
    target.activty_base_work_siying = Utils.findRequiredViewAsType(source, R.id.activty_base_work_siying, "field 'activty_base_work_siying'", RadioButton.class);
    target.activty_base_work_waiqi = Utils.findRequiredViewAsType(source, R.id.activty_base_work_waiqi, "field 'activty_base_work_waiqi'", RadioButton.class);
    target.activty_base_work_year_info = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_info, "field 'activty_base_work_year_info'", RadioGroup.class);
    target.activty_base_work_year_sandaowu = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_sandaowu, "field 'activty_base_work_year_sandaowu'", RadioButton.class);
    target.activty_base_work_year_wuyishang = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_wuyishang, "field 'activty_base_work_year_wuyishang'", RadioButton.class);
    target.activty_base_work_year_yidaosan = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_yidaosan, "field 'activty_base_work_year_yidaosan'", RadioButton.class);
    target.activty_base_work_year_yinian = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_yinian, "field 'activty_base_work_year_yinian'", RadioButton.class);
    target.activty_base_work_qita = Utils.findRequiredViewAsType(source, R.id.activty_base_work_qita, "field 'activty_base_work_qita'", RadioButton.class);
    // The lookup and the cast are split here because the same View object must be stored in the
    // field, kept for unbind and given a listener. The description mentions the method so an error
    // names both uses.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    // This must be stored before any unbind, because unbind dereferences it without a null check.
    topLeftView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been let through and re-enabled. A fast double tap therefore reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the shared onclick can tell top_left from
        // top_title_right by its id.
        target.onclick(p0);
      }
    });
    // Only a field is bound for the title, and no listener is attached.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
    target.top_title_right = Utils.castView(view, R.id.top_title_right, "field 'top_title_right'", TextView.class);
    topTitleRightView = view;
    // The second listener forwards to the same onclick as top_left's, so both header views are
    // handled in one place.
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
    // A second unbind, or one after a failed clear, throws here with a clear message instead of a
    // NullPointerException later on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 53 fields, the same set the constructor filled, stops the target from holding
    // the view tree. Any target code that reads these fields after unbind will get null.
    target.activty_base_car_anjie = null;
    target.activty_base_car_info = null;
    target.activty_base_car_shangping = null;
    target.activty_base_car_wu = null;
    target.activty_base_children_info = null;
    target.activty_base_children_liangdaosan = null;
    target.activty_base_children_sigeyishang = null;
    target.activty_base_children_wu = null;
    target.activty_base_children_yige = null;
    target.activty_base_house_anjiefang = null;
    target.activty_base_house_info = null;
    target.activty_base_house_info_edit = null;
    target.activty_base_house_jitishushe = null;
    target.activty_base_house_qinshufang = null;
    target.activty_base_house_shangpingfang = null;
    target.activty_base_house_zhaijifang = null;
    target.activty_base_house_zijianfang = null;
    target.activty_base_house_zufang = null;
    target.activty_base_marriage_fumu = null;
    target.activty_base_marriage_info = null;
    target.activty_base_marriage_pongyou = null;
    target.activty_base_marriage_tongshi = null;
    target.activty_base_marriage_xiongdi = null;
    target.activty_base_pay_baqiandaoyiwan = null;
    target.activty_base_pay_dayuyiwan = null;
    target.activty_base_pay_info = null;
    target.activty_base_pay_info_edit = null;
    target.activty_base_pay_liangwanyishang = null;
    target.activty_base_pay_wudaobaqian = null;
    target.activty_base_pay_yiwandaoliangwan = null;
    target.activty_base_work_geti = null;
    target.activty_base_work_gufenzhi = null;
    target.activty_base_work_guoyou = null;
    target.activty_base_work_huozi = null;
    target.activty_base_work_info = null;
    target.activty_base_work_post_fujingli = null;
    target.activty_base_work_post_info = null;
    target.activty_base_work_post_jingli = null;
    target.activty_base_work_post_putong = null;
    target.activty_base_work_post_zongjian = null;
    target.activty_base_work_post_zongjingli = null;
    target.activty_base_work_post_zuzhang = null;
    target.activty_base_work_siying = null;
    target.activty_base_work_waiqi = null;
    target.activty_base_work_year_info = null;
    target.activty_base_work_year_sandaowu = null;
    target.activty_base_work_year_wuyishang = null;
    target.activty_base_work_year_yidaosan = null;
    target.activty_base_work_year_yinian = null;
    target.activty_base_work_qita = null;
    target.top_left = null;
    target.top_title = null;
    target.top_title_right = null;

    // The anonymous listeners hold the target. Removing them keeps the views from keeping the
    // target reachable, and stops stray clicks from calling onclick on an unbound target.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topTitleRightView.setOnClickListener(null);
    topTitleRightView = null;

    // This runs last, so the null check at the top of unbind rejects any further call.
    this.target = null;
  }
}
