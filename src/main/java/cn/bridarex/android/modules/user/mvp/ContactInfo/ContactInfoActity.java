/*
 * Edits three emergency contacts for the stored user id. Each contact has a name, a phone, a
 * relation chosen from five radio buttons, a street line picked from a three-level region picker,
 * and a free-text address. onCreate binds the views, builds the region lists from the
 * province.json asset, attaches the radio listeners and, when a uid is stored, asks the presenter
 * to load saved data; getinfoSuccessed copies that data back into the form. The relation strings
 * and selectype are shared state: radio listeners set the relations, and click handlers set
 * selectype before the picker opens. The save click reads the views and relations, sends them
 * through the presenter, and saveContactInfoSuccessed closes the screen on a zero errorCode.
 */
package cn.bridarex.android.modules.user.mvp.ContactInfo;

import android.graphics.Color;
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
import cn.bridarex.android.bean.JsonBean;
import cn.bridarex.android.utils.GetJsonDataUtil;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the view side of ContactContract. getinfo, saveContactInfo and the two Successed
 * callbacks are the contract methods; the rest is form handling private to this screen.
 */
public class ContactInfoActity extends BaseActivity implements ContactContract.View {

    /**
     * Created when the activity object is constructed, so it exists before onCreate has bound any
     * view.
     */
    ContactInfoPresenter contactInfoPresenter = new ContactInfoPresenter(this);
    /**
     * Header bar: top_left closes the screen and top_title_right, made visible in getinfo,
     * triggers the save; onclick handles both.
     */
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_title_right)
    TextView top_title_right;
    /**
     * Views of contact 1: name, relation group with its five buttons, phone, street line and
     * address. Contacts 2 and 3 repeat this set with _two and _three suffixes, and every method
     * reads and writes the three blocks in the same order.
     */
    @BindView(R.id.activty_contact_info_name)
    EditText activty_contact_info_name;

    @BindView(R.id.activity_contact_radiogroup_first)
    RadioGroup activity_contact_radiogroup_first;
    @BindView(R.id.activity_contact_radiobutton_fumu_first)
    RadioButton activity_contact_radiobutton_fumu_first;
    @BindView(R.id.activity_contact_radiobutton_xiongdi_first)
    RadioButton activity_contact_radiobutton_xiongdi_first;
    @BindView(R.id.activity_contact_radiobutton_pongyou_first)
    RadioButton activity_contact_radiobutton_pongyou_first;
    @BindView(R.id.activity_contact_radiobutton_tongshi_first)
    RadioButton activity_contact_radiobutton_tongshi_first;
    @BindView(R.id.activity_contact_radiobutton_peiou_first)
    RadioButton activity_contact_radiobutton_peiou_first;
    @BindView(R.id.activity_contact_info_iphone)
    EditText activity_contact_info_iphone;
    /**
     * A TextView, not an EditText: its text comes only from the region picker when selectype is 1,
     * or from contact_street1 when saved data loads.
     */
    @BindView(R.id.activity_contact_street)
    TextView activity_contact_street;
    @BindView(R.id.activty_contact_address_first)
    EditText activty_contact_address_first;


    /**
     * Contact 2 block; its street line is filled by the picker when selectype is 2.
     */
    @BindView(R.id.activty_contact_info_two_name)
    EditText activty_contact_info_two_name;

    @BindView(R.id.activity_contact_radiogroup_two)
    RadioGroup activity_contact_radiogroup_two;
    @BindView(R.id.activity_contact_radiobutton_fumu_two)
    RadioButton activity_contact_radiobutton_fumu_two;
    @BindView(R.id.activity_contact_radiobutton_xiongdi_two)
    RadioButton activity_contact_radiobutton_xiongdi_two;
    @BindView(R.id.activity_contact_radiobutton_pongyou_two)
    RadioButton activity_contact_radiobutton_pongyou_two;
    @BindView(R.id.activity_contact_radiobutton_tongshi_two)
    RadioButton activity_contact_radiobutton_tongshi_two;
    @BindView(R.id.activity_contact_radiobutton_peiou_two)
    RadioButton activity_contact_radiobutton_peiou_two;
    @BindView(R.id.activity_contact_info_two_iphone)
    EditText activity_contact_info_two_iphone;
    @BindView(R.id.activity_contact_street_two)
    TextView activity_contact_street_two;
    @BindView(R.id.activty_contact_address_two)
    EditText activty_contact_address_two;


    /**
     * Contact 3 block; its street line is filled by the picker when selectype is 3.
     */
    @BindView(R.id.activty_contact_info_three_name)
    EditText activty_contact_info_three_name;

    @BindView(R.id.activity_contact_radiogroup_three)
    RadioGroup activity_contact_radiogroup_three;
    @BindView(R.id.activity_contact_radiobutton_fumu_three)
    RadioButton activity_contact_radiobutton_fumu_three;
    @BindView(R.id.activity_contact_radiobutton_xiongdi_three)
    RadioButton activity_contact_radiobutton_xiongdi_three;
    @BindView(R.id.activity_contact_radiobutton_pongyou_three)
    RadioButton activity_contact_radiobutton_pongyou_three;
    @BindView(R.id.activity_contact_radiobutton_tongshi_three)
    RadioButton activity_contact_radiobutton_tongshi_three;
    @BindView(R.id.activity_contact_radiobutton_peiou_three)
    RadioButton activity_contact_radiobutton_peiou_three;
    @BindView(R.id.activity_contact_info_three_iphone)
    EditText activity_contact_info_three_iphone;
    @BindView(R.id.activity_contact_street_three)
    TextView activity_contact_street_three;
    @BindView(R.id.activty_contact_address_three)
    EditText activty_contact_address_three;


    //三级联动
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Cities per province, indexed in step with options1Items: options2Items.get(i) names the
     * cities of province i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Areas per city: options3Items.get(i).get(c) lists the areas of city c in province i, and
     * holds a single empty string when the asset gives none.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Relation label chosen for each contact. Only the radio listeners write these, so each keeps
     * its initial value until a button in its group is checked, either by the user or by
     * getinfoSuccessed.
     */
    private String selectrelationfirst="";
    private String selectrelationthree="";
    private String selectrelationtwo="";

    /**
     * Which contact the open picker writes to: 1, 2 or 3, set in onclick just before showcity.
     * With the initial 0, a picked region would be shown nowhere.
     */
    private int selectype=0;

    /**
     * User id read from SPUtils in onCreate. When it is empty, getinfo skips the load, but a save
     * still sends it.
     */
    private String uid="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        // Binding needs the layout set on the line above. Every @BindView field is null until this
        // runs, so nothing that touches views may come earlier.
        ButterKnife.bind(this);

        // Fills the three picker lists synchronously, so they are complete before any click can
        // open showcity.
        initJsonData();//初始化数据源
        // Must run before getinfo. When the reply arrives, setChecked on a radio button fires
        // these listeners, and that is what fills selectrelationfirst/two/three from the loaded data.
        initRadioGroup();

        // Read before getinfo, which uses uid to decide whether to load.
        uid= SPUtils.getStringValue("uid","");

        getinfo();
    }


    /**
     * Called at the end of onCreate. It sets up the header and starts the load only when uid is
     * non-empty.
     */
    @Override
    public void getinfo() {

        // Header setup lives here, so it runs even when no uid is stored and no load is made.
        top_title.setText("联系人信息");
        // Shows the header's right item, the save trigger handled in onclick.
        top_title_right.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(uid))
        {
            contactInfoPresenter.getinfo(uid);
        }
    }

    @Override
    public void getinfoSuccessed(String response) {
        Log.i("paramString",response);
        try {
            JSONObject mObject=new JSONObject(response);
            // Expected reply shape: errorCode as an int, then result.emergency_contact as an
            // object. Any errorCode other than 0 leaves the form untouched.
            int errorcode=mObject.getInt("errorCode");
            if(errorcode==0)
            {
                // org.json's getJSONObject throws when the key is missing. A reply without result
                // or emergency_contact therefore ends in the empty catch below, and the form stays
                // as it was.
                JSONObject object=mObject.getJSONObject("result");
                if(object!=null)
                {
                    JSONObject contactjson=object.getJSONObject("emergency_contact");
                    if(contactjson!=null)
                    {
                        // JsonUtils maps the contact object onto ContactDaily, whose getters give
                        // each field for contacts numbered 1 to 3.
                        ContactDaily mContactDaily=JsonUtils.deserialize(contactjson.toString(),ContactDaily.class);
                        //回显数据
                        if(mContactDaily.getContact_relation1()!=null)
                        {
                            // Checks the matching button of the first group for each of the five
                            // labels. A null label, or one outside the five, checks nothing, so
                            // selectrelationfirst keeps its value.
                            if(mContactDaily.getContact_relation1().equals("父母"))
                            {
                                activity_contact_radiobutton_fumu_first.setChecked(true);
                            }else if(mContactDaily.getContact_relation1().equals("兄妹"))
                            {
                                activity_contact_radiobutton_xiongdi_first.setChecked(true);
                            }else if(mContactDaily.getContact_relation1().equals("朋友"))
                            {
                                activity_contact_radiobutton_pongyou_first.setChecked(true);
                            }else if(mContactDaily.getContact_relation1().equals("同事"))
                            {
                                activity_contact_radiobutton_tongshi_first.setChecked(true);
                            }else if(mContactDaily.getContact_relation1().equals("配偶"))
                            {
                                activity_contact_radiobutton_peiou_first.setChecked(true);
                            }
                        }

                        // Same label-to-button mapping for the second group.
                        if(mContactDaily.getContact_relation2()!=null)
                        {
                            if(mContactDaily.getContact_relation2().equals("父母"))
                            {
                                activity_contact_radiobutton_fumu_two.setChecked(true);
                            }else if(mContactDaily.getContact_relation2().equals("兄妹"))
                            {
                                activity_contact_radiobutton_xiongdi_two.setChecked(true);
                            }else if(mContactDaily.getContact_relation2().equals("朋友"))
                            {
                                activity_contact_radiobutton_pongyou_two.setChecked(true);
                            }else if(mContactDaily.getContact_relation2().equals("同事"))
                            {
                                activity_contact_radiobutton_tongshi_two.setChecked(true);
                            }else if(mContactDaily.getContact_relation2().equals("配偶"))
                            {
                                activity_contact_radiobutton_peiou_two.setChecked(true);
                            }
                        }

                        // Same label-to-button mapping for the third group.
                        if(mContactDaily.getContact_relation3()!=null)
                        {
                            if(mContactDaily.getContact_relation3().equals("父母"))
                            {
                                activity_contact_radiobutton_fumu_three.setChecked(true);
                            }else if(mContactDaily.getContact_relation3().equals("兄妹"))
                            {
                                activity_contact_radiobutton_xiongdi_three.setChecked(true);
                            }else if(mContactDaily.getContact_relation3().equals("朋友"))
                            {
                                activity_contact_radiobutton_pongyou_three.setChecked(true);
                            }else if(mContactDaily.getContact_relation3().equals("同事"))
                            {
                                activity_contact_radiobutton_tongshi_three.setChecked(true);
                            }else if(mContactDaily.getContact_relation3().equals("配偶"))
                            {
                                activity_contact_radiobutton_peiou_three.setChecked(true);
                            }
                        }

                        // A value of "0" is treated like a missing one, and the field keeps its
                        // current text. For example, contact_name1 "0" leaves the name box as it
                        // is, while "abc" would be shown.
                        if(mContactDaily.getContact_name1()!=null&&!mContactDaily.getContact_name1().equals("0"))
                        {
                            activty_contact_info_name.setText(mContactDaily.getContact_name1());
                        }

                        if(mContactDaily.getContact_phone1()!=null&&!mContactDaily.getContact_phone1().equals("0"))
                        {
                            activity_contact_info_iphone.setText(mContactDaily.getContact_phone1());
                        }

                        if(mContactDaily.getContact_address1()!=null&&!mContactDaily.getContact_address1().equals("0"))
                        {
                            activty_contact_address_first.setText(mContactDaily.getContact_address1());
                        }

                        if(mContactDaily.getContact_name2()!=null&&!mContactDaily.getContact_name2().equals("0"))
                        {
                            activty_contact_info_two_name.setText(mContactDaily.getContact_name2());
                        }

                        if(mContactDaily.getContact_phone2()!=null&&!mContactDaily.getContact_phone2().equals("0"))
                        {
                            activity_contact_info_two_iphone.setText(mContactDaily.getContact_phone2());
                        }

                        if(mContactDaily.getContact_address2()!=null&&!mContactDaily.getContact_address2().equals("0"))
                        {
                            activty_contact_address_two.setText(mContactDaily.getContact_address2());
                        }

                        if(mContactDaily.getContact_name3()!=null&&!mContactDaily.getContact_name3().equals("0"))
                        {
                            activty_contact_info_three_name.setText(mContactDaily.getContact_name3());
                        }

                        if(mContactDaily.getContact_phone3()!=null&&!mContactDaily.getContact_phone3().equals("0"))
                        {
                            activity_contact_info_three_iphone.setText(mContactDaily.getContact_phone3());
                        }

                        if(mContactDaily.getContact_address3()!=null&&!mContactDaily.getContact_address3().equals("0"))
                        {
                            activty_contact_address_three.setText(mContactDaily.getContact_address3());
                        }

                        // Street lines are restored straight into the TextViews, so a save without
                        // reopening the picker sends the stored text back unchanged.
                        if(mContactDaily.getContact_street1()!=null&&!mContactDaily.getContact_street1().equals("0"))
                        {
                            activity_contact_street.setText(mContactDaily.getContact_street1());
                        }
                        if(mContactDaily.getContact_street2()!=null&&!mContactDaily.getContact_street2().equals("0"))
                        {
                            activity_contact_street_two.setText(mContactDaily.getContact_street2());
                        }
                        if(mContactDaily.getContact_street3()!=null&&!mContactDaily.getContact_street3().equals("0"))
                        {
                            activity_contact_street_three.setText(mContactDaily.getContact_street3());
                        }

                    }
                }
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Does no work itself; it forwards every argument unchanged to the presenter. Arguments come
     * five per contact in the order name, relation, phone, address, street, and the save click
     * must pass them in that order.
     */
    @Override
    public void saveContactInfo(String uid, String contact_name1, String contact_relation1, String contact_phone1, String contact_address1, String contact_street1, String contact_name2, String contact_relation2, String contact_phone2, String contact_address2, String contact_street2, String contact_name3, String contact_relation3, String contact_phone3, String contact_address3, String contact_street3) {
        contactInfoPresenter.saveContactInfo(uid, contact_name1, contact_relation1, contact_phone1, contact_address1, contact_street1, contact_name2, contact_relation2, contact_phone2, contact_address2, contact_street2, contact_name3, contact_relation3, contact_phone3, contact_address3, contact_street3);
    }


    /**
     * Turns the province.json asset into the three parallel lists the picker needs: province i,
     * city c and area d sit at options1Items[i], options2Items[i][c] and options3Items[i][c][d].
     * Example: a province with two cities, the first having areas a and b and the second none,
     * adds [c0, c1] to options2Items and [[a, b], [""]] to options3Items. It runs once, from
     * onCreate. A second call would append to the lower two lists while replacing options1Items,
     * leaving them out of step.
     */
    private void initJsonData() {//解析数据
        /**
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = JsonUtils.parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // One pass per province, so options2Items and options3Items end with exactly
        // jsonBean.size() entries, matching options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The placeholder gives every city at least one area, so the third wheel
                    // always has an index 0 to select. Picking it adds nothing to the street text.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

 /**
  * Registers one listener per group, each turning the checked button id into one of the five
  * labels stored in that group's relation field. Any other id, such as the -1 a cleared group
  * reports, matches no case and leaves the field unchanged.
  */
 private void initRadioGroup()
    {
        activity_contact_radiogroup_first.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.activity_contact_radiobutton_fumu_first:
                        selectrelationfirst="父母";
                        break;
                    case R.id.activity_contact_radiobutton_xiongdi_first:
                        selectrelationfirst="兄妹";
                        break;
                    case R.id.activity_contact_radiobutton_pongyou_first:
                        selectrelationfirst="朋友";
                        break;
                    case R.id.activity_contact_radiobutton_tongshi_first:
                        selectrelationfirst="同事";
                        break;
                    case R.id.activity_contact_radiobutton_peiou_first:
                        selectrelationfirst="配偶";
                        break;
                }
            }
        });

        activity_contact_radiogroup_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.activity_contact_radiobutton_fumu_two:
                        selectrelationtwo="父母";
                        break;
                    case R.id.activity_contact_radiobutton_xiongdi_two:
                        selectrelationtwo="兄妹";
                        break;
                    case R.id.activity_contact_radiobutton_pongyou_two:
                        selectrelationtwo="朋友";
                        break;
                    case R.id.activity_contact_radiobutton_tongshi_two:
                        selectrelationtwo="同事";
                        break;
                    case R.id.activity_contact_radiobutton_peiou_two:
                        selectrelationtwo="配偶";
                        break;
                }
            }
        });

        activity_contact_radiogroup_three.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.activity_contact_radiobutton_fumu_three:
                        selectrelationthree="父母";
                        break;
                    case R.id.activity_contact_radiobutton_xiongdi_three:
                        selectrelationthree="兄妹";
                        break;
                    case R.id.activity_contact_radiobutton_pongyou_three:
                        selectrelationthree="朋友";
                        break;
                    case R.id.activity_contact_radiobutton_tongshi_three:
                        selectrelationthree="同事";
                        break;
                    case R.id.activity_contact_radiobutton_peiou_three:
                        selectrelationthree="配偶";
                        break;
                }
            }
        });
    }

    /**
     * Builds and shows a new picker on each call. The chosen text joins province text, city and
     * area with no separator. For indices (0, 1, 0) it joins options1Items[0]'s picker text,
     * options2Items[0][1] and options3Items[0][1][0]; a city whose only area is the empty
     * placeholder yields province plus city. selectype, read when the user confirms, decides which
     * street line receives the text.
     */
    private void showcity()
    {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                if(selectype==1) {
                    activity_contact_street.setText(tx);
                }else if(selectype==2)
                {
                    activity_contact_street_two.setText(tx);
                }else if(selectype==3)
                {
                    activity_contact_street_three.setText(tx);
                }
            }
        })
                .setTitleText("城市选择")
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists must share their shape by index, as initJsonData builds them, for the
        // lookups in onOptionsSelect to land on the right province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * One handler for every clickable in the screen, dispatched by view id.
     */
    @OnClick({R.id.top_left,R.id.activity_contact_address_re,R.id.top_title_right,
    R.id.activity_contact_address_two_re,R.id.activity_contact_address_three_re})
    void onclick(View view)
    {
        switch (view.getId())
        {
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_contact_address_re:
                // Set before showcity so the picker's callback knows which street line to fill;
                // the same holds for the two cases below.
                selectype=1;
                showcity();
                break;

            case R.id.activity_contact_address_two_re:
                selectype=2;
                showcity();
                break;

            case R.id.activity_contact_address_three_re:
                selectype=3;
                showcity();
                break;

            case R.id.top_title_right:

                // Names, phones and street lines are trimmed, but addresses are not, so an address
                // of only spaces counts as filled in the check below.
                String contact_name1=activty_contact_info_name.getText().toString().trim();
                String contact_phone1=activity_contact_info_iphone.getText().toString().trim();
                String contact_street1=activity_contact_street.getText().toString().trim();
                String contact_address1=activty_contact_address_first.getText().toString();

                String contact_name2=activty_contact_info_two_name.getText().toString().trim();
                String contact_phone2=activity_contact_info_two_iphone.getText().toString().trim();
                String contact_street2=activity_contact_street_two.getText().toString().trim();
                String contact_address2=activty_contact_address_two.getText().toString();

                String contact_name3=activty_contact_info_three_name.getText().toString().trim();
                String contact_phone3=activity_contact_info_three_iphone.getText().toString().trim();
                String contact_street3=activity_contact_street_three.getText().toString().trim();
                String contact_address3=activty_contact_address_three.getText().toString();

                // A contact counts as complete only when all four of its text fields are
                // non-empty; the relation choice plays no part.
                boolean state1=true;
                boolean state2=true;
                boolean state3=true;

                if(!TextUtils.isEmpty(contact_name1)&&!TextUtils.isEmpty(contact_phone1)&&!TextUtils.isEmpty(contact_street1)&&!TextUtils.isEmpty(contact_address1))
                {
                state1=true;
                }else{
                state1=false;
                 }

                if(!TextUtils.isEmpty(contact_name2)&&!TextUtils.isEmpty(contact_phone2)&&!TextUtils.isEmpty(contact_street2)&&!TextUtils.isEmpty(contact_address2))
                {
                state2=true;
                }else{
                state2=false;
                }

                if(!TextUtils.isEmpty(contact_name3)&&!TextUtils.isEmpty(contact_phone3)&&!TextUtils.isEmpty(contact_street3)&&!TextUtils.isEmpty(contact_address3))
                {
                state3=true;
                }else{
                state3=false;
                }


                // Saves when at least two of the three contacts are complete. Example: contacts 1
                // and 3 complete and contact 2 without a phone gives state1 true, state2 false and
                // state3 true, so state1&state3 passes. With only contact 1 complete, every term
                // fails and the toast shows.
                if((state1&state2)||(state2&state3)||(state1&state3)||(state1&state3&state2))
                {
                    // Incomplete contacts are still sent with whatever text they hold, along with
                    // each group's relation label as it currently stands.
                    saveContactInfo(uid,contact_name1,selectrelationfirst,contact_phone1,contact_address1,contact_street1,
                            contact_name2,selectrelationtwo,contact_phone2,contact_address2,contact_street2,contact_name3,
                            selectrelationthree,contact_phone3,contact_address3,contact_street3);

                }else
                {
                    // Nothing is sent, and the form keeps its input.
                    ToastUtil.show(this,"至少选两项");
                }

                break;
        }
    }

    @Override
    public void saveContactInfoSuccessed(String response) {
        try {
            JSONObject mObject=new JSONObject(response);
            int errorcode=mObject.getInt("errorCode");
            // The screen closes only on errorCode 0. Any other code leaves it open with the user's
            // input and no message; a reply that cannot be read shows 保存失败.
            if(errorcode==0)
            {
                ToastUtil.show(this,"编辑资料成功");
                finish();
            }
        }catch (Exception e)
        {
            ToastUtil.show(this,"保存失败");
        }
    }
}
