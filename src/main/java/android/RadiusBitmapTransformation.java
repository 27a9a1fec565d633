/*
 * A Glide BitmapTransformation whose transform hands the input bitmap, size and scale to
 * FastBlur.downscaleBlur and returns that result, or the input when the check on it finds null.
 * Glide keys cached results by a transformation's equals, hashCode and updateDiskCacheKey, so each
 * of these refers to size and scale.
 */
package android;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RadiusBitmapTransformation extends BitmapTransformation {
    public final int size;
    public final float scale;
    /**
     * UTF-8 bytes of the string StringEncrypt.r returns for these arguments, computed once when
     * the class loads.
     */
    public static final byte[] SALT = StringEncrypt.r(new int[] {53739, 26755, 41910, 62706, 13769, 26107, 39767, 54170, 6586, 32447, 47129, 62026, 17419, 1705, 54307, 35692, 16752, 2414, 36692, 19307, 645, 54649, 38550, 16560, 64029, 12722, 32428, 40913, 56008, 5577, 25950, 42866, 61586, 10708}, -316315775).getBytes(StandardCharsets.UTF_8);


    public RadiusBitmapTransformation(int size, float scale) {
        this.size = size;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (JniBridge.jac(this, o, 1337739918, -1894858010, 892025525)) {
            return true;
        } else {
            if (JniBridge.jo(o, -1446121193, -1257188208, -381380774) == null || JniBridge.jac(this.getClass(), o.getClass(), -1189207070, -2056286104, -907542185) == false) {
                return false;
            } else {
                final RadiusBitmapTransformation that = (RadiusBitmapTransformation) o;
                // Float.compare, unlike ==, treats NaN as equal to NaN and orders -0.0f below
                // 0.0f, so two scales match exactly when their floatToIntBits values match, the
                // form hashCode uses.
                return JniBridge.jeq(this.size, that.size, 1908673816, 73914703, -2143656310) == true && JniBridge.ji(Float.compare(that.scale, this.scale), -932598283, -1974203183, -1213983751) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = ConstEncrypt.a(-414668827, 315692327) * this.size;
        float scale = this.scale;
        // The sign expression gives 1 for positive scales, 0 for both 0.0f and -0.0f, and -1 for
        // negative scales and NaN, because every comparison with NaN is false.
        result = JniBridge.f(result, JniBridge.ji(scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1, 1180181831, 325746450, -1599346552) != 0 ? Float.floatToIntBits(this.scale) : 0);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        final Bitmap bitmap = FastBlur.downscaleBlur(toTransform, this.size, this.scale);
        Bitmap result;
        // When the check on downscaleBlur's result finds null, the untouched input bitmap is
        // returned instead.
        if (JniBridge.jo(bitmap, 776043267, -864028918, 396836564) != null) {
            result = bitmap;
        } else {
            result = toTransform;
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only branch 0 passes anything to messageDigest; the other branches run FirstDigestStub,
        // SecondDigestStub, ThirdDigestStub or FallbackDigestStub without it.
        switch(JniBridge.x(-941207502)) {
            case 0:
                messageDigest.update(RadiusBitmapTransformation.SALT);
                // The prefix comes from StringEncrypt.r called with the same arguments as SALT,
                // followed by size and scale as decimal text; for size 25 and scale 4.0f the
                // appended text is "254.0".
                messageDigest.update((StringEncrypt.r(new int[] {53739, 26755, 41910, 62706, 13769, 26107, 39767, 54170, 6586, 32447, 47129, 62026, 17419, 1705, 54307, 35692, 16752, 2414, 36692, 19307, 645, 54649, 38550, 16560, 64029, 12722, 32428, 40913, 56008, 5577, 25950, 42866, 61586, 10708}, -316315775) + this.size + this.scale).getBytes(StandardCharsets.UTF_8));
                break;
            case 1:
                FirstDigestStub.run();
                break;
            case 2:
                SecondDigestStub.run();
                break;
            case 3:
                ThirdDigestStub.run();
                break;
            default:
                FallbackDigestStub.run();
        }

    }
}
