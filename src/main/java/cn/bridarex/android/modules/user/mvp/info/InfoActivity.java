/*
 * Lets a user view and upload eight photos (the ID card's front and back, the ID card held in
 * hand, a face photo, both driving licence pages and the bank card's front and back), each in its
 * own ImageView slot. On creation it asks the presenter for the stored record and shows each saved
 * address that is not empty. Tapping a slot records its number in type and opens the single-image
 * picker. The picked file is compressed off the main thread, previewed, and passed with its view
 * to the presenter for upload. The upload reply stores the returned address in that slot's field
 * and saves it with its partner side, and the title-bar button finishes only once all eight fields
 * are filled.
 */
package cn.bridarex.android.modules.user.mvp.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.manager.ImageManager;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the InfoContract.View of InfoPresenter: requests (getinfo, loadImage, saveImageInfo) are
 * forwarded to the presenter, and the Successed methods parse the raw JSON reply strings.
 */
public class InfoActivity extends BaseActivity implements InfoContract.View {

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_upload_iamge1)
    ImageView activity_upload_iamge1;
    @BindView(R.id.activity_upload_iamge2)
    ImageView activity_upload_iamge2;
    @BindView(R.id.activity_upload_iamge3)
    ImageView activity_upload_iamge3;
    @BindView(R.id.activity_upload_iamge4)
    ImageView activity_upload_iamge4;
    @BindView(R.id.activity_upload_iamge5)
    ImageView activity_upload_iamge5;
    @BindView(R.id.activity_upload_iamge6)
    ImageView activity_upload_iamge6;
    @BindView(R.id.activity_upload_iamge7)
    ImageView activity_upload_iamge7;
    @BindView(R.id.activity_upload_iamge8)
    ImageView activity_upload_iamge8;
    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * onCreate runs; every request this screen makes goes through it.
     */
    InfoPresenter infoPresenter = new InfoPresenter(this);
    /**
     * Latest compressed file; each compression result overwrites it, and it is used only to
     * preview and upload that result.
     */
    private File compressedImage;
    /**
     * The last img object deserialised in getinfoSuccessed; its getters seed the eight address
     * fields below.
     */
    private InfoImageDaily infoImageDaily;

    /**
     * getphone opens the picker with REQUEST_LIST_CODE and onActivityResult maps that result to a
     * slot; the REQUEST_CAMERA_CODE branch there only logs the returned path.
     */
    private final static int REQUEST_LIST_CODE = 0;
    private final static int REQUEST_CAMERA_CODE = 1;
    @BindView(R.id.top_title_right)
    TextView top_title_right;

    /**
     * The eight addresses start as empty strings and are replaced by the getinfo reply and by each
     * upload reply; the title-bar button needs all of them non-empty, and a null from a getter
     * counts as empty there because TextUtils.isEmpty accepts null.
     */
    private String driving_license_page = "";//行驶证副页
    private String bankcard_image_reverse = "";//银行卡反面
    private String face_with_idcard_image = "";//手持身份证
    private String idcard_image_reverse = "";//身份证反面
    private String idcard_image = "";//身份证正面
    private String bankcard_image = "";//银行卡正面
    private String face_image = "";//人脸照
    private String driving_license_image = "";//行驶证主页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Binding must come first, since the title lines below and the later replies write into
        // the bound views; getinfo only sends a request when a uid is stored.
        ButterKnife.bind(this);
        getinfo();
        top_title.setText("资料上传审核");
        top_title_right.setVisibility(View.VISIBLE);
        try {
            // Registers a Glide-backed loader that the picker library calls to draw images; any
            // exception from init is swallowed, so onCreate still completes.
            ISNav.getInstance().init(new ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    Glide.with(CustomApplication.getContext()).load(path).into(imageView);
                }
            });
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.top_left, R.id.activity_upload_iamge1, R.id.activity_upload_iamge2, R.id.activity_upload_iamge3,
            R.id.activity_upload_iamge4, R.id.activity_upload_iamge5, R.id.activity_upload_iamge6, R.id.activity_upload_iamge7,
            R.id.activity_upload_iamge8, R.id.activity_info_save1, R.id.activity_info_save2, R.id.activity_info_save3,
            R.id.activity_info_save4, R.id.activity_info_save5, R.id.top_title_right})
    void onclick(View v) {
        // One handler covers fifteen views: the back button, the eight slots, five group save
        // buttons and the title-bar check.
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            // type must be set before getphone, because the picker result reads it to find the
            // slot's view. The numbering from 1 to 8 is the same here and in onActivityResult; the
            // upload reply finds its slot from that view, so a later tap cannot move it.
            case R.id.activity_upload_iamge1:  //身份证正面
                type = 1;
                getphone();
                break;
            case R.id.activity_upload_iamge2:  //身份证反面
                type = 2;
                getphone();
                break;
            case R.id.activity_upload_iamge3:  //手持身份证
                type = 3;
                getphone();
                break;
            case R.id.activity_upload_iamge4:  //人脸照
                type = 4;
                getphone();
                break;
            case R.id.activity_upload_iamge5:  //行驶证主页
                type = 5;
                getphone();
                break;
            case R.id.activity_upload_iamge6:  //行驶证副页
                type = 6;
                getphone();
                break;
            case R.id.activity_upload_iamge7:  //银行卡正面
                type = 7;
                getphone();
                break;
            case R.id.activity_upload_iamge8:  //银行卡反面
                type = 8;
                getphone();
                break;
            // Each group save resends that group's fields as they stand, which may still be empty
            // strings, and passes null for every argument outside the group; the ID card save, for
            // example, sends idcard_image_reverse and idcard_image.
            case R.id.activity_info_save1:  //保存身份证
                saveImageInfo(null, null, null, idcard_image_reverse, idcard_image, null, null, null);
                break;
            case R.id.activity_info_save2:  //保存手持身份证
                saveImageInfo(null, null, face_with_idcard_image, null, null, null, null, null);
                break;
            case R.id.activity_info_save3:  //保存人脸照
                saveImageInfo(null, null, null, null, null, null, face_image, null);
                break;
            case R.id.activity_info_save4:  //保存行驶证
                saveImageInfo(driving_license_page, null, null, null, null, null, null, driving_license_image);
                break;
            case R.id.activity_info_save5:  //保存银行卡
                saveImageInfo(null, bankcard_image_reverse, null, null, null, bankcard_image, null, null);
                break;
            case R.id.top_title_right:   //保存
                // The checks run in a fixed order and only the first missing image is reported;
                // for example, with only driving_license_page set, the toast asks for the bank
                // card back. finish is reached only when all eight are non-empty, and this button
                // sends nothing itself.
                if (TextUtils.isEmpty(driving_license_page)) {
                    ToastUtil.show(this, "请上传驾驶证副页");
                } else if (TextUtils.isEmpty(bankcard_image_reverse)) {
                    ToastUtil.show(this, "请上传银行卡反面");
                } else if (TextUtils.isEmpty(face_with_idcard_image)) {
                    ToastUtil.show(this, "请上传手持身份证");
                } else if (TextUtils.isEmpty(idcard_image_reverse)) {
                    ToastUtil.show(this, "请上传身份证反面");
                } else if (TextUtils.isEmpty(idcard_image)) {
                    ToastUtil.show(this, "请上传身份证正面");
                } else if (TextUtils.isEmpty(bankcard_image)) {
                    ToastUtil.show(this, "请上传银行卡正面");
                } else if (TextUtils.isEmpty(face_image)) {
                    ToastUtil.show(this, "请上传人脸照");
                } else if (TextUtils.isEmpty(driving_license_image)) {
                    ToastUtil.show(this, "请上传驾驶证正面");
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Compresses on an io thread and delivers on the main thread, where it stores the result,
     * previews the local file in view and then starts the upload for that same view, so the reply
     * is matched to the tapped slot. A null path does nothing, and a compression error is only
     * printed, leaving the slot unchanged and nothing uploaded.
     */
    public void compressImage(File path, ImageView view) {
        try {
            if (path != null) {
                new Compressor(this)
                        .compressToFileAsFlowable(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) {
                                // Set before the preview and the upload so that both use this
                                // result.
                                compressedImage = file;
                                Glide.with(CustomApplication.getContext()).load(compressedImage).into(view);
                                loadImage(file, view);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a successful picker return that carries data is handled; a cancel leaves the
            // slot and type as they were.
            if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                // Each path in the list is compressed and uploaded into the same slot.
                for (String path : pathList) {
                    Log.i("pathListpath", path + "\n");
                    File file = new File(path);
                    ImageView view = null;
                    // type was set by onclick just before the picker opened; type 6, for example,
                    // routes the file to activity_upload_iamge6. A type outside 1 to 8 leaves view
                    // null, and it is passed on as is.
                    if (type == 1) {
                        view = activity_upload_iamge1;
                    } else if (type == 2) {
                        view = activity_upload_iamge2;
                    } else if (type == 3) {
                        view = activity_upload_iamge3;
                    } else if (type == 4) {
                        view = activity_upload_iamge4;
                    } else if (type == 5) {
                        view = activity_upload_iamge5;
                    } else if (type == 6) {
                        view = activity_upload_iamge6;
                    } else if (type == 7) {
                        view = activity_upload_iamge7;
                    } else if (type == 8) {
                        view = activity_upload_iamge8;
                    }
                    compressImage(file, view);
                }
            } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
                // This branch only logs; it stores nothing and uploads nothing.
                String pathCamera = data.getStringExtra("result");
                Log.i("requestCodeListpath", pathCamera + "\n");
            }
        } catch (Exception e) {

        }

    }


    /**
     * Opens the picker's list screen in single-select mode with a camera entry; the result arrives
     * in onActivityResult under REQUEST_LIST_CODE. Any exception while building or launching it is
     * ignored, so a failed launch leaves type set but nothing picked.
     */
    @Override
    public void getphone() {
        try {
            //本地列表模式，自定义配置
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选
                    .multiSelect(false)
                    // “确定”按钮文字
                    .btnText("确定")
                    // “确定”按钮文字颜色
                    .btnTextColor(Color.WHITE)
                    // 状态栏颜色
                    .statusBarColor(Color.parseColor("#1c1c20"))
                    // 返回图标ResId
                    .backResId(R.drawable.icon_back)
                    // 标题
                    .title("选择图片")
                    // 标题文字颜色
                    .titleColor(Color.WHITE)
                    // 标题栏背景色
                    .titleBgColor(Color.parseColor("#1c1c20"))
                    // “所有图片”文字
                    .allImagesText("所有图片")
                    // 显示相机，最大选择图片数量9
                    .needCamera(true).maxNum(9)
                    .build();
            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
        } catch (Exception e) {

        }

    }

    /**
     * Hands the compressed file and its slot view to the presenter; loadImageSuccessed uses the
     * view it receives to choose which field to update.
     */
    @Override
    public void loadImage(File compressedImage, ImageView view) {
        infoPresenter.loadImage(compressedImage, view);
    }

    @Override
    public void getinfo() {
        // With no stored uid no request is made, so all eight fields stay empty and the slots keep
        // what the layout shows.
        String uid = SPUtils.getStringValue("uid", "");
        if (!TextUtils.isEmpty(uid))
            infoPresenter.getinfo(uid);
    }

    @Override
    public void getinfoSuccessed(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("errorCode");
            // A non-zero errorCode leaves the fields and slots untouched; a JSONException, such as
            // one from a missing result or img key, is printed and likewise changes nothing.
            if (errorCode == 0) {
                JSONObject result = jsonObject.getJSONObject("result");
                // requires "fourmain" to be present, otherwise a JSONException is thrown
                result.getJSONObject("fourmain");
                JSONObject img = result.getJSONObject("img");
                infoImageDaily = JsonUtils.deserialize(img.toString(), InfoImageDaily.class);

                // Each field takes its getter's value even when that value is empty, overwriting
                // anything set before; only non-empty values are drawn below, prefixed by
                // Config.peizhiurl, for example idcard_image into slot 1 and
                // bankcard_image_reverse into slot 8.
                idcard_image = infoImageDaily.getIdcard_image();
                idcard_image_reverse = infoImageDaily.getIdcard_image_reverse();
                face_with_idcard_image = infoImageDaily.getFace_with_idcard_image();
                face_image = infoImageDaily.getFace_image();
                driving_license_image = infoImageDaily.getDriving_license_image();
                driving_license_page = infoImageDaily.getDriving_license_page();
                bankcard_image = infoImageDaily.getBankcard_image();
                bankcard_image_reverse = infoImageDaily.getBankcard_image_reverse();
                if (!TextUtils.isEmpty(idcard_image))
                    ImageManager.getInstance().displayImage(Config.peizhiurl + idcard_image, activity_upload_iamge1, ImageManager.getNewsHeadOptions());
                if (!TextUtils.isEmpty(idcard_image_reverse))
                    ImageManager.getInstance().displayImage(Config.peizhiurl + idcard_image_reverse, activity_upload_iamge2, ImageManager.getNewsHeadOptions());
                if (!TextUtils.isEmpty(face_with_idcard_image))
                    ImageManager.getInstance().displayImage(Config.peizhiurl + face_with_idcard_image, activity_upload_iamge3, ImageManager.getNewsHeadOptions());
                if (!TextUtils.isEmpty(face_image))
                    ImageManager.getInstance().displayImage(Config.peizhiurl + face_image, activity_upload_iamge4, ImageManager.getNewsHeadOptions());
                if (!TextUtils.isEmpty(driving_license_image))
                    ImageManager.getInstance().displayImage(Config.peizhiurl + driving_license_image, activity_upload_iamge5, ImageManager.getNewsHeadOptions());
                if (!TextUtils.isEmpty(driving_license_page))
                    ImageManager.getInstance().displayImage(Config.peizhiurl + driving_license_page, activity_upload_iamge6, ImageManager.getNewsHeadOptions());
                if (!TextUtils.isEmpty(bankcard_image))
                    ImageManager.getInstance().displayImage(Config.peizhiurl + bankcard_image, activity_upload_iamge7, ImageManager.getNewsHeadOptions());
                if (!TextUtils.isEmpty(bankcard_image_reverse))
                    ImageManager.getInstance().displayImage(Config.peizhiurl + bankcard_image_reverse, activity_upload_iamge8, ImageManager.getNewsHeadOptions());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot number 1 to 8 of the last tapped image, or 0 before any tap; onclick writes it and
     * onActivityResult reads it when the picker returns.
     */
    private int type = 0;

    /**
     * The slot comes from view, the one chosen when the upload began, so a tap on another slot
     * while it is pending does not move it. The address is stored first so the save call below
     * sends it alongside the current partner side.
     */
    @Override
    public void loadImageSuccessed(String response, ImageView view) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                JSONObject result = jsonObject.getJSONObject("result");
                imageaddress = result.getString("imageaddress");
                // Views are compared by identity. A reply for slot 2, for example, sets
                // idcard_image_reverse and saves it together with the current idcard_image, so
                // both ID card sides are sent each time.
                if (view == activity_upload_iamge1) {
                    idcard_image = imageaddress;
                    saveImageInfo(null, null, null, idcard_image_reverse, idcard_image, null, null, null);
                } else if (view == activity_upload_iamge2) {
                    idcard_image_reverse = imageaddress;
                    saveImageInfo(null, null, null, idcard_image_reverse, idcard_image, null, null, null);
                } else if (view == activity_upload_iamge3) {
                    face_with_idcard_image = imageaddress;
                    saveImageInfo(null, null, face_with_idcard_image, null, null, null, null, null);
                } else if (view == activity_upload_iamge4) {
                    face_image = imageaddress;
                    saveImageInfo(null, null, null, null, null, null, face_image, null);
                } else if (view == activity_upload_iamge5) {
                    driving_license_image = imageaddress;
                    saveImageInfo(driving_license_page, null, null, null, null, null, null, driving_license_image);
                } else if (view == activity_upload_iamge6) {
                    driving_license_page = imageaddress;
                    saveImageInfo(driving_license_page, null, null, null, null, null, null, driving_license_image);
                } else if (view == activity_upload_iamge7) {
                    bankcard_image = imageaddress;
                    saveImageInfo(null, bankcard_image_reverse, null, null, null, bankcard_image, null, null);
                } else if (view == activity_upload_iamge8) {
                    bankcard_image_reverse = imageaddress;
                    saveImageInfo(null, bankcard_image_reverse, null, null, null, bankcard_image, null, null);
                }
                // Runs after the save for a matched slot, and also for an unmatched view without
                // any save; it replaces the local compressed preview with the image at
                // Config.peizhiurl plus the returned address.
                ImageManager.getInstance().displayImage(Config.peizhiurl + imageaddress, view, ImageManager.getNewsHeadOptions());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Address from the latest successful upload reply; empty until one arrives.
     */
    private String imageaddress = "";

    /**
     * Forwards all eight values to the presenter in the same order; callers pass null for the
     * fields outside the group being saved.
     */
    @Override
    public void saveImageInfo(String driving_license_page, String bankcard_image_reverse, String face_with_idcard_image, String idcard_image_reverse,
                              String idcard_image, String bankcard_image, String face_image, String driving_license_image) {
        infoPresenter.saveImageInfo(driving_license_page, bankcard_image_reverse, face_with_idcard_image, idcard_image_reverse, idcard_image
                , bankcard_image, face_image, driving_license_image);

    }

    @Override
    public void saveImageInfoSuccessed(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("errorCode");
            // Only errorCode 0 gives the success toast; any other code shows nothing, and a reply
            // that cannot be read shows 保存失败.
            if (errorCode == 0) {
                ToastUtil.show(this, "上传成功");
            }
        } catch (Exception e) {
            ToastUtil.show(this, "保存失败");
        }
    }

    /**
     * The credit-image methods of InfoContract.View have empty bodies here, so any call to them on
     * this screen has no effect.
     */
    @Override
    public void saveCreImageInfo(String credit_investigation_image1, String credit_investigation_image2, String credit_investigation_image3, String credit_investigation_image4, String credit_investigation_image5, String credit_investigation_image6, String credit_investigation_image7) {

    }

    @Override
    public void loadCreImage(File compressedImage, ImageView view) {

    }

    @Override
    public void loadCreImageSuccessed(String response, ImageView view) {

    }

    @Override
    public void saveCreImageInfoSuccessed(String response) {

    }


}
