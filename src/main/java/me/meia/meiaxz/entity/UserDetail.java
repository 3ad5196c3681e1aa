/*
 * Holds one attendee's details as the server's JSON gives them. Gson fills the private fields by
 * name, so each field must keep its JSON key's spelling, and every value stays a string.
 */
package me.meia.meiaxz.entity;

/**
 * Answer of api/attendee: code 0 with one attendee in data, or code 1 with a message.
 */
public class UserDetail extends ApiResult {

    /**
     * Gson leaves this null when the answer has no data member, so check getCode before reading
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String sex;
        private String phone;
        private String email;
        private String position;
        private String company;
        private String city;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getPosition() {
            return position;
        }

        public String getCompany() {
            return company;
        }

        public String getCity() {
            return city;
        }
    }
}
