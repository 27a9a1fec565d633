package android;

/**
 * Interface for anything that returns its ShapeAppearance on request.
 */
public interface ShapeProvider {
    ShapeAppearance getShapeAppearance();
}
