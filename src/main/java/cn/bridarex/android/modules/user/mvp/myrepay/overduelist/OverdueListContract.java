/*
 * Pairs the overdue list view and presenter. The view calls getOverdue, and the presenter fetches
 * by uid and answers through getOverdueSuccessed with the raw JSON text.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.overduelist;

/**
 * 具体逾期
 */

public interface OverdueListContract {

    interface View {

        //获取逾期详细信息
        void getOverdue();

        //获取逾期详细信息成功回调
        void getOverdueSuccessed(String data);

    }

    interface Presenter {
        //获取逾期详细信息
        void getOverdue(String uid);
    }

}
