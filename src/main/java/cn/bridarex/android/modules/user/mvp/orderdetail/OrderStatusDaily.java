/*
 * Models the getorderstatus reply as a tree: the top level carries errorCode and result, result
 * carries the submission row and the list of later stages. Every class has getters only, so values
 * come solely from the reply as deserialized. Each part can be null where the reply leaves it out,
 * so readers walk the tree with null checks.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import java.io.Serializable;
import java.util.List;

/**
 * The whole getorderstatus reply: errorCode and a result holding the first status and the list of
 * later stages. OrderStatusActivity and MainActivity read it.
 */
public class OrderStatusDaily implements Serializable {
    /**
     * 0 means success. An absent key leaves it 0.
     */
    private int errorCode;
    /**
     * Null when the reply has no "result" object (no order yet).
     */
    private OrderOne result;

    public int getErrorCode() {
        return errorCode;
    }

    public OrderOne getResult() {
        return result;
    }

    /**
     * The "result" object: first_status (the submission) and detail (the stages reached since).
     */
    public static class OrderOne implements Serializable {
        /**
         * Null when the reply has no first_status key.
         */
        private FirstOrderStatus first_status;
        /**
         * Null when the key is absent; readers check for null and for an empty list.
         */
        private List<OrderStatus> detail;

        public FirstOrderStatus getFirst_status() {
            return first_status;
        }

        public List<OrderStatus> getDetail() {
            return detail;
        }
    }

    /**
     * The submission row: when the order was created and its stage text.
     */
    public static class FirstOrderStatus implements Serializable {
        private String creat_time;
        private String stage;

        public String getCreat_time() {
            return creat_time;
        }

        public String getStage() {
            return stage;
        }
    }

    /**
     * One reached stage. MainActivity shows the entry with the largest id; stage is matched by
     * substring (初审, 提交资料, 复审, 签订合同, 提交首付款, 交车).
     */
    public static class OrderStatus implements Serializable {
        /**
         * Compared numerically to find the latest stage; a missing id reads as 0.
         */
        private int id;
        private String stage;
        /**
         * Kept as the reply's text, not parsed into a date.
         */
        private String datetime;

        public int getId() {
            return id;
        }

        public String getStage() {
            return stage;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
