/*
 * Gives the banner list reply a typed form. result has no setter and is filled by reflection, and
 * both classes are Serializable so the reply can be put in an Intent or Bundle.
 */
package cn.bridarex.android.modules.home;

import java.io.Serializable;
import java.util.List;

/**
 * The whole lunbolist reply, {result:[Banner]}. getResult is null until a reply carrying a
 * "result" array has been parsed.
 */
public class HomeDaily implements Serializable {
    private List<Banner> result;

    public List<Banner> getResult() {
        return result;
    }

    /**
     * One banner entry. HomeLocalAdapter only counts its local drawables and reads no banner field,
     * so no field is declared here; Gson skips the keys of each entry.
     */
    public static class Banner implements Serializable {
    }
}
