/*
 * Shows a list of cars in a pull-to-refresh list, with a row of four tabs above it that open
 * drop-down panels: sort order, brand, down-payment band, and a combined filter of price range,
 * down payment and monthly payment. The fragment is the view for BuyPresenter. It asks for data
 * through getgooddata, loadmore or searchData, and the BuyContract.View callbacks take the results
 * and replace or extend hotGoodList and its CarListAdapter. Fields hold the current page and the
 * choice made in each panel. Pull-to-refresh resets all of them, and load-more pages only while
 * every one is at its default. Tapping a row opens BuyCarDetailActivity with that car's id.
 */
package cn.bridarex.android.modules.buy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseFragment;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.home.HotGoodDaily;
import cn.bridarex.android.rangeseekbar.RangeSeekBar;
import cn.bridarex.android.utils.ToastUtil;
import cn.bridarex.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.zhouwei.library.CustomPopWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab presses reach the ButterKnife-bound onclick method, while buttons inside the down-payment
 * and filter panels reach onClick through View.OnClickListener.
 */
public class BuyFragment extends BaseFragment implements View.OnClickListener, BuyContract.View {
    @BindView(R.id.frament_buy_refresh)
    MaterialRefreshLayout frament_buy_refresh;
    @BindView(R.id.fragment_buy_car_list)
    ListViewForScrollView fragment_buy_car_list;

    private CarListAdapter adapter;
    /**
     * Built during field initialization with this fragment as its view, so it already exists when
     * onCreateView calls getgooddata.
     */
    BuyPresenter buyPresenter = new BuyPresenter(this);
    /**
     * Rows in the order the list shows them. The item click handler indexes this list directly by
     * row position, so it must stay in step with what the adapter displays.
     */
    private List<HotGoodDaily.HotGood> hotGoodList = new ArrayList<>();

    /**
     * Last page number requested through loadmore. Zero means only the first page has been loaded,
     * and it is set back to 0 whenever the full list is reloaded through getgooddata.
     */
    private int page = 0;

    @BindView(R.id.buy_tab_group)
    LinearLayout buy_tab_group;
    @BindView(R.id.buy_tab_moren)
    TextView buy_tab_moren;
    @BindView(R.id.buy_tab_ping_pai)
    TextView buy_tab_ping_pai;
    @BindView(R.id.buy_tab_shou_fu)
    TextView buy_tab_shou_fu;
    @BindView(R.id.buy_tab_shai_xuan)
    TextView buy_tab_shai_xuan;


    /**
     * Each show method builds a new window and stores it here, so the dismiss calls close the
     * panel of that kind that was shown most recently.
     */
    private CustomPopWindow mListPopWindow, shoufuPopWindow, pingpaiPopWindow, shuaixuanPopWindow;

    //默认pop相关
    // 数据源
    private String[] stringList = {"默认排序", "首付由低到高", "首付由高到低", "月供由低到高", "月供由高到低", "车价由低到高", "车价由高到低"};
    // 自定义adapter
    private PaixunAdapter paixunAdapter;
    // 选中的排序位置
    private int postion = 0;

    //品牌pop相关
    private PingpaiAdapter pingpaiAdapter;
    // 数据源
    private String[] pingpaistringList = {"雪佛兰", "别克", "福特", "东风悦达起亚", "长城哈弗", "广汽传祺", "上汽大众", "广汽本田", "北京现代", "凯迪拉克", "一汽丰田", "一汽马自达", "东风日产"};

