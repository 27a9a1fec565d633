package android;

public abstract class CallHelper {

    /**
     * Has an empty body, so calling it has no effect and changes no state.
     */
    public static void invokeDefault() {
    }

}
