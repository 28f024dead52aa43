/*
 * Shows an early-repayment screen. On creation it asks the presenter for the signed-in user's
 * repayment data, and the presenter hands the reply text to getEarlyRepaySuccessed. That reply
 * fills the monthly amount, the remaining period count and the shared period list, and
 * showPopListView later feeds that list to a drop-down. Picking entry n writes "n期" and n times
 * the monthly amount into the period and amount fields. The submit button checks that all five
 * fields hold text, then opens OnlineRepayActivity with the chosen period text and amount text.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.earlyrepay;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.lanlato.PermissionUtil;
import cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayActivity;
import cn.bridarex.android.utils.DateUtils;
import cn.bridarex.android.utils.DialogUtil;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ScreenUtils;
import cn.bridarex.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EarlyRepayActivity extends BaseActivity implements EarlyRepayContract.View {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_early_yuegong_money)
    TextView activity_early_yuegong_money;
    @BindView(R.id.activity_early_shengyu_qishu)
    TextView activity_early_shengyu_qishu;
    @BindView(R.id.activity_early_select_date)
    TextView activity_early_select_date;
    @BindView(R.id.activity_early_select_qishu)
    TextView activity_early_select_qishu;
    @BindView(R.id.activity_early_huankuan_money)
    TextView activity_early_huankuan_money;

    /**
     * Built with this activity as its view, so reply callbacks land in getEarlyRepaySuccessed.
     */
    EarlyRepayPresenter earlyRepayPresenter = new EarlyRepayPresenter(this);
    private DialogUtil repayDialogUtil;

    @BindView(R.id.activity_early_qishu_re)
    LinearLayout activity_early_qishu_re;
    private PopupWindow popupWindow;

    /**
     * Holds "1" to "n" for the n remaining periods. getEarlyRepaySuccessed fills it and each new
     * list adapter reads it, so the drop-down is empty until a successful reply arrives.
     */
    private List<String> stringList = new ArrayList<>();
    private ListView listview;
    /**
     * Read from the reply as a double, so its fen are kept. The amount text carries ".0" for a
     * whole amount: 1500 × 3 periods shows "4500.0", 1500.5 × 3 shows "4501.5".
     */
    private double monthlypayment = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_repay);
        // Registers the screen in the application-wide list of open activities.
        CustomApplication.activitys.add(EarlyRepayActivity.this);
        // Must run before initview, which writes into the bound views.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        activity_early_select_date.setText(DateUtils.getsystemTime());
        top_title.setText("提前还款");
        // With no stored uid no request is sent, so the amount and period fields stay empty and
        // the submit button stops at its first check.
        String uid = SPUtils.getStringValue("uid", "");
        if (!TextUtils.isEmpty(uid)) {
            earlyRepayPresenter.getEarlyRepay(uid);
        }
    }

    @OnClick({R.id.top_left, R.id.activity_early_qishu_re, R.id.activity_early_bt})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                this.finish();
                break;
            case R.id.activity_early_qishu_re:
                showPopListView();
                break;
            case R.id.activity_early_bt:
                // Checks run in screen order and the first empty field wins: with no reply yet,
                // only 月供金额不能为空 is shown.
                if (TextUtils.isEmpty(activity_early_yuegong_money.getText().toString().trim())) {
                    ToastUtil.show(this, "月供金额不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity_early_shengyu_qishu.getText().toString().trim())) {
                    ToastUtil.show(this, "剩余期数不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity_early_select_date.getText().toString().trim())) {
                    ToastUtil.show(this, "还款时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity_early_select_qishu.getText().toString().trim())) {
                    ToastUtil.show(this, "还款期数不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity_early_huankuan_money.getText().toString().trim())) {
                    ToastUtil.show(this, "还款金额不能为空");
                    return;
                }
                Intent intent = new Intent(this, OnlineRepayActivity.class);
                // Both extras are the shown texts, so the period arrives as e.g. "3期" and the
                // amount as e.g. "4500.0", not as numbers.
                intent.putExtra("qishu", activity_early_select_qishu.getText().toString().trim());
                intent.putExtra("money", activity_early_huankuan_money.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    private void showPopListView() {
        try {
            // A fresh view and adapter are made on every open, so the rows reflect stringList as
            // it stands at that moment.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_buy_ping_pai, null);
            listview = (ListView) view.findViewById(R.id.fragment_buy_ping_pai_list);
            EarlyRepayListAdapter adapter = new EarlyRepayListAdapter(this, stringList);
            listview.setAdapter(adapter);

            /**
             * 点击事件
             */
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    // Position is zero-based: the third row (position 2) sets "3期" and, at a
                    // monthly 1500, an amount of 4500.0.
                    activity_early_select_qishu.setText((position + 1) + "期");
                    // Rounded to the fen, so 1500.1 × 3 shows "4500.3", not "4500.299999999999".
                    activity_early_huankuan_money.setText(Math.round(monthlypayment * (position + 1) * 100) / 100.0 + "");
                }
            });
            if (popupWindow == null) {
                popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            } else {
                // A window closed by a touch outside is kept: it shows the new list too.
                popupWindow.setContentView(view);
            }
            // Outside touch, focus and the transparent background together let a touch outside the
            // list or the back key close the window.
            popupWindow.setOutsideTouchable(true);     //设置可允许在外部触摸
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //popupWindow的高度
            int[] location = new int[2];
            activity_early_qishu_re.getLocationOnScreen(location);
            // Fills the space below the row down to the screen bottom: a 1920-pixel screen and a
            // row at y 600 with height 120 give 1920 − 120 − 600 = 1200.
            int popwindowHeight = ScreenUtils.getScreenHeight(this) - activity_early_qishu_re.getHeight() - location[1];
            popupWindow.setHeight(popwindowHeight);
            popupWindow.showAsDropDown(activity_early_qishu_re, 0, 0);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code and result code, together with returned data, show the "message"
        // extra as a toast.
        if (requestCode == 1001 && resultCode == 1002 && data != null) {
            Toast.makeText(this, data.getStringExtra("message"), Toast.LENGTH_SHORT).show();
        }
    }

    private void showpop() {
        if (repayDialogUtil == null) {
            repayDialogUtil = new DialogUtil(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_early_repay_pop, null);
        repayDialogUtil.showrapyDialog(view, activity_early_huankuan_money.getText().toString().trim());
        Button early_repay_pop_xian_shang = (Button) view.findViewById(R.id.early_repay_pop_xian_shang);
        early_repay_pop_xian_shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EarlyRepayActivity.this, OnlineRepayActivity.class);
                intent.putExtra("qishu", activity_early_select_qishu.getText().toString().trim());
                intent.putExtra("money", activity_early_huankuan_money.getText().toString().trim());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getEarlyRepaySuccessed(String result) {
        try {
            Log.i("getLanlatoRepaySuccessed", result.toString());
            JSONObject jsonObject = new JSONObject(result);
            // Any errorCode other than 0 shows 暂无还款信息 and leaves the fields and the list
            // untouched.
            if (jsonObject.getInt("errorCode") == 0) {
                // A missing key or a result that is not an object throws JSONException, which
                // lands in the catch and shows 获取还款信息失败.
                JSONObject resultObject = jsonObject.getJSONObject("result");
                if (resultObject != null) {
                    int rest_period = resultObject.getInt("rest_period");
                    // A rest_period of 3 adds "1", "2" and "3"; zero or a negative count adds
                    // nothing.
                    for (int i = 1; i <= rest_period; i++) {
                        stringList.add(i + "");
                    }
                    // Stored for the per-period amount in the list click handler as well as shown
                    // here, e.g. "1500.0".
                    monthlypayment = resultObject.getDouble("monthlypayment");
                    activity_early_yuegong_money.setText(monthlypayment + "");
                    activity_early_shengyu_qishu.setText(rest_period + "期");
                }
            } else {
                ToastUtil.show(this, "暂无还款信息");
            }
        } catch (Exception e) {
            ToastUtil.show(this, "获取还款信息失败");
        }
    }

}
