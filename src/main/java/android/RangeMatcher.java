/*
 * The constructor parses the spec once, and matches reads only the fields that parse filled in.
 */
package android;

import android.text.TextUtils;

// Matches an hour against a spec that is either a single value ("8") or a range ("8-20", clamped to 1..24).
public class RangeMatcher {

    public String spec;

    /**
     * -1 marks a value that was never parsed; matches treats it as no match.
     */
    public int rangeStart, rangeEnd,singleValue;
    public boolean isRange = false;
    public RangeMatcher(String spec) {
        this.spec = spec;
        rangeStart = rangeEnd = singleValue = -1;
        if (!TextUtils.isEmpty(spec)) {
            parse();
        }
    }

    public boolean matches(int hour) {

        if(isRange){
            // Bounds are inclusive: "8-20" matches both 8 and 20.
            return rangeStart != -1 && rangeEnd!=-1 && hour >= rangeStart && hour <= rangeEnd;
        }else {
            return singleValue != -1 && hour == singleValue;
        }
    }

    public final void parse() {
        try {
            if (spec.contains("-")) {
                String[] parts = spec.split("-");
                // A dash spec that does not split into exactly two parts, such as "1-2-3", still
                // sets isRange with both bounds at -1, so nothing matches.
                if (parts.length == 2) {

                    rangeStart = Integer.valueOf(parts[0]);
                    rangeEnd = Integer.valueOf(parts[1]);
                    if (rangeStart < 1) rangeStart = 1;
                    if (rangeEnd > 24) rangeEnd = 24;

                }
                isRange = true;
            } else {
                singleValue = Integer.valueOf(spec);

                isRange = false;
            }
        } catch (Throwable e) {

        }
    }

}
