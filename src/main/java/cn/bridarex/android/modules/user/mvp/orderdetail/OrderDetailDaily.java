/*
 * Holds one order-detail response: an error message, an error code and a list of order records.
 * Each record carries strings for car, plan and payment values, plus four integer status flags.
 * Both the wrapper and the inner record implement Serializable, so either can be put in an Intent
 * or Bundle. Every member is a plain getter or setter with no checks, so unset strings stay null
 * and unset ints stay 0.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import java.io.Serializable;
import java.util.List;

public class OrderDetailDaily implements Serializable {
    private String errorMessage;
    /**
     * Because this is a primitive it reads 0 when never set, and a caller cannot tell that apart
     * from a code of 0 that was actually sent.
     */
    private int errorCode;
    /**
     * getResult returns this list itself, not a copy, so a caller's changes are visible here. The
     * field is null until setResult is called.
     */
    private List<OrderDetail> result;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<OrderDetail> getResult() {
        return result;
    }

    public void setResult(List<OrderDetail> result) {
        this.result = result;
    }

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * OrderDetailDaily. Creating one needs an outer instance, and serializing a record on its own
     * also writes that outer object with its whole list.
     */
    public class OrderDetail implements Serializable {
        private String order_no;
        private String order_stage;
        private String car_version;
        private String car_good_img;
        /**
         * The payment values are kept as strings, so this class does no numeric parsing or
         * rounding. Any arithmetic needs the caller to parse them first.
         */
        private String downpayment;
        private String monthlypayment;
        private String finalpayment;
        private String finalpayment_monthlypayment;
        private String plan_name;
        /**
         * These four int flags read 0 when unset, and this class attaches no meaning to any value.
         */
        private int status;
        private int face_status;
        private int order_face_switch;
        private int contract_status;

        public int getContract_status() {
            return contract_status;
        }

        public void setContract_status(int contract_status) {
            this.contract_status = contract_status;
        }

        public int getOrder_face_switch() {
            return order_face_switch;
        }

        public void setOrder_face_switch(int order_face_switch) {
            this.order_face_switch = order_face_switch;
        }

        public int getFace_status() {
            return face_status;
        }

        public void setFace_status(int face_status) {
            this.face_status = face_status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFinalpayment_monthlypayment() {
            return finalpayment_monthlypayment;
        }

        public void setFinalpayment_monthlypayment(String finalpayment_monthlypayment) {
            this.finalpayment_monthlypayment = finalpayment_monthlypayment;
        }

        public String getFinalpayment() {
            return finalpayment;
        }

        public void setFinalpayment(String finalpayment) {
            this.finalpayment = finalpayment;
        }

        public String getMonthlypayment() {
            return monthlypayment;
        }

        public void setMonthlypayment(String monthlypayment) {
            this.monthlypayment = monthlypayment;
        }

        public String getDownpayment() {
            return downpayment;
        }

        public void setDownpayment(String downpayment) {
            this.downpayment = downpayment;
        }

        public String getCar_good_img() {
            return car_good_img;
        }

        public void setCar_good_img(String car_good_img) {
            this.car_good_img = car_good_img;
        }

        public String getCar_version() {
            return car_version;
        }

        public void setCar_version(String car_version) {
            this.car_version = car_version;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public String getOrder_stage() {
            return order_stage;
        }

        public void setOrder_stage(String order_stage) {
            this.order_stage = order_stage;
        }
    }
}
