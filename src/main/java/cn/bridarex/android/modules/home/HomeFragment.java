/*
 * Builds the home tab: a looping banner carousel with a page indicator, a vertically scrolling
 * line of notices, a list and a grid of cars, and buttons that open other screens. onCreateView
 * binds the layout, wires an empty carousel, then starts the banner, hot-good and good requests
 * through HomePresenter. When the callbacks are called with results, they replace the adapters.
 * The notice line shows a fixed slogan when the stored login flag is false, and otherwise fetches
 * the user's messages, falling back to the slogan on an empty, failed or unparsable reply.
 * Carousel scrolling and notice playback follow visibility through onHiddenChanged, which onResume
 * and onPause also call.
 */
package cn.bridarex.android.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseFragment;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.custom.GridViewHomeListForScallView;
import cn.bridarex.android.modules.buy.BuyCarDetailActivity;
import cn.bridarex.android.modules.evaluatingcar.evaluatingcarActivity;
import cn.bridarex.android.modules.login.mvp.LoginActivity;
import cn.bridarex.android.modules.order.OrderActivity;
import cn.bridarex.android.modules.user.mvp.message.MessageDaily;
import cn.bridarex.android.pagerindicator.AutoLoopViewPager;
import cn.bridarex.android.pagerindicator.CirclePageIndicator;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.VerticalScrollTextView;
import cn.bridarex.android.widget.ListViewForScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    @BindView(R.id.fragment_home_hot_car_list)
    GridViewHomeListForScallView fragment_home_hot_car_list;

    @BindView(R.id.fragment_home_hot_car)
    ListViewForScrollView fragment_home_hot_car;

    @BindView(R.id.fragment_home_indy)
    CirclePageIndicator fragment_home_indy;

    @BindView(R.id.fragment_home_autoLoop)
    AutoLoopViewPager fragment_home_autoLoop;


    @BindView(R.id.fragment_home_text_view)
    VerticalScrollTextView fragment_home_text_view;

    @BindView(R.id.fragment_home_wo_yao_sheng_qing)
    Button fragment_home_wo_yao_sheng_qing;

    @BindView(R.id.fragment_home_evaluating_bt)
    Button fragment_home_evaluating_bt;

    /**
     * Built with this fragment as its View when the fragment is constructed, before onCreateView
     * binds any views.
     */
    HomePresenter homePresenter = new HomePresenter(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Both car lists are made non-focusable so they do not take focus when the layout is
        // built.
        fragment_home_hot_car.setFocusable(false);
        fragment_home_hot_car_list.setFocusable(false);

        // getBannerData only wires the carousel with an empty list; the presenter's banner request
        // and the two good-data requests are sent from here.
        getBannerData();
        homePresenter.getBannerData();
        // If the user is logged in, this sends its own message request between the banner request
        // and the goods requests.
        initVTextView();
        homePresenter.gethotgooddata();
        homePresenter.getgooddata();
        return view;
    }


    private void initVTextView() {
        // A missing login flag counts as logged out, which shows only the fixed slogan.
        boolean islogin = SPUtils.getBooleanValue("loginstatus", false);
        List<String> tourRoutes = new ArrayList<>();
        if (!islogin) {
            tourRoutes.add("【大卖车】打开大卖车，让买车更简单！");
            fragment_home_text_view.setDataSource(tourRoutes);
        } else {
            getmessage();
        }
    }

    //获取消息
    public void getmessage() {
        try {
            // A missing uid becomes an empty string and is still sent.
            String id = SPUtils.getStringValue("uid", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", id);
            // The Listener is raw, so the response arrives as Object and goes through toString
            // before parsing.
            CustomApplication.setRequest(Config.appmsglist, jsonObject, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    try {
                        Log.i("getmessage", response.toString());
                        JSONObject object = new JSONObject(response.toString());
                        // There are four outcomes, and each ends in setDataSource: the message
                        // list, an empty list, a non-zero errorCode, or a parse failure. Only the
                        // first shows server text. Example: messages 'A' and 'B' become two lines,
                        // the bracketed tag followed by 'A', then the tag followed by 'B', in that
                        // order.
                        if (object.getInt("errorCode") == 0) {
                            MessageDaily messageDaily = JsonUtils.deserialize(response.toString(), MessageDaily.class);
                            List<MessageDaily.MessageDetail> messages = messageDaily.getResult();
                            // A null result and an empty result both fall back to the slogan.
                            if (messages != null && messages.size() > 0) {
                                List<String> tourRoutes = new ArrayList<>();
                                for (int i = 0; i < messages.size(); i++) {
                                    tourRoutes.add("【大卖车】" + messages.get(i).getMessage());
                                }
                                fragment_home_text_view.setDataSource(tourRoutes);
                            } else {
                                List<String> tourRoutes = new ArrayList<>();
                                tourRoutes.add("【大卖车】打开大卖车，让买车更简单！");
                                fragment_home_text_view.setDataSource(tourRoutes);
                            }
                        } else {
                            List<String> tourRoutes = new ArrayList<>();
                            tourRoutes.add("【大卖车】打开大卖车，让买车更简单！");
                            fragment_home_text_view.setDataSource(tourRoutes);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        List<String> tourRoutes = new ArrayList<>();
                        tourRoutes.add("【大卖车】打开大卖车，让买车更简单！");
                        fragment_home_text_view.setDataSource(tourRoutes);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network and server errors also fall back to the slogan.
                    List<String> tourRoutes = new ArrayList<>();
                    tourRoutes.add("【大卖车】打开大卖车，让买车更简单！");
                    fragment_home_text_view.setDataSource(tourRoutes);
                }
            });
        } catch (Exception e) {
            // Only failures in JSONObject.put or setRequest reach here; the notice line is then
            // not given any data by this method.
            Log.i("Exception", e.toString());
        }
    }


    /**
     * The current carousel adapter: null until getBannerData runs, replaced by each banner reply,
     * and read by onHiddenChanged.
     */
    private HomeLocalAdapter adpGallery;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing is started or stopped unless the adapter exists and reports at least one banner,
        // so with zero banners the notice line is not toggled here either.
        if (adpGallery != null && adpGallery.getCount() >= 1) {
            // Hiding stops the carousel first and then the notice line; showing starts them in the
            // reverse order.
            if (hidden) {
                fragment_home_autoLoop.stopAutoScroll();
                // The null check covers calls made before the view is bound.
                if (fragment_home_text_view != null) {
                    fragment_home_text_view.stopPlay();
                }
            } else {
                if (fragment_home_text_view != null) {
                    fragment_home_text_view.startPlay();
                }
                fragment_home_autoLoop.startAutoScroll();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is treated like becoming visible, even if the fragment is hidden at that moment.
        onHiddenChanged(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause is treated like hiding, so the carousel and the notice line stop.
        onHiddenChanged(true);
    }

    @OnClick({R.id.fragment_home_hot_more_car, R.id.fragment_home_more, R.id.fragment_home_wo_yao_sheng_qing, R.id.fragment_home_evaluating_bt})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.fragment_home_wo_yao_sheng_qing:
                // The flag is read at click time: a logged-out user goes to LoginActivity instead
                // of OrderActivity.
                boolean islogin = SPUtils.getBooleanValue("loginstatus", false);
                if (!islogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                }
                break;
            case R.id.fragment_home_evaluating_bt:
                startActivity(new Intent(getActivity(), evaluatingcarActivity.class));
                break;
            case R.id.fragment_home_more:
                // Both 'more' buttons send 1 to MainActivity.sendhandlerMessage; what 1 selects is
                // decided there.
                MainActivity.sendhandlerMessage(1);
                break;
            //更多
            case R.id.fragment_home_hot_more_car:
                MainActivity.sendhandlerMessage(1);
                break;
        }
    }

    @Override
    public void getBannerData() {
        List<HomeDaily.Banner> tourRoutes = new ArrayList<>();
        // adpGallery is set here, so from now on onHiddenChanged sees a non-null adapter.
        adpGallery = new HomeLocalAdapter(getActivity(), tourRoutes);
        fragment_home_autoLoop.setAdapter(adpGallery);
        // Same settings as getBannerSuccessed: boundary caching on, scroll duration factor 10,
        // 3000 ms between pages, and a centered indicator.
        fragment_home_autoLoop.setBoundaryCaching(true);
        fragment_home_autoLoop.setAutoScrollDurationFactor(10);
        fragment_home_autoLoop.setInterval(3000L);
        fragment_home_autoLoop.startAutoScroll();
        fragment_home_indy.setCentered(true);
        fragment_home_indy.setViewPager(fragment_home_autoLoop);

    }

    @Override
    public void getBannerSuccessed(HomeDaily bannerDaily) {
        // A null reply leaves the current carousel in place. Otherwise a new adapter replaces the
        // old one, every pager setting is applied again, and the indicator is attached to the
        // pager again.
        if (bannerDaily != null) {
            List<HomeDaily.Banner> tourRoutes = bannerDaily.getResult();
            adpGallery = new HomeLocalAdapter(getActivity(), tourRoutes);
            fragment_home_autoLoop.setAdapter(adpGallery);
            fragment_home_autoLoop.setBoundaryCaching(true);
            fragment_home_autoLoop.setAutoScrollDurationFactor(10);
            fragment_home_autoLoop.setInterval(3000L);
            fragment_home_autoLoop.startAutoScroll();
            fragment_home_indy.setCentered(true);
            fragment_home_indy.setViewPager(fragment_home_autoLoop);
        }
    }

    @Override
    public void gethotgooddataSuccessed(HotGoodDaily hotgoodDaily) {
        // A null data list leaves the list as it was. The item listener indexes the same hotGood
        // list the adapter was built from.
        if (hotgoodDaily.getData() != null) {
            final List<HotGoodDaily.HotGood> hotGood = hotgoodDaily.getData();
            HotCarAdapter hotCarAdapters = new HotCarAdapter(getActivity(), hotGood);
            fragment_home_hot_car.setAdapter(hotCarAdapters);
            fragment_home_hot_car.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position indexes hotGood, and that item's id is passed to
                    // BuyCarDetailActivity under the key 'id'.
                    String itemid = hotGood.get(position).getId();
                    Intent i = new Intent(getActivity(), BuyCarDetailActivity.class);
                    i.putExtra("id", itemid);
                    startActivity(i);
                }
            });
        }

    }

    @Override
    public void getgooddataSuccessed(HotGoodDaily hotgoodDaily) {
        // Same flow as gethotgooddataSuccessed, but it fills the grid with HotCarListAdapter. The
        // adapter gets its own getData() call, while the listener indexes the hotGood list
        // captured on the line above.
        if (hotgoodDaily.getData() != null) {
            Log.i("hotGood", hotgoodDaily.toString());
            final List<HotGoodDaily.HotGood> hotGood = hotgoodDaily.getData();
            HotCarListAdapter hotCarAdapters = new HotCarListAdapter(getActivity(), hotgoodDaily.getData());
            fragment_home_hot_car_list.setAdapter(hotCarAdapters);
            fragment_home_hot_car_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String itemid = hotGood.get(position).getId();
                    Intent i = new Intent(getActivity(), BuyCarDetailActivity.class);
                    i.putExtra("id", itemid);
                    startActivity(i);
                }
            });
        }

    }
}
