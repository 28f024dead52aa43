/*
 * Shows the outcome of a payment from two Intent extras. A result code chooses the success or
 * failure icon and which text to display. The two back controls either close this screen alone or
 * call CustomApplication.allfinish and then notify MainActivity.
 */
package cn.bridarex.android.modules.user.mvp.myrepay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;

public class PaySuccessActivity extends BaseActivity {

    private String code = "";
    private String message = "";

    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_title_right)
    TextView top_title_right;
    @BindView(R.id.activity_pay_success_image)
    ImageView activity_pay_success_image;
    @BindView(R.id.activity_pay_success_message)
    TextView activity_pay_success_message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_sucess);
        // Added to the shared CustomApplication.activitys list; the back button later calls
        // CustomApplication.allfinish rather than finishing only this screen.
        CustomApplication.activitys.add(this);
        // Must follow setContentView, because binding looks up the views by id in the layout just
        // set.
        ButterKnife.bind(this);
        // The launching Intent must supply a "code" extra. getStringExtra returns null when it is
        // absent, replacing the "" default, and initview calls code.equals on it.
        code = getIntent().getStringExtra("code");
        message = getIntent().getStringExtra("message");
        initview();
    }
    private void initview() {
        top_title.setText("支付结果");
        top_left.setVisibility(View.VISIBLE);
        top_title_right.setText("还款成功");
        // Only "1" counts as success. "0", "-1" and "10" show the failure icon with the passed
        // message. Any other code, such as "2", shows the failure icon with fixed text and ignores
        // message.
        if (code.equals("1")) {
            activity_pay_success_image.setBackgroundResource(R.drawable.icon_zhifu_chengong);
            activity_pay_success_message.setText("您已经支付成功");
        } else if (code.equals("0")) {
            activity_pay_success_image.setBackgroundResource(R.drawable.icon_zhifu_shibai);
            activity_pay_success_message.setText(message);
        } else if (code.equals("-1")) {
            activity_pay_success_image.setBackgroundResource(R.drawable.icon_zhifu_shibai);
            activity_pay_success_message.setText(message);
        } else if (code.equals("10")) {
            activity_pay_success_image.setBackgroundResource(R.drawable.icon_zhifu_shibai);
            activity_pay_success_message.setText(message);
        } else {
            activity_pay_success_image.setBackgroundResource(R.drawable.icon_zhifu_shibai);
            activity_pay_success_message.setText("您已经支付失败");
        }
    }

    /**
     * top_left closes only this screen. The back button calls allfinish first and then sends 2 to
     * MainActivity through its static sendhandlerMessage.
     */
    @OnClick(value = {R.id.top_left, R.id.activity_pay_success_back})
    void onclick(View view){
        switch (view.getId()){
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_pay_success_back:
                CustomApplication.allfinish();
               MainActivity.sendhandlerMessage(2);
                break;
        }
    }

}
