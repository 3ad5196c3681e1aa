package me.meia.meiaxz.entity;

import java.util.List;

/**
 * Answer of api/attendees: one page of an event's attendees; total, the count of all matches,
 * comes as a string.
 */
public class UserData extends ApiResult {

    /**
     * A string such as "25"; parse it before comparing it with how many rows are loaded.
     */
    private String total;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One attendee; ischeckin is "0" (not checked in) or "1" (checked in).
     */
    public static class DataBean {

        private String id;
        private String name;
        private String company;
        private String phone;
        /**
         * Compare with "1" as a string; Gson does not turn it into a number.
         */
        private String ischeckin;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public String getPhone() {
            return phone;
        }

        public String getIscheckin() {
            return ischeckin;
        }
    }
}
