/*
 * Checks once, when the class loads, whether java.lang.ClassValue can be loaded, and then builds
 * every cache and accessor from the matching pair of implementation classes.
 */
package android;

public abstract class ClassValueSupport {
    public static final boolean classValueSupported;

    /**
     * Both branches get the same factory; only the implementation class chosen differs.
     */
    public static final qn4 createCache(hm2 factory) {
        if (classValueSupported) {
            return new xp0(factory);
        }
        return new x41(factory);
    }

    public static final a56 createAccessor(tl2 factory) {
        if (classValueSupported) {
            return new wp0(factory);
        }
        return new w41(factory);
    }

    // Checks once whether the runtime provides java.lang.ClassValue
    static {
        boolean supported;
        try {
            Class.forName("java.lang.ClassValue");
            supported = true;
        } catch (Throwable e) {
            supported = false;
        }
        classValueSupported = supported;
    }
}
