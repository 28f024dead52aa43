/*
 * Pairs the view's fetch and success callbacks with the presenter's request, which is keyed by
 * uid.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.myrepaydetail;

public interface MyRepayDetailContract {
    interface View {
        void getRepayDetail();

        void getRepaydetailSuccessed(String json);
    }

    interface Presenter {
        void getRepayDetail(String uid);


    }
}
