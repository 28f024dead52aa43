/*
 * Shows the user's saved bank cards in a list and reloads them whenever a screen it started
 * returns. On creation it binds the views, reads the stored uid and asks the presenter for the
 * list. The presenter calls back BankListSuccessed with the raw response text. That text is
 * checked for errorCode 0, deserialized into BankListDaily, and its result list is handed to a new
 * BankListAdapter. The right title button opens BankActivity for a result, and any return from it
 * triggers the same load again.
 */
package cn.bridarex.android.modules.user.mvp.bankcard.banklist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.user.mvp.bankcard.BankActivity;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 银行卡列表
 */
public class BankListActivity extends BaseActivity implements BankListContract.View {
    @BindView(R.id.activty_bank_list)
    ListView activty_bank_list;
    /**
     * Request code for BankActivity; onActivityResult does not compare it, so the code is only
     * passed through.
     */
    private static final int BACK = 600;
    /**
     * Built during field initialisation with this activity as its view, so the presenter's success
     * callback lands in BankListSuccessed below.
     */
    BankListPresenter bankListPresenter = new BankListPresenter(BankListActivity.this);

    @Override
    public void BankList(String uid) {
        bankListPresenter.BankList(uid);
    }

    @Override
    public void BankListSuccessed(String response) {
        try {
            Log.i("banklist", "response length " + response.length());
            JSONObject object = new JSONObject(response);
            // getInt throws if errorCode is missing or not numeric; the catch below only logs it,
            // so the list keeps whatever adapter it had.
            int errorCode = object.getInt("errorCode");
            // Any non-zero code shows nothing and leaves the current list untouched.
            if (errorCode == 0) {
                BankListDaily banklistdaily = JsonUtils.deserialize(response, BankListDaily.class);
                // The toast appears only when deserialization yields null; a null result list
                // silently keeps the previous adapter.
                if (banklistdaily != null) {
                    if (banklistdaily.getResult() != null) {
                        BankListAdapter adapter = new BankListAdapter(BankListActivity.this,
                                banklistdaily.getResult());
                        // A new adapter is set on every successful load, replacing the old rows
                        // entirely.
                        activty_bank_list.setAdapter(adapter);
                    }
                } else {
                    ToastUtil.show(BankListActivity.this, "暂时没有消息");
                }
            }
        } catch (Exception e) {
            Log.i("bnakException", e.toString());
        }
    }

    @OnClick({R.id.activity_bank_top_left, R.id.activity_bank_top_title_right})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_bank_top_left:
                finish();
                break;
            case R.id.activity_bank_top_title_right:
                startActivityForResult(new Intent(BankListActivity.this,
                        BankActivity.class), BACK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String uid = SPUtils.getStringValue("uid", "");
        // An empty stored uid skips the request, leaving the list empty.
        if (!TextUtils.isEmpty(uid)) {
            BankList(uid);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        String uid = SPUtils.getStringValue("uid", "");
        if (!TextUtils.isEmpty(uid)) {
            BankList(uid);
        }
    }
}
