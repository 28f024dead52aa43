/*
 * Connects EarlyRepayActivity's annotated fields to views found in the given root. Clicks on the
 * back label, the period row and the submit button all go to the activity's onclick method through
 * debouncing listeners. The three clicked views are kept so that unbind can detach their
 * listeners. unbind nulls every bound field and listener and may be called only once; a second
 * call throws.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.earlyrepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class EarlyRepayActivity_ViewBinding<T extends EarlyRepayActivity> implements Unbinder {
    /**
     * Set to null by unbind; the check at the top of unbind relies on this.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View view2131624672;
    private View view2131624214;
    private View view2131624217;

    @UiThread
    public EarlyRepayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw, naming the quoted field, when the id is absent from the layout
        // or the view has another type.
        target.top_title = Utils.findRequiredViewAsType(source,R.id.top_title, "field 'top_title'", TextView.class);
        // The same view serves as both the field and a click source, so it is looked up once and
        // then cast.
        View view = Utils.findRequiredView(source,R.id.top_left,"field 'top_left' and method 'onclick'");
        target.top_left = Utils.castView(view, R.id.top_left,"field 'top_left'", TextView.class);
        view2131624672 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        target.activity_early_yuegong_money = Utils.findRequiredViewAsType(source,R.id.activity_early_yuegong_money, "field 'activity_early_yuegong_money'", TextView.class);
        target.activity_early_shengyu_qishu = Utils.findRequiredViewAsType(source,R.id.activity_early_shengyu_qishu, "field 'activity_early_shengyu_qishu'", TextView.class);
        target.activity_early_select_date = Utils.findRequiredViewAsType(source,R.id.activity_early_select_date, "field 'activity_early_select_date'", TextView.class);
        target.activity_early_select_qishu = Utils.findRequiredViewAsType(source,R.id.activity_early_select_qishu, "field 'activity_early_select_qishu'", TextView.class);
        target.activity_early_huankuan_money = Utils.findRequiredViewAsType(source,R.id.activity_early_huankuan_money, "field 'activity_early_huankuan_money'", TextView.class);
        view = Utils.findRequiredView(source,R.id.activity_early_qishu_re, "field 'activity_early_qishu_re' and method 'onclick'");
        target.activity_early_qishu_re = Utils.castView(view,R.id.activity_early_qishu_re, "field 'activity_early_qishu_re'", LinearLayout.class);
        view2131624214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The submit button gets no field, only the click route.
        view = Utils.findRequiredView(source,R.id.activity_early_bt,"method 'onclick'");
        view2131624217 = view;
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
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top_title = null;
        target.top_left = null;
        target.activity_early_yuegong_money = null;
        target.activity_early_shengyu_qishu = null;
        target.activity_early_select_date = null;
        target.activity_early_select_qishu = null;
        target.activity_early_huankuan_money = null;
        target.activity_early_qishu_re = null;
        // Listeners are removed before the view references are dropped.
        view2131624672.setOnClickListener(null);
        view2131624672 = null;
        view2131624214.setOnClickListener(null);
        view2131624214 = null;
        view2131624217.setOnClickListener(null);
        view2131624217 = null;

        this.target = null;
    }
}
