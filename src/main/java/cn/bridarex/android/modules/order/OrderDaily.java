/*
 * A Serializable holder for a list of Banner entries, each holding two image strings and a URL. It
 * has only getters and setters.
 */
package cn.bridarex.android.modules.order;

import java.io.Serializable;
import java.util.List;

public class OrderDaily implements Serializable {

    private List<Banner> banner;



    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    /**
     * Banner is Serializable too, so serializing an OrderDaily with a filled banner list doesn't
     * fail on the list's entries.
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
