package android;

import com.google.android.material.color.utilities.Cam16;
import com.google.android.material.color.utilities.HctSolver;

public final class ColorComponents {
    public int argb;
    public double c;
    public double h;
    public double t;

    public double getComponent1() {
        return this.h;
    }

    public double getComponent2() {
        return this.c;
    }

    public double getComponent3() {
        return this.t;
    }

    public int getArgb() {
        return this.argb;
    }

    /**
     * Recomputes h, c and t from argb. Writing the public fields directly leaves them inconsistent
     * with argb.
     */
    public final void setArgb(int argb) {
        this.argb = argb;
        Cam16 cam = Cam16.fromInt(argb);
        this.c = cam.getChroma();
        this.h = cam.getHue();
        this.t = ColorUtils2.lstarFromArgb(argb);
    }

    public ColorComponents(int argb) {
        setArgb(argb);
    }

    public static ColorComponents fromRgb(double r, double g, double b) {
        // The stored argb is the solver's result, so the getters may not return r, g and b
        // exactly.
        return new ColorComponents(HctSolver.solveToInt(r, g, b));
    }

    public static ColorComponents fromArgb(int argb) {
        return new ColorComponents(argb);
    }

}
