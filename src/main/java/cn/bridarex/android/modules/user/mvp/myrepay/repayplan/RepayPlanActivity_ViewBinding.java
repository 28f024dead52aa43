/*
 * Binds the repay-plan screen's views to a RepayPlanActivity's fields and sends clicks on top_left
 * to its onclick method. The constructor finds each view by id under the source view, and Butter
 * Knife's Utils throw an IllegalStateException naming the field if a view is absent or of the
 * wrong type. unbind is meant for a single call after construction: it detaches the click listener
 * and nulls every bound field and its own references, and a second call throws.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.repayplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;
import cn.bridarex.android.widget.ListViewForScrollView;

public class RepayPlanActivity_ViewBinding<T extends RepayPlanActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the top_left view so unbind can remove the click listener it was given.
     */
    private View view2131624672;

    @UiThread
    public RepayPlanActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        // top_left is found as a plain View so that view can take the listener and be stored here,
        // then cast to TextView for the field.
        View view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
        target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
        this.view2131624672 = view;
        // Butter Knife's debouncing listener drops clicks that follow the first one in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        // The list and the five summary TextViews have no click handling and are only looked up
        // and cast.
        target.activity_plan_list = Utils.findRequiredViewAsType(source, R.id.activity_plan_list, "field 'activity_plan_list'", ListViewForScrollView.class);
        target.activity_repay_plan_repay_info = Utils.findRequiredViewAsType(source, R.id.activity_repay_plan_repay_info, "field 'activity_repay_plan_repay_info'", TextView.class);
        target.activity_repay_plan_repay_status = Utils.findRequiredViewAsType(source, R.id.activity_repay_plan_repay_status, "field 'activity_repay_plan_repay_status'", TextView.class);
        target.activity_repay_plan_benqi_date = Utils.findRequiredViewAsType(source, R.id.activity_repay_plan_benqi_date, "field 'activity_repay_plan_benqi_date'", TextView.class);
        target.activity_repay_plan_xiaqi_date = Utils.findRequiredViewAsType(source, R.id.activity_repay_plan_xiaqi_date, "field 'activity_repay_plan_xiaqi_date'", TextView.class);
        target.activity_repay_plan_yuegong_money = Utils.findRequiredViewAsType(source, R.id.activity_repay_plan_yuegong_money, "field 'activity_repay_plan_yuegong_money'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.top_title = null;
            target.top_left = null;
            target.activity_plan_list = null;
            target.activity_repay_plan_repay_info = null;
            target.activity_repay_plan_repay_status = null;
            target.activity_repay_plan_benqi_date = null;
            target.activity_repay_plan_xiaqi_date = null;
            target.activity_repay_plan_yuegong_money = null;
            // The listener is removed through the stored view before that reference is dropped;
            // target is cleared last so a repeat unbind throws.
            this.view2131624672.setOnClickListener(null);
            this.view2131624672 = null;
            this.target = null;
        }
    }
}
