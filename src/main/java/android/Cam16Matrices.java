package android;

/**
 * The CAM16 colour-appearance matrix that takes XYZ to cone responses (ColorAppearanceModel reads
 * it when it builds viewing conditions). Standard CAM16 values.
 */
public final class Cam16Matrices {
    public static final double[][] XYZ_TO_CAM16RGB = {
        {0.401288, 0.650173, -0.051461},
        {-0.250268, 1.204414, 0.045854},
        {-0.002079, 0.048952, 0.953127}
    };

    private Cam16Matrices() {
    }
}
