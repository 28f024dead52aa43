/*
 * Runs the main screen: a bottom RadioGroup swaps three lazily created tab fragments in one
 * container, and a top bar offers a city picker, search and a message icon. onCreate binds the
 * views, builds the handler, checks the home tab, requests coarse location if it is not yet
 * granted, and starts AMap location. When a user is logged in with a uid, it then asks
 * MainPresenter for the unread-message flag and the latest order status, and it always asks for
 * the latest version. The presenter callbacks parse the JSON replies and either post handler codes
 * that change the tab or icon, or show DialogUtil dialogs.
 */
package cn.bridarex.android.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.buy.BuyFragment;
import cn.bridarex.android.modules.home.HomeFragment;
import cn.bridarex.android.modules.login.mvp.LoginActivity;
import cn.bridarex.android.modules.searchcar.SearchcarActivity;
import cn.bridarex.android.modules.user.mvp.UserFragment;
import cn.bridarex.android.modules.user.mvp.message.MessageActivity;
import cn.bridarex.android.modules.user.mvp.orderdetail.OrderStatusDaily;
import cn.bridarex.android.rxbus.RxBus;
import cn.bridarex.android.utils.CommonUtil;
import cn.bridarex.android.utils.DialogUtil;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.LocationUtil;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * 主APP 显示页
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MainContract.View {

    public static boolean isForeground = false;

    public static final String MESSAGE_RECEIVED_ACTION = "cn.daimaiche.android.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @BindView(R.id.main_tab_home)
    RadioButton radio;
    @BindView(R.id.main_top)
    RelativeLayout main_top;

    @BindView(R.id.main_tab_buy_car)
    RadioButton buycarradio;
    @BindView(R.id.main_tab_group)
    RadioGroup bottomRg;
    @BindView(R.id.activty_main_top_left)
    TextView activty_main_top_left;
    @BindView(R.id.activty_main_top_search)
    TextView activty_main_top_search;
    @BindView(R.id.activty_main_top_right)
    ImageView activty_main_top_right;
    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private Long firstTime = 0l;

    /**
     * Each tab fragment is created on its first selection and is only hidden and shown after that.
     */
    private HomeFragment fg1;
    private BuyFragment fg2;
    private UserFragment fg3;


    /**
     * Both dialogs are created on first need and then reused.
     */
    private DialogUtil updateversionDialogUtil;
    private DialogUtil listDialogUtil;

    /**
     * Sent to the city picker as its current city, and updated by the location listener and by a
     * picked city.
     */
    private String city = "正在定位...";

    MainPresenter mainPresenter = new MainPresenter(this);

    /**
     * Index of the selected tab: 0 for home, 1 for buy, 2 for user.
     */
    int cur = 0;
    /**
     * Matched against the picker result in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;

    private final static int MY_PERMISSIONS_REQUEST_LOCATION = 300;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initview, which uses the bound views.
        ButterKnife.bind(this);
        // Stored in the static field so that sendhandlerMessage can reach this instance's views
        // from elsewhere.
        handler=shouHandler();
        // Checking the home button fires onCheckedChanged, which adds the home fragment.
        initview();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Android 6.0 起需运行时申请定位权限
                // Only coarse location is requested. The user's answer arrives in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                } else {
                    initLocation();
                }
            } else {
                initLocation();
            }
        } catch (Exception e) {
        }

        // Both a true login flag and a non-empty uid are needed, since both requests send the uid.
        if(SPUtils.getBooleanValue("loginstatus", false)&&!TextUtils.isEmpty(SPUtils.getStringValue("uid", ""))) {
            getHasMessage();
            getOrderDetail();
        }
        //检查更新
        updateVersion();




    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Location starts only when the first requested permission was granted. A denial
            // leaves the city text unchanged.
            if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Holds the handler of the most recently created MainActivity, and stays null until onCreate
     * runs.
     */
    private static Handler handler;
    private Handler shouHandler() {
        return new Handler() {
            @SuppressLint("ShowToast")
            @Override
            public void handleMessage(Message msg) {
                // Codes 1 and 2 switch tabs by checking a button, which runs onCheckedChanged.
                // Codes 3 and 4 set the message icon. Other codes are ignored.
                switch (msg.what) {
                    case 1:
                        buycarradio.setChecked(true);
                        break;
                    case 2:
                        radio.setChecked(true);

                        break;
                    case 3:

                        activty_main_top_right.setBackgroundResource(R.drawable.icon_no_message);

                        break;
                    case 4:
                        activty_main_top_right.setBackgroundResource(R.drawable.fragment_user_has_xiaoxi);
                        break;

                }
            }

        };
    }

    /**
     * 发送信号  进行修改ui线程显示
     *
     * @param what
     */
    public static void sendhandlerMessage(int what) {
        // If no MainActivity has been created yet, the message is dropped and only a line is
        // printed.
        if (handler != null) {
            Message message = new Message();
            message.what = what;
            handler.sendMessage(message);
        } else {
            System.out.println("sendhandlerMessage false!");
        }
    }


    private void initview() {
        bottomRg.setOnCheckedChangeListener(this);
        radio.setChecked(true);//设置默认选中
    }
    /**
     * 获取是否有一条新的消息
     */
    @Override
    public void getHasMessage() {
        String uid= SPUtils.getStringValue("uid","");
        // The reply comes back through getHasMessageSuccessed.
        mainPresenter.getHasMessage(uid);
    }

    @Override
    public void getHasMessageSuccessed(String s) {
        try {

            Log.i("getHasMessage",s);

            JSONObject jsonObject=new JSONObject(s);
            int erroCode=jsonObject.getInt("errorCode");
            // Only codes 0 and 1 change the icon. Any other code, or a reply that fails to parse,
            // leaves the icon as it is.
            if(erroCode==0){//如果没有消息
                sendhandlerMessage(3);
            }else if(erroCode==1){//如果有消息
                sendhandlerMessage(4);
            }
        }catch (Exception e){

        }
    }
    /**
     * 获取订单状态
     */
    @Override
    public void getOrderDetailSuccessed(String s) {

        try {

            OrderStatusDaily o= JsonUtils.deserialize(s,OrderStatusDaily.class);
            // Nothing is shown unless errorCode is 0, a result exists and it has at least one
            // status.
            if(o.getErrorCode()==0){
                OrderStatusDaily.OrderOne orderOne=o.getResult();
                if(orderOne==null){//订单未创建的
                }else {
                    List<OrderStatusDaily.OrderStatus>orderstatus=orderOne.getDetail();
                    if(orderstatus==null||orderstatus.size()==0){//订单刚刚创建的状态
                    }else {//取 id 最大的状态显示
                        OrderStatusDaily.OrderStatus currentorderstatus = null;
                        int id = 0;
                        // Keeps the status with the largest id, and an id of 0 or below is never
                        // picked. Example: ids 2, 5 and 3 give the status with id 5.
                        for (OrderStatusDaily.OrderStatus orderStatus : orderstatus) {
                            if(orderStatus.getId()>id){
                                currentorderstatus=orderStatus;
                                id=orderStatus.getId();
                            }
                        }
                        // Stays null when every id is 0 or below, and then no dialog appears.
                        if (currentorderstatus != null) {
                            // Stages are matched by substring in this order, and the first match
                            // wins.
                            if (currentorderstatus.getStage().contains("初审")) {//初审
                                if (listDialogUtil == null) {
                                    listDialogUtil = new DialogUtil(this);
                                }
                                listDialogUtil.showMainStatusDialog("初审");
                            } else if (currentorderstatus.getStage().contains("复审")) {//复审
                                if (listDialogUtil == null) {
                                    listDialogUtil = new DialogUtil(this);
                                }
                                listDialogUtil.showMainStatusDialog("复审");
                            } else if (currentorderstatus.getStage().contains("签订合同")) {//签订合同
                                if (listDialogUtil == null) {
                                    listDialogUtil = new DialogUtil(this);
                                }
                                listDialogUtil.showMainStatusDialog("签订合同");
                            } else if (currentorderstatus.getStage().contains("提交首付款")) {//提交首付款
                                if (listDialogUtil == null) {
                                    listDialogUtil = new DialogUtil(this);
                                }
                                listDialogUtil.showMainStatusDialog("提交首付款");

                            } else {
                                // Reached only when the stage names none of the four steps. The
                                // dialog then also needs first_status to be set.
                                OrderStatusDaily.OrderOne orderOne1 = o.getResult();
                                if (orderOne1!=null && orderOne1.getFirst_status() != null) {//初审中
                                    if (listDialogUtil == null) {
                                        listDialogUtil = new DialogUtil(this);
                                    }
                                    listDialogUtil.showMainStatusDialog("初审中");
                                }
                            }
                        }
                    }
                }



            }

        }catch (Exception e){

        }

    }
    /**
     * 获取订单状态
     */
    @Override
    public void getOrderDetail() {
        String uid= SPUtils.getStringValue("uid","");
        // The reply comes back through getOrderDetailSuccessed.
        mainPresenter.getOrederDetail(uid);
    }

    /**
     * 获取版本号
     */
    @Override
    public void updateVersion() {

        // Requested on every onCreate, whether or not the user is logged in. The reply arrives in
        // updateVersionSuccessed.
        mainPresenter.getUpdateVersion();
    }

    /**
     * 获取到版本信息
     * @param s
     */
    @Override
    public void updateVersionSuccessed(String s) {
        Log.i("updateVersionSuccessed",""+s);
        try {
            JSONObject jsonObject=new JSONObject(s);
            int errCode=jsonObject.getInt("errorCode");
            if(errCode==0){
                // A missing key or a wrong type throws JSONException, which is logged below, and
                // no dialog is shown.
                JSONObject result=jsonObject.getJSONObject("result");
                String vson_name=result.getString("version");
                String info=result.getString("version_info");
                String url=result.getString("url");
                int type=result.getInt("type");//0 表示不需要更新

                // Versions are compared part by part, a missing part counting as 0. Example:
                // "2.0" is newer than "1.9.9", and "1.10.0" newer than "1.9". A non-numeric part
                // throws, which is caught below, and no dialog is shown.
                String[] versionNow= CommonUtil.getVersionName(this).split("\\."), versionNew=vson_name.split("\\.");//获取当前版本号
                int compare=0;
                for(int i=0;compare==0&&i<Math.max(versionNow.length,versionNew.length);i++){
                    compare=Integer.compare(i<versionNew.length?Integer.parseInt(versionNew[i]):0,i<versionNow.length?Integer.parseInt(versionNow[i]):0);
                }
                // compare > 0 means the server version is newer than the installed one. An equal
                // or older version shows nothing.
                if(compare>0){//判断版本大小
                    if(updateversionDialogUtil==null){
                        updateversionDialogUtil=new DialogUtil(this);
                    }
                    // Even with a newer version, a type of 0 or below shows no dialog. The type is
                    // passed to the dialog unchanged.
                    if(type>0){
                        updateversionDialogUtil.showupdateversionDialog("更新版本",info,url,type);
                    }


                }
            }

        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }

    /**
     * 隐藏当前页面
     * @param transaction
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        // Only fragments that have already been created are hidden.
        if (fg1 != null) {
            transaction.hide(fg1);
        }
        if (fg2 != null) {
            transaction.hide(fg2);
        }
        if (fg3 != null) {
            transaction.hide(fg3);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {//显示fragement
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有Fragment
        hideAllFragment(transaction);
        // Example: tapping the user tab hides home and buy (if created), hides the top bar, and
        // adds or shows the user fragment, all in one transaction.
        switch (checkedId) {
            case R.id.main_tab_home:
                cur = 0;
                main_top.setVisibility(View.VISIBLE);

                if (fg1 == null) {
                    fg1 = new HomeFragment();
                    transaction.add(R.id.fragment1, fg1);
                } else {
                    transaction.show(fg1);
                }
                break;
            case R.id.main_tab_buy_car:
                cur = 1;
                main_top.setVisibility(View.VISIBLE);
                if (fg2 == null) {
                    fg2 = new BuyFragment();
                    transaction.add(R.id.fragment1, fg2);
                } else {
                    transaction.show(fg2);
                }
                break;

            case R.id.main_tab_user:
                cur = 2;
                // The user tab has no top bar. The other two tabs make it visible again.
                main_top.setVisibility(View.GONE);
                if (fg3 == null) {
                    fg3 = new UserFragment();
                    transaction.add(R.id.fragment1, fg3);
                } else {
                    transaction.show(fg3);
                }
                break;
        }
        // Unlike commit, this does not throw when the state has already been saved, though the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.activty_main_top_left, R.id.activty_main_top_search, R.id.activty_main_top_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activty_main_top_left:
                // The current city text goes to the picker under "city", and the choice returns in
                // onActivityResult.
                Intent intent = new Intent(this, CityPickerActivity.class);
                intent.putExtra("city",city);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.activty_main_top_search:
                startActivity(new Intent(this, SearchcarActivity.class));
                break;
            case R.id.activty_main_top_right:
                // Without a saved login, the message icon opens the login screen instead.
                if (SPUtils.getBooleanValue("loginstatus", false)) {
                    startActivity(new Intent(this, MessageActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;



        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // This local variable shadows the field. The label shows the picked name
                    // unchanged, while Config.locationcity and the field get it with every "市"
                    // removed.
                    String city = data.getStringExtra("picked_city");
                    activty_main_top_left.setText(city);
                    Config.locationcity = city;
                    Config.locationcity=Config.locationcity.replace("市","");
                    this.city = Config.locationcity;
                    Log.i("当前选择", this.city);
                }
            }
        }
    }



    @Override
    public void onBackPressed() {
        // Posted with code 1003 on every press, before the exit check.
        RxBus.getDefault().postWithCode(1003, "backPressed");
        long secondTime = System.currentTimeMillis();
        // Two presses within 1500 ms exit the app. Example: a press at 10000 ms sets firstTime. A
        // press at 11000 ms (1000 ms later) exits, while one at 12000 ms (2000 ms later) shows the
        // hint again and becomes the new firstTime.
        if (secondTime - firstTime > 1500) {
            ToastUtil.show(this, getString(R.string.back_again_exit));
            firstTime = secondTime;
        } else {
            CustomApplication.allfinish();
            this.finish();
            // Ends the process after finishing the tracked activities and this one.
            System.exit(0);
        }
    }


    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void initLocation() {
        try {
            // Any failure to start location is swallowed, and city then keeps its initial text.
            LocationUtil.initLocation(locationListener);
        } catch (Exception e) {
        }
    }

    /**
     * 地图定位的监听函数
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            try {
                Log.i("newlocation",String.valueOf(location));
                if (null != location) {
                    // Only a successful fix updates Config.locationcity and the label. A failure
                    // or a null location changes only the field that is sent to the picker.
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        city = location.getCity();
                        Config.locationcity = city;
                        // replace removes every "市", not just a trailing one.
                        Config.locationcity=Config.locationcity.replace("市","");
                        activty_main_top_left.setText(Config.locationcity);

                    } else {
                        city = "定位失败";
                    }
                } else {
                    city = "定位失败";
                }
            } catch (Exception e) {
            }
        }
    };


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);//must store the new intent, otherwise getIntent() will return the old one
    }
}
