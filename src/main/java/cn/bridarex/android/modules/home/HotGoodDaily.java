/*
 * Model for the goods responses: a HotGoodDaily holds the list of HotGood items that HomePresenter
 * builds from a response's result object and the adapters render. Every item field is a String, so
 * prices and payments are shown exactly as received and no arithmetic is done on them. HotGood is
 * a non-static inner class, so each item instance belongs to an enclosing HotGoodDaily.
 */
package cn.bridarex.android.modules.home;

import java.io.Serializable;
import java.util.List;

public class HotGoodDaily implements Serializable {
    /**
     * Null until set; getData returns whatever was stored, with no empty-list default.
     */
    private List<HotGood>data;

    public List<HotGood> getData() {
        return data;
    }

    public void setData(List<HotGood> data) {
        this.data = data;
    }

    public class HotGood implements Serializable{
        private String imgUrl;//图片路径
        private String id;
        private String brand;
        private String guidePrice;
        /**
         * Down payment text; the adapters show it after a 首付 label.
         */
        private String firstPay1;
        /**
         * Monthly payment text; the adapters show it after a 月供 label.
         */
        private String monthPay1;
        private String firstRetainage;
        private String pay1calc;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        public String getFirstPay1() {
            return firstPay1;
        }

        public void setFirstPay1(String firstPay1) {
            this.firstPay1 = firstPay1;
        }

        public String getMonthPay1() {
            return monthPay1;
        }

        public void setMonthPay1(String monthPay1) {
            this.monthPay1 = monthPay1;
        }

        public String getFirstRetainage() {
            return firstRetainage;
        }

        public void setFirstRetainage(String firstRetainage) {
            this.firstRetainage = firstRetainage;
        }

        public String getPay1calc() {
            return pay1calc;
        }

        public void setPay1calc(String pay1calc) {
            this.pay1calc = pay1calc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Declared after its accessors; its place in the class does not affect how it is read or
         * written.
         */
        private String title;
    }
}
