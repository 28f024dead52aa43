/*
 * A mutable pair of key number and image path. Sorting by the int id keeps numeric order: keys
 * ending image2 and image10 sort as 2 then 10, where sorting the keys as text would put 10 first.
 */
package cn.bridarex.android.modules.user.mvp.credit;

import java.io.Serializable;

/**
 * One credit report image: id is the number N of its key credit_investigation_imageN, url its
 * relative path. CreditActivity fills these by hand and sorts them by id.
 */
public class CreditDaily implements Serializable {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
