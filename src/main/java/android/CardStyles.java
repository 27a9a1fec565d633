/*
 * Card view styling. One helper sets the colours of a primary and a secondary label. The other
 * makes backgrounds transparent on a view, on its first child, and on the views found under the
 * card container and image view IDs. Each optional step runs only when its JniBridge call returns
 * non-null or nonzero. The casts after the ji calls rely on the view really being a ViewGroup,
 * CardView or ImageView.
 */
package android;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.video.app.utils.JniBridge;

public abstract class CardStyles {
    public static final int placeholderResId = com.video.R.drawable.bg_cover_poster_placeholder;

    public static void setTextColors(TextView primaryView, TextView secondaryView, int primaryColor, int secondaryColor) {
        // The primary colour is always applied; secondaryView is coloured only when the jo call on
        // it returns non-null.
        primaryView.setTextColor(primaryColor);
        if (JniBridge.jo(secondaryView, 1495863968, -432058361, 1250947194) != null) {
            secondaryView.setTextColor(secondaryColor);
        }
    }

    // Makes the view, its first child, the card container and the image transparent.
    public static void clearBackgrounds(View view) {
        view.setBackgroundColor(Color.TRANSPARENT);
        if (JniBridge.ji(JniBridge.i(view, ViewGroup.class) ? 1 : 0, -837481202, 975458920, 27848123) != 0) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Guards getChildAt(0), which needs at least one child.
            if (viewGroup.getChildCount() > 0) {
                viewGroup.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // findViewById checks the view itself and then its descendants, and yields null when the
        // ID is absent.
        View cardContainer = view.findViewById(com.video.R.id.card_container);
        boolean isCardView = JniBridge.i(cardContainer, CardView.class);
        // A CardView takes its colour through setCardBackgroundColor; 0 is the same int as
        // Color.TRANSPARENT.
        if (JniBridge.ji(isCardView ? 1 : 0, 1390321154, 1849661329, -914834610) != 0) {
            ((CardView) cardContainer).setCardBackgroundColor(0);
        } else if (JniBridge.jo(cardContainer, -700762082, -853330684, -293486649) != null) {
            cardContainer.setBackgroundColor(Color.TRANSPARENT);
        }
        View imageView = view.findViewById(com.video.R.id.image_view);
        boolean isImageView = JniBridge.i(imageView, ImageView.class);
        if (JniBridge.ji(isImageView ? 1 : 0, 860074501, -1952663509, 1296480499) != 0) {
            ((ImageView) imageView).setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
