/*
 * Serializable holder for a banner list, each Banner carrying two image strings, banner3x and
 * bannerAndroid, and a url; the accessors only read and write fields, with no checks, and the list
 * stays null until setBanner is called.
 */
package cn.bridarex.android.modules.buy;

import java.io.Serializable;
import java.util.List;


public class BuyDaily implements Serializable {
    private List<Banner> banner;

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    /**
     * Banner is Serializable too, as serializing BuyDaily requires of its elements.
     */
    public static class Banner implements Serializable {

        private String banner3x;
        private String bannerAndroid;
        private String url;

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
