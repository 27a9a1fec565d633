/*
 * Puts a chip icon into an ImageView from one of three sources: inline SVG text, a remote URL
 * loaded through Glide, or a bundled drawable found by name. loadIcon chooses the source from the
 * position value and the presence of the matching data. When neither the SVG nor the URL branch
 * applies, it falls back to iconResForName. That method looks the name up in the shared static
 * iconByName map and returns the caller's fallback when there is no match. Bundled and placeholder
 * icons are tinted black; SVG and URL icons have their color filter cleared.
 */
package android;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Locale;
import java.util.Map;

public abstract class ChipIconLoader {
    /**
     * Same drawable as the first value in iconByName.
     */
    public static final int defaultIconRes = com.video.R.drawable.ic_home_hot_chip_juji;
    /**
     * Six name-to-drawable pairs with keys built by StringEncrypt.r at class load; iconResForName
     * looks keys up after trimming and Locale.ROOT lower-casing, so a key in any other form can
     * never match.
     */
    public static final Map iconByName = MapBuilder.mapOf(StringEncrypt.r(new int[]{43766, 5005, 55461, 36769}, 792589206), Integer.valueOf(com.video.R.drawable.ic_home_hot_chip_juji), StringEncrypt.r(new int[]{43768, 5009, 55470, 36774, 20178, 7919, 57417, 43148}, 792589206), Integer.valueOf(com.video.R.drawable.ic_home_hot_chip_dianying), StringEncrypt.r(new int[]{43768, 5015, 55457, 36783, 20166, 7911, 57417}, 792589206), Integer.valueOf(com.video.R.drawable.ic_home_hot_chip_dongman), StringEncrypt.r(new int[]{43750, 5015, 55457, 36783, 20178, 7919}, 792589206), Integer.valueOf(com.video.R.drawable.ic_home_hot_chip_zongyi), StringEncrypt.r(new int[]{43763, 5005, 55458, 36781, 20162}, 792589206), Integer.valueOf(com.video.R.drawable.ic_home_hot_chip_oumei), StringEncrypt.r(new int[]{43758, 5009, 55463, 36777, 20165}, 792589206), Integer.valueOf(com.video.R.drawable.ic_home_hot_chip_rihan));

    /**
     * Returns 0 when the first JniBridge.jo check yields null. Otherwise it keeps the value only
     * when the jlt test against 1 fails and the jle test against 3 passes, and returns 0 in every
     * other case.
     */
    public static int sanitizeIndex(Integer num) {
        int value = JniBridge.jo(num, 495612900, 633692417, -841572296) != null ? num : 0;
        return (!JniBridge.jlt(value, 1, 1584481169, -622387881, 1896868891) && JniBridge.jle(value, 3, 402148675, 942388906, -632665804)) ? value : 0;
    }

    /**
     * Returns fallbackRes when the name fails the null and empty checks or has no map entry, and 0
     * on any non-zero native state.
     */
    public static int iconResForName(String name, int fallbackRes) {
        // A non-zero native state is routed to its handler instead of resolving the icon.
        int x = JniBridge.x(-896463278);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        UnexpectedStateHandler.handle();
                        return 0;
                    }
                    StateThreeHandler.handle();
                    return 0;
                }
                StateTwoHandler.handle();
                return 0;
            }
            StateOneHandler.handle();
            return 0;
        }
        if (JniBridge.jo(name, 31447316, -1456548768, 1567145897) != null
                && JniBridge.ji(name.isEmpty() ? 1 : 0, -909196337, -702929508, -364030834) == 0) {
            // Trimming and Locale.ROOT lower-casing make " Foo " and "foo" reach the same key,
            // without locale rules such as Turkish dotless i changing the result.
            String key = name.trim().toLowerCase(Locale.ROOT);
            Integer num = (Integer) iconByName.get(key);
            if (JniBridge.jo(num, 1829965471, 2121386965, -419727465) != null) {
                return num.intValue();
            }
        }
        return fallbackRes;
    }

    /**
     * A position that passes the test against 3 with non-empty svgData uses the SVG branch. One
     * that passes the test against 2 with a non-empty iconUrl uses Glide. Anything else, including
     * empty data for those positions, shows the named bundled icon.
     */
    public static void loadIcon(ImageView imageView, int placeholderRes, int position, String iconName, String iconUrl, String svgData) {
        // Cancels any earlier Glide request on this view, so a URL load still in flight cannot
        // later replace the icon set by another branch.
        Glide.with(imageView).clear(imageView);
        if (JniBridge.jeq(position, 3, 470916356, -580518894, 888001483)
                && JniBridge.jo(svgData, 1406570557, 1945536198, -709254106) != null
                && JniBridge.ji(svgData.isEmpty() ? 1 : 0, 859883816, -89829807, 1014773156) == 0) {
            try {
                // SVG.getFromString throws on malformed text; the catch then shows the placeholder
                // with the same black tint as the bundled-icon branch.
                SVG svg = SVG.getFromString(svgData);
                PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
                // Software layer while the SVG picture is shown; the other branches set hardware
                // again because the view may be reused.
                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                imageView.setImageDrawable(pictureDrawable);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.clearColorFilter();
            } catch (Exception e) {
                // Hardware layer is restored because a reused view may still carry the software
                // layer from an earlier SVG load.
                imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                imageView.setImageResource(placeholderRes);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), com.video.R.color.black));
            }
        } else if (JniBridge.jeq(position, 2, 1029581246, -1078588123, 2003932742)
                && JniBridge.jo(iconUrl, -1702370755, -1127451200, -741202656) != null
                && JniBridge.ji(iconUrl.isEmpty() ? 1 : 0, 1061244002, 1174441165, -1931971982) == 0) {
            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(placeholderRes)).error(placeholderRes)).fitCenter()).into(imageView);
            // Remote icons keep their own colors, unlike bundled icons, which get the black filter
            // below.
            imageView.clearColorFilter();
        } else {
            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            imageView.setImageResource(iconResForName(iconName, placeholderRes));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), com.video.R.color.black));
        }
    }
}
