package android;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

/**
 * Something drawn behind a backdrop: whether it is on, and how it draws into a scope (CombinedDrawBehavior
 * draws two in turn).
 */
public interface DrawBehavior {
    boolean isEnabled();

    void draw(DrawScope scope, Density density, LayoutCoordinates coordinates, BooleanCallback invalidate);
}
