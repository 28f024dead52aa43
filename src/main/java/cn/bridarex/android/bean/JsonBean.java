/*
 * Bean for one province of the picker data: its name is the first picker level, and getCityList
 * gives the cities whose names and district lists feed the lower levels. No setters exist, so the
 * fields are filled by reflection from the JSON keys, and renaming one breaks that mapping.
 */
package cn.bridarex.android.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json, whose shape is
 * [{"name":"<province>","city":[{"name":"<city>","area":["<district>",...]},...]},...].
 * The pickers show getPickerViewText for the first level.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * Null when the province entry has no city key.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The province name, shown as the picker's first-level text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city of a province and its districts. area may be absent or empty; callers check both.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
