/*
 * Shows a form of eight single-choice groups and two text fields for a user's base profile. It
 * loads the saved values on start and sends the form back when the title's right button is tapped.
 * onCreate binds the views and attaches a listener to each RadioGroup that records the chosen
 * button as a small integer code in a select field. It then asks the presenter for the stored
 * profile, using the uid kept in SPUtils. getbaseinfoSuccessed walks the reply down to
 * result.user.baseinfo, fills the text fields and checks the matching buttons while setting the
 * same codes. savebaseinfo turns each code into a string, empty for an unset -1, and hands all ten
 * values to the presenter; savebaseinfoSuccessed closes the screen when the server reports
 * success.
 */
package cn.bridarex.android.modules.user.mvp.baseinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import org.json.JSONObject;

//完善基本资料界面
public class BaseInfoActity extends BaseActivity implements BaseInfoContract.View {

    //上面标题
    @BindView(R.id.top_title)
    TextView top_title;

    //标题返回键
    @BindView(R.id.top_left)
    TextView top_left;

    /**
     * Right-hand title view, made visible in onCreate; onclick routes taps on it to savebaseinfo,
     * so it acts as the save button.
     */
    @BindView(R.id.top_title_right)
    TextView top_title_right;

    //婚姻状况
    @BindView(R.id.activty_base_marriage_info)
    RadioGroup activty_base_marriage_info;
    /**
     * Buttons of the marriage group map in order to codes 0 to 3 in selectmarriage: fumu 0,
     * xiongdi 1, pongyou 2, tongshi 3, both in the listener and when restoring from the server.
     */
    @BindView(R.id.activty_base_marriage_fumu)
    RadioButton activty_base_marriage_fumu;
    @BindView(R.id.activty_base_marriage_xiongdi)
    RadioButton activty_base_marriage_xiongdi;
    @BindView(R.id.activty_base_marriage_pongyou)
    RadioButton activty_base_marriage_pongyou;
    @BindView(R.id.activty_base_marriage_tongshi)
    RadioButton activty_base_marriage_tongshi;

    //子女情况
    @BindView(R.id.activty_base_children_info)
    RadioGroup activty_base_children_info;
    /**
     * Children group codes run 0 to 3 in the order wu, yige, liangdaosan, sigeyishang, stored in
     * selectchildren.
     */
    @BindView(R.id.activty_base_children_wu)
    RadioButton activty_base_children_wu;
    @BindView(R.id.activty_base_children_yige)
    RadioButton activty_base_children_yige;
    @BindView(R.id.activty_base_children_liangdaosan)
    RadioButton activty_base_children_liangdaosan;
    @BindView(R.id.activty_base_children_sigeyishang)
    RadioButton activty_base_children_sigeyishang;

    //房产
    @BindView(R.id.activty_base_house_info)
    RadioGroup activty_base_house_info;
    /**
     * House group codes run 0 to 6 in the order zijianfang, shangpingfang, anjiefang, qinshufang,
     * zhaijifang, zufang, jitishushe, stored in selecthouse.
     */
    @BindView(R.id.activty_base_house_zijianfang)
    RadioButton activty_base_house_zijianfang;
    @BindView(R.id.activty_base_house_shangpingfang)
    RadioButton activty_base_house_shangpingfang;
    @BindView(R.id.activty_base_house_anjiefang)
    RadioButton activty_base_house_anjiefang;
    @BindView(R.id.activty_base_house_qinshufang)
    RadioButton activty_base_house_qinshufang;
    @BindView(R.id.activty_base_house_zhaijifang)
    RadioButton activty_base_house_zhaijifang;
    @BindView(R.id.activty_base_house_zufang)
    RadioButton activty_base_house_zufang;
    @BindView(R.id.activty_base_house_jitishushe)
    RadioButton activty_base_house_jitishushe;
    /**
     * Free text beside the house group; it is filled from the profile's address value and sent as
     * the fourth argument of saveBaseInfo.
     */
    @BindView(R.id.activty_base_house_info_edit)
    EditText activty_base_house_info_edit;

