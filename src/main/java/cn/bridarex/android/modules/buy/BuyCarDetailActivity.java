/*
 * Shows one car's details: onCreate registers the screen in the application's activitys list,
 * binds views and asks BuyPresenter for the goods id passed in the intent. The presenter reports
 * back through the BuyContract.View callbacks, where getgooddatadetailSuccessed fills the text and
 * image views and keeps the first record in hotGood1, and loadmoredataFail shows an error toast.
 * The save button then sends a logged-out user to login or passes hotGood1 to the order screen.
 */
package cn.bridarex.android.modules.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.home.HotGoodDaily;
import cn.bridarex.android.modules.login.mvp.LoginActivity;
import cn.bridarex.android.modules.order.OrderActivity;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class BuyCarDetailActivity extends BaseActivity implements BuyContract.View{

	@BindView(R.id.activity_buy_car_detail_save)
	Button activity_buy_car_detail_save;
	
	@BindView(R.id.activity_buy_car_detail_image)
	ImageView activity_buy_car_detail_image;
	
	@BindView(R.id.activity_buy_car_detail_name)
	TextView activity_buy_car_detail_name;
	
	@BindView(R.id.activity_buy_car_detail_zhidaojia)
	TextView activity_buy_car_detail_zhidaojia;
	
	@BindView(R.id.activity_buy_car_detail_shoufu)
	TextView activity_buy_car_detail_shoufu;
	
	@BindView(R.id.activity_buy_car_detail_yuegong)
	TextView activity_buy_car_detail_yuegong;
	
	@BindView(R.id.activity_buy_car_detail_yinianweishi)
	TextView activity_buy_car_detail_yinianweishi;
	
	@BindView(R.id.activity_buy_car_detail_xusanniangong)
	TextView activity_buy_car_detail_xusanniangong;
	
	@BindView(R.id.top_title)
	TextView top_title;
	
	/**
	 * Created during field initialization with this activity as its view, before onCreate runs.
	 */
	BuyPresenter buyPresenter = new BuyPresenter(this);
	
	/**
	 * Null until a detail result arrives; the save button forwards whatever it holds at the time.
	 */
	private HotGoodDaily.HotGood hotGood1 = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_car_detail);
		CustomApplication app = (CustomApplication)this.getApplication();
		app.activitys.add(BuyCarDetailActivity.this);
		
		// Views are bound before the request starts, so they exist when the result callback writes
		// to them.
		ButterKnife.bind(this);
		
		String id = getIntent().getStringExtra("id");
		buyPresenter.getgooddatadetail(id);
		
		top_title.setText("车辆详情");
		
	}

	@OnClick({R.id.activity_buy_car_detail_save,R.id.top_left})
	void onclick(View view) {
	    switch (view.getId()) {
	    case R.id.activity_buy_car_detail_save:
	    		// The flag defaults to false, so a missing preference counts as logged out.
	    		if(!SPUtils.getBooleanValue("loginstatus", false)){
	    			startActivity(new Intent(BuyCarDetailActivity.this,LoginActivity.class));
	    		}else{
	    			Intent intent = new Intent(BuyCarDetailActivity.this,OrderActivity.class);
	    			intent.putExtra("hotGood1",hotGood1);
	    			startActivity(intent);
	    		}
	    		
            break;
	        case R.id.top_left:
	            finish();
	            break;
	    }
	    
	}
	
	
	/**
	 * These contract callbacks have empty bodies; only the detail result and its failure are
	 * handled on this screen.
	 */
	@Override
	public void loadmoredata() {
		
	}
	@Override
	public void getgooddataSuccessed(HotGoodDaily hotGoodDaily) {
		
	}
	@Override
	public void getgooddatadetailSuccessed(HotGoodDaily hotGoodDaily) {
		// A null or empty list changes nothing; otherwise hotGood1 takes the first entry, and only
		// a non-null entry fills the views.
		if(hotGoodDaily.getData()!=null ){
			List<HotGoodDaily.HotGood> data = hotGoodDaily.getData();
			if(data.size()!=0){
				hotGood1 = data.get(0);
				if(hotGood1!=null){
					activity_buy_car_detail_name.setText(hotGood1.getTitle());
					// Each amount is shown with the unit 元 appended, so a guide price of 150000
					// reads 150000元.
					activity_buy_car_detail_zhidaojia.setText(hotGood1.getGuidePrice()+"元");
					activity_buy_car_detail_shoufu.setText(hotGood1.getFirstPay1()+"元");
					activity_buy_car_detail_yuegong.setText(hotGood1.getMonthPay1()+"元");
					activity_buy_car_detail_yinianweishi.setText(hotGood1.getFirstRetainage()+"元");
					activity_buy_car_detail_xusanniangong.setText(hotGood1.getPay1calc()+"元");
					// The image path is appended to Config.peizhiurl; loading through the
					// application context ties the request to the app's lifecycle rather than this
					// activity's.
					Glide.with(CustomApplication.getContext()).load(Config.peizhiurl+hotGood1.getImgUrl()).asBitmap().into(activity_buy_car_detail_image);
				}
			}
		}
	}
	@Override
	public void loadmoredataSuccessed(HotGoodDaily hotGoodDaily) {
		
	}
	@Override
	public void loadmoredataFail() {
		ToastUtil.show(this, "获取车辆详情失败");
	}
	@Override
	public void searchDataSuccessed(HotGoodDaily hotGoodDaily) {
		
	}
}
