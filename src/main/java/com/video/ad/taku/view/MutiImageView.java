/*
 * Builds a horizontal row of network images, with one ATNativeImageView per URL. Each image is
 * padded by a spacing value and given equal layout weight. loadImages clears the row before adding
 * views, so calling it again replaces the images instead of appending to them. Each image's height
 * starts from a JniBridge.j result that is scaled by screen width divided by image count. When
 * both a positive width and height are passed, the height comes from that aspect ratio instead.
 */
package com.video.ad.taku.view;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.yq7;
import android.zq7;

import com.anythink.nativead.api.ATNativeImageView;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.utils.banner.CustomizedBanner;

import java.util.Iterator;
import java.util.List;

public class MutiImageView extends LinearLayout {

    public int spacing;

    public MutiImageView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // The spacing is converted to pixels once, here, and the same value is used as padding on
        // all four sides of every image.
        spacing = CustomizedBanner.dpToPx(context, ConstEncrypt.c(798578786, -1700730177));
    }

    public void loadImages(List<String> urls, int width, int height) {
        // When the dispatch value is not 0, one of four handlers runs and the method returns
        // before the row is changed.
        int dispatch = JniBridge.x1(-2092470763);
        if (dispatch != 0) {
            if (dispatch != 1) {
                if (dispatch != 2) {
                    if (dispatch != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        this.removeAllViews();
        // count is the divisor for the row height, which spreads the screen width across every
        // image in the list.
        int count = urls.size();
        Iterator<String> iterator = urls.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 617367183, -450265348, 880577198) != 0) {
            String url = iterator.next();
            // 计算每张图片的宽高
            int displayWidth = getResources().getDisplayMetrics().widthPixels;
            ATNativeImageView imageView = new ATNativeImageView(getContext());
            imageView.setImage(url);
            imageView.setPadding(spacing, spacing, spacing, spacing);
            // With weight 1 in a horizontal layout, the images share the row equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    JniBridge.j(ConstEncrypt.a(-737571864, 563100525) * displayWidth / count,
                            ConstEncrypt.a(-2077218486, 1906941847)));
            if (width > 0 && height > 0) {
                // Integer math runs left to right. For a 1080 px screen, 3 URLs and a 600×400
                // source: 1080*400 = 432000, /3 = 144000, /600 = 240 px, which is a third of the
                // width at the source aspect ratio.
                params.height = displayWidth * height / count / width;
            }
            params.weight = 1;
            addView(imageView, params);
        }
    }
}
