/*
 * Models the message-list reply, with an error code, error message and list of message items,
 * filled by JsonUtils.deserialize from the JSON text by field name. The activity reads only result
 * from it and checks errorCode separately on the raw JSON.
 */
package cn.bridarex.android.modules.user.mvp.message;

import java.io.Serializable;
import java.util.List;

/**
 * Description：系统消息
 */
public class MessageDaily implements Serializable {

    private int errorCode;
    private String errorMessage;

    /**
     * Null when the reply has no result field; MessageActivity checks for this before building the
     * adapter.
     */
    private List<MessageDetail> result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<MessageDetail> getResult() {
        return result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(List<MessageDetail> result) {
        this.result = result;
    }

    /**
     * One message row. The adapter shows msg_send_time as the row title and message as its body.
     */
    public class MessageDetail {
        private String msgid;
        private String uid;
        private String message;
        /**
         * 0 shows the unread marker in the adapter and 1 hides it; mark-all-read sets 1 on the
         * local copy.
         */
        private int is_read;
        private String phone_number;
        /**
         * Kept as a string and shown exactly as received, with no date parsing.
         */
        private String msg_send_time;

        public int getIs_read() {
            return is_read;
        }

        public String getMessage() {
            return message;
        }

        public String getMsg_send_time() {
            return msg_send_time;
        }

        public String getMsgid() {
            return msgid;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getUid() {
            return uid;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMsg_send_time(String msg_send_time) {
            this.msg_send_time = msg_send_time;
        }

        public void setMsgid(String msgid) {
            this.msgid = msgid;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
