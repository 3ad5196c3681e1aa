package me.meia.meiaxz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of api/actions: one page of events in data, and in total the count of all matches.
 */
public class ActionData extends ApiResult {

    /**
     * Counts all matching events, so it exceeds data's size while more pages remain.
     */
    private int total;
    /**
     * Gson leaves this null when the answer has no data field.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One event; Serializable because it travels as the "actionData" extra. Times are
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean implements Serializable {

        /**
         * Fixed so a serialized event stays readable across compatible field changes.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;
        private String firstimg;
        private String starttime;
        private String endtime;
        private String tocity;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFirstimg() {
            return firstimg;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getTocity() {
            return tocity;
        }
    }
}
