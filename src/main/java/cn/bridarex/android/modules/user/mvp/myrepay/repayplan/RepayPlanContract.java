/*
 * Pairs the repay-plan view with its presenter: the presenter requests by uid, and the view
 * receives the raw response text.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.repayplan;

public interface RepayPlanContract {

    interface View {

        void getRepayPlan();

        void getRepayPlanSuccessed(String res);

    }

    interface Presenter {

        void getRepayPlan(String uid);

    }
}
