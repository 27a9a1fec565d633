package android;

import java.util.Arrays;
import java.util.List;

public abstract class ArrayListUtils {

    /**
     * Returns a fixed-size list backed by the array. Writes go through to the array, and add or
     * remove throw.
     */
    public static List asList(Object[] engines) {
        return Arrays.asList(engines);
    }

}
