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
        void searchData(String searchkeyword,String searchbrand,String searchseries,
				String searchmodel,String searchpricesort,String searchcapacitysort,
				String searchyearsort,String sortname);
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
