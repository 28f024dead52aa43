/*
 * Drives the change-password screen. A save click checks the two bound fields, then SetPassworld
 * reads the stored uid and hands the trimmed entries to SetPassworldPresenter, which sends them
 * and calls back SetPassworldSuccessed with the raw response text. The presenter is built as a
 * field with this activity as its view, so it exists before onCreate runs. The bound fields are
 * usable only after ButterKnife.bind. The screen closes only when the response's errorCode is 0.
 */
package cn.bridarex.android.modules.user.mvp.setpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import org.json.JSONObject;

public class SetPassworldActivity extends BaseActivity implements SetPassworldContract.View {

    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.activity_setpassworld_new_passwolrd)
    EditText activity_setpassworld_new_passwolrd;

    @BindView(R.id.activity_setpassworld_sure_passwolrd)
    EditText activity_setpassworld_sure_passwolrd;

    SetPassworldPresenter setPassworldPresenter = new SetPassworldPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_passworld);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // until then top_title is null.
        ButterKnife.bind(this);
        top_title.setText("修改密码");
    }

    @OnClick({R.id.top_left,R.id.activity_setpassworld_save})
    void onclick(android.view.View v){

    switch (v.getId()){
        case R.id.top_left:
            finish();
            break;

        case R.id.activity_setpassworld_save:

         String activity_setpassworld_new_passworld = activity_setpassworld_new_passwolrd.getText().toString().trim();
            String activity_setpassworld_sure_passworld = activity_setpassworld_sure_passwolrd.getText().toString().trim();
            // Trimming means a whitespace-only entry counts as empty. Each failed check shows a
            // toast and breaks out of the switch, so no request is sent.
            if( TextUtils.isEmpty(activity_setpassworld_new_passworld)){
                ToastUtil.show(this,"新密码不能为空");
               break;
            }
            if(!activity_setpassworld_new_passworld.equals(activity_setpassworld_sure_passworld)){
                ToastUtil.show(this,"新密码跟确认密码不一致");
                break;
            }
         SetPassworld();
            break;
    }
    }

    @Override
    public void SetPassworld() {
        // With no stored uid the method returns silently, sending no request and showing no
        // message.
        String uid = SPUtils.getStringValue("uid", "");
        // The fields are read again here rather than passed in, so a direct call to SetPassworld
        // skips the click-time checks.
        String activity_setpassworld_new_passworld = activity_setpassworld_new_passwolrd.getText().toString().trim();
        String activity_setpassworld_sure_passworld = activity_setpassworld_sure_passwolrd.getText().toString().trim();
        if( !TextUtils.isEmpty(uid)){
            setPassworldPresenter.SetPassworld(uid,activity_setpassworld_new_passworld,activity_setpassworld_sure_passworld);
        }
        
    }

    @Override
    public void SetPassworldSuccessed(String resp) {

        try {
        JSONObject loginObjectDetails = new JSONObject(resp);
            // A malformed body or a missing or non-numeric errorCode throws, lands in the catch
            // and shows the generic failure toast.
            int errorcode = loginObjectDetails.getInt("errorCode");
            if(errorcode == 0){
                ToastUtil.show(this, "重置密码成功");
                finish();
            }else{
                String errorMessage = loginObjectDetails.getString("errorMessage");
                ToastUtil.show(this, errorMessage);
            }
        } catch (Exception e) {
            ToastUtil.show(this, "修改密码失败");
        }
    }
}
