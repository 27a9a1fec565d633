package android;

import android.view.WindowInsets;

public abstract class InsetsBuilderFactory {
    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        // Returns a builder that starts from the values of the given insets.
        return new WindowInsets.Builder(insets);
    }
}
