/*
 * Drives a settings screen. It shows the image-cache size and app version, and routes taps on its
 * rows to changing the password, clearing the cache, logging out, closing the screen, or a bottom
 * sheet of share targets. onCreate must run first, because it binds the views through ButterKnife
 * and creates the QQ SDK instance that toShareQQKJ and onActivityResult use. The share sheet sends
 * the same page link either to WeChat (single chat or timeline) or to QQ (friend or Qzone), each
 * through its own SDK. Logout clears the stored login values through SPUtils, closes this screen
 * and then messages MainActivity with code 3.
 */
package cn.bridarex.android.modules.user.mvp.seet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.modules.user.mvp.setpassword.SetPassworldActivity;
import cn.bridarex.android.utils.CommonUtil;
import cn.bridarex.android.utils.DialogUtil;
import cn.bridarex.android.utils.GlideCatchUtil;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The views are injected by SeetActivity_ViewBinding when ButterKnife.bind(this) runs in onCreate,
 * so the bound fields are null until then.
 */
public class SeetActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;

    @BindView(R.id.activity_seeting_setpassaworld)
    RelativeLayout activity_seeting_setpassaworld;
    @BindView(R.id.activity_seet_login_out_re)
    RelativeLayout activity_seet_login_out_re;
    @BindView(R.id.activity_seeting_clear_memory_text)
    TextView activity_seeting_clear_memory_text;
    @BindView(R.id.activity_seeting_version)
    TextView  activity_seeting_version;
    @BindView(R.id.activity_seeting_fenxiang)
    RelativeLayout activity_seeting_fenxiang;

    /**
     * Created on the first logout tap and reused afterwards, so one DialogUtil serves every logout
     * prompt.
     */
    private DialogUtil listDialogUtil;
    /**
     * Created on the first share tap and then reused; each showpopwindow call gives it a newly
     * inflated content view with new listeners.
     */
    private Dialog bottomDialog = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seet);
        ButterKnife.bind(this);
        // The cache size is read only once, at startup; after clearing, onclick sets the label by
        // hand rather than reading the size again.
        activity_seeting_clear_memory_text.setText(GlideCatchUtil.getInstance().getCacheSize(this));
        top_title.setText("设置");
        activity_seeting_version.setText(CommonUtil.getVersionName(this));

        // This must run before any share or onActivityResult call, because both use mTencent
        // without a null check.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    /**
     * 响应点击
     */
    @OnClick({R.id.activity_seeting_setpassaworld,R.id.activity_seeting_clear_memory,R.id.activity_seet_login_out_re,R.id.top_left,R.id.activity_seeting_fenxiang})
    void onclick(View view){
        // One handler serves all five views bound to onclick, and the clicked view's id picks the
        // action.
        switch (view.getId()){
            case R.id.activity_seeting_fenxiang:
                showpopwindow();
                break;
            case R.id.activity_seeting_setpassaworld:
                startActivity(new Intent(this,SetPassworldActivity.class));
                break;
            case R.id.activity_seeting_clear_memory:
                GlideCatchUtil.getInstance().clearImageAllCache(this);
                ToastUtil.show(this,"清理缓存成功");
                // Writes a fixed zero text instead of asking GlideCatchUtil for the new size.
                activity_seeting_clear_memory_text.setText("0.0KB");
                break;
            case R.id.activity_seet_login_out_re:
                loginout();
                break;
            case R.id.top_left:
                finish();
                break;

        }

    }
    //分享到微信好友
    public void shareToWeChatWithWebpage(String url,String title) {
        //通过appId得到IWXAPI这个对象
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // When WeChat is not installed, only a toast is shown and no request is built or sent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show(this, "您尚未安装微信客户端");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.mediaObject = webpage;
            msg.title =title;
            msg.description = "大卖车APP下载";
            Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo);
            msg.thumbData =CommonUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds tags each request, for example 1234 becomes the
            // string "1234".
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends to a single chat; this scene is the only difference from
            // shareToWeChatWithWebpagequan.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }
    }
    //分享到朋友圈
    public void shareToWeChatWithWebpagequan(String url,String title) {
        //通过appId得到IWXAPI这个对象
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show(this, "您尚未安装微信客户端");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl =url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.mediaObject = webpage;
            msg.title =title;
            msg.description = "大卖车APP下载";
            Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo);
            msg.thumbData =CommonUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneTimeline posts to the timeline, the only difference from
            // shareToWeChatWithWebpage.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        }
    }


    /**
     * 显示popwindow
     */
    private void showpopwindow(){
        // The Dialog is built once, but a new content view is inflated on every call and replaces
        // the previous one through setContentView.
        if(bottomDialog==null){
            bottomDialog = new Dialog(this, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);

        ImageView dialogqq = (ImageView) view.findViewById(R.id.dialog_fenxiang_qq);
        ImageView dialogwechat = (ImageView) view.findViewById(R.id.dialog_fenxiang_weixin);

        ImageView dialogwechat_quan = (ImageView) view.findViewById(R.id.dialog_fenxiang_weixin_pengyouquan);
        ImageView dialogqq_quan = (ImageView) view.findViewById(R.id.dialog_fenxiang_qq_pengyouquan);
        ImageView dialog_fenxiang_qq_quxiao = (ImageView) view.findViewById(R.id.dialog_fenxiang_weixin_quxiao);
        // Each share target dismisses the sheet before sharing, so the sheet is already closed
        // when the SDK's screen opens.
        dialogqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                // Type 1 makes toShareQQKJ send to a QQ friend, with the image passed as a single
                // string.
                toShareQQKJ("大卖车APP下载" , ""  , "", "http://share.example:9260/fenxiang.html", 1);
            }
        });
        dialogwechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                shareToWeChatWithWebpage("http://share.example:9260/fenxiang.html","大卖车APP下载");
            }
        });

        dialog_fenxiang_qq_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(bottomDialog!=null){
                    bottomDialog.dismiss();
                }
            }
        });
        dialogqq_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                // Type 0 makes toShareQQKJ post to Qzone, with the image wrapped in a list.
                toShareQQKJ("大卖车APP下载" , ""  , "", "http://share.example:9260/fenxiang.html", 0);

            }
        });
        dialogwechat_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                shareToWeChatWithWebpagequan("http://share.example:9260/fenxiang.html","大卖车APP下载");
            }
        });
        // The view was inflated with no parent, so it has no layout params until setContentView
        // adds it; the width is therefore set only afterwards, to the full screen width in pixels.
        bottomDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Together with the full-width params, this pins the sheet across the bottom edge of the
        // screen.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }




    /**
     * 退出登录
     */
    private  void loginout(){
        if(listDialogUtil==null){
            listDialogUtil=new DialogUtil(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_login_out, null);
        // The buttons are looked up on the same view instance that was handed to the dialog, so
        // listeners set after showing still act on the visible layout.
        listDialogUtil.showLoginListDialog("退出登录",view);
        TextView layout_login_quxiao = (TextView) view.findViewById(R.id.layout_login_quxiao);
        TextView layout_login_queding = (TextView) view.findViewById(R.id.layout_login_queding);
        TextView layout_login_tilte = (TextView) view.findViewById(R.id.layout_login_tilte);
        layout_login_tilte.setText("退出登录");
        layout_login_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listDialogUtil.dismissDialog();
            }
        });
        layout_login_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listDialogUtil.dismissDialog();
                // Logout clears the stored login flag, saved credentials and uid before this screen
                // closes. MainActivity is messaged only after finish().
                SPUtils.setValue("loginstatus",false);
                SPUtils.setValue("username","");
                SPUtils.setValue("passworld","");
                SPUtils.setValue("uid","");
                ToastUtil.show(SeetActivity.this,"退出成功");
                listDialogUtil.dismissDialog();
                finish();
                MainActivity.sendhandlerMessage(3);
            }
        });

    }
    /**
     * 调用QQ空间和QQ好友的接口进行分享
     * @param title
     * @param description
     * @param img
     * @param url
     * @param type 0 分享到QQ空间，1 分享给QQ好友
     */
    private Tencent mTencent;
    /**
     * Builds a Bundle of share fields and passes it to mTencent with a fresh BaseUiListener. Type
     * 0 goes to Qzone and type 1 to a QQ friend; any other type sends nothing. An exception thrown
     * while building or sending is not propagated; it is turned into a toast.
     */
    public void toShareQQKJ(String title, String description, String img, String url, int type) {
        try {
            Bundle params = new Bundle();
            if (type == 0) {
                params.putInt("req_type", 1);
                params.putString("title", title);// 标题
                params.putString("summary",description);// 摘要
                params.putString("targetUrl", url);// 内容地址
                // 网络图片地址
                ArrayList<String> list = new ArrayList<String>();
                list.add(img);
                params.putStringArrayList("imageUrl", list);
                mTencent.shareToQzone(SeetActivity.this, params, new BaseUiListener());

            } else if (type == 1) {//qq好友
                params.putInt("req_type", 1);
                params.putInt("req_type", 1);
                params.putString("title", title);// 标题
                params.putString("summary", description);// 摘要
                params.putString("targetUrl", url);// 内容地址
                params.putString("imageUrl", img);// 网络图片地址

                mTencent.shareToQQ(SeetActivity.this, params, new BaseUiListener());
            }
        } catch (Exception e) {
            // runOnUiThread lets the toast be shown even if this path is reached off the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(SeetActivity.this, "你还没有安装QQ");
                }
            });
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the QQ SDK so it can deliver the share outcome to the
        // BaseUiListener passed in toShareQQKJ.
        mTencent.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享进行回调
     */
    private class BaseUiListener implements IUiListener {

        /**
         * Completion of a share shows nothing.
         */
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
            // Every SDK error shows the same toast as the exception path in toShareQQKJ.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(SeetActivity.this, "你还没有安装QQ");
                }
            });
        }

        @Override
        public void onCancel() {
            // A cancelled share shows a short toast, posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(SeetActivity.this,"取消");
                }
            });
        }

        protected void doComplete(JSONObject values) {

        }
    }




}
