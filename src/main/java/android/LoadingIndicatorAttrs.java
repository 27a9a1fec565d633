package android;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.R;
import com.google.android.material.loadingindicator.LoadingIndicator;

public final class LoadingIndicatorAttrs {

    public boolean initialized = false;
    public int indicatorSize;
    public int containerWidth;
    public int containerHeight;
    public int[] indicatorColors = new int[0];
    public int containerColor;

    public LoadingIndicatorAttrs(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.loadingIndicatorStyle);
    }

    public LoadingIndicatorAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, LoadingIndicator.uu);
    }

    /**
     * Steps run in order: defaults, attributes, sizes, colours, container colour, recycle. Nothing
     * may read attributes after recycle.
     */
    public LoadingIndicatorAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Default values.
        final int defaultShapeSize = context.getResources()
                .getDimensionPixelSize(R.dimen.m3_loading_indicator_shape_size);
        final int defaultContainerSize = context.getResources()
                .getDimensionPixelSize(R.dimen.m3_loading_indicator_container_size);

        // Load the attributes.
        TypedArray attributes =
                ThemedAttributes.obtain(
                        context,
                        attrs,
                        R.styleable.LoadingIndicator,
                        defStyleAttr,
                        defStyleRes
                );

        // Get loader dimensions.
        indicatorSize = attributes.getDimensionPixelSize(
                R.styleable.LoadingIndicator_indicatorSize,
                defaultShapeSize
        );
        // Width and height share one default, so an unset container is square.
        containerWidth = attributes.getDimensionPixelSize(
                R.styleable.LoadingIndicator_containerWidth,
                defaultContainerSize
        );
        containerHeight = attributes.getDimensionPixelSize(
                R.styleable.LoadingIndicator_containerHeight,
                defaultContainerSize
        );

        // Get and parse the indicator colors, if given by an integer array.
        loadIndicatorColors(context, attributes);

        // Get the container color.
        containerColor = attributes.getColor(R.styleable.LoadingIndicator_containerColor, 0);

        // Recycle attributes.
        attributes.recycle();
    }

    /**
     * If the indicator color is given as a single color, we use that. If they're instead given as an
     * integer array or color, we pass that. And if none, we use the primary color by default.
     */
    public final void loadIndicatorColors(Context context, TypedArray attributes) {
        // No indicatorColor falls back to the theme primary colour as a single-entry array.
        if (!attributes.hasValue(R.styleable.LoadingIndicator_indicatorColor)) {
            /*
             * If indicatorColor is not specified, we use the primary color as the color of the indicator.
             */
            indicatorColors =
                    new int[]{ThemeColors.resolveColor(context, androidx.appcompat.R.attr.colorPrimary, -1)};
            return;
        }

        /*
         * If we do have an indicatorColor specified, we have two ways of reading it:
         *   - if it's a single color, we take it into an array containing only a single color.
         *   - if it's a resource id for the indicator colors array, we take that.
         */
        TypedValue indicatorColor =
                attributes.peekValue(R.styleable.LoadingIndicator_indicatorColor);
        // Any non-reference value is a single colour. Only a reference goes to the int-array
        // branch.
        boolean indicatorColorIsSingleColor =
                indicatorColor.type != TypedValue.TYPE_REFERENCE;

        if (indicatorColorIsSingleColor) {
            /*
             * If the user specified the indicatorColor as a single color, we wrap that color in an array
             * containing only that color.
             */
            indicatorColors =
                    new int[]{attributes.getColor(R.styleable.LoadingIndicator_indicatorColor, -1)};
            return;
        }

        /*
         * Otherwise, we take the id of the color array, and we read the array.
         */
        indicatorColors =
                context
                        .getResources()
                        .getIntArray(
                                attributes.getResourceId(R.styleable.LoadingIndicator_indicatorColor, -1)
                        );

        /*
         * Finally, the array must not be empty.
         */
        if (indicatorColors.length == 0) {
            // An empty array from the referenced resource is rejected here; all other paths leave
            // at least one colour.
            ArgumentErrors.fail(
                    "indicatorColors cannot be empty when indicatorColor is not used."
            );
        }

    }
}