    //车产
    @BindView(R.id.activty_base_car_info)
    RadioGroup activty_base_car_info;
    /**
     * Car group codes run 0 to 2 in the order wu, shangping, anjie, stored in selectcar.
     */
    @BindView(R.id.activty_base_car_wu)
    RadioButton activty_base_car_wu;
    @BindView(R.id.activty_base_car_shangping)
    RadioButton activty_base_car_shangping;
    @BindView(R.id.activty_base_car_anjie)
    RadioButton activty_base_car_anjie;

    //工作单位性质
    @BindView(R.id.activty_base_work_info)
    RadioGroup activty_base_work_info;
    //生意人
    @BindView(R.id.activty_base_work_geti)
    RadioButton activty_base_work_geti;
    //国有
    @BindView(R.id.activty_base_work_guoyou)
    RadioButton activty_base_work_guoyou;
    /**
     * Work group codes run 0 to 6 in the order geti, guoyou, waiqi, gufenzhi, huozi, siying, qita,
     * stored in selectwork.
     */
    @BindView(R.id.activty_base_work_waiqi)
    RadioButton activty_base_work_waiqi;
    @BindView(R.id.activty_base_work_gufenzhi)
    RadioButton activty_base_work_gufenzhi;
    @BindView(R.id.activty_base_work_huozi)
    RadioButton activty_base_work_huozi;
    @BindView(R.id.activty_base_work_siying)
    RadioButton activty_base_work_siying;
    // 其它
    @BindView(R.id.activty_base_work_qita)
    RadioButton activty_base_work_qita;

    //工作单位职位
    @BindView(R.id.activty_base_work_post_info)
    RadioGroup activty_base_work_post_info;
    //普通员工
    @BindView(R.id.activty_base_work_post_putong)
    RadioButton activty_base_work_post_putong;
    //组长
    @BindView(R.id.activty_base_work_post_zuzhang)
    RadioButton activty_base_work_post_zuzhang;
    //经理
    @BindView(R.id.activty_base_work_post_jingli)
    RadioButton activty_base_work_post_jingli;
    //副经理
    @BindView(R.id.activty_base_work_post_fujingli)
    RadioButton
            activty_base_work_post_fujingli;
    //总经理
    @BindView(R.id.activty_base_work_post_zongjingli)
    RadioButton activty_base_work_post_zongjingli;
    //总监
    @BindView(R.id.activty_base_work_post_zongjian)
    RadioButton activty_base_work_post_zongjian;

    //工作年限
    @BindView(R.id.activty_base_work_year_info)
    RadioGroup activty_base_work_year_info;
    //一年以内
    @BindView(R.id.activty_base_work_year_yinian)
    RadioButton activty_base_work_year_yinian;
    //一到三年
    @BindView(R.id.activty_base_work_year_yidaosan)
    RadioButton activty_base_work_year_yidaosan;
    //三到五年
    @BindView(R.id.activty_base_work_year_sandaowu)
    RadioButton activty_base_work_year_sandaowu;
    //五年以上
    @BindView(R.id.activty_base_work_year_wuyishang)
    RadioButton activty_base_work_year_wuyishang;

    //收入情况
    @BindView(R.id.activty_base_pay_info)
    RadioGroup activty_base_pay_info;
    //五到八千
    @BindView(R.id.activty_base_pay_wudaobaqian)
    RadioButton activty_base_pay_wudaobaqian;
    //八千到一万
    @BindView(R.id.activty_base_pay_baqiandaoyiwan)
    RadioButton activty_base_pay_baqiandaoyiwan;
    //一万到两万
    @BindView(R.id.activty_base_pay_yiwandaoliangwan)
    RadioButton activty_base_pay_yiwandaoliangwan;
    //两万以上
    @BindView(R.id.activty_base_pay_liangwanyishang)
    RadioButton activty_base_pay_liangwanyishang;
    //大于一万
    @BindView(R.id.activty_base_pay_dayuyiwan)
    RadioButton activty_base_pay_dayuyiwan;
    /**
     * Free text beside the pay group; it is filled from the profile's employment value and sent as
     * the sixth argument of saveBaseInfo.
     */
    @BindView(R.id.activty_base_pay_info_edit)
    EditText activty_base_pay_info_edit;

