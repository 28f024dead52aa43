/*
 * Sends the uid to the bank card list endpoint through the application's request helper and relays
 * the raw response text to the view. A network error shows a toast instead, and the view is not
 * called. The view reference comes in through the constructor and is used only from the success
 * callback.
 */
package cn.bridarex.android.modules.user.mvp.bankcard.banklist;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 银行卡列表的Presenter 处理中介逻辑
 * 拿View的引用
 */

public class BankListPresenter extends BasePresenter implements BankListContract.Presenter {
    /**
     * 拿View的引用
     */
    private BankListContract.View bankFrag;

    /**
     * The view is kept for the presenter's lifetime and called back from the network response.
     */
    public BankListPresenter(BankListContract.View bankFrag) {
        this.bankFrag = bankFrag;
    }

    @Override
    public void BankList(String uid) {
        try {
            JSONObject object = new JSONObject();
            // The request body carries only the uid.
            object.put("uid", uid);
            CustomApplication.setRequest(Config.bankcardlist, object, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    // The whole body goes over as text; parsing and the errorCode check happen in
                    // the view.
                    bankFrag.BankListSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Uses the application context because the view reference is not needed here;
                    // the list stays as it was.
                    ToastUtil.show(CustomApplication.getContext(), "获取银行卡失败");
                }
            });
        } catch (Exception e) {
            // Failures while building or sending the request are only logged, and no toast is
            // shown.
            Log.i("Exception", e.toString());
        }
    }
}
