/*
 * Shows a summary of the signed-in user's profile and links to the screens that edit it. On
 * creation it reads the stored uid and asks InfoPresenter for the profile. The reply fills four
 * labels from its "fourmain" object and keeps its "img" object as an InfoImageDaily. Clicks on the
 * rows start the base-info, upload, contact and credit screens. The upload and save callbacks from
 * InfoContract.View are empty, because this screen never starts those requests.
 */
package cn.bridarex.android.modules.user.mvp.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.R;
import cn.bridarex.android.modules.user.mvp.ContactInfo.ContactInfoActity;
import cn.bridarex.android.modules.user.mvp.baseinfo.BaseInfoActity;
import cn.bridarex.android.modules.user.mvp.credit.CreditActivity;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoDetailActivity extends AppCompatActivity implements InfoContract.View {
    /**
     * Built during field initialisation with this activity as its View, so every reply from the
     * presenter comes back to this instance.
     */
    InfoPresenter infoPresenter = new InfoPresenter(this);
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_info_name)
    TextView activity_info_name;
    @BindView(R.id.activity_info_idcard)
    TextView activity_info_idcard;
    @BindView(R.id.activity_info_iphone_number)
    TextView activity_info_iphone_number;
    @BindView(R.id.activity_info_bank_card)
    TextView activity_info_bank_card;
    @BindView(R.id.activity_info_zhenxin_baogao)
    RelativeLayout activity_info_zhenxin_baogao;
    /**
     * Holds the image entries from the last successful getinfo reply; it stays null until such a
     * reply has been parsed.
     */
    private InfoImageDaily infoImageDaily;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        // Binding must come before getinfo, because getinfoSuccessed writes to the bound
        // TextViews.
        ButterKnife.bind(this);
        getinfo();
        top_title.setText("提交资料");
    }

    /**
     * A single handler serves all five clickable ids; top_left closes this screen and each of the
     * other four opens one screen without passing any extras.
     */
    @OnClick({R.id.activity_info_tianjia_jiben, R.id.activity_info_ziliao_shangchuan,
            R.id.activity_info_tianjia_jinji, R.id.activity_info_zhenxin_baogao,
            R.id.top_left})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_info_tianjia_jiben:
                startActivity(new Intent(InfoDetailActivity.this, BaseInfoActity.class));
                break;
            case R.id.activity_info_ziliao_shangchuan:
                startActivity(new Intent(InfoDetailActivity.this, InfoActivity.class));
                break;
            case R.id.activity_info_tianjia_jinji:
                startActivity(new Intent(InfoDetailActivity.this, ContactInfoActity.class));
                break;
            case R.id.activity_info_zhenxin_baogao:
                startActivity(new Intent(InfoDetailActivity.this, CreditActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * This and the other empty callbacks below exist only to satisfy InfoContract.View; this
     * activity calls only infoPresenter.getinfo, so they are not reached from here.
     */
    @Override
    public void getphone() {

    }

    @Override
    public void loadImage(File filePath, ImageView img) {

    }

    @Override
    public void getinfo() {
        // If the stored uid is null or empty, no request is sent and the labels keep their layout
        // text.
        String uid = SPUtils.getStringValue("uid", "");
        if (!TextUtils.isEmpty(uid)) {
            infoPresenter.getinfo(uid);
        }
    }

    @Override
    public void getinfoSuccessed(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws a JSONException when "errorCode" is missing, and that exception is
            // caught below; any non-zero code leaves the screen unchanged without a message.
            int errorcode = jsonObject.getInt("errorCode");
            if (errorcode == 0) {
                JSONObject result = jsonObject.getJSONObject("result");
                if (result != null) {
                    // For example, {"errorCode":0,"result":{"fourmain":{...},"img":{...}}} fills
                    // the four labels from "fourmain" and stores "img"; if either object is
                    // missing, getJSONObject throws before any label is set.
                    InfoDaily infoDaily = JsonUtils.deserialize(result.getJSONObject("fourmain").toString(), InfoDaily.class);
                    // Java string concatenation turns a null field into the text ":null".
                    activity_info_name.setText(":" + infoDaily.getRealname());
                    activity_info_idcard.setText(":" + infoDaily.getIdcard());
                    activity_info_iphone_number.setText(":" + infoDaily.getPhone_number());
                    activity_info_bank_card.setText(":" + infoDaily.getBankcard());
                    infoImageDaily = JsonUtils.deserialize(result.getJSONObject("img").toString(), InfoImageDaily.class);
                }
            }
        } catch (JSONException e) {
            // Parse failures are only printed to the log, so the user gets no feedback.
            e.printStackTrace();
        }
    }

    @Override
    public void loadImageSuccessed(String response, ImageView img) {

    }

    @Override
    public void loadCreImageSuccessed(String response, ImageView img) {

    }

    @Override
    public void saveImageInfo(String driving_license_page, String bankcard_image_reverse, String face_with_idcard_image, String idcard_image_reverse, String idcard_image, String bankcard_image, String face_image, String driving_license_image) {

    }

    @Override
    public void saveImageInfoSuccessed(String response) {

    }

    @Override
    public void saveCreImageInfo(String credit_investigation_image1, String credit_investigation_image2, String credit_investigation_image3, String credit_investigation_image4, String credit_investigation_image5, String credit_investigation_image6, String credit_investigation_image7) {

    }

    @Override
    public void loadCreImage(File filePath, ImageView img) {

    }

    @Override
    public void saveCreImageInfoSuccessed(String response) {

    }
}
