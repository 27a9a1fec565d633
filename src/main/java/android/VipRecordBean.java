package android;

import java.util.List;

/**
 * VIP record list as the VIP-record request returns it (Activity_Vip_Record).
 */
public class VipRecordBean {
    private List<Record> items;

    public List<Record> getItems() {
        return items;
    }

    public static class Record {
        private String type;
        private String date;
        private String price;
        private String addDays;
        private String freeDays;

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }

        public String getAddDays() {
            return addDays;
        }

        public String getFreeDays() {
            return freeDays;
        }
    }
}
