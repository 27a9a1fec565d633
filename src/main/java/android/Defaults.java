package android;

import java.util.Objects;

public abstract class Defaults {
    public static Object firstNonNull(Object actual, Object defaultObj) {
        // defaultObj is checked only when actual is null, and a null default then throws
        // NullPointerException.
        return actual != null ? actual : Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
