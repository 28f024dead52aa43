/*
 * Shows a grid of the user's credit-report images and lets the user add or replace them. On start
 * it asks the presenter for the user's saved info, takes the image URLs from the reply in the
 * order of the number in each key, and backs the grid's adapter with stringList. Tapping a cell
 * sets the mode (append, or replace at index) and opens the image picker. Each picked file is
 * compressed off the main thread and uploaded through the presenter, and the returned URL is
 * written into stringList. After each upload the whole list is joined with commas and saved, and
 * the grid refreshes only when that save succeeds.
 */
package cn.bridarex.android.modules.user.mvp.credit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.custom.GridViewHomeListForScallView;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditActivity extends BaseActivity implements CreditContract.View {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title_right)
    TextView top_title_right;


    @BindView(R.id.activity_credit_item_list)
    GridViewHomeListForScallView activity_credit_item_list;
    /**
     * Created in the constructor, so it exists before onCreate runs; it keeps this activity as the
     * view for all of its callbacks.
     */
    CreditPresenter creditPresenter;
    /**
     * Both picker configurations in getphone start with this code, so picked images come back
     * through the first branch of onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 0; // 图片列表选择
    private static final int REQUEST_CAMERA_CODE = 1; // 拍照
    /**
     * Holds the id and URL parsed from each image key of the info reply; sorting it by id gives
     * the starting order of stringList.
     */
    private List<CreditDaily> creditDailies = new ArrayList<>();

    /**
     * Set only in getinfoSuccessed, when the info reply has errorCode 0.
     */
    private CreditAdapter creditAdapter;
    /**
     * The last comma-joined URL list sent to be saved.
     */
    private String credit = "";
    /**
     * URL of the most recent upload, read from result.imageaddress.
     */
    private String imageaddress = "";

    /**
     * Image URLs in grid order: grid position p shows stringList[p] for every p below its size.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * Index of the image being replaced. It is only meaningful while replace is true.
     */
    private int index = 0;
    /**
     * True when the next uploaded image replaces stringList[index]; false when it is appended.
     * Each upload takes a copy of both when it begins and gets it back with its reply, so a tap
     * while it is pending does not change where it lands.
     */
    private boolean replace = false;

    public CreditActivity() {
        creditPresenter = new CreditPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it,
        // and bind must run before top_title is used below.
        setContentView(R.layout.activity_credit_investigation);
        ButterKnife.bind(this);
        // Only starts the request; the grid gets its adapter later, in getinfoSuccessed.
        getinfo();
        top_title.setText("上传征信");
        // Registers Glide as the picker's thumbnail loader; any exception thrown here is ignored,
        // so the screen still opens.
        try {
            ISNav.getInstance().init(new ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    // Uses the application context, so these loads are not tied to this activity's
                    // lifecycle.
                    Glide.with(CustomApplication.getContext()).load(path).into(imageView);
                }
            });
        } catch (Exception e) {
        }
        activity_credit_item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            //onItemClick当任何item被点击时触发
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 点击最后的添加项时追加图片，否则替换所点的图片
                if (stringList.size() == position) {
                    replace = false;
                    index = 0;
                } else {
                    replace = true;
                    index = position;
                }
                // getphone reads the mode just set to choose single or multiple selection.
                getphone();
            }
        });
    }

    @OnClick(R.id.top_left)
    void onclick(View v) {
        // The binding routes only top_left here, so this handler just closes the screen.
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }


    /**
     * Compresses on an io thread and hands the result to loadImage on the main thread, passing the
     * copied mode rather than the current fields. A null file does nothing. A compression error is
     * only printed, so that image is neither uploaded nor added.
     */
    public void compressImage(File file) {
        final boolean replace = this.replace;
        final int index = this.index;
        if (file != null) {
            new Compressor(this)
                    .compressToFileAsFlowable(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            loadImage(file, replace, index);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception here, such as a null path list, stops the remaining paths without a
        // message.
        try {
            if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
                // The picker returns the chosen paths under "result". With multi-select, each path
                // becomes its own compress-and-upload carrying the same mode, so in append mode
                // the images are added in the order their replies are handled.
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    Log.i("pathListpath", path + "\n");
                    compressImage(new File(path));
                }
            } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
                Log.i("requestCodeListpath", data.getStringExtra("result") + "\n");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getphone() {
        try {
            // Replace mode picks one image for the single slot at index; append mode allows
            // several, up to 6 per pick. The two configurations differ only in multiSelect.
            if (replace) {
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(false)// 是否多选
                        .btnText("确定")// 确定按钮文字
                        .btnTextColor(Color.WHITE)// 确定按钮文字颜色
                        .statusBarColor(Color.parseColor("#1c1c20"))// 状态栏颜色
                        .backResId(R.drawable.icon_back)// 返回图标ResId
                        .title("选择图片")// 标题
                        .titleColor(Color.WHITE)// 标题文字颜色
                        .titleBgColor(Color.parseColor("#1c1c20"))// TitleBar背景色
                        .allImagesText("所有图片")// 全部图片
                        .needCamera(true)// 是否需要显示相机按钮
                        .maxNum(6)// 最大选择图片数量
                        .build();
                ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
            } else {
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(true)// 是否多选
                        .btnText("确定")// 确定按钮文字
                        .btnTextColor(Color.WHITE)// 确定按钮文字颜色
                        .statusBarColor(Color.parseColor("#1c1c20"))// 状态栏颜色
                        .backResId(R.drawable.icon_back)// 返回图标ResId
                        .title("选择图片")// 标题
                        .titleColor(Color.WHITE)// 标题文字颜色
                        .titleBgColor(Color.parseColor("#1c1c20"))// TitleBar背景色
                        .allImagesText("所有图片")// 全部图片
                        .needCamera(true)// 是否需要显示相机按钮
                        .maxNum(6)// 最大选择图片数量
                        .build();
                ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void loadImage(File file, boolean replace, int index) {
        // Only forwards; the presenter hands replace and index back unchanged to
        // loadImageSuccessed.
        creditPresenter.loadImage(file, replace, index);
    }

    @Override
    public void getinfo() {
        // Reads the saved user id; when it is empty, no request is made.
        String userId = SPUtils.getStringValue("uid", "");
        if (!TextUtils.isEmpty(userId)) {
            creditPresenter.getinfo(userId);
        }
    }

    @Override
    public void getinfoSuccessed(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.getInt("errorCode") == 0) {
                JSONObject single = jsonObject.getJSONObject("result");
                Iterator it = single.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // Every key containing the marker is taken, and the rest of the key is its
                    // number: "credit_investigation_image3" with value "u3" gives id 3 and url
                    // "u3".
                    if (key.contains("credit_investigation_image")) {
                        String value = single.getString(key);
                        // Skips values that are empty or the text "null", which is what getString
                        // returns for a JSON null.
                        if (value != null && !"null".equals(value) && !TextUtils.isEmpty(value)) {
                            int id = Integer.parseInt(key.replace("credit_investigation_image", ""));
                            CreditDaily creditDaily = new CreditDaily();
                            creditDaily.setId(id);
                            creditDaily.setUrl(value);
                            creditDailies.add(creditDaily);
                        }
                    }
                }
                try {
                    // Sorting by id makes the grid order follow the key numbers, not the order the
                    // keys come back in: ids 3, 1, 2 give [url1, url2, url3].
                    Collections.sort(creditDailies, new ContentComparator());
                    for (CreditDaily cr : creditDailies) {
                        stringList.add(cr.getUrl());
                    }
                } catch (Exception e) {
                }
                // The adapter is given stringList, the same list that later uploads change.
                creditAdapter = new CreditAdapter(this, stringList);
                activity_credit_item_list.setAdapter(creditAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadImageSuccessed(String body, boolean replace, int index) {
        // Any failure here, including a body that is not JSON, is ignored without a message, and
        // nothing is saved.
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.getInt("errorCode") == 0) {
                JSONObject single = jsonObject.getJSONObject("result");
                imageaddress = single.getString("imageaddress");
                // Append adds at the end; replace overwrites the slot copied at tap time, so index
                // 1 of [a, b, c] gives [a, new, c].
                if (!replace)
                    stringList.add(imageaddress);
                else {
                    stringList.set(index, imageaddress);
                }

                // The full list is sent every time, not just the new URL: [a, b] builds "a,b," and
                // the cut below leaves "a,b". The list holds at least the entry just written, so
                // the cut never runs on an empty string.
                final StringBuilder sb = new StringBuilder();
                for (String s : stringList) {
                    sb.append(s);
                    sb.append(",");
                }
                credit = sb.toString();
                credit = credit.substring(0, credit.length() - 1);
                // The grid is not refreshed here; saveCreImageInfoSuccessed does that after the
                // save reply.
                saveCreImageInfo(credit);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void saveCreImageInfo(String credit) {
        // The presenter puts this string into the request URL.
        creditPresenter.saveCImageInfo(credit);
    }

    @Override
    public void saveCreImageInfoSuccessed(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // The toast and the grid refresh happen only for errorCode 0; any other code shows
            // nothing.
            if (jsonObject.getInt("errorCode") == 0) {
                ToastUtil.show(CreditActivity.this, "上传成功");
                 creditAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A reply that fails to parse shows the save-failed toast.
            ToastUtil.show(CreditActivity.this, "保存失败");
        }
    }

    /**
     * Orders images ascending by the number taken from their key. Equal ids compare as 0, and
     * Collections.sort is stable, so tied entries keep their relative order.
     */
    public class ContentComparator implements Comparator<CreditDaily> {

        @Override
        public int compare(CreditDaily lhs, CreditDaily rhs) {
            int num1 = lhs.getId();
            int num2 = rhs.getId();
            return num1 > num2 ? 1 : (num1 < num2 ? -1 : 0);   //升序
        }

    }
}
