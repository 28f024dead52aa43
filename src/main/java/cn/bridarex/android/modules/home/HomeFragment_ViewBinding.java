/*
 * Wires the home fragment's views into its fields and routes four clickable views to the
 * fragment's single onclick handler, following the ButterKnife Unbinder pattern. The constructor
 * looks up each view by id in the source view, casts it to the field's widget type and stores it
 * on the target; the four clickable views are also kept in private fields here. unbind reverses
 * all of it: it nulls the target's fields, detaches the click listeners, drops the saved views and
 * clears target last, so a second call fails.
 */
package cn.bridarex.android.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;
import cn.bridarex.android.custom.GridViewHomeListForScallView;
import cn.bridarex.android.pagerindicator.AutoLoopViewPager;
import cn.bridarex.android.pagerindicator.CirclePageIndicator;
import cn.bridarex.android.utils.VerticalScrollTextView;
import cn.bridarex.android.widget.ListViewForScrollView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Fragment being bound; set by the constructor and nulled by unbind, which uses that null to
     * detect a repeated unbind.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the target's own fields are
     * nulled separately.
     */
    private View woYaoShengQingView;
    private View evaluatingView;
    private View hotMoreCarView;
    private View moreView;


    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.fragment_home_autoLoop = Utils.findRequiredViewAsType(source, R.id.fragment_home_autoLoop, "field 'fragment_home_autoLoop'", AutoLoopViewPager.class);//自动循环滑动
        target.fragment_home_indy = Utils.findRequiredViewAsType(source, R.id.fragment_home_indy, "field 'fragment_home_indy'", CirclePageIndicator.class);
        target.fragment_home_hot_car = Utils.findRequiredViewAsType(source, R.id.fragment_home_hot_car, "field 'fragment_home_hot_car'", ListViewForScrollView.class);
        target.fragment_home_hot_car_list = Utils.findRequiredViewAsType(source, R.id.fragment_home_hot_car_list, "field 'fragment_home_hot_car_list'", GridViewHomeListForScallView.class);
        View view;
        // For views that are both a field and a click source, the raw view is fetched first and
        // then cast for the field, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.fragment_home_wo_yao_sheng_qing, "field 'fragment_home_wo_yao_sheng_qing' and method 'onclick'");
        target.fragment_home_wo_yao_sheng_qing = Utils.castView(view, R.id.fragment_home_wo_yao_sheng_qing, "field 'fragment_home_wo_yao_sheng_qing'", Button.class);
        woYaoShengQingView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a fast double tap calls onclick once; the handler receives the clicked view and must
        // tell the four views apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_home_evaluating_bt, "field 'fragment_home_evaluating_bt' and method 'onclick'");
        target.fragment_home_evaluating_bt = Utils.castView(view, R.id.fragment_home_evaluating_bt, "field 'fragment_home_evaluating_bt'", Button.class);
        evaluatingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.fragment_home_text_view = Utils.findRequiredViewAsType(source, R.id.fragment_home_text_view, "field 'fragment_home_text_view'", VerticalScrollTextView.class);

        // This view and the next have no field on the target; they are bound only as click
        // sources, so their reference lives solely in this binding.
        view = Utils.findRequiredView(source, R.id.fragment_home_hot_more_car, "method 'onclick'");
        hotMoreCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_home_more, "method 'onclick'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guard against a second unbind: target is cleared at the end, so calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fragment_home_autoLoop = null;
        target.fragment_home_indy = null;
        target.fragment_home_hot_car = null;
        target.fragment_home_hot_car_list = null;
        target.fragment_home_wo_yao_sheng_qing = null;
        target.fragment_home_evaluating_bt = null;
        target.fragment_home_text_view = null;
        // Listeners are cleared before dropping the references because each anonymous listener
        // captures target, and a view still holding one would keep the fragment reachable.
        woYaoShengQingView.setOnClickListener(null);
        woYaoShengQingView= null;
        evaluatingView.setOnClickListener(null);
        evaluatingView= null;
        hotMoreCarView.setOnClickListener(null);
        hotMoreCarView= null;
        moreView.setOnClickListener(null);
        moreView= null;

        // Cleared last; this null is what the guard above checks.
        this.target = null;
    }
}
