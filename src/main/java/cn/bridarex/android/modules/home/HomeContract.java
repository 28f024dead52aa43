/*
 * Declares the home screen's contract: three presenter requests, for banners, hot goods and goods,
 * and the View callbacks that receive each parsed result.
 */
package cn.bridarex.android.modules.home;

public interface HomeContract {
    interface View {
        void getBannerSuccessed(HomeDaily bannerDaily);

        void getBannerData();

        void gethotgooddataSuccessed(HotGoodDaily hotgoodDaily);

        void getgooddataSuccessed(HotGoodDaily hotgoodDaily);
    }

    interface Presenter {
        void getBannerData();

        void gethotgooddata();

        void getgooddata();

    }
}
