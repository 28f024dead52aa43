/*
 * Lets the user pay a regular installment, a down payment or an overdue amount online with a
 * stored bank card. The intent extra tijiaoshoufu picks the mode: "tijiaoshoufu" and "tijiaoyuqi"
 * load cards through getYuePayonLine, anything else through getPayonLine. Each JSON reply fills
 * the views and selects the first card via getSelectBank, whose reply sets bankcard and bankid.
 * The pay button checks the shown fields and opens ProtocolRepayActivity, while setLanlatoRepay
 * sends the selected card to the presenter, and a reply with errorCode 0 starts the Pellavio
 * payment. The mode, the two card lists, bankcard and the shared popupWindow carry state between
 * these steps.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.lanlato.PermissionUtil;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.user.mvp.bankcard.BankActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.PaySuccessActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.protocolrepay.ProtocolRepayActivity;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ScreenUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.lanlato.verifypaysdk.PellavioPayUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.List;

import org.json.JSONObject;

public class OnlineRepayActivity extends BaseActivity implements OnlineContract.View{
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.activity_online_bank_no)
    TextView activity_online_bank_no;
    @BindView(R.id.activity_online_id_card)
    TextView activity_online_id_card;
    @BindView(R.id.activity_online_name)
    TextView activity_online_name;
    @BindView(R.id.activity_online_huankuan_qishu)
    TextView activity_online_huankuan_qishu;
    @BindView(R.id.activity_online_huankuan_money)
    TextView activity_online_huankuan_money;
    @BindView(R.id.activity_online_change_imagetext)
    TextView activity_online_change_imagetext;
    @BindView(R.id.activity_online_yuliu_iphone_number)
    TextView activity_online_yuliu_iphone_number;
    @BindView(R.id.activity_online_suoshu_bank_text)
    TextView activity_online_suoshu_bank_text;
    @BindView(R.id.activity_online_huankuan_money_text)
    TextView activity_online_huankuan_money_text;
    @BindView(R.id.activity_online_change_bank)
    Button activity_online_change_bank;
    @BindView(R.id.activity_online_bank_no_re)
    RelativeLayout activity_online_bank_no_re;
    @BindView(R.id.activity_online_id_card_le)
    LinearLayout activity_online_id_card_le;
    @BindView(R.id.activity_online_name_le)
    LinearLayout activity_online_name_le;
    @BindView(R.id.activity_online_huankuan_qishu_le)
    LinearLayout activity_online_huankuan_qishu_le;
    @BindView(R.id.activity_online_huankuan_money_le)
    LinearLayout activity_online_huankuan_money_le;
    @BindView(R.id.activity_online_suoshu_select_bank)
    TextView activity_online_suoshu_select_bank;
    /**
     * Card list window shared by showPopListView and showYuePopListView. It is set to null when
     * the add-card text is tapped or a touch reaches the activity, so the next open builds a fresh
     * window.
     */
    private PopupWindow popupWindow ;
    private ListView listview;
    private ListView yuelistview;
    /**
     * Built with this activity as its view when the instance is created, before onCreate binds any
     * views; the fetch methods below call it only once a uid is stored.
     */
    OnlinePresenter onlinePresenter = new OnlinePresenter(this);
    /**
     * Card list for the regular mode, filled by getPayonLineSuccessed; null until that reply has
     * been parsed.
     */
    private List<OnlineDaily.BankCard> bankCardList = null;
    /**
     * Card list for the down-payment and overdue modes, filled by getYuePayonLeSuccessed.
     */
    private List<OnlineYueDaily.BankCard> yuebankCardList = null;
    /**
     * Details of the selected card, set only by getSelectBankSuccessed; setLanlatoRepay does
     * nothing while it is null.
     */
    private OnlineDaily.BankCard bankcard = null;
    /**
     * Mode from the intent: "tijiaoshoufu", "tijiaoyuqi", or empty for a regular installment. It
     * becomes null when the extra is absent, which TextUtils.isEmpty treats as empty.
     */
    private String tijiaoshoufu = "";//缴纳首付
    /**
     * Term and amount passed in by the caller; when non-empty they replace the values the server
     * reply puts in the term and amount views.
     */
    private String huankuan_qishu = "";
    private String huankuan_money = "";
    /**
     * Row highlighted in the bank code picker; nothing in this class changes it from 0.
     */
    private int pingpaipostion = 0;
    /**
     * Bankcardinfo_id of the selected card, empty until getSelectBankSuccessed gets a non-empty
     * list, and passed to ProtocolRepayActivity as "bankid".
     */
    private String bankid = "";
    /**
     * Taken from the intent; sent to ProtocolRepayActivity in the overdue mode and as the last
     * argument of setLanlatoRepay in both non-regular modes.
     */
    private String repay_statement_id = "";//还款单号
    private OnlineRepayAdapter onlineRepayAdapter;
    private OnlineYueRepayBankListAdapter onlineyueRepayBankListAdapter;
    private CustomPopWindow banknamePopWindow;
    /**
     * Parallel to banknamelist: both hold 21 entries and row i of the name picker writes
     * bankcodelist[i], so the two arrays must keep the same order and length.
     */
    private String[] bankcodelist = {"ICBC","ABC","CCB","BOC","BCOM","CIB","CITIC","CEB","PAB","PSBC","SHB","SPDB","CMBC","CMB","GDB","HXB","HZB","BOB","NBCB","JSB","ZSB"};
    private String[] banknamelist = {"中国工商银行","中国农业银行","中国建设银行","中国银行","中国交通银行","兴业银行","中信银行","中国光大银行","平安银行","中国邮政储蓄银行","上海银行","浦东发展银行","民生银行","招商银行","广发银行","华夏银行","杭州银行","北京银行","宁波银行","江苏银行","浙商银行"};
    /**
     * Shows banknamelist in a drop-down under the select-bank view; tapping row 0 closes it and
     * writes the first code into the bank text. Relies on onlineRepayAdapter, which initview
     * creates at the end of onCreate. Any exception while building the window is swallowed and
     * nothing shows.
     */
    private void showBankCodePop()
    {
        try{
            View pintuanView = LayoutInflater.from(this).inflate(R.layout.layout_buy_bank_code, null);
            ListView listview = (ListView)pintuanView.findViewById(R.id.activity_online_pay_list);
            listview.setAdapter(onlineRepayAdapter);
            // pingpaipostion, 0 here, is handed to the shared adapter's selectpos before the list
            // draws.
            onlineRepayAdapter.selectpos(pingpaipostion);
            onlineRepayAdapter.notifyDataSetChanged();
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(banknamePopWindow != null)
                    {
                        banknamePopWindow.dissmiss();
                    }
                   // This is the same view that card selection fills with a bank name, so the last
                   // choice of either kind is what shows; the pay checks only require it to be
                   // non-empty.
                   activity_online_suoshu_bank_text.setText(bankcodelist[position]);
                }
            });
            // A new window is built and shown on every open and replaces the reference that the
            // row listener uses to close it.
            banknamePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(pintuanView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
                    .showAsDropDown(activity_online_suoshu_select_bank, 0, 0);
        }catch (Exception e){}
    }
    /**
     * The SDK object is created anew on each call and bound to this activity.
     */
    private void toPay(String orderNo) {
        Log.i("oderno",orderNo);
        PellavioPayUtil pellavio=new PellavioPayUtil(this);
        pellavio.setIsSkipResult(true);
        // orderNo is the tradeNo from getLanlatoRepaySuccessed. The environment is passed as a
        // string.
        pellavio.toPay(orderNo,"white",Config.environment+"",10);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 with result 1002 and a data intent forwards its code and message extras to
        // PaySuccessActivity. Any other return, including BankActivity opened with request 600,
        // reloads the cards for the current mode so a newly added card can be listed; 1001/1002
        // without data also falls through to the reload.
        if(requestCode == 1001 && resultCode == 1002 && data != null)
        {
            String code = data.getStringExtra("code");
            String errormsg = data .getStringExtra("message");
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("code",code);
            intent.putExtra("message",errormsg);
            startActivity(intent);
        }
        else if(!TextUtils.isEmpty(tijiaoshoufu)){
            getYuePayonLine();
            return;
        }
        else{
            getPayonLine();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_repay);
        // Registers this screen in the application's activitys list.
        CustomApplication.activitys.add(this);
        // Must run before the mode branches below, which write to the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent != null)
        {
            // getStringExtra returns null for a missing extra, so each of these fields may be
            // null; the mode checks use TextUtils.isEmpty for that reason.
            huankuan_qishu = intent.getStringExtra("qishu");
            huankuan_money = intent.getStringExtra("money");
            tijiaoshoufu = intent.getStringExtra("tijiaoshoufu");
            repay_statement_id = intent.getStringExtra("repay_statement_id");
            // Down payment: only the amount row stays visible, relabelled, and the prefix "首付:" is
            // stripped from the incoming amount, e.g. "首付:3000" shows as "3000元".
            if(!TextUtils.isEmpty(tijiaoshoufu) && tijiaoshoufu.equals("tijiaoshoufu"))//提交首付
            {
                activity_online_huankuan_money_text.setText("首付金额:");
                activity_online_id_card_le.setVisibility(View.GONE);
                activity_online_name_le.setVisibility(View.GONE);
                activity_online_huankuan_qishu_le.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(huankuan_money))
                {
                    activity_online_huankuan_money.setText(huankuan_money.replace("首付:","")+"元");
                }
                getYuePayonLine();
            }
            else if(!TextUtils.isEmpty(tijiaoshoufu) && tijiaoshoufu.equals("tijiaoyuqi"))
            {
                activity_online_huankuan_money_text.setText("逾期金额:");
                activity_online_id_card_le.setVisibility(View.GONE);
                activity_online_name_le.setVisibility(View.GONE);
                activity_online_huankuan_qishu_le.setVisibility(View.VISIBLE);
                activity_online_huankuan_qishu.setText(huankuan_qishu+"期");
                activity_online_huankuan_money.setText(huankuan_money.replace("首付:","")+"元");
                getYuePayonLine();
            }
            else{
                getPayonLine();
            }
        }
        else{
            getPayonLine();
        }
        // Runs after the fetch is started; it creates the adapter that showBankCodePop needs.
        initview();
    }
    private void initview() {
        top_title.setText("线上支付");
        // The bank code picker lists these names; the codes are only written on selection.
        onlineRepayAdapter = new OnlineRepayAdapter(this,banknamelist);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 is the only one handled; other codes pass through with no action.
        switch (requestCode)
        {
            case 1:
            {
                // setLanlatoRepay runs only when PermissionUtil reports the grants as given. A
                // denial does nothing.
                if (PermissionUtil.verifyPermissions(grantResults))
                {
                    //用户同意使用该权限
                    setLanlatoRepay();
                }
                return;
            }
        }

    }

    @OnClick({R.id.top_left, R.id.activity_online_pay,R.id.activity_online_suoshu_select_bank,R.id.activity_online_bank_no_re})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_online_bank_no_re:
                // Both special modes open the list filled by getYuePayonLeSuccessed; the regular
                // mode opens bankCardList.
                if(!TextUtils.isEmpty(tijiaoshoufu) && tijiaoshoufu.equals("tijiaoshoufu"))
                {
                    showYuePopListView();
                }
                else if(!TextUtils.isEmpty(tijiaoshoufu) && tijiaoshoufu.equals("tijiaoyuqi"))
                {
                    showYuePopListView();
                }
                else{
                    showPopListView();
                }
                break;
            case R.id.activity_online_suoshu_select_bank:
                 showBankCodePop();
                break;
            case R.id.activity_online_pay:
                // Each mode checks only the views it shows, in the order of its toasts; the first
                // empty one stops the click with a toast.
                if(!TextUtils.isEmpty(tijiaoshoufu) && tijiaoshoufu.equals("tijiaoshoufu"))
                {
                    if(TextUtils.isEmpty(activity_online_huankuan_money.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "还款金额不能为空");
                        return;
                    }else if(TextUtils.isEmpty(activity_online_suoshu_bank_text.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "所属银行不能为空");
                        return;
                    }
                }
                else if(!TextUtils.isEmpty(tijiaoshoufu) && tijiaoshoufu.equals("tijiaoyuqi"))
                {
                    if(TextUtils.isEmpty(activity_online_huankuan_money.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "还款金额不能为空");
                        return;
                    } else if(TextUtils.isEmpty(activity_online_suoshu_bank_text.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "所属银行不能为空");
                        return;
                    }else if(TextUtils.isEmpty(activity_online_huankuan_qishu.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "还款期数不能为空");
                        return;
                    }
                }
                else{
                    if(TextUtils.isEmpty(activity_online_huankuan_money.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "还款金额不能为空");
                        return;
                    } else if(TextUtils.isEmpty(activity_online_huankuan_qishu.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "还款期数不能为空");
                        return;
                    } else if(TextUtils.isEmpty(activity_online_id_card.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "月供金额不能为空");
                        return;
                    } else if(TextUtils.isEmpty(activity_online_name.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "罚息金额不能为空");
                        return;
                    }else if(TextUtils.isEmpty(activity_online_suoshu_bank_text.getText().toString().trim())) {
                        ToastUtil.show(OnlineRepayActivity.this, "所属银行不能为空");
                        return;
                    }
                }
                // bankid is still empty if no card detail reply has been handled yet; it is sent
                // as is.
                Intent intent = new Intent(this, ProtocolRepayActivity.class);
                intent.putExtra("bankid",bankid);
                if(!TextUtils.isEmpty(tijiaoshoufu) && tijiaoshoufu.equals("tijiaoshoufu"))//提交首付
                {
                    intent.putExtra("payment_use","1");//1首付
                    intent.putExtra("qishu","1");
                }
                else if(!TextUtils.isEmpty(tijiaoshoufu) && tijiaoshoufu.equals("tijiaoyuqi"))
                {
                    intent.putExtra("payment_use","2");//2逾期
                    intent.putExtra("qishu","1");
                    intent.putExtra("repay_statement_id",repay_statement_id);
                }
                else{
                    // Without an incoming term the request uses term "1" even when the server
                    // reply filled the term view; with one, the shown term, which
                    // getPayonLineSuccessed set to the raw incoming value, is sent.
                    if(TextUtils.isEmpty(huankuan_qishu))
                    {
                        intent.putExtra("qishu","1");
                    }
                    else{
                        intent.putExtra("qishu",activity_online_huankuan_qishu.getText().toString().trim());
                    }
                    intent.putExtra("payment_use","0");
                }
                // Sent as displayed, so it carries the 元 suffix when the value came from the
                // server. setLanlatoRepay strips the suffix instead.
                intent.putExtra("money",activity_online_huankuan_money.getText().toString().trim());
                startActivity(intent);
                break;

        }
    }

    /**
     * Does nothing until a uid is stored and getSelectBankSuccessed has set bankcard. As on the pay
     * button, the down payment is sent as use "1" and the overdue mode as use "2" with its
     * repay_statement_id, both with term "1". Units are stripped from the displayed text, e.g.
     * "1200.00元" becomes "1200.00" and "3期" becomes "3".
     */
    @Override
    public void setLanlatoRepay() {
        // Both a stored uid and a selected card are required before anything is sent.
        String uid = SPUtils.getStringValue("uid","");
        if(!TextUtils.isEmpty(uid) && bankcard != null)
        {
            if(!TextUtils.isEmpty(tijiaoshoufu))//提交首付
            {
                // Any non-empty mode other than "tijiaoyuqi" is sent as use "1", and
                // repay_statement_id, possibly null, goes with both modes.
                onlinePresenter.setLanlatoRepay(uid,bankcard.getPay_code(),bankcard.getAcc_no(),bankcard.getBank_idcard(),bankcard.getBank_idholder(),bankcard.getReserved_mobile(),activity_online_huankuan_money.getText().toString().trim().replace("元",""),tijiaoshoufu.equals("tijiaoyuqi") ? "2" : "1","1",repay_statement_id);
            }
            else{
                // The incoming term, not the server's, decides whether the shown term is sent;
                // without one the term is "1".
                if(!TextUtils.isEmpty(huankuan_qishu))
                {
                    onlinePresenter.setLanlatoRepay(uid,bankcard.getPay_code(),bankcard.getAcc_no(),bankcard.getBank_idcard(),bankcard.getBank_idholder(),bankcard.getReserved_mobile(),activity_online_huankuan_money.getText().toString().trim().replace("元",""),"0",activity_online_huankuan_qishu.getText().toString().trim().replace("期",""),null);
                }
                else{
                    onlinePresenter.setLanlatoRepay(uid,bankcard.getPay_code(),bankcard.getAcc_no(),bankcard.getBank_idcard(),bankcard.getBank_idholder(),bankcard.getReserved_mobile(),activity_online_huankuan_money.getText().toString().trim().replace("元",""),"0","1",null);

                }
            }

        }
    }

    @Override
    public void getSelectBank(String id) {
        // Without a stored uid no card details are requested and bankcard keeps its previous
        // value.
        String uid = SPUtils.getStringValue("uid","");
        if(!TextUtils.isEmpty(uid)) {
            onlinePresenter.getSelectBank(uid, id);
        }
    }

    /**
     * errorCode 0 starts the Pellavio payment with result.tradeNo. Any other code shows
     * errorMessage, or an empty toast when it is absent. A malformed reply is ignored silently.
     */
    @Override
    public void getLanlatoRepaySuccessed(String result) {
        try{
            Log.i("getLanlatoRepaySuccessed",result.toString());
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                JSONObject resultObject = jsonObject.getJSONObject("result");
                toPay(resultObject.getString("tradeNo"));
            }
            else {
                ToastUtil.show(this,jsonObject.has("errorMessage") ? jsonObject.getString("errorMessage") : "");
            }
        }catch (Exception e){}
    }

    @Override
    public void getPayonLine() {
        // Fetches the regular repayment data; skipped silently when no uid is stored.
        String uid = SPUtils.getStringValue("uid","");
        if(!TextUtils.isEmpty(uid)) {
            onlinePresenter.getPayonLine(uid);
        }
    }

    @Override
    public void getYuePayonLine() {
        // Fetches the card list used by the down-payment and overdue modes, also only with a
        // stored uid.
        String uid = SPUtils.getStringValue("uid","");
        if(!TextUtils.isEmpty(uid)) {
            onlinePresenter.getYuePayonLine(uid);
        }
    }

    /**
     * Opens the regular card list under the card row. A row tap closes it, shows the card's bank
     * name and requests that card's details; the add-card text closes it, drops the window and
     * opens BankActivity with request 600, whose return reloads the list in onActivityResult.
     * Tapping the outer add-card row only closes the window. Exceptions while building it are
     * ignored.
     */
    private void showPopListView()
    {
        try {
            View pintuanView = LayoutInflater.from(this).inflate(R.layout.layout_buy_ping_pai, null);
            TextView addbanktext = (TextView) pintuanView.findViewById(R.id.fragment_buy_add_bank_text);
            addbanktext.setVisibility(View.VISIBLE);
            listview = (ListView) pintuanView.findViewById(R.id.fragment_buy_ping_pai_list);
            // A new adapter over the current bankCardList is made on each open, so cards loaded
            // since the last open appear.
            OnlineRepayBankListAdapter onlineRepayBankListAdapter = new OnlineRepayBankListAdapter(this, bankCardList);
            listview.setAdapter(onlineRepayBankListAdapter);
            LinearLayout linearLayout = (LinearLayout)pintuanView.findViewById(R.id.fragment_buy_add_bank_le);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow != null)
                    {
                        popupWindow.dismiss();
                    }
                }
            });
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(popupWindow != null)
                    {
                        popupWindow.dismiss();
                    }
                    activity_online_suoshu_bank_text.setText(bankCardList.get(position).getBank_name());
                    getSelectBank(bankCardList.get(position).getBankcardinfo_id());
                }
            });

            // One window is kept while popupWindow is not null; each open puts the newly
            // inflated view and its listeners in it, so the current list shows.
            // Both card lists share this one field.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(pintuanView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                popupWindow.setContentView(pintuanView);
            }
            addbanktext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    Intent intent = new Intent(OnlineRepayActivity.this, BankActivity.class);
                    startActivityForResult(intent,600);
                }
            });
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int[] location = new int[2];
            activity_online_bank_no_re.getLocationOnScreen(location);
            // Fills the space from the bottom of the card row to the bottom of the screen: with a
            // 1920 px screen, a row top at 400 and row height 120, the window is 1920 - 120 - 400
            // = 1400 px tall.
            int mHeight = ScreenUtils.getScreenHeight(OnlineRepayActivity.this) - activity_online_bank_no_re.getHeight() - location[1];
            popupWindow.setHeight(mHeight);
            popupWindow.showAsDropDown(activity_online_bank_no_re, 0, 0);
        }catch (Exception e){}
    }
    /**
     * Same picker as showPopListView but over yuebankCardList, for the down-payment and overdue
     * modes, with the same add-card and row behaviour; exceptions while building it are ignored.
     */
    private void showYuePopListView()
    {
        try {
            View pintuanView = LayoutInflater.from(this).inflate(R.layout.layout_buy_ping_pai, null);
            TextView addbanktext = (TextView) pintuanView.findViewById(R.id.fragment_buy_add_bank_text);
            addbanktext.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout)pintuanView.findViewById(R.id.fragment_buy_add_bank_le);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow != null)
                    {
                        popupWindow.dismiss();
                    }
                }
            });
            addbanktext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    Intent intent = new Intent(OnlineRepayActivity.this, BankActivity.class);
                    startActivityForResult(intent,600);
                }
            });
            yuelistview = (ListView) pintuanView.findViewById(R.id.fragment_buy_ping_pai_list);
            // As with the regular list, a fresh adapter over the current yuebankCardList is made
            // on each open.
            OnlineYueRepayBankListAdapter onlineyueRepayBankListAdapter = new OnlineYueRepayBankListAdapter(this,yuebankCardList);
            yuelistview.setAdapter(onlineyueRepayBankListAdapter);

            yuelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(popupWindow != null)
                    {
                        popupWindow.dismiss();
                    }
                    activity_online_suoshu_bank_text.setText(yuebankCardList.get(position).getBank_name());
                    getSelectBank(yuebankCardList.get(position).getBankcardinfo_id());
                }
            });
            if (popupWindow == null) {
                popupWindow = new PopupWindow(pintuanView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                popupWindow.setContentView(pintuanView);
            }
            popupWindow.update();
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);
            int[] location = new int[2];
            activity_online_bank_no_re.getLocationOnScreen(location);
            // Same height rule as the regular list: screen height minus row height minus row top.
            int mHeight = ScreenUtils.getScreenHeight(OnlineRepayActivity.this) - activity_online_bank_no_re.getHeight() - location[1];
            popupWindow.setHeight(mHeight);
            popupWindow.showAsDropDown(activity_online_bank_no_re,0,0);
        } catch (Exception e) {


        }
    }
    /**
     * A touch that reaches the activity closes a showing card list and drops the window, so the
     * next open builds a new one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(popupWindow != null){
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * On errorCode 0 fills the regular mode's views with units appended, e.g. shouldpayamount
     * 1200.00 shows "1200.00元" and currentrepayterm 3 shows "3期", stores the card list and selects
     * its first card. A non-zero code or a parse error leaves everything unchanged.
     */
    @Override
    public void getPayonLineSuccessed(String result) {
        try{
            Log.i("getPayonLineSuccessed",result.toString());
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                OnlineDaily onlineDaily = JsonUtils.deserialize(result, OnlineDaily.class);
                OnlineDaily.Online online = onlineDaily.getResult();
                if(online != null)
                {
                    activity_online_id_card.setText(online.getMonthlypayment()+"元");
                    activity_online_name.setText(online.getPenalties()+"元");
                    activity_online_huankuan_money.setText(online.getShouldpayamount()+"元");
                    activity_online_huankuan_qishu.setText(online.getCurrentrepayterm()+"期");
                    bankCardList =  online.getBankcard();
                    if (bankCardList != null && bankCardList.size() > 0) {
                        Log.i("bankCardList",""+bankCardList.size());
                        activity_online_suoshu_bank_text.setText(bankCardList.get(0).getBank_name());
                        getSelectBank(bankCardList.get(0).getBankcardinfo_id());
                    }
                    // Values passed in by the caller replace the server's term and amount, without
                    // any unit suffix, so they are what the pay button and setLanlatoRepay read.
                    if(!TextUtils.isEmpty(huankuan_qishu)) {
                         activity_online_huankuan_qishu.setText(huankuan_qishu);
                    }
                    if(!TextUtils.isEmpty(huankuan_money)) {
                         activity_online_huankuan_money.setText(huankuan_money);
                    }
                }
            }
        }catch (Exception e){}
    }

    /**
     * On errorCode 0 stores the returned card list and selects its first card, showing the bank
     * name and requesting that card's details. The list popup builds its own adapter from
     * yuebankCardList when opened. Parse errors are ignored.
     */
    @Override
    public void getYuePayonLeSuccessed(String result) {
        try{
            Log.i("getYuePayonLe",result.toString());
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                OnlineYueDaily onlineYueDaily = JsonUtils.deserialize(result, OnlineYueDaily.class);
                yuebankCardList = onlineYueDaily.getResult();
                if (yuebankCardList != null & yuebankCardList.size() > 0) {
                    onlineyueRepayBankListAdapter = new OnlineYueRepayBankListAdapter(this, yuebankCardList);
                    if(onlineyueRepayBankListAdapter != null)
                    {
                        onlineyueRepayBankListAdapter.notifyDataSetInvalidated();
                    }
                    activity_online_suoshu_bank_text.setText(yuebankCardList.get(0).getBank_name());
                    getSelectBank(yuebankCardList.get(0).getBankcardinfo_id());
                }
            }
        }catch (Exception e){}
    }

    /**
     * On errorCode 0 the first entry of the reply becomes the selected card: its id goes to bankid
     * and its account number is shown. An empty list, a non-zero code or a parse error keeps the
     * previous card.
     */
    @Override
    public void getSelectBankSuccessed(String result) {
        try{
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                OnlineDaily.OnlineRepayBank onlineRepayBank = JsonUtils.deserialize(result, OnlineDaily.OnlineRepayBank.class);
                List<OnlineDaily.BankCard> cardList = onlineRepayBank.getResult();
                if(cardList != null && cardList.size() > 0)
                {
                    bankcard = cardList.get(0);
                    bankid = bankcard.getBankcardinfo_id();
                    activity_online_bank_no.setText(bankcard.getAcc_no());
                }
            }
        }catch (Exception e){}
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
