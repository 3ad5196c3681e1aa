package me.meia.meiaxz.entity;

/**
 * Answer of api/signstats: an event's attendee count and checked-in count, both as strings.
 */
public class SignStatisResult extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Strings such as "12"; they need parsing before any sum or comparison.
         */
        private String total;
        private String checkinNum;

        public String getTotal() {
            return total;
        }

        public String getCheckinNum() {
            return checkinNum;
        }
    }
}
