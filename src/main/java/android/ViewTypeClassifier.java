/*
 * Classifies a view by testing container kinds in order, starting from the level given by
 * targetValue. Level 0 tests ViewPager2, then WebView, then ViewGroup; level 1 starts at WebView;
 * level 2 tests only ViewGroup. A null view gives -1 and no match gives -2.
 */
package android;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewTypeClassifier {

    public static int classifyView(View view, int targetValue) {
        // The index check runs before the null test, so targetValue is checked even when the view
        // is null. With targetValue 3 the switch goes to default and gives -2 for any non-null
        // view.
        Checks.checkIndex(targetValue, 4);
        if (view == null) {
            return -1;
        }
        // Each level falls through to the checks of the levels after it.
        switch (targetValue) {
            case 0:
                if (view instanceof ViewPager2) {
                    return 0;
                }
            case 1:
                if (view instanceof WebView) {
                    return 1;
                }
            case 2:
                // WebView and ViewPager2 both extend ViewGroup, so starting at level 2 a WebView
                // returns 2, not 1.
                if (view instanceof ViewGroup) {
                    return 2;
                }
                return -2;
            default:
                return -2;
        }
    }

}
