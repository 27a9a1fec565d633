package android;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

import kotlin.Unit;

/**
 * Draws its own content normally, then draws it again through the delegate's layer, and keeps the
 * delegate's coordinates in step with attachment.
 */
public final class CustomDrawNode extends Modifier.Node implements DrawModifierNode, GlobalPositionAwareModifierNode {
    public LayerBackdrop delegate;

    public CustomDrawNode(LayerBackdrop delegate) {
        this.delegate = delegate;
    }

    public final LayerBackdrop getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(LayerBackdrop value) {
        this.delegate = value;
    }

    @Override
    public void onMeasureResultChanged() {
        DrawModifierNode.super.onMeasureResultChanged();
    }

    @Override
    public void draw(ContentDrawScope scope) {
        // The node's own content is drawn first, before the layered pass.
        scope.drawContent();
        GraphicsLayerDrawing.drawWithLayer(this, scope, this.delegate.getLayer(), 0L,
                layerScope -> drawContentInLayer(this, scope, (DrawScope) layerScope), 4, null);
    }

    public static Unit drawContentInLayer(CustomDrawNode node, ContentDrawScope contentScope, DrawScope layerScope) {
        // The delegate's onDraw receives the outer content scope, not the layer scope.
        node.delegate.getOnDraw().invoke(contentScope);
        return Unit.INSTANCE;
    }

    @Override
    public void onGloballyPositioned(LayoutCoordinates coordinates) {
        // Only attached coordinates are stored; onDetach clears them to null.
        if (coordinates.isAttached()) {
            this.delegate.setLayoutCoordinates(coordinates);
        }
    }

    @Override
    public void onDetach() {
        this.delegate.setLayoutCoordinates(null);
    }
}
