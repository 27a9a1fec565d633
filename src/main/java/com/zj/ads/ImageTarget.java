package com.zj.ads;

import com.bumptech.glide.request.target.Target;
import com.zj.ada.ys.data.model.AdvertisementInfo;

/**
 * One image load: the view it is for, its URL and size, and its outcome (the drawable or the error).
 * A cancelled target is not applied to its view.
 */
public class ImageTarget<V, D> {
    public V view;
    public String url;
    public int width;
    public int height;
    public AdvertisementInfo info;
    public D drawable;
    public Throwable error;
    public volatile boolean cancelled;
    public volatile boolean done;

    public ImageTarget(V view, String url, int width, int height, AdvertisementInfo info) {
        this.view = view;
        this.url = url;
        this.width = width;
        this.height = height;
        this.info = info;
    }

    public AdvertisementInfo getAdvertisementInfo() {
        return info;
    }

    public D getResource() {
        return drawable;
    }

    public void setResource(D resource) {
        this.drawable = resource;
    }

    public boolean isReleased() {
        return cancelled;
    }

    /** The size to decode at: the requested one, or the original size when none was given. */
    public int getTargetWidth() {
        return width > 0 ? width : Target.SIZE_ORIGINAL;
    }

    public int getTargetHeight() {
        return height > 0 ? height : Target.SIZE_ORIGINAL;
    }
}