    // 选中的品牌位置，-1 为未选品牌（0 是雪佛兰）
    private int pingpaipostion = -1;
    /**
     * Passed to PingpaiAdapter together with pingpaistringList, and the two line up by index: 13
     * names and 13 drawables. A new brand needs an entry in the same slot of both arrays.
     */
    private int[] pingpaiimageList = {
            R.drawable.icon_che_xuan_fei_lan,
            R.drawable.icon_che_bie_ke,
            R.drawable.icon_che_fu_te,
            R.drawable.icon_che_qi_ya,
            R.drawable.icon_che_ha_fo,

            R.drawable.icon_che_chuan_qi,
            R.drawable.icon_che_da_zhong,
            R.drawable.icon_che_bao_guangqibentian,
            R.drawable.icon_che_beijingxiandai,
            R.drawable.icon_che_kai_di_lake,

            R.drawable.icon_che_yiqi_feng_tian,
            R.drawable.icon_che_yiqi_mazida,
            R.drawable.icon_che_dongfen_richan
    };

    //首付相关btn
    private Button buy_shoufu_quanbu, buy_shoufu_wuqian_yiwan, buy_shoufu_yiwan_yiwanwu, buy_shoufu_yiwanwu_liangwan, buy_shoufu_liangwan_sanwan;

    //首付型号
    private int shoufutype = 0;

    //筛选中的btn
    private Button buy_shuai_xuan_cha_kan;
    //首付
    private Button buy_shuai_xuan_shoufu_quanbu, buy_shuai_xuan_shoufu_wuqian_yiwan, buy_shuai_xuan_shoufu_yiwan_yiwanwu, buy_shuai_xuan_shoufu_yiwanwu_liangwan, buy_shuai_xuan_shoufu_liangwan_sanwan;
    //月供
    private Button buy_shuai_xuan_yuegong_quanbu, buy_shuai_xuan_yuegong_liangqian_sanqian, buy_shuai_xuan_yuegong_sanqian_siqian, buy_shuai_xuan_yuegong_sqian_wuqian, buy_shuai_xuan_yuegong_wuqian_liuqian;

    /**
     * These four values mean "no filter". onRefresh and showShuaiXuanPop reset to them, and
     * onRefreshLoadMore compares against these exact strings, so changing a default means changing
     * every one of those places.
     */
    private String maxmoney = "30";
    private String mimmoney = "0";
    private String shuaixuanshoufu = "0";
    private String shuaixuanyuegong = "0";

