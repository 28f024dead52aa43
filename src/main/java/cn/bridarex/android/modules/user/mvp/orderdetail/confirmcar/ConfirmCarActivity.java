/*
 * Shows a checklist of seven hand-over items, each a CheckBox whose state is copied into its own
 * boolean flag by a listener attached in onCreate. One click handler serves four controls: the
 * back button, a select-all control that ticks every box, a submit control that checks the flags
 * in a fixed order and stops at the first unticked item with a toast, and a control that opens a
 * dialog. Views must be bound before the listeners are attached, because the listeners are set on
 * the bound fields.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail.confirmcar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.utils.DialogUtil;
import cn.bridarex.android.utils.ToastUtil;

public class ConfirmCarActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_confirm_yinghu_shouce_checkbox)
    CheckBox activity_confirm_yinghu_shouce_checkbox;
    @BindView(R.id.activity_confirm_jiandan_shouce_checkbox)
    CheckBox activity_confirm_jiandan_shouce_checkbox;
    @BindView(R.id.activity_confirm_baoyang_shouce_checkbox)
    CheckBox activity_confirm_baoyang_shouce_checkbox;
    @BindView(R.id.activity_confirm_yaoshi_checkbox)
    CheckBox activity_confirm_yaoshi_checkbox;
    @BindView(R.id.activity_confirm_baoxian_ka_checkbox)
    CheckBox activity_confirm_baoxian_ka_checkbox;
    @BindView(R.id.activity_confirm_xing_shi_checkbox)
    CheckBox activity_confirm_xing_shi_checkbox;
    @BindView(R.id.activity_confirm_sui_che_checkbox)
    CheckBox activity_confirm_sui_che_checkbox;
    /**
     * Each flag mirrors one checkbox and is changed only by that box's listener. All start false,
     * so submit fails until every box has been ticked after the listeners were attached.
     */
    private boolean yinghushouce = false, jiandanshouce = false, baoyangshouce = false, confirmyaoshi = false, baoxianka = false, xingshi = false, suiche = false;
    /**
     * Created on the first dialog click and then reused by later clicks and by the dialog's cancel
     * button.
     */
    private DialogUtil normalDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_car);
        // Binding must come first: initview and setcheckbox dereference the bound fields, which
        // stay null until this call fills them.
        ButterKnife.bind(this);
        initview();
        // Runs after binding, so from here on every tap or setChecked call updates the matching
        // flag.
        setcheckbox();
    }

    private void initview() {
        top_title.setText("确认交车");
    }

    /**
     * Gives each of the seven boxes its own listener that copies isChecked into the matching flag,
     * so the flag follows the box whether the user taps it or code calls setChecked.
     */
    private void setcheckbox() {
        activity_confirm_yinghu_shouce_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches amount to assigning isChecked. Unticking a box sets its flag back
                // to false, so submit fails again on this item.
                if (isChecked) {
                    yinghushouce = true;
                } else {
                    yinghushouce = false;
                }
            }
        });
        activity_confirm_jiandan_shouce_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    jiandanshouce = true;
                } else {
                    jiandanshouce = false;
                }
            }
        });
        activity_confirm_baoyang_shouce_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    baoyangshouce = true;
                } else {
                    baoyangshouce = false;
                }
            }
        });
        activity_confirm_yaoshi_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirmyaoshi = true;
                } else {
                    confirmyaoshi = false;
                }
            }
        });
        activity_confirm_baoxian_ka_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    baoxianka = true;
                } else {
                    baoxianka = false;
                }
            }
        });
        activity_confirm_xing_shi_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    xingshi = true;
                } else {
                    xingshi = false;
                }
            }
        });
        activity_confirm_sui_che_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    suiche = true;
                } else {
                    suiche = false;
                }
            }
        });
    }

    /**
     * The generated binder wires all four ids to this method and passes the clicked view; an id
     * not listed in the switch falls through with no effect.
     */
    @OnClick({R.id.top_left, R.id.activity_electron_tag_qianshu, R.id.activity_electron_tag_xiyibu, R.id.activity_electron_quanxuan})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_electron_quanxuan:
                // setChecked fires the listeners above, so the flags become true as well. A box
                // that is already checked does not fire, but its flag is already true.
                activity_confirm_yinghu_shouce_checkbox.setChecked(true);
                activity_confirm_jiandan_shouce_checkbox.setChecked(true);
                activity_confirm_baoyang_shouce_checkbox.setChecked(true);
                activity_confirm_yaoshi_checkbox.setChecked(true);
                activity_confirm_baoxian_ka_checkbox.setChecked(true);
                activity_confirm_xing_shi_checkbox.setChecked(true);
                activity_confirm_sui_che_checkbox.setChecked(true);
                break;
            case R.id.activity_electron_tag_qianshu:
                // Checks run in list order and return at the first unticked item, so only one
                // toast appears per tap. For example, with the first two items unticked, the user
                // sees the first item's message and must tick it and resubmit before seeing the
                // second.
                if (!yinghushouce) {
                    ToastUtil.show(this, "用户手册不能为空");
                    return;
                }
                if (!jiandanshouce) {
                    ToastUtil.show(this, "简易操作手册不能为空");
                    return;
                }
                if (!baoyangshouce) {
                    ToastUtil.show(this, "保修及保养手册不能为空");
                    return;
                }
                if (!confirmyaoshi) {
                    ToastUtil.show(this, "车辆钥匙壹套不能为空");
                    return;
                }
                if (!baoxianka) {
                    ToastUtil.show(this, "保险卡原件不能为空");
                    return;
                }
                if (!xingshi) {
                    ToastUtil.show(this, "机动车行驶证不能为空");
                    return;
                }
                if (!suiche) {
                    ToastUtil.show(this, "随车工具不能为空");
                    return;
                }
                break;
            case R.id.activity_electron_tag_xiyibu:
                // Creates the DialogUtil only once, so repeated clicks share one instance.
                if (normalDialogUtil == null) {
                    normalDialogUtil = new DialogUtil(this);
                }
                // A fresh dialog view is inflated with no parent on every click and passed to the
                // shared DialogUtil.
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_confirm_car, null);
                ImageView confirm_car_quxiao = (ImageView) inflate.findViewById(R.id.layout_confirm_car_quxiao);
                confirm_car_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at tap time, so the dismiss acts on whichever DialogUtil
                        // the activity holds when the cancel image is pressed.
                        if (normalDialogUtil != null) {
                            normalDialogUtil.dismissDialog();
                        }
                    }
                });
                normalDialogUtil.showNormalDialog(inflate);
                break;
            case R.id.top_left:
                // Closes the activity with no validation of the checklist.
                finish();
                break;
        }
    }
}
