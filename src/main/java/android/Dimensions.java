package android;

/**
 * 描述：宽高模型类
 */
public class Dimensions {
    /**
     * A plain holder; width and height stay 0 until assigned.
     */
    public int width;
    public int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public static class Builder {
    }
}
