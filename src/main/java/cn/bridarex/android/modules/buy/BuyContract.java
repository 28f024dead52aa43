package cn.bridarex.android.modules.buy;

import cn.bridarex.android.modules.home.HotGoodDaily;

/**
 * MVP pairing for the buy module. Presenter methods start requests, and View methods receive their
 * HotGoodDaily results or, through loadmoredataFail, a request's failure.
 */
public interface BuyContract {
    interface Presenter {
    	void getgooddata();
        void loadmore(int pageno, int pagesize);
        void getgooddatadetail(String goodid);
        void searchData(String guide_price_sort,String downpayment_sort,String monthlypayment_sort,
				String car_brand,String guide_price_begin,String guide_price_end,
				String downpayment_range,String monthlypayment_range);
    }
    interface View {
    	void getgooddataSuccessed(HotGoodDaily hotGoodDaily);
    	void getgooddatadetailSuccessed(HotGoodDaily hotGoodDaily);
        void loadmoredata();
        void loadmoredataSuccessed(HotGoodDaily hotGoodDaily);
        void loadmoredataFail();
        void searchDataSuccessed(HotGoodDaily hotGoodDaily);
    }
}
