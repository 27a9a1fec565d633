package android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rule lists RuleRepository caches are read-only, so callers work on RuleRepository's copies. */
public final class RuleListUtils {

    private RuleListUtils() {
    }

    public static List normalize(List rules) {
        return Collections.unmodifiableList(new ArrayList<>(rules));
    }
}
