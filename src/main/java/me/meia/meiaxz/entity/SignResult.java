package me.meia.meiaxz.entity;

/**
 * Answer of api/checkin: code 0 with the event's name and the attendee in data, or code 1 with a
 * message.
 */
public class SignResult extends ApiResult {

    /**
     * Read this only when code is 0; with code 1 the message is in msg.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The event's name; the other three fields describe the attendee.
         */
        private String activity;
        private String name;
        private String phone;
        private String position;

        public String getActivity() {
            return activity;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPosition() {
            return position;
        }
    }
}
