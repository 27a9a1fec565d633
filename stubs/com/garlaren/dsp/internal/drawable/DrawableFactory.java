/*
 * Stand-in for an internal class of the bundled garlaren DSP ad SDK, which the tree does not hold:
 * only the members the SDK's ui classes call.
 */
package com.garlaren.dsp.internal.drawable;

import android.graphics.drawable.GradientDrawable;

/** A solid rounded-rectangle background, built with Builder. */
public class DrawableFactory extends GradientDrawable {
    public static class Builder {
        private float cornerRadius;
        private int color;

        public Builder cornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public DrawableFactory build() {
            DrawableFactory drawable = new DrawableFactory();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornerRadius);
            drawable.setColor(color);
            return drawable;
        }
    }
}
