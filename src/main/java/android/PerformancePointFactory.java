/*
 * Wraps the MediaCodecInfo.VideoCapabilities.PerformancePoint constructor, building a point from
 * width, height and frame rate.
 */
package android;

import android.media.MediaCodecInfo;

public abstract class PerformancePointFactory {

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
