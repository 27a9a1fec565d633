package android;

/**
 * 滑块值变化回调接口。
 */
public interface ValueChangeCallback<S> {
    /**
     * 当滑块的值变化时触发回调。
     *
     * @param fromUser 当变化由用户发起时为 true，否则为 false。
     */
    void accept(Object slider, float value, boolean fromUser);
}