    /**
     * Created with this activity as its view while the activity is being constructed, so it exists
     * before onCreate runs and before any request is made.
     */
    BaseInfoPresenter basePresenter = new BaseInfoPresenter(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because it looks up each annotated id
        // in the inflated layout; every field use below depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        ButterKnife.bind(this);
        top_title.setText("完善基本资料");
        // The right title view is made visible here so the user can reach the save action.
        top_title_right.setVisibility(View.VISIBLE);
        // Listeners are attached before the profile is requested, so the groups already record
        // choices when restored values or user taps arrive.
        initview();
        getbaseinfo();
    }
    /**
     * One code per choice group, each starting at -1 to mean nothing chosen. The group listeners
     * and getbaseinfoSuccessed write them, and savebaseinfo reads them, sending -1 as an empty
     * string.
     */
    private int selectbasepay=-1;
    private int selectcar=-1;
    private int selectchildren=-1;
    private int selecthouse=-1;
    private int selectmarriage=-1;
    private int selectwork=-1;
    private int selectworkpost=-1;
    private int selectworkyear=-1;
    /**
     * Attaches one OnCheckedChangeListener per group. Each listener maps the checked button id to
     * that group's code and leaves the field unchanged for any id it does not list.
     */
    private void initview(){

        activty_base_marriage_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // checkedId is the id of the newly checked button; an id matching no case falls
                // through and the previous code stays.
                switch (checkedId){
                    case R.id.activty_base_marriage_fumu:
                        selectmarriage=0;
                        break;
                    case R.id.activty_base_marriage_xiongdi:
                        selectmarriage=1;
                        break;
                    case R.id.activty_base_marriage_pongyou:
                        selectmarriage=2;
                        break;
                    case R.id.activty_base_marriage_tongshi:
                        selectmarriage=3;
                        break;
                }
            }
        });

        // Same pattern for the children group, writing selectchildren.
        activty_base_children_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.activty_base_children_wu:
                        selectchildren=0;
                        break;
                    case R.id.activty_base_children_yige:
                        selectchildren=1;
                        break;
                    case R.id.activty_base_children_liangdaosan:
                        selectchildren=2;
                        break;
                    case R.id.activty_base_children_sigeyishang:
                        selectchildren=3;
                        break;
                }
            }
        });

        // Same pattern for the house group, writing selecthouse with seven possible codes.
        activty_base_house_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.activty_base_house_zijianfang:
                        selecthouse=0;
                        break;
                    case R.id.activty_base_house_shangpingfang:
                        selecthouse=1;
                        break;
                    case R.id.activty_base_house_anjiefang:
                        selecthouse=2;
                        break;
                    case R.id.activty_base_house_qinshufang:
                        selecthouse=3;
                        break;
                    case R.id.activty_base_house_zhaijifang:
                        selecthouse=4;
                        break;
                    case R.id.activty_base_house_zufang:
                        selecthouse=5;
                        break;
                    case R.id.activty_base_house_jitishushe:
                        selecthouse=6;
                        break;
                }
            }
        });

        // Same pattern for the car group, writing selectcar.
        activty_base_car_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.activty_base_car_wu:
                        selectcar=0;
                        break;
                    case R.id.activty_base_car_shangping:
                        selectcar=1;
                        break;
                    case R.id.activty_base_car_anjie:
                        selectcar=2;
                        break;
                }
            }
        });

        // Same pattern for the work group, writing selectwork.
        activty_base_work_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.activty_base_work_geti:
                        selectwork=0;
                        break;
                    case R.id.activty_base_work_guoyou:
                        selectwork=1;
                        break;
                    case R.id.activty_base_work_waiqi:
                        selectwork=2;
                        break;
                    case R.id.activty_base_work_gufenzhi:
                        selectwork=3;
                        break;
                    case R.id.activty_base_work_huozi:
                        selectwork=4;
                        break;
                    case R.id.activty_base_work_siying:
                        selectwork=5;
                        break;
                    case R.id.activty_base_work_qita:
                        selectwork=6;
                        break;
                }
            }
        });

        // Same pattern for the post group. It has seven codes, although only six of its buttons
        // are bound as fields.
        activty_base_work_post_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.activty_base_work_post_putong:
                        selectworkpost=0;
                        break;
                    case R.id.activty_base_work_post_zuzhang:
                        selectworkpost=1;
                        break;
                    case R.id.activty_base_work_post_jingli:
                        selectworkpost=2;
                        break;
                    case R.id.activty_base_work_post_fujingli:
                        selectworkpost=3;
                        break;
                    case R.id.activty_base_work_post_zongjingli:
                        selectworkpost=4;
                        break;
                    case R.id.activty_base_work_post_zongjian:
                        selectworkpost=5;
                        break;
                    // yibanyuan is matched by id only; no field is bound for it, and
                    // getbaseinfoSuccessed checks it through the group.
                    case R.id.activty_base_work_post_yibanyuan:
                        selectworkpost=6;
                        break;
                }
            }
        });

        // Same pattern for the work-year group, writing selectworkyear.
        activty_base_work_year_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.activty_base_work_year_yinian:
                        selectworkyear=0;
                        break;
                    case R.id.activty_base_work_year_yidaosan:
                        selectworkyear=1;
                        break;
                    case R.id.activty_base_work_year_sandaowu:
                        selectworkyear=2;
                        break;
                    case R.id.activty_base_work_year_wuyishang:
                        selectworkyear=3;
                        break;
                }
            }
        });

        // Same pattern for the pay group, writing selectbasepay with five possible codes.
        activty_base_pay_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.activty_base_pay_wudaobaqian:
                        selectbasepay=0;
                        break;
                    case R.id.activty_base_pay_baqiandaoyiwan:
                        selectbasepay=1;
                        break;
                    case R.id.activty_base_pay_yiwandaoliangwan:
                        selectbasepay=2;
                        break;
                    case R.id.activty_base_pay_liangwanyishang:
                        selectbasepay=3;
                        break;
                    case R.id.activty_base_pay_dayuyiwan:
                        selectbasepay=4;
                        break;
                }
            }
        });
    }


    /**
     * Reads the uid stored under "uid", with "" as the default, and asks the presenter for that
     * user's profile. With no stored uid no request is made and the form stays blank with every
     * code at -1.
     */
    @Override
    public void getbaseinfo() {
        String uid = SPUtils.getStringValue("uid", "");
        if(!TextUtils.isEmpty(uid)){
            basePresenter.getinfo(uid);
        }
    }

    /**
     * Receives the raw reply text for the profile request and copies the saved values into the
     * form.
     */
    @Override
    public void getbaseinfoSuccessed(String result) {
        Log.i("getbaseinfoSuccessed",result);
        try {
            // Any parse error, a missing or non-numeric errorCode, or a failure inside the JSON
            // calls below jumps to the empty catch. The form then keeps whatever had been filled
            // in so far.
            JSONObject resultobj = new JSONObject(result);
            int errorcode = resultobj.getInt("errorCode");
            // Only errorCode 0 is used; any other code leaves the form untouched.
            if(errorcode==0){
                JSONObject resultobject = null;
                // Each level, result, then user, then baseinfo, is looked up only if present. A
                // missing level stops the restore quietly rather than throwing.
                if(resultobj.has("result")){
                    resultobject = resultobj.getJSONObject("result");
                }
                if(resultobject!=null){
                    JSONObject userobject = null;
                    if(resultobject.has("user")){
                        userobject =  resultobject.getJSONObject("user");
                    }
                    if(userobject!=null){
                        JSONObject baseinfoobject = null;
                        if(userobject.has("baseinfo")){
                            baseinfoobject = userobject.getJSONObject("baseinfo");
                        }
                        if(baseinfoobject!=null){
                            // The baseinfo object is turned back into text and deserialized into
                            // BaseInfoDaily. A null result skips all the filling below.
                            BaseInfoDaily user_baseinfo = JsonUtils.deserialize(baseinfoobject.toString(),BaseInfoDaily.class);
                            if(user_baseinfo!=null){
                                //activty_base_pay_info_edit
                                if(user_baseinfo.getEmployment()!=null){
                                    // Text fields are set only when the value is non-null. An
                                    // empty string still overwrites the field with nothing.
                                    activty_base_pay_info_edit.setText(user_baseinfo.getEmployment());
                                }
                                //activty_base_house_info_edit
                                if(user_baseinfo.getAddress()!=null){
                                    activty_base_house_info_edit.setText(user_baseinfo.getAddress());
                                }
                                //activty_base_marriage_info
                                if(user_baseinfo.getMarital_status()!=null){
                                    // Each group compares the stored string to "0", "1" and so on.
                                    // It sets the code and checks the matching button, so the code
                                    // that savebaseinfo later sends matches what is shown. For
                                    // example, "2" sets selectmarriage to 2 and checks pongyou. A
                                    // value outside the listed codes, such as "7", checks nothing
                                    // and leaves the code at its current value.
                                    if(user_baseinfo.getMarital_status().equals("0")){
                                        selectmarriage=0;
                                        activty_base_marriage_fumu.setChecked(true);
                                    }else  if(user_baseinfo.getMarital_status().equals("1")){
                                        selectmarriage =1;
                                        activty_base_marriage_xiongdi.setChecked(true);
                                    }else  if(user_baseinfo.getMarital_status().equals("2")){
                                        selectmarriage=2;
                                        activty_base_marriage_pongyou.setChecked(true);
                                    }else  if(user_baseinfo.getMarital_status().equals("3")){
                                        selectmarriage=3;
                                        activty_base_marriage_tongshi.setChecked(true);
                                    }
                                }

                                //activty_base_children_info
                                if(user_baseinfo.getChildren()!=null){
                                    // Children restore; "0" to "3" map to wu, yige, liangdaosan
                                    // and sigeyishang.
                                    if(user_baseinfo.getChildren().equals("0")){
                                        selectchildren=0;
                                        activty_base_children_wu.setChecked(true);
                                    }else  if(user_baseinfo.getChildren().equals("1")){
                                        selectchildren=1;
                                        activty_base_children_yige.setChecked(true);
                                    }else  if(user_baseinfo.getChildren().equals("2")){
                                        selectchildren=2;
                                        activty_base_children_liangdaosan.setChecked(true);
                                    }else  if(user_baseinfo.getChildren().equals("3")){
                                        selectchildren=3;
                                        activty_base_children_sigeyishang.setChecked(true);
                                    }
                                }

                                //activty_base_house_info
                                if(user_baseinfo.getHouse_property()!=null){
                                    // House restore; "0" to "6" map to the seven house buttons in
                                    // the same order the listener uses.
                                    if(user_baseinfo.getHouse_property().equals("0")){
                                        selecthouse=0;
                                        activty_base_house_zijianfang.setChecked(true);
                                    }else  if(user_baseinfo.getHouse_property().equals("1")){
                                        selecthouse=1;
                                        activty_base_house_shangpingfang.setChecked(true);
                                    }else  if(user_baseinfo.getHouse_property().equals("2")){
                                        selecthouse=2;
                                        activty_base_house_anjiefang.setChecked(true);
                                    }else  if(user_baseinfo.getHouse_property().equals("3")){
                                        selecthouse=3;
                                        activty_base_house_qinshufang.setChecked(true);
                                    }else  if(user_baseinfo.getHouse_property().equals("4")){
                                        selecthouse=4;
                                        activty_base_house_zhaijifang.setChecked(true);
                                    }else  if(user_baseinfo.getHouse_property().equals("5")){
                                        selecthouse=5;
                                        activty_base_house_zufang.setChecked(true);
                                    }else  if(user_baseinfo.getHouse_property().equals("6")){
                                        selecthouse=6;
                                        activty_base_house_jitishushe.setChecked(true);
                                    }
                                }

                                //activty_base_car_info
                                if(user_baseinfo.getCar_property()!=null){
                                    // Car restore; "0" to "2" map to wu, shangping and anjie.
                                    if(user_baseinfo.getCar_property().equals("0")){
                                        selectcar=0;
                                        activty_base_car_wu.setChecked(true);
                                    }else  if(user_baseinfo.getCar_property().equals("1")){
                                        selectcar=1;
                                        activty_base_car_shangping.setChecked(true);
                                    }else  if(user_baseinfo.getCar_property().equals("2")){
                                        selectcar=2;
                                        activty_base_car_anjie.setChecked(true);
                                    }

                                }

                                //activty_base_work_info
                                if(user_baseinfo.getCompany_property()!=null){
                                    // Work restore; "0" to "6" map to geti through qita in
                                    // listener order.
                                    if(user_baseinfo.getCompany_property().equals("0")){
                                        selectwork=0;
                                        activty_base_work_geti.setChecked(true);
                                    }else  if(user_baseinfo.getCompany_property().equals("1")){
                                        selectwork=1;
                                        activty_base_work_guoyou.setChecked(true);
                                    }else  if(user_baseinfo.getCompany_property().equals("2")){
                                        selectwork=2;
                                        activty_base_work_waiqi.setChecked(true);
                                    }else  if(user_baseinfo.getCompany_property().equals("3")){
                                        selectwork=3;
                                        activty_base_work_gufenzhi.setChecked(true);
                                    }else  if(user_baseinfo.getCompany_property().equals("4")){
                                        selectwork=4;
                                        activty_base_work_huozi.setChecked(true);
                                    }else  if(user_baseinfo.getCompany_property().equals("5")){
                                        selectwork=5;
                                        activty_base_work_siying.setChecked(true);
                                    }else  if(user_baseinfo.getCompany_property().equals("6")){
                                        selectwork=6;
                                        activty_base_work_qita.setChecked(true);
                                    }

                                }

                                //activty_base_work_post_info
                                if(user_baseinfo.getJob()!=null){
                                    // Job codes "0" to "6" are restored here; yibanyuan, the
                                    // one button with no field, is checked through its group.
                                    if(user_baseinfo.getJob().equals("0")){
                                        selectworkpost=0;
                                        activty_base_work_post_putong.setChecked(true);
                                    }else  if(user_baseinfo.getJob().equals("1")){
                                        selectworkpost=1;
                                        activty_base_work_post_zuzhang.setChecked(true);
                                    }else  if(user_baseinfo.getJob().equals("2")){
                                        selectworkpost=2;
                                        activty_base_work_post_jingli.setChecked(true);
                                    }else  if(user_baseinfo.getJob().equals("3")){
                                        selectworkpost=3;
                                        activty_base_work_post_fujingli.setChecked(true);
                                    }else  if(user_baseinfo.getJob().equals("4")){
                                        selectworkpost=4;
                                        activty_base_work_post_zongjingli.setChecked(true);
                                    }else  if(user_baseinfo.getJob().equals("5")){
                                        selectworkpost=5;
                                        activty_base_work_post_zongjian.setChecked(true);
                                    }else  if(user_baseinfo.getJob().equals("6")){
                                        selectworkpost=6;
                                        // Checking by id through the group selects yibanyuan
                                        // without a bound field for it.
                                        activty_base_work_post_info.check(R.id.activty_base_work_post_yibanyuan);
                                    }
                                }

                                //activty_base_work_year_info
                                if(user_baseinfo.getWorking_life()!=null){
                                    // Work-year restore; "0" to "3" map to yinian, yidaosan,
                                    // sandaowu and wuyishang.
                                    if(user_baseinfo.getWorking_life().equals("0")){
                                        selectworkyear=0;
                                        activty_base_work_year_yinian.setChecked(true);
                                    }else  if(user_baseinfo.getWorking_life().equals("1")){
                                        selectworkyear=1;
                                        activty_base_work_year_yidaosan.setChecked(true);
                                    }else  if(user_baseinfo.getWorking_life().equals("2")){
                                        selectworkyear=2;
                                        activty_base_work_year_sandaowu.setChecked(true);
                                    }else  if(user_baseinfo.getWorking_life().equals("3")){
                                        selectworkyear=3;
                                        activty_base_work_year_wuyishang.setChecked(true);
                                    }

                                }

                                //activty_base_pay_info
                                if(user_baseinfo.getIncome_situation()!=null){
                                    // Pay restore; "0" to "4" map to the five pay buttons in
                                    // listener order, so "4" checks dayuyiwan and sets
                                    // selectbasepay to 4.
                                    if(user_baseinfo.getIncome_situation().equals("0")){
                                        selectbasepay=0;
                                        activty_base_pay_wudaobaqian.setChecked(true);
                                    }else  if(user_baseinfo.getIncome_situation().equals("1")){
                                        selectbasepay=1;
                                        activty_base_pay_baqiandaoyiwan.setChecked(true);
                                    }else  if(user_baseinfo.getIncome_situation().equals("2")){
                                        selectbasepay=2;
                                        activty_base_pay_yiwandaoliangwan.setChecked(true);
                                    }else  if(user_baseinfo.getIncome_situation().equals("3")){
                                        selectbasepay=3;
                                        activty_base_pay_liangwanyishang.setChecked(true);
                                    }else  if(user_baseinfo.getIncome_situation().equals("4")){
                                        selectbasepay=4;
                                        activty_base_pay_dayuyiwan.setChecked(true);
                                    }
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
     * ButterKnife wires taps on both title views here: the left one closes the screen without
     * saving, and the right one submits the form.
     */
    @OnClick({R.id.top_left,R.id.top_title_right})
    void onclick(View v){
        switch (v.getId()){
            case R.id.top_left:
                finish();
                break;
            case R.id.top_title_right:
                savebaseinfo();
                break;
        }
}

    /**
     * Builds the ten values for saveBaseInfo. Each group code becomes its decimal string, and -1
     * becomes the empty string. For example, selecthouse 4 gives "4", while an untouched group at
     * -1 gives "". The two text fields are read and trimmed at this moment.
     */
    @Override
    public void savebaseinfo() {
        String str_selectmarriage="";
        // Appending the int to an empty string yields its decimal text. The -1 check keeps an
        // unset group from being sent as "-1".
        if(selectmarriage!=-1){
            str_selectmarriage=str_selectmarriage+selectmarriage;
        }
        String str_selectchildren="";
        if(selectchildren!=-1){
            str_selectchildren=str_selectchildren+selectchildren;
        }
        String str_selecthouse="";
        if(selecthouse!=-1){
            str_selecthouse=str_selecthouse+selecthouse;
        }
        // Trimming means a field holding only spaces is sent as an empty string.
        String str_activty_base_house_info_edit = activty_base_house_info_edit.getText().toString().trim();
        String str_selectcar="";
        if(selectcar!=-1){
            str_selectcar=str_selectcar+selectcar;
        }
        String str_activty_base_pay_info_edit = activty_base_pay_info_edit.getText().toString().trim();
        String str_selectwork="";
        if(selectwork!=-1){
            str_selectwork=str_selectwork+selectwork;
        }
        String str_selectworkpost="";
        if(selectworkpost!=-1){
            str_selectworkpost=str_selectworkpost+selectworkpost;
        }
        String str_selectworkyear="";
        if(selectworkyear!=-1){
            str_selectworkyear=str_selectworkyear+selectworkyear;
        }
        String str_selectbasepay="";
        if(selectbasepay!=-1){
            str_selectbasepay=str_selectbasepay+selectbasepay;
        }
       // The argument order is fixed by the presenter's parameter list. The house text sits
       // between the house and car codes, and the pay text between the car and work codes, so
       // reordering these would send values under the wrong names.
       basePresenter.saveBaseInfo(str_selectmarriage,str_selectchildren,str_selecthouse,
               str_activty_base_house_info_edit,str_selectcar,str_activty_base_pay_info_edit,
               str_selectwork,str_selectworkpost,str_selectworkyear,str_selectbasepay);
    }

    /**
     * Closes the screen only when errorCode is 0. Any other code leaves the form open with no
     * message; a reply that fails to parse leaves it open with 保存失败.
     */
    @Override
    public void savebaseinfoSuccessed(String result) {
        try {
            JSONObject resultobj = new JSONObject(result);
            // getInt throws when errorCode is missing or not numeric, which also lands in the
            // catch and shows the failure toast.
            int errorcode = resultobj.getInt("errorCode");
            if(errorcode==0){
                ToastUtil.show(BaseInfoActity.this,"保存资料成功");
                finish();
            }
        }catch (Exception e){
            // Shown only for exceptions, so a well-formed reply with a nonzero code gives the user
            // no feedback at all.
            ToastUtil.show(BaseInfoActity.this,"保存失败");
        }
    }
}
