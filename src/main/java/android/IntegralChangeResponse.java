package android;

import java.util.List;

/**
 * Points changes as the points-history request returns them (newest first); Activity_Integral
 * draws its balance chart from the changes.
 */
public class IntegralChangeResponse {
    private List<ChangeRecord> records;

    public List<ChangeRecord> getRecords() {
        return records;
    }

    public static class ChangeRecord {
        private int change;

        public int getChange() {
            return change;
        }
    }
}