    /**
     * Turns seek bar floats into two-decimal strings, for example 12.5 becomes "12.50" and 0
     * becomes "0.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy, container, false);
        // Binding must happen before any of the @BindView fields are used below.
        ButterKnife.bind(this, view);
        // Both adapters are created once here and reused each time their panel is inflated, so the
        // selected position set on them survives between openings.
        pingpaiAdapter = new PingpaiAdapter(getActivity(), pingpaistringList, pingpaiimageList);
        paixunAdapter = new PaixunAdapter(getActivity(), stringList);
        // Loads the unfiltered first page. The result arrives in getgooddataSuccessed.
        buyPresenter.getgooddata();
        frament_buy_refresh.setLoadMore(true);
        frament_buy_refresh.finishRefreshLoadMore();
        frament_buy_refresh.setProgressColors(getResources().getIntArray(R.array.new_material_colors));
        frament_buy_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Refresh drops every sort, brand, down-payment and filter choice, so the reload
                // and any later load-more both work on the default list.
                maxmoney = "30";
                mimmoney = "0";
                shuaixuanshoufu = "0";
                shuaixuanyuegong = "0";
                page = 0;
                pingpaipostion = -1;
                shoufutype = 0;
                postion = 0;
                buyPresenter.getgooddata();

                // The spinner is closed after a fixed 1000 ms, not when the response arrives.
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.finishRefresh();
                    }
                }, 1000);


            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // Only the default list is paged. Any sort choice, any chosen brand or any
                // down-payment band stops load-more with a toast and closes the spinner at once.
                if (postion > 0) {
                    ToastUtil.show(getActivity(), "没有更多");
                    materialRefreshLayout.finishRefreshLoadMore();
                } else if (pingpaipostion >= 0) {
                    ToastUtil.show(getActivity(), "没有更多");
                    materialRefreshLayout.finishRefreshLoadMore();
                } else if (shoufutype > 0) {
                    ToastUtil.show(getActivity(), "没有更多");
                    materialRefreshLayout.finishRefreshLoadMore();
                } else {
                    // The filter fields must still equal their default strings. Once the user
                    // drags a seek bar thumb they hold formatted text such as "0.00", which no
                    // longer equals "0", so paging stays off until the next refresh or until the
                    // filter panel is opened again.
                    if (mimmoney.equals("0") && maxmoney.equals("30") && shuaixuanshoufu.equals("0") && shuaixuanyuegong.equals("0")) {
                        loadmoredata();
                    } else {
                        ToastUtil.show(getActivity(), "没有更多");
                    }
                    // In this branch the spinner closes after 1000 ms whether or not a page was
                    // requested, unlike the branches above, which close it immediately.
                    materialRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            materialRefreshLayout.finishRefreshLoadMore();
                        }
                    }, 1000);
                }
            }
        });

        fragment_buy_car_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Row i maps to hotGoodList entry i. The id string is sent as the "id" extra.
                String id = hotGoodList.get(i).getId();

                Intent intent = new Intent(getActivity(), BuyCarDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends resume and pause into onHiddenChanged so that both lifecycle changes and show/hide
        // changes go through one method, which here only calls super.
        onHiddenChanged(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing counts as hidden, the mirror of onResume.
        onHiddenChanged(true);
    }


    @Override
    public void loadmoredata() {
        // The page is incremented before the request. After a reload page is 0, so the first
        // load-more asks for page 1 and the next one for page 2. The second argument is always 5.
        page++;
        buyPresenter.loadmore(page, 5);
    }

    @Override
    public void getgooddataSuccessed(HotGoodDaily hotGoodDaily) {
        // An empty first-page response leaves the previous list and adapter on screen unchanged.
        if (hotGoodDaily.getData().size() != 0) {
            hotGoodList = hotGoodDaily.getData();
            adapter = new CarListAdapter(getActivity(), hotGoodList);
            fragment_buy_car_list.setAdapter(adapter);
        }


    }

    @Override
    public void getgooddatadetailSuccessed(HotGoodDaily hotGoodDaily) {
    }

    @Override
    public void loadmoredataSuccessed(HotGoodDaily hotGoodDaily) {
        // An empty page only shows a toast. The page counter has already been incremented by
        // loadmoredata, so the next attempt asks for the following page number.
        if (hotGoodDaily.getData().size() == 0) {
            ToastUtil.show(getActivity(), "已经没有更多了");
        } else {

            // Appends in response order to hotGoodList and then notifies the existing adapter. An
            // adapter must already exist from an earlier getgooddataSuccessed or
            // searchDataSuccessed call.
            for (HotGoodDaily.HotGood hotGood : hotGoodDaily.getData()) {
                hotGoodList.add(hotGood);
            }
            Log.i("hotGoodListsize", hotGoodList.size() + "");

            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadmoredataFail() {
        ToastUtil.show(getActivity(), "加载失败");
    }

    @Override
    public void searchDataSuccessed(HotGoodDaily hotGoodDaily) {
        // Search results always replace the list, even when empty, so an empty result shows an
        // empty list together with the toast.
        if (hotGoodDaily.getData().size() == 0) {
            hotGoodList.clear();
            ToastUtil.show(getActivity(), "没有更多数据");
        }
        hotGoodList = hotGoodDaily.getData();
        adapter = new CarListAdapter(getActivity(), hotGoodList);
        fragment_buy_car_list.setAdapter(adapter);
    }


    /**
     * Resets all four tabs to grey #3A3A3A and then colours the given tab #cb9944, so exactly one
     * tab looks selected after any tab press.
     */
    private void cleartopcolor(TextView textView) {
        buy_tab_moren.setTextColor(Color.parseColor("#3A3A3A"));
        buy_tab_ping_pai.setTextColor(Color.parseColor("#3A3A3A"));
        buy_tab_shou_fu.setTextColor(Color.parseColor("#3A3A3A"));
        buy_tab_shai_xuan.setTextColor(Color.parseColor("#3A3A3A"));
        setnorightimage(buy_tab_moren);
        setnorightimage(buy_tab_ping_pai);
        setnorightimage(buy_tab_shou_fu);
        setnorightimage(buy_tab_shai_xuan);
        textView.setTextColor(Color.parseColor("#cb9944"));
        setrightimage(textView);
    }

