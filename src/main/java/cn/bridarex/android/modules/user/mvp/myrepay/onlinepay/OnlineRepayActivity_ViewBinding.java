/*
 * Connects OnlineRepayActivity's view fields and its onclick handler to the views in an inflated
 * layout, and undoes that on unbind. The constructor looks up each id under source with
 * Utils.findRequiredView or findRequiredViewAsType, which throw when an id is absent, then casts
 * the view and stores it on target. Four views (activity_online_suoshu_select_bank, top_left,
 * activity_online_bank_no_re and activity_online_pay) also get a DebouncingOnClickListener that
 * forwards to target.onclick. Those four views are kept here so unbind can detach their listeners.
 * unbind nulls every field the constructor set, clears the four listeners and may run only once.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class OnlineRepayActivity_ViewBinding<T extends OnlineRepayActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the activity field holds the same view cast to
     * TextView.
     */
    private View selectBankClickView;

    private View topLeftClickView;

    private View bankNoReClickView;

    private View payClickView;

    @UiThread
    public OnlineRepayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into findRequiredView's error when the id is missing, naming
        // both the field and the onclick method bound to it.
        view = Utils.findRequiredView(source, R.id.activity_online_suoshu_select_bank, "field 'activity_online_suoshu_select_bank' and method 'onclick'");
        target.activity_online_suoshu_select_bank = Utils.castView(view, R.id.activity_online_suoshu_select_bank, "field 'activity_online_suoshu_select_bank'", TextView.class);
        selectBankClickView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap reaches
        // target.onclick once. The same onclick receives clicks from four different views and gets
        // the clicked view as p0 to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
        target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
        topLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Display-only views are looked up and cast in one step with no listener, so unbind only
        // has to null their fields.
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        target.activity_online_huankuan_money = Utils.findRequiredViewAsType(source, R.id.activity_online_huankuan_money, "field 'activity_online_huankuan_money'", TextView.class);
        target.activity_online_huankuan_qishu = Utils.findRequiredViewAsType(source, R.id.activity_online_huankuan_qishu, "field 'activity_online_huankuan_qishu'", TextView.class);
        target.activity_online_id_card = Utils.findRequiredViewAsType(source, R.id.activity_online_id_card, "field 'activity_online_id_card'", TextView.class);
        target.activity_online_name = Utils.findRequiredViewAsType(source, R.id.activity_online_name, "field 'activity_online_name'", TextView.class);
        target.activity_online_suoshu_bank_text = Utils.findRequiredViewAsType(source, R.id.activity_online_suoshu_bank_text, "field 'activity_online_suoshu_bank_text'", TextView.class);
        target.activity_online_yuliu_iphone_number = Utils.findRequiredViewAsType(source, R.id.activity_online_yuliu_iphone_number, "field 'activity_online_yuliu_iphone_number'", TextView.class);
        target.activity_online_bank_no = Utils.findRequiredViewAsType(source, R.id.activity_online_bank_no, "field 'activity_online_bank_no'", TextView.class);
        target.activity_online_change_imagetext = Utils.findRequiredViewAsType(source, R.id.activity_online_change_imagetext, "field 'activity_online_change_imagetext'", TextView.class);
        target.activity_online_change_bank = Utils.findRequiredViewAsType(source, R.id.activity_online_change_bank, "field 'activity_online_change_bank'", Button.class);
        // This RelativeLayout is clickable as a whole and routes to the same onclick as the other
        // three clickable views.
        view = Utils.findRequiredView(source, R.id.activity_online_bank_no_re, "field 'activity_online_bank_no_re' and method 'onclick'");
        target.activity_online_bank_no_re = Utils.castView(view, R.id.activity_online_bank_no_re, "field 'activity_online_bank_no_re'", RelativeLayout.class);
        bankNoReClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.activity_online_id_card_le = Utils.findRequiredViewAsType(source, R.id.activity_online_id_card_le, "field 'activity_online_id_card_le'", LinearLayout.class);
        target.activity_online_name_le = Utils.findRequiredViewAsType(source, R.id.activity_online_name_le, "field 'activity_online_name_le'", LinearLayout.class);
        target.activity_online_huankuan_qishu_le = Utils.findRequiredViewAsType(source, R.id.activity_online_huankuan_qishu_le, "field 'activity_online_huankuan_qishu_le'", LinearLayout.class);
        target.activity_online_huankuan_money_le = Utils.findRequiredViewAsType(source, R.id.activity_online_huankuan_money_le, "field 'activity_online_huankuan_money_le'", LinearLayout.class);
        target.activity_online_huankuan_money_text = Utils.findRequiredViewAsType(source, R.id.activity_online_huankuan_money_text, "field 'activity_online_huankuan_money_text'", TextView.class);
        // activity_online_pay is bound only for its click: no activity field receives it, so
        // payClickView is the only reference and unbind nulls no target field for it.
        view = Utils.findRequiredView(source, R.id.activity_online_pay, "method 'onclick'");
        payClickView = view;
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
        // A second unbind throws here before touching anything, because this.target is cleared at
        // the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activity_online_suoshu_select_bank = null;
        target.top_left = null;
        target.top_title = null;
        target.activity_online_huankuan_money = null;
        target.activity_online_huankuan_qishu = null;
        target.activity_online_id_card = null;
        target.activity_online_name = null;
        target.activity_online_suoshu_bank_text = null;
        target.activity_online_yuliu_iphone_number = null;
        target.activity_online_bank_no = null;
        target.activity_online_change_imagetext = null;
        target.activity_online_change_bank = null;
        target.activity_online_bank_no_re = null;
        target.activity_online_id_card_le = null;
        target.activity_online_name_le = null;
        target.activity_online_huankuan_qishu_le = null;
        target.activity_online_huankuan_money_le = null;
        target.activity_online_huankuan_money_text = null;

        // Listeners are removed from the views themselves, so a view still referenced elsewhere no
        // longer calls target.onclick after unbind.
        selectBankClickView.setOnClickListener(null);
        selectBankClickView = null;
        topLeftClickView.setOnClickListener(null);
        topLeftClickView = null;
        bankNoReClickView.setOnClickListener(null);
        bankNoReClickView = null;
        payClickView.setOnClickListener(null);
        payClickView = null;

        this.target = null;
    }
}
