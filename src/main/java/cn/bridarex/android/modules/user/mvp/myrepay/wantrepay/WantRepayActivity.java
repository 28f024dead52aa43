/*
 * Shows the current repayment of a plan and starts paying it. onCreate reads a
 * MyRepayDaily.MyRepayDetail from the starting Intent, fills four labels from it and opens a
 * dialog whose button leads to OnlineRepayActivity. getorder sends the stored bind_id and the
 * amount due to MyRepayPresenter. The reply arrives in getorderSuccessed and starts
 * PellavioPayUtil with the returned business_no. A permission result for request code 1 also runs
 * getorder.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.wantrepay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.lanlato.PermissionUtil;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.user.mvp.myrepay.MyRepayContract;
import cn.bridarex.android.modules.user.mvp.myrepay.MyRepayDaily;
import cn.bridarex.android.modules.user.mvp.myrepay.MyRepayPresenter;
import cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayActivity;
import cn.bridarex.android.utils.DialogUtil;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.lanlato.verifypaysdk.PellavioPayUtil;

import org.json.JSONObject;

public class WantRepayActivity extends BaseActivity implements MyRepayContract.View {

    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.activity_want_qishu)
    TextView activity_want_qishu;
    @BindView(R.id.activity_want_benqi_money)
    TextView activity_want_benqi_money;
    @BindView(R.id.activity_want_yihuan_start_qishu)
    TextView activity_want_yihuan_start_qishu;
    @BindView(R.id.activity_want_yihuan_end_qishu)
    TextView activity_want_yihuan_end_qishu;

    /**
     * Built together with the activity object and given this as its view, so it already exists
     * before onCreate runs.
     */
    MyRepayPresenter myRepayPresenter=new MyRepayPresenter(this);

    private MyRepayDaily.MyRepayDetail myRepayDetail=null;
    private DialogUtil repayDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Order matters here: the views must be bound before initview writes to them, and
            // showpop runs after initview because it reads the amount label that initview fills.
            setContentView(R.layout.activity_repay_want);
            CustomApplication.activitys.add(this);
            ButterKnife.bind(this);
            initview();
            showpop();
        }catch (Exception e){

        }
    }

    private void initview(){
        Intent intent=getIntent();
        if(intent!=null){
            myRepayDetail= (MyRepayDaily.MyRepayDetail) intent.getSerializableExtra("myRepayDetail");
        }
        top_title.setText("我要还款");
        // If no detail came with the Intent, myRepayDetail is null and this line throws.
        // onCreate's catch absorbs the exception, so the labels stay unset and no dialog opens.
        // Example: term 3 shows 第3期还款.
        activity_want_qishu.setText("第"+myRepayDetail.getCurrentrepayterm()+"期还款");
        activity_want_benqi_money.setText(myRepayDetail.getMonthlypayment()+"元");
        // The two labels read as one fraction: with 2 terms repaid in a 12-period plan they show
        // 2/ and 12期, together 2/12期.
        activity_want_yihuan_start_qishu.setText(myRepayDetail.getRepaidterm()+"/");
        activity_want_yihuan_end_qishu.setText(myRepayDetail.getAmortisation_period()+"期");
    }
    @OnClick({R.id.top_left})
    void onclick(View view){
        switch (view.getId()){
            case R.id.top_left:
                finish();
                break;
        }
    }

    private void showpop(){
        // The DialogUtil is created once and reused on later calls, but a fresh pop layout is
        // inflated on each call.
        if(repayDialogUtil==null) {
            repayDialogUtil=new DialogUtil(this);
        }
        View  v= LayoutInflater.from(this).inflate(R.layout.layout_early_repay_pop,null);
        // Passes the label text as shown, with its 元 suffix, for example 500.00元, not the bare
        // number.
        repayDialogUtil.showrapyDialog(v,activity_want_benqi_money.getText().toString().trim());
        // Looked up in the inflated v, so the listener goes on the button of the view just handed
        // to the dialog.
        Button early_repay_pop_xian_shang= (Button) v.findViewById(R.id.early_repay_pop_xian_shang);
        early_repay_pop_xian_shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WantRepayActivity.this, OnlineRepayActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                getorder();
            }
        }
    }
    @Override
    public void getRepayDetail() {

    }

    @Override
    public void getRepaydetailSuccessed(String response) {

    }

    @Override
    public void getorder(){
        // Reads the value from SPUtils, with an empty-string default when no bind_id is stored,
        // and sends it unchanged.
        String bindId=SPUtils.getStringValue("bind_id","");
        // The amount due now, from the detail this screen was started with.
        if(myRepayDetail!=null){
            String amount=myRepayDetail.getShouldpayment();
            myRepayPresenter.getorderNo(bindId,amount);
        }else{
            ToastUtil.show(WantRepayActivity.this,"暂无还款信息");
        }
    }

    @Override
    public void getorderSuccessed(String response) {
        try {
            Log.i("order",response.toString());
            JSONObject jsonObject=new JSONObject(response);
            // getInt throws if errorCode is missing or is not a number. That exception and any
            // other parse error are caught below, and no message is shown.
            if(jsonObject.getInt("errorCode")==0) {
                JSONObject result = jsonObject.getJSONObject("result");
                // Pays only with the business_no of the reply; without it no payment starts.
                if(result.has("business_no")){
                    toPay(result.getString("business_no"));
                }else{
                    ToastUtil.show(WantRepayActivity.this,"获取订单号失败");
                }
            }else{
                ToastUtil.show(WantRepayActivity.this,jsonObject.getString("errorMessage"));
            }
        }catch (Exception e){

        }
    }

    @Override
    public void getRepayDetailSuccessed(String response) {

    }

    @Override
    public void getEarlyRepaySuccessed(String response) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with result code 1002 and non-null data shows the message extra
        // as a toast; all other results are ignored.
        if(requestCode==1001){
            if(resultCode==1002){
                if(data!=null){
                    String message=data.getStringExtra("message");
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void toPay(String businessNo) {
        PellavioPayUtil pellavioPayUtil=new PellavioPayUtil(this);
        pellavioPayUtil.setIsSkipResult(false);
        // Each call makes a new PellavioPayUtil with setIsSkipResult(false). Config.environment is
        // turned into a String by concatenating it with an empty string, and the other arguments
        // are the business number, an empty string and 10.
        pellavioPayUtil.toPay(businessNo,"",Config.environment+"",10);
    }
}