    private void setrightimage(TextView textView) {
        Drawable drawableRight = ContextCompat.getDrawable(CustomApplication.getContext(), R.drawable.icon_buy_selelct_xiala);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's own minimum size first.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawableRight, null);
    }

    private void setnorightimage(TextView textView) {
        Drawable drawableRight = ContextCompat.getDrawable(CustomApplication.getContext(), R.drawable.icon_buy_selelct_xiala);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawableRight, null);

    }

    /**
     * 排序弹窗
     */

    private void showPopListView() {
        // 加载布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_pai_xun_list, null);
        // ListView 设置适配器 OnItemClickListener
        ListView listView = (ListView) contentView.findViewById(R.id.pai_xun_list_view);
        listView.setAdapter(paixunAdapter);
        // Marks the stored sort position so the panel reopens showing the last choice.
        paixunAdapter.selectpos(postion);
        paixunAdapter.notifyDataSetChanged();
        LinearLayout pai_xun_list_view_le = (LinearLayout) contentView.findViewById(R.id.pai_xun_list_view_le);
        // Tapping the panel's outer container closes it without changing the sort.
        pai_xun_list_view_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                // The choice is stored before the request so onRefreshLoadMore sees a non-zero
                // position and stops paging.
                postion = position;
                if (position == 0) {
                    // 默认排序重新请求第 0 页，加载更多从第 1 页接着来
                    page = 0;
                    buyPresenter.getgooddata();
                } else if (position == 1) {
                    // Positions 1 to 6 differ only in which argument carries a code: 1 and 2 use
                    // the second argument, 3 and 4 the third, 5 and 6 the first. The odd
                    // positions, whose labels say low to high, pass "4" and the even ones pass
                    // "3". Each call passes "0" as the seventh argument.
                    buyPresenter.searchData("", "4", "", "", "", "", "0", "");

                } else if (position == 2) {
                    buyPresenter.searchData("", "3", "", "", "", "", "0", "");

                } else if (position == 3) {
                    buyPresenter.searchData("", "", "4", "", "", "", "0", "");

                } else if (position == 4) {
                    buyPresenter.searchData("", "", "3", "", "", "", "0", "");
                } else if (position == 5) {
                    buyPresenter.searchData("4", "", "", "", "", "", "0", "");
                } else if (position == 6) {
                    buyPresenter.searchData("3", "", "", "", "", "", "0", "");
                }
            }
        });
        // Shown as a full-width drop-down anchored under the tab row, and closed by touching
        // outside it.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(buy_tab_group, 0, 0);

    }

    /**
     * 筛选弹窗
     */
    private void showShuaiXuanPop() {
        // Opening the panel resets its values, so each visit starts from the defaults that match
        // the seek bar below. Choices take effect only when buy_shuai_xuan_cha_kan is pressed,
        // which also clears the down-payment tab choice.
        maxmoney = "30";
        mimmoney = "0";
        shuaixuanshoufu = "0";
        shuaixuanyuegong = "0";
        // 加载布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_buy_shuai_xuan, null);
        // Declared final so the range listener below can update this same seek bar's labels.
        final RangeSeekBar buy_shuai_xuan_jiage_seek = (RangeSeekBar) contentView.findViewById(R.id.buy_shuai_xuan_jiage_seek);
        //首付相关btn

        buy_shuai_xuan_shoufu_quanbu = (Button) contentView.findViewById(R.id.buy_shuai_xuan_shoufu_quanbu);
        buy_shuai_xuan_shoufu_wuqian_yiwan = (Button) contentView.findViewById(R.id.buy_shuai_xuan_shoufu_wuqian_yiwan);
        buy_shuai_xuan_shoufu_yiwan_yiwanwu = (Button) contentView.findViewById(R.id.buy_shuai_xuan_shoufu_yiwan_yiwanwu);
        buy_shuai_xuan_shoufu_yiwanwu_liangwan = (Button) contentView.findViewById(R.id.buy_shuai_xuan_shoufu_yiwanwu_liangwan);
        buy_shuai_xuan_shoufu_liangwan_sanwan = (Button) contentView.findViewById(R.id.buy_shuai_xuan_shoufu_liangwan_sanwan);
        buy_shuai_xuan_shoufu_quanbu.setOnClickListener(this);
        buy_shuai_xuan_shoufu_wuqian_yiwan.setOnClickListener(this);
        buy_shuai_xuan_shoufu_yiwan_yiwanwu.setOnClickListener(this);
        buy_shuai_xuan_shoufu_yiwanwu_liangwan.setOnClickListener(this);
        buy_shuai_xuan_shoufu_liangwan_sanwan.setOnClickListener(this);

        //月供btn
        buy_shuai_xuan_yuegong_quanbu = (Button) contentView.findViewById(R.id.buy_shuai_xuan_yuegong_quanbu);
        buy_shuai_xuan_yuegong_liangqian_sanqian = (Button) contentView.findViewById(R.id.buy_shuai_xuan_yuegong_liangqian_sanqian);
        buy_shuai_xuan_yuegong_sanqian_siqian = (Button) contentView.findViewById(R.id.buy_shuai_xuan_yuegong_sanqian_siqian);
        buy_shuai_xuan_yuegong_sqian_wuqian = (Button) contentView.findViewById(R.id.buy_shuai_xuan_yuegong_sqian_wuqian);
        buy_shuai_xuan_yuegong_wuqian_liuqian = (Button) contentView.findViewById(R.id.buy_shuai_xuan_yuegong_wuqian_liuqian);
        buy_shuai_xuan_cha_kan = (Button) contentView.findViewById(R.id.buy_shuai_xuan_cha_kan);

        buy_shuai_xuan_cha_kan.setOnClickListener(this);
        buy_shuai_xuan_yuegong_quanbu.setOnClickListener(this);
        buy_shuai_xuan_yuegong_liangqian_sanqian.setOnClickListener(this);
        buy_shuai_xuan_yuegong_sanqian_siqian.setOnClickListener(this);
        buy_shuai_xuan_yuegong_sqian_wuqian.setOnClickListener(this);
        buy_shuai_xuan_yuegong_wuqian_liuqian.setOnClickListener(this);


        // Sets the thumbs to 0 and 30, the same range as the mimmoney and maxmoney defaults set
        // above.
        buy_shuai_xuan_jiage_seek.setValue(0, 30);
        LinearLayout buy_shuai_xuan_le = (LinearLayout) contentView.findViewById(R.id.buy_shuai_xuan_le);
        buy_shuai_xuan_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shuaixuanPopWindow != null) {
                    shuaixuanPopWindow.dissmiss();
                }
            }
        });
        buy_shuai_xuan_jiage_seek.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                                                                @Override
                                                                public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                                                                    // Only drags by the user change the stored price
                                                                    // range. The programmatic setValue above does not
                                                                    // overwrite the defaults.
                                                                    if (isFromUser) {
                                                                        buy_shuai_xuan_jiage_seek.setLeftProgressDescription(df.format(min));
                                                                        buy_shuai_xuan_jiage_seek.setRightProgressDescription(df.format(max));
                                                                        maxmoney = df.format(max);
                                                                        mimmoney = df.format(min);
                                                                    }

                                                                }

                                                                @Override
                                                                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                                                                }

                                                                @Override
                                                                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                                                                }


                                                            }
        );

        // A new filter window is built on every opening, so choices made in a dismissed panel are
        // not shown again; the field reset above keeps the stored values matching that.
        shuaixuanPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(buy_tab_group, 0, 0);

    }

    /**
     * 首付类型的筛选
     */
    private void showShoufuPop(int shoufutype) {
        // 加载布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_buy_shou_fu, null);
        // The buttons come from a freshly inflated layout on every opening, and the fields are
        // reassigned so clearshoufu acts on the panel now visible.
        buy_shoufu_quanbu = (Button) contentView.findViewById(R.id.buy_shoufu_quanbu);
        buy_shoufu_wuqian_yiwan = (Button) contentView.findViewById(R.id.buy_shoufu_wuqian_yiwan);
        buy_shoufu_yiwan_yiwanwu = (Button) contentView.findViewById(R.id.buy_shoufu_yiwan_yiwanwu);
        buy_shoufu_yiwanwu_liangwan = (Button) contentView.findViewById(R.id.buy_shoufu_yiwanwu_liangwan);
        buy_shoufu_liangwan_sanwan = (Button) contentView.findViewById(R.id.buy_shoufu_liangwan_sanwan);
        buy_shoufu_quanbu.setOnClickListener(this);
        buy_shoufu_wuqian_yiwan.setOnClickListener(this);
        buy_shoufu_yiwan_yiwanwu.setOnClickListener(this);
        buy_shoufu_yiwanwu_liangwan.setOnClickListener(this);
        buy_shoufu_liangwan_sanwan.setOnClickListener(this);

        // The shoufutype parameter shadows the field of the same name and chooses which of the
        // five buttons is highlighted, 0 to 4. Any other value highlights none.
        if (shoufutype == 0) {
            buy_shoufu_quanbu.setBackgroundResource(R.color.orange_F57C00);

        } else if (shoufutype == 1) {
            buy_shoufu_wuqian_yiwan.setBackgroundResource(R.color.orange_F57C00);

        } else if (shoufutype == 2) {
            buy_shoufu_yiwan_yiwanwu.setBackgroundResource(R.color.orange_F57C00);

        } else if (shoufutype == 3) {
            buy_shoufu_yiwanwu_liangwan.setBackgroundResource(R.color.orange_F57C00);

        } else if (shoufutype == 4) {

            buy_shoufu_liangwan_sanwan.setBackgroundResource(R.color.orange_F57C00);

        }

        LinearLayout buy_shoufu_le = (LinearLayout) contentView.findViewById(R.id.buy_shoufu_le);
        // Tapping the outer container closes the panel and leaves the current down-payment band as
        // it was.
        buy_shoufu_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shoufuPopWindow != null) {
                    shoufuPopWindow.dissmiss();
                }
            }
        });
        shoufuPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(buy_tab_group, 0, 0);

    }


    private void showPingpaiPop() {
        // 加载布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_buy_ping_pai, null);
        // ListView 设置适配器 OnItemClickListener
        ListView listView = (ListView) contentView.findViewById(R.id.fragment_buy_ping_pai_list);
        listView.setAdapter(pingpaiAdapter);
        // A value of -1 means no brand is marked when the panel opens.
        pingpaiAdapter.selectpos(pingpaipostion);
        pingpaiAdapter.notifyDataSetChanged();
        LinearLayout fragment_buy_add_bank_le = (LinearLayout) contentView.findViewById(R.id.fragment_buy_add_bank_le);
        fragment_buy_add_bank_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pingpaiPopWindow != null) {
                    pingpaiPopWindow.dissmiss();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pingpaiPopWindow != null) {
                    pingpaiPopWindow.dissmiss();
                }
                // Storing the brand index blocks load-more until the next refresh.
                pingpaipostion = position;
                // The brand's display name itself is sent as the fourth search argument, so this
                // list's text must be what the search expects.
                String belong = pingpaistringList[position];
                buyPresenter.searchData("", "", "", belong, "", "", "0", "");


            }
        });
        pingpaiPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(buy_tab_group, 0, 0);

    }

    /**
     * Highlights one down-payment button in the filter panel and resets the other four. It works
     * only after showShuaiXuanPop has assigned these fields.
     */
    private void clearshuaixuanshoufu(Button button) {
        buy_shuai_xuan_shoufu_quanbu.setBackgroundResource(R.color.line_background);
        buy_shuai_xuan_shoufu_wuqian_yiwan.setBackgroundResource(R.color.line_background);
        buy_shuai_xuan_shoufu_yiwan_yiwanwu.setBackgroundResource(R.color.line_background);
        buy_shuai_xuan_shoufu_yiwanwu_liangwan.setBackgroundResource(R.color.line_background);
        buy_shuai_xuan_shoufu_liangwan_sanwan.setBackgroundResource(R.color.line_background);
        button.setBackgroundResource(R.color.orange_F57C00);
    }

    /**
     * Does the same as clearshuaixuanshoufu for the five monthly-payment buttons.
     */
    private void clearyuegong(Button button) {
        buy_shuai_xuan_yuegong_quanbu.setBackgroundResource(R.color.line_background);
        buy_shuai_xuan_yuegong_liangqian_sanqian.setBackgroundResource(R.color.line_background);
        buy_shuai_xuan_yuegong_sanqian_siqian.setBackgroundResource(R.color.line_background);
        buy_shuai_xuan_yuegong_sqian_wuqian.setBackgroundResource(R.color.line_background);
        buy_shuai_xuan_yuegong_wuqian_liuqian.setBackgroundResource(R.color.line_background);
        button.setBackgroundResource(R.color.orange_F57C00);

    }

    /**
     * Only resets the highlight. The panel is dismissed straight after, and the next opening
     * highlights from shoufutype.
     */
    private void clearshoufu() {
        buy_shoufu_quanbu.setBackgroundResource(R.color.line_background);
        buy_shoufu_wuqian_yiwan.setBackgroundResource(R.color.line_background);
        buy_shoufu_yiwan_yiwanwu.setBackgroundResource(R.color.line_background);
        buy_shoufu_yiwanwu_liangwan.setBackgroundResource(R.color.line_background);
        buy_shoufu_liangwan_sanwan.setBackgroundResource(R.color.line_background);

    }

    /**
     * The tab is recoloured before the panel opens, so the tab looks selected even if the panel is
     * dismissed without a choice.
     */
    @OnClick({R.id.buy_tab_moren, R.id.buy_tab_ping_pai, R.id.buy_tab_shou_fu, R.id.buy_tab_shai_xuan})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.buy_tab_moren:
                cleartopcolor(buy_tab_moren);
                this.showPopListView();
                break;
            case R.id.buy_tab_ping_pai:
                cleartopcolor(buy_tab_ping_pai);
                this.showPingpaiPop();
                break;
            case R.id.buy_tab_shou_fu:
                cleartopcolor(buy_tab_shou_fu);
                // Passes the stored band so the panel highlights the current choice.
                this.showShoufuPop(shoufutype);
                break;
            case R.id.buy_tab_shai_xuan:
                cleartopcolor(buy_tab_shai_xuan);
                this.showShuaiXuanPop();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_shoufu_quanbu:
                // Type 0 reloads the full list through getgooddata rather than searchData, from
                // page 0.
                shoufutype = 0;
                page = 0;
                buyPresenter.getgooddata();

                clearshoufu();
                if (shoufuPopWindow != null) {
                    shoufuPopWindow.dissmiss();
                }
                break;
            case R.id.buy_shoufu_wuqian_yiwan:
                // Bands 1 to 4 send their number as the seventh searchData argument, for example
                // this button sends "1". The non-zero shoufutype then blocks load-more.
                shoufutype = 1;

                buyPresenter.searchData("", "", "", "", "", "", "1", "");
                clearshoufu();
                if (shoufuPopWindow != null) {
                    shoufuPopWindow.dissmiss();
                }
                break;
            case R.id.buy_shoufu_yiwan_yiwanwu:
                shoufutype = 2;

                buyPresenter.searchData("", "", "", "", "", "", "2", "");
                clearshoufu();
                if (shoufuPopWindow != null) {
                    shoufuPopWindow.dissmiss();
                }
                break;
            case R.id.buy_shoufu_yiwanwu_liangwan:
                shoufutype = 3;

                buyPresenter.searchData("", "", "", "", "", "", "3", "");
                clearshoufu();
                if (shoufuPopWindow != null) {
                    shoufuPopWindow.dissmiss();
                }
                break;
            case R.id.buy_shoufu_liangwan_sanwan:
                shoufutype = 4;

                buyPresenter.searchData("", "", "", "", "", "", "4", "");
                clearshoufu();
                if (shoufuPopWindow != null) {
                    shoufuPopWindow.dissmiss();
                }
                break;
            // Down-payment and monthly-payment buttons in the filter panel only record a code from
            // "0" to "4" and move the highlight. No request is sent until the view button is
            // pressed.
            case R.id.buy_shuai_xuan_shoufu_quanbu:
                shuaixuanshoufu = "0";
                clearshuaixuanshoufu(buy_shuai_xuan_shoufu_quanbu);
                break;
            case R.id.buy_shuai_xuan_shoufu_wuqian_yiwan:
                shuaixuanshoufu = "1";
                clearshuaixuanshoufu(buy_shuai_xuan_shoufu_wuqian_yiwan);
                break;
            case R.id.buy_shuai_xuan_shoufu_yiwan_yiwanwu:
                shuaixuanshoufu = "2";
                clearshuaixuanshoufu(buy_shuai_xuan_shoufu_yiwan_yiwanwu);
                break;
            case R.id.buy_shuai_xuan_shoufu_yiwanwu_liangwan:
                shuaixuanshoufu = "3";
                clearshuaixuanshoufu(buy_shuai_xuan_shoufu_yiwanwu_liangwan);
                break;
            case R.id.buy_shuai_xuan_shoufu_liangwan_sanwan:
                shuaixuanshoufu = "4";
                clearshuaixuanshoufu(buy_shuai_xuan_shoufu_liangwan_sanwan);
                break;
            case R.id.buy_shuai_xuan_yuegong_quanbu:
                shuaixuanyuegong = "0";
                clearyuegong(buy_shuai_xuan_yuegong_quanbu);
                break;
            case R.id.buy_shuai_xuan_yuegong_liangqian_sanqian:
                shuaixuanyuegong = "1";
                clearyuegong(buy_shuai_xuan_yuegong_liangqian_sanqian);
                break;
            case R.id.buy_shuai_xuan_yuegong_sanqian_siqian:
                shuaixuanyuegong = "2";
                clearyuegong(buy_shuai_xuan_yuegong_sanqian_siqian);
                break;
            case R.id.buy_shuai_xuan_yuegong_sqian_wuqian:
                shuaixuanyuegong = "3";
                clearyuegong(buy_shuai_xuan_yuegong_sqian_wuqian);
                break;
            case R.id.buy_shuai_xuan_yuegong_wuqian_liuqian:
                shuaixuanyuegong = "4";
                clearyuegong(buy_shuai_xuan_yuegong_wuqian_liuqian);
                break;
            case R.id.buy_shuai_xuan_cha_kan:
                if (shuaixuanPopWindow != null) {
                    shuaixuanPopWindow.dissmiss();
                }
                shoufutype = 0;
                // Sends the price range and both codes as the last four arguments. With nothing
                // touched this is "0", "30", "0", "0". After a drag the prices are two-decimal
                // strings such as "5.00".
                buyPresenter.searchData("", "", "", "", mimmoney, maxmoney, shuaixuanshoufu, shuaixuanyuegong);
                break;
        }
    }
}
