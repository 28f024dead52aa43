/*
 * Connects a BuyFragment to its layout. The constructor finds each required view in source and
 * stores it in the matching fragment field. The four tab views also get click listeners that
 * forward to the fragment's onclick, and they are kept here as well so unbind can remove those
 * listeners. unbind clears every field it set and drops target, so a second call throws
 * IllegalStateException.
 */
package cn.bridarex.android.modules.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;
import cn.bridarex.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;

public class BuyFragment_ViewBinding<T extends BuyFragment> implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, and a null here is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Holds the first tab view only so unbind can detach its listener; the next three fields do the
   * same for the other tabs.
   */
  private View view2131624546;

  private View view2131624547;

  private View view2131624548;

  private View view2131624549;

  /**
   * Must run on the main thread since it touches views. The lookups throw if an id is missing from
   * source or the view has another type, and the quoted field name goes into that error message.
   */
  @UiThread
  public BuyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fragment_buy_car_list = Utils.findRequiredViewAsType(source, R.id.fragment_buy_car_list, "field 'fragment_buy_car_list'", ListViewForScrollView.class);
    target.frament_buy_refresh = Utils.findRequiredViewAsType(source, R.id.frament_buy_refresh, "field 'frament_buy_refresh'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_tab_moren, "field 'buy_tab_moren' and method 'onclick'");
    target.buy_tab_moren = Utils.castView(view, R.id.buy_tab_moren, "field 'buy_tab_moren'", TextView.class);
    view2131624546 = view;
    // A debouncing listener suppresses a click that comes in right after another one, so a fast
    // double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs call the same onclick, so the fragment has to tell them apart by the id of
        // p0.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tab_ping_pai, "field 'buy_tab_ping_pai' and method 'onclick'");
    target.buy_tab_ping_pai = Utils.castView(view, R.id.buy_tab_ping_pai, "field 'buy_tab_ping_pai'", TextView.class);
    view2131624547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tab_shou_fu, "field 'buy_tab_shou_fu' and method 'onclick'");
    target.buy_tab_shou_fu = Utils.castView(view, R.id.buy_tab_shou_fu, "field 'buy_tab_shou_fu'", TextView.class);
    view2131624548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tab_shai_xuan, "field 'buy_tab_shai_xuan' and method 'onclick'");
    target.buy_tab_shai_xuan = Utils.castView(view, R.id.buy_tab_shai_xuan, "field 'buy_tab_shai_xuan'", TextView.class);
    view2131624549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.buy_tab_group = Utils.findRequiredViewAsType(source, R.id.buy_tab_group, "field 'buy_tab_group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment_buy_car_list = null;
    target.frament_buy_refresh = null;
    target.buy_tab_moren = null;
    target.buy_tab_ping_pai = null;
    target.buy_tab_shou_fu = null;
    target.buy_tab_shai_xuan = null;
    target.buy_tab_group = null;

    // The listeners reference target, so they are removed before the view fields are cleared;
    // otherwise the views would keep the fragment reachable.
    view2131624546.setOnClickListener(null);
    view2131624546 = null;
    view2131624547.setOnClickListener(null);
    view2131624547 = null;
    view2131624548.setOnClickListener(null);
    view2131624548 = null;
    view2131624549.setOnClickListener(null);
    view2131624549 = null;

    this.target = null;
  }
}
