package android;

public abstract class CallbackArrays {

    /**
     * Shared zero-length array; having no elements, it can be reused freely.
     */
    public static final ResumeCallback[] EMPTY_ARRAY = new ResumeCallback[0];
}
