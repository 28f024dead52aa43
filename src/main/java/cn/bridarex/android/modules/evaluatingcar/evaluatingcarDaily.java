/*
 * Serializable holder for a response that carries a list of banners, each with a link url and two
 * image fields, banner3x and bannerAndroid; it has plain getters and setters and no logic.
 */
package cn.bridarex.android.modules.evaluatingcar;

import java.io.Serializable;
import java.util.List;

/**
 * 评估界面接口返回实体类
 */
public class evaluatingcarDaily implements Serializable {

    private List<Banner> banner;

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    /**
     * Declared static, so a Banner can be created and serialized on its own, without an outer
     * instance.
     */
    public static class Banner implements Serializable {

        private String url;
        private String banner3x;
        private String bannerAndroid;
        public String getBanner3x() {
            return banner3x;
        }

        public void setBanner3x(String banner3x) {
            this.banner3x = banner3x;
        }

        public String getBannerAndroid() {
            return bannerAndroid;
        }

        public void setBannerAndroid(String bannerAndroid) {
            this.bannerAndroid = bannerAndroid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


    }
}
