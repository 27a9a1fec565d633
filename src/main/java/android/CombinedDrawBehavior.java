/*
 * Composes two DrawBehavior instances into one, forwarding each draw call to both with identical
 * scope, density, coordinates and invalidate callback.
 */
package android;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

// 依次执行两个绘制行为，任一启用即视为启用
public final class CombinedDrawBehavior implements DrawBehavior {
    public final DrawBehavior first;
    public final DrawBehavior second;
    public final boolean enabled;

    public CombinedDrawBehavior(DrawBehavior first, DrawBehavior second) {
        this.first = first;
        this.second = second;
        // Evaluated once at construction, so later changes in either part's isEnabled are not
        // reflected by this object.
        this.enabled = first.isEnabled() || second.isEnabled();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void draw(DrawScope scope, Density density, LayoutCoordinates coordinates, BooleanCallback invalidate) {
        // first runs before second in the same DrawScope, so whatever second draws lands on top
        // where the two overlap.
        this.first.draw(scope, density, coordinates, invalidate);
        this.second.draw(scope, density, coordinates, invalidate);
    }
}
