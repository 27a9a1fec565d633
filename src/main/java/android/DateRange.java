/*
 * Holds a range of three ints that Gson fills from the JSON keys from, to and days. getFrom,
 * setFrom and setTo first switch on a JniBridge value: only 0 lets them reach the field. Any other
 * value runs a GuardCode handler and returns, so getFrom yields 0 and the setters leave the field
 * as it was. getTo, setDays and getDays read or write their fields directly.
 */
package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

public class DateRange {
    /**
     * Gson writes these private fields by reflection, so values loaded from JSON skip the setters
     * and their switch checks.
     */
    @SerializedName("from")
    private int from;
    @SerializedName("to")
    private int to;

    @SerializedName("days")
    private int days;

    public int getFrom() {
        // Native guard: a non-zero code runs its handler and skips the rest
        switch (JniBridge.x2(-371673759)) {
            case 0:
                break;
            case 1:
                GuardCodeOne.handle();
                // A caller cannot tell this 0 from a stored from of 0.
                return 0;
            case 2:
                GuardCodeTwo.handle();
                return 0;
            case 3:
                GuardCodeThree.handle();
                return 0;
            default:
                GuardCodeDefault.handle();
                return 0;
        }
        return from;
    }

    public int getTo() {
        return to;
    }

    public void setFrom(int from) {
        // Works like the check in getFrom: from is assigned only when the switch value is 0.
        switch (JniBridge.x1(2002976260)) {
            case 0:
                break;
            case 1:
                GuardCodeOne.handle();
                return;
            case 2:
                GuardCodeTwo.handle();
                return;
            case 3:
                GuardCodeThree.handle();
                return;
            default:
                GuardCodeDefault.handle();
                return;
        }
        this.from = from;
    }

    public void setTo(int to) {
        switch (JniBridge.x2(-1766195381)) {
            case 0:
                break;
            case 1:
                GuardCodeOne.handle();
                return;
            case 2:
                GuardCodeTwo.handle();
                return;
            case 3:
                GuardCodeThree.handle();
                return;
            default:
                GuardCodeDefault.handle();
                return;
        }
        // Reached only through case 0; on every other branch to keeps its earlier value.
        this.to = to;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDays() {
        return days;
    }
}
