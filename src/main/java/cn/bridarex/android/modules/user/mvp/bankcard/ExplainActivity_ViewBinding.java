/*
 * Connects ExplainActivity's back and title fields to the inflated layout and routes taps on the
 * back view to its onclick through a debouncing listener. unbind clears both fields, detaches that
 * listener and then clears target, so a second unbind throws.
 */
package cn.bridarex.android.modules.user.mvp.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

/**
 * 功能描述：绑定银行卡 说明页面
 */

public class ExplainActivity_ViewBinding<T extends ExplainActivity> implements Unbinder {
    protected T target;
    /**
     * The only view given a listener; kept so unbind can detach it.
     */
    private View topLeftSource;

    @UiThread
    public ExplainActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Both views are required: a missing id or a wrong view type in activity_explain fails
        // here, before any field is used.
        View view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
        target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
        topLeftSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top_left = null;
        target.top_title=null;
        topLeftSource.setOnClickListener(null);
        topLeftSource = null;


        this.target = null;
    }
}
