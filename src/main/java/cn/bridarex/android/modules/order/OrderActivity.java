/*
 * Collects an order application (vehicle, phone, name, city, bank card, ID card and SMS code),
 * checks it, and hands it to OrderPresenter, which calls back setOrderSuccessed, setOrderFail or
 * getcodeSuccessed. onCreate binds the views and picks the plan list and planid from an optional
 * HotGood extra. It also loads the province and city tables that the city picker reads. Every
 * click first runs initview, which copies the edit texts into the string fields that the save and
 * code branches check. The protocol checkbox sets whether the save button is enabled and how it
 * looks.
 */
package cn.bridarex.android.modules.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.bean.JsonBean;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.home.HotGoodDaily;
import cn.bridarex.android.modules.login.mvp.ProtocolActivity;
import cn.bridarex.android.utils.ButtonsCd;
import cn.bridarex.android.utils.DialogUtil;
import cn.bridarex.android.utils.GetJsonDataUtil;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.Regular;
import cn.bridarex.android.utils.ToastUtil;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity implements OrderContract.View {
    /**
     * Built when the field is initialised and given this activity as its view, so server results
     * come back through the OrderContract.View methods below.
     */
    OrderPresenter orderPresenter = new OrderPresenter(this);
    /**
     * cityPickerview示例
     * */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the areas of city c. Their indexes line up with options1Items because initJsonData
     * fills all three in one pass.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @BindView(R.id.fragment_order_chexing)
    TextView fragment_order_chexing;
    @BindView(R.id.fragment_order_name)
    EditText fragment_order_name;
    @BindView(R.id.fragment_order_iphone)
    EditText fragment_order_iphone;
    @BindView(R.id.fragment_order_idcard)
    EditText fragment_order_idcard;
    @BindView(R.id.fragment_order_bankcard)
    EditText fragment_order_bankcard;
    @BindView(R.id.fragment_order_code)
    EditText fragment_order_code;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.fragment_order_city)
    TextView fragment_order_city;
    @BindView(R.id.fragment_order_fangan)
    TextView fragment_order_fangan;
    @BindView(R.id.fragment_order_cheshang)
    TextView fragment_order_cheshang;
    @BindView(R.id.fragment_order_save)
    Button fragment_order_save;
    @BindView(R.id.fragment_order_code_button)
    Button fragment_order_code_button;
    @BindView(R.id.activity_order_protocol)
    CheckBox activity_order_protocol;

    private DialogUtil listDialogUtil;


    /**
     * Null means no vehicle was passed in, so the vehicle field stays editable and planid falls
     * back to "-9".
     */
    private HotGoodDaily.HotGood hotGood=null;
    /**
     * Plan names shown in the plan dialog; onCreate adds exactly one entry.
     */
    private List<String> list = new ArrayList<>();
    /**
     * These five strings hold the form input as read by the latest initview call, not live text.
     */
    private String iphone="";
    private String name="";
    private String bankcard="";
    private String idcard="";
    private String code="";
    private String planid="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        CustomApplication.activitys.add(this);
        final Intent intent = getIntent();
        ButterKnife.bind(this);
        if(intent!=null){
            // With a "hotGood1" extra, planid becomes the vehicle id and the plan list gets one
            // entry. With no extra or no intent, the list gets the other entry and planid is "-9".
            hotGood = (HotGoodDaily.HotGood) intent.getSerializableExtra("hotGood1");
            if(hotGood!=null){
                list.add("开心一号");
                planid = hotGood.getId();
                fragment_order_chexing.setText(hotGood.getBrand());
            }else {
                list.add("定制方案");
                planid="-9";
            }
        }else {
            list.add("定制方案");
            planid="-9";
        }
        top_title.setText("购车申请");
        //city 选择
        initJsonData();
        // When locationcity contains 定位 the city field is left blank, so the save checks force the
        // user to pick a city.
        if(Config.locationcity.contains("定位")){
            fragment_order_city.setText("");

        }else {
            fragment_order_city.setText(Config.locationcity);
        }
        // Runs once here so the save button's look matches the checkbox before any click, and so
        // the checkbox listener is registered.
        initview();
    }
    /**
     * Reads province.json, parses it into JsonBean rows and builds the parallel city and area
     * lists. For example, a province whose first city has areas a, b, c and whose second has none
     * adds [c1, c2] to options2Items and [[a, b, c], [""]] to options3Items.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");
        ArrayList<JsonBean> jsonBean = JsonUtils.parseData(JsonData);
        // options2Items and options3Items are appended to, never cleared, so their indexes only
        // match options1Items if this runs once per instance.
        options1Items = jsonBean;
        for (int i=0;i<jsonBean.size();i++){
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c=0;c<jsonBean.get(i).getCityList().size();c++){
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A null or empty area list becomes a single "" so that no city has an empty area
                // list.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size()==0) {
                    City_AreaList.add("");
                }else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }
    /**
     * Builds a two-level picker of province and city; options3Items is not passed to it, and only
     * the city name is written back.
     */
    private void showcity(){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The two indexes select within options2Items. For example, province 0 and city 1
                // writes options2Items.get(0).get(1) into the city field.
                String tx = options2Items.get(options1).get(option2);
                fragment_order_city.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }
    @Override
    public void initview(){
        if(hotGood!=null){
            // Overwrites the brand-only text set in onCreate with brand plus title, then locks the
            // field so the vehicle can't be changed.
            fragment_order_chexing.setText(hotGood.getBrand()+hotGood.getTitle());
            fragment_order_chexing.setEnabled(false);//设置按钮不可用
            fragment_order_chexing.setClickable(false);//点击事件
        }

        iphone = fragment_order_iphone.getText().toString().trim();
        name = fragment_order_name.getText().toString().trim();
        bankcard = fragment_order_bankcard.getText().toString().trim();
        idcard = fragment_order_idcard.getText().toString().trim();
        code = fragment_order_code.getText().toString().trim();
        // Unchecked means disabled, the no-check background and white text; checked means enabled,
        // the orange background and dark text. The listener and the response handlers repeat these
        // same three steps.
        if(activity_order_protocol.isChecked()==false){
            fragment_order_save.setEnabled(false);
            fragment_order_save.setBackgroundResource(R.drawable.new_no_check_color_button_orange);
            fragment_order_save.setTextColor(Color.parseColor("#ffffff"));
        }else {
            fragment_order_save.setEnabled(true);
            fragment_order_save.setBackgroundResource(R.drawable.all_button_orange);
            fragment_order_save.setTextColor(Color.parseColor("#323232"));

        }
        //选按钮
        // 对选中状态变更进行监听。
        activity_order_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if(isChecked){
                    fragment_order_save.setEnabled(true);
                    fragment_order_save.setBackgroundResource(R.drawable.all_button_orange);
                    fragment_order_save.setTextColor(Color.parseColor("#323232"));

                }else {
                    fragment_order_save.setEnabled(false);
                    fragment_order_save.setBackgroundResource(R.drawable.new_no_check_color_button_orange);

                    fragment_order_save.setTextColor(Color.parseColor("#ffffff"));

                }
            }
        });
}
    @Override
    public void setOrderSuccessed(String response) {
        try {
            // The save button is restored to its enabled look whatever the response says, and the
            // catch below does the same.
            fragment_order_save.setEnabled(true);
            fragment_order_save.setBackgroundResource(R.drawable.all_button_orange);
            fragment_order_save.setTextColor(Color.parseColor("#323232"));
            JSONObject object= new JSONObject(response);
            // Starts at -1 so a response with no "errorCode" counts as a failure. {"errorCode":0}
            // shows the success toast and calls allfinish; {"errorCode":3} with no "errorMessage"
            // shows the default 进单错误.
            int errorCode = -1;
            if (object.has("errorCode")) {
                errorCode= object.getInt("errorCode");

            }
            if(errorCode == 0){
                ToastUtil.show(OrderActivity.this,"订单提交中");
                CustomApplication.allfinish();
            }
            else {
                String errorMessage = "进单错误";
                if (object.has("errorMessage")) {
                    errorMessage = object.getString("errorMessage");
                }
                ToastUtil.show(OrderActivity.this,errorMessage);

            }
        } catch (Exception e) {
            fragment_order_save.setEnabled(true);
            fragment_order_save.setBackgroundResource(R.drawable.all_button_orange);
            fragment_order_save.setTextColor(Color.parseColor("#323232"));
            ToastUtil.show(OrderActivity.this,"订单提交失败");
        }
    }

    @Override
    public void setOrderFail(String error) {
        fragment_order_save.setEnabled(true);
        fragment_order_save.setBackgroundResource(R.drawable.all_button_orange);
        fragment_order_save.setTextColor(Color.parseColor("#323232"));
        ToastUtil.show(OrderActivity.this,"订单提交失败");
    }

    @Override
    public void getcodeSuccessed(String response) {
        try {

            JSONObject object= new JSONObject(response);
            // getInt throws when "errorCode" is absent. The catch prints the trace and tells
            // 验证码发送失败.
            int errorCode = object.getInt("errorCode");
            // Only 0 counts as sent; any other code shows the server's errorMessage when present,
            // otherwise the default text.
            if(errorCode == 0){
                ToastUtil.show(OrderActivity.this,"验证码发送成功");
            }else{
                String errorMessage = "验证码发送失败";
                if (object.has("errorMessage")) {
                    errorMessage = object.getString("errorMessage");
                }
                ToastUtil.show(OrderActivity.this,errorMessage);
            }

        }catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(OrderActivity.this,"验证码发送失败");
        }
    }
    @OnClick({R.id.fragment_order_save,R.id.top_left,R.id.fragment_order_fangan,R.id.fragment_order_code_button,R.id.activity_order_protocol_text,R.id.fragment_order_city})
    void onclick(View v){
        // Refreshes iphone, name, bankcard, idcard and code from the edit texts before any branch
        // checks them.
        initview();
           switch (v.getId()){
               case R.id.top_left:
                   finish();
                   break;
               case R.id.fragment_order_city:
                   showcity();
                   break;
               case R.id.fragment_order_save:
                   // Checks run in order and the first failure shows its toast and stops; setOrder
                   // runs only when all pass. The vehicle and city texts are read straight from
                   // their views, the rest from the refreshed fields.
                   if(TextUtils.isEmpty(fragment_order_chexing.getText().toString().trim())){
                       ToastUtil.show(OrderActivity.this,"选购车型不能为空");
                   }else if(TextUtils.isEmpty(iphone)){
                       ToastUtil.show(OrderActivity.this,"手机号码不能为空");
                   }else if(!Regular.checkiphone(iphone)){
                       ToastUtil.show(OrderActivity.this,"手机号码格式不对");
                   }else if(TextUtils.isEmpty(name)){
                       ToastUtil.show(OrderActivity.this,"客户姓名不能为空");
                   }else if(TextUtils.isEmpty(fragment_order_city.getText().toString().trim())){
                       ToastUtil.show(OrderActivity.this,"城市不能为空");
                   }else if(TextUtils.isEmpty(bankcard)){
                       ToastUtil.show(OrderActivity.this,"银行卡号不能为空");
                   }else if(TextUtils.isEmpty(idcard)){
                       ToastUtil.show(OrderActivity.this,"身份证不能为空");
                   }else if(TextUtils.isEmpty(code)){
                       ToastUtil.show(OrderActivity.this,"验证码不能为空");
                   }else if(activity_order_protocol.isChecked()==false){
                       ToastUtil.show(OrderActivity.this,"你还没有同意服务协议");
                   }else {
                       // The cheshang text goes as the presenter's source argument, and the
                       // presenter swaps an empty value for its default business id.
                       orderPresenter.setOrder(fragment_order_city.getText().toString().trim(),iphone,name,code,bankcard,fragment_order_cheshang.getText().toString().trim(),idcard,planid,fragment_order_chexing.getText().toString().trim());
                   }
                   break;
               case R.id.fragment_order_fangan:
                   // Created on first use and reused for later plan dialogs.
                   if (listDialogUtil == null) {
                       listDialogUtil = new DialogUtil(this);
                   }
                   listDialogUtil.showListDialog("选择购车方案", list, new AdapterView.OnItemClickListener() {
                       @Override
                       public void onItemClick(AdapterView<?> parent, View view,
                                               int position, long id) {
                           // Only the label changes; planid keeps the value set in onCreate.
                           String plan = list.get(position);
                           fragment_order_fangan.setText(plan);
                           listDialogUtil.dismissDialog();
                       }
                   });
                   break;
               case R.id.fragment_order_code_button:

                   // The phone is checked the same way as on save. The countdown on the code
                   // button (60000 ms total, 1000 ms steps) starts before the request is sent.
                   if (TextUtils.isEmpty(iphone)) {
                       ToastUtil.show(OrderActivity.this,"手机号码不能为空");
                   }else if(!Regular.checkiphone(iphone)){
                       ToastUtil.show(OrderActivity.this,"手机号码格式不对");
                   } else {
                       ButtonsCd timeCount = new ButtonsCd(60000L, 1000L,fragment_order_code_button);//参数依次为总时长,1000为间隔时间
                       timeCount.start();
                       orderPresenter.getcode(iphone);
                   }
                   break;
               case R.id.activity_order_protocol_text:
                   startActivity(new Intent(OrderActivity.this, ProtocolActivity.class));
                   break;

           }


    }

}
