/*
 * Subclasses Glide's RequestOptions so builder calls return GlideOptions, usually by casting the
 * superclass result. Some overrides, and six of the seven public helpers, first run a native
 * status check. The others delegate straight to the superclass. Seven base methods are split in
 * two: the override checks, then calls a same-class helper that does the superclass work. For six
 * of them the helper checks again, so one successful call passes two checks; format is the
 * exception, since formatOption is unguarded. No fields are declared, so all option state lives in
 * the inherited RequestOptions.
 */
package android;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.video.app.utils.JniBridge;

/**
 * Guarded methods first ask the native bridge for a status; a non-zero status is
 * passed to its handler and the method returns null.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Plain overrides like this one only narrow the return type. The cast holds because Glide's
     * option methods hand back this object or a clone of it, and cloning keeps the GlideOptions
     * class.
     */
    @Override
    public GlideOptions fallback(Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    public GlideOptions optionalTransform(Class cls, Transformation transformation) {
        return (GlideOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    public GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions useAnimationPool(boolean enabled) {
        return (GlideOptions) super.useAnimationPool(enabled);
    }

    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * First stage of a two-check path: after a zero status here, setOption runs its own check
     * before the option is stored. The declared return type stays RequestOptions, although the
     * value returned is a GlideOptions.
     */
    @Override
    public RequestOptions set(Option option, Object value) {
        int status = JniBridge.x(347514254);
        // Zero lets the call proceed. Statuses 1, 2 and 3 each go to their own handler, and any
        // other value, negatives included, goes to OtherStatusHandler. Nothing is changed on the
        // options before the null return, so a rejected call leaves them as they were.
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        // Routing through setOption rather than super.set means the option is stored only if the
        // second check also returns 0.
        return this.setOption(option, value);
    }

    @Override
    public GlideOptions decode(Class cls) {
        return (GlideOptions) super.decode(cls);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    /**
     * The fallback resource id is accepted only after this check and the one in fallbackResource
     * both return 0.
     */
    @Override
    public RequestOptions fallback(int resourceId) {
        int status = JniBridge.x2(1574149954);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        // The helper name differs from the overloaded fallback, so this call cannot resolve back
        // to this method.
        return this.fallbackResource(resourceId);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions sizeMultiplier(float multiplier) {
        return (GlideOptions) super.sizeMultiplier(multiplier);
    }

    /**
     * Single-check guard: after a zero status the superclass applies the transformations directly.
     * The varargs array is passed through unchanged.
     */
    @Override
    public final GlideOptions transforms(Transformation... transformations) {
        // The argument is a per-method constant that this class never interprets; only the
        // returned status is examined.
        int status = JniBridge.x(-2049783876);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    public final GlideOptions transform(Transformation... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * Object.clone keeps the runtime class, so the copy is a GlideOptions and the cast succeeds.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Second stage behind fallback(int). It calls super.fallback, not fallback, because the
     * unqualified call would dispatch to the override above and bounce between the two methods
     * until the stack overflows.
     */
    public GlideOptions fallbackResource(int resourceId) {
        int status = JniBridge.x1(1720818890);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    public GlideOptions timeout(int timeoutMs) {
        return (GlideOptions) super.timeout(timeoutMs);
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    /**
     * Second stage behind set, with its own independent status check. Both checks must return 0
     * for a value to reach the superclass.
     */
    public GlideOptions setOption(Option option, Object value) {
        int status = JniBridge.x1(-1864571005);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        // This must stay super.set: calling set here would re-enter the override, which calls
        // setOption again, recursing without end.
        return (GlideOptions) super.set(option, value);
    }

    /**
     * Single-check guard: the priority reaches the superclass only on a zero status.
     */
    @Override
    public GlideOptions priority(Priority priority) {
        int status = JniBridge.x2(-167523206);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions encodeQuality(int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @Override
    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    /**
     * Like clone, lock is unguarded, so locking or copying options never consults the bridge.
     */
    @Override
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * The check happens here only. formatOption, which this method delegates to, calls
     * super.format without checking, so a format change passes one check rather than two.
     */
    @Override
    public RequestOptions format(DecodeFormat format) {
        int status = JniBridge.x2(606643974);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return this.formatOption(format);
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean enabled) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(enabled);
    }

    /**
     * Single check. The key is forwarded to the superclass unchanged once the status is 0.
     */
    @Override
    public GlideOptions signature(Key key) {
        int status = JniBridge.x(-1417003210);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions encodeFormat(Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    /**
     * Single check. frameTimeMicros is forwarded unchanged once the status is 0.
     */
    @Override
    public GlideOptions frame(long frameTimeMicros) {
        int status = JniBridge.x1(759215349);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    /**
     * This one-argument overload is guarded, while the two-argument optionalTransform and every
     * transform overload delegate without any check.
     */
    @Override
    public GlideOptions optionalTransform(Transformation transformation) {
        int status = JniBridge.x1(1177444599);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    public GlideOptions transform(Class cls, Transformation transformation) {
        return (GlideOptions) super.transform(cls, transformation);
    }

    /**
     * The cache-only flag is set only if this check and the one in onlyRetrieveCachedOption both
     * return 0.
     */
    @Override
    public RequestOptions onlyRetrieveFromCache(boolean onlyCache) {
        int status = JniBridge.x1(1341896918);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return this.onlyRetrieveCachedOption(onlyCache);
    }

    /**
     * Guarded, unlike circleCrop, which delegates to the superclass without a check.
     */
    @Override
    public GlideOptions optionalCircleCrop() {
        int status = JniBridge.x1(2001765162);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    /**
     * The drawable placeholder goes through two checks, this one and placeholderDrawable's. The
     * resource-id overload below runs only one.
     */
    @Override
    public RequestOptions placeholder(Drawable drawable) {
        int status = JniBridge.x1(-1360697553);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return this.placeholderDrawable(drawable);
    }

    /**
     * Single-check guard around the superclass dontAnimate.
     */
    @Override
    public GlideOptions dontAnimate() {
        int status = JniBridge.x1(-992677276);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Calls super.onlyRetrieveFromCache explicitly. The unqualified call would dispatch back to
     * the override above and recurse.
     */
    public GlideOptions onlyRetrieveCachedOption(boolean onlyCache) {
        int status = JniBridge.x2(-119063008);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.onlyRetrieveFromCache(onlyCache);
    }

    /**
     * Single check before the superclass applies disallowHardwareConfig.
     */
    @Override
    public GlideOptions disallowHardwareConfig() {
        int status = JniBridge.x(-1968531090);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    public GlideOptions transform(Transformation transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * Merging another options object passes two checks: this one, then applyOptions'. Only after
     * both does the superclass copy the settings in.
     */
    @Override
    public RequestOptions apply(BaseRequestOptions options) {
        int status = JniBridge.x(315843232);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return this.applyOptions(options);
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    /**
     * Second stage for drawable placeholders. It must call super.placeholder, because
     * placeholder(Drawable) on this class would call back here.
     */
    public GlideOptions placeholderDrawable(Drawable drawable) {
        int status = JniBridge.x(375966443);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    /**
     * Unguarded, so calling it directly sets the decode format without the status check that
     * format performs.
     */
    public GlideOptions formatOption(DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    /**
     * Second stage behind apply. It calls super.apply, because apply on this class would route
     * back here and recurse.
     */
    public GlideOptions applyOptions(BaseRequestOptions options) {
        int status = JniBridge.x(-1325823361);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.apply(options);
    }

    /**
     * Single check. Unlike the Drawable overload, it calls the superclass directly, without a
     * helper.
     */
    @Override
    public GlideOptions placeholder(int resourceId) {
        int status = JniBridge.x(1025222059);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.placeholder(resourceId);
    }

    /**
     * Guarded, while centerCrop delegates without a check.
     */
    @Override
    public GlideOptions optionalCenterCrop() {
        int status = JniBridge.x2(-700493677);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.optionalCenterCrop();
    }

    /**
     * Runs its own status check, the second of the two that autoClone passes, and only then calls
     * super.autoClone.
     */
    public GlideOptions autoCloneNoCheck() {
        int status = JniBridge.x2(1447306086);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        return (GlideOptions) super.autoClone();
    }

    @Override
    public RequestOptions autoClone() {
        int status = JniBridge.x2(1633151443);
        if (status != 0) {
            if (status == 1) {
                StatusOneHandler.handle();
            } else if (status == 2) {
                StatusTwoHandler.handle();
            } else if (status == 3) {
                StatusThreeHandler.handle();
            } else {
                OtherStatusHandler.handle();
            }
            return null;
        }
        // Calling the helper rather than super.autoClone makes auto-cloning depend on the helper's
        // check as well.
        return this.autoCloneNoCheck();
    }
}
