package android;

import java.util.List;

/**
 * Points record list as the points-record request returns it (Activity_Integral_Record).
 */
public class RecordData {
    private List<RecordItem> items;

    public List<RecordItem> getItems() {
        return items;
    }

    public static class RecordItem {
        private String type;
        private String date;
        private int days;

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public int getDays() {
            return days;
        }
    }
}
