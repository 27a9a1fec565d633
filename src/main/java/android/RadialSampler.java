/*
 * Scores a ring of colors built around an origin color and picks evenly spaced neighbours from it.
 * getCirclePoints builds the ring from the origin's first and third components, getScoreMap scores
 * those points plus the origin with scoreOf, and getSortedPoints orders them by score; each result
 * is computed once and cached. normalize places a score within the lowest-to-highest range.
 * pickNeighbors cuts the ring into slices of equal accumulated score change and returns count
 * colors around the origin.
 */
package android;

import com.google.android.material.color.utilities.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RadialSampler {

    public final ColorComponents origin;
    public List sortedPoints;
    public List circlePoints;
    public Map valueMap;

    public RadialSampler(ColorComponents originColor) {
        this.origin = originColor;
    }

    public static double scoreOf(ColorComponents color) {
        double[] HctFromArgb = ColorUtils2.labFromArgb(color.getArgb());
        double hue = MathUtils.sanitizeDegreesDouble(Math.toDegrees(Math.atan2(HctFromArgb[2], HctFromArgb[1])));
        double pow = Math.pow(Math.hypot(HctFromArgb[1], HctFromArgb[2]), 1.07d);
        // With a = array[1], b = array[2] and angle = atan2(b, a) in degrees, the score is 0.02 *
        // hypot(a, b)^1.07 * cos(angle - 50°) - 0.5. For example, magnitude 100 at 50° gives about
        // 0.02 * 138.0 - 0.5 = 2.26, and magnitude 0 gives -0.5.
        return pow * 0.02d * Math.cos(Math.toRadians(MathUtils.sanitizeDegreesDouble(hue - 50.0d))) + -0.5d;
    }

    public final ColorComponents firstPoint() {
        return (ColorComponents) getSortedPoints().get(0);
    }

    public final List getSortedPoints() {
        List list = this.sortedPoints;
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList(getCirclePoints());
        arrayList.add(this.origin);
        // Ascending score, so firstPoint is the lowest-scored color and lastPoint the highest.
        Collections.sort(arrayList, Comparator.comparing(point -> (Double) getScoreMap().get(point), Double::compareTo));
        this.sortedPoints = arrayList;
        return arrayList;
    }

    /**
     * Divides the color's distance from the lowest score by the full score range: lowest -0.5,
     * color 0.5 and highest 1.5 give 0.5. A zero range returns 0.5. The color must be a scored
     * point, or the null lookup fails on unboxing.
     */
    public double normalize(ColorComponents color) {
        double doubleValue = ((Double) getScoreMap().get(lastPoint())).doubleValue() - ((Double) getScoreMap().get(firstPoint())).doubleValue();
        double doubleValue2 = ((Double) getScoreMap().get(color)).doubleValue() - ((Double) getScoreMap().get(firstPoint())).doubleValue();
        return doubleValue == 0.0d ? 0.5d : doubleValue2 / doubleValue;
    }

    public List pickNeighbors(int count, int divisions) {
        List circle = getCirclePoints();
        // The rounded component2 indexes the 361-point ring directly, so it must lie between 0 and
        // 360; later lookups wrap through sanitizeDegreesInt.
        int startHue = (int) Math.round(this.origin.getComponent2());
        ColorComponents originColor = (ColorComponents) circle.get(startHue);
        double lastValue = normalize(originColor);
        ArrayList slices = new ArrayList();
        slices.add(originColor);
        double accumulated = 0.0d;
        double total = 0.0d;
        // The first pass sums the absolute change in normalized score over 360 one-step moves.
        // sliceSize then splits that total into equal parts; for example, a total of 2.4 over 12
        // divisions gives 0.2.
        for (int step = 0; step < 360; step++) {
            ColorComponents point = (ColorComponents) getCirclePoints().get(MathUtils.sanitizeDegreesInt(startHue + step));
            double value = normalize(point);
            total += Math.abs(value - lastValue);
            lastValue = value;
        }
        double sliceSize = total / divisions;
        double previousValue = normalize(originColor);
        int hueOffset = 1;
        while (slices.size() < divisions) {
            ColorComponents candidate = (ColorComponents) circle.get(MathUtils.sanitizeDegreesInt(startHue + hueOffset));
            double value = normalize(candidate);
            accumulated += Math.abs(value - previousValue);
            // A candidate is appended once the accumulated change reaches slices.size() times
            // sliceSize. The inner loop may append the same candidate again when a single step
            // crosses further boundaries.
            boolean reached = accumulated >= slices.size() * sliceSize;
            int extra = 1;
            while (reached && slices.size() < divisions) {
                slices.add(candidate);
                reached = accumulated >= (slices.size() + extra) * sliceSize;
                extra++;
            }
            hueOffset++;
            if (hueOffset > 360) {
                // Whole circle walked: pad the remaining slices with the last candidate
                while (slices.size() < divisions) {
                    slices.add(candidate);
                }
                break;
            }
            previousValue = value;
        }
        ArrayList result = new ArrayList();
        result.add(this.origin);
        // floor slices go before the origin and count - floor - 1 after it. For count 5 with 12
        // slices, floor is 2: indices -1 and -2 wrap to 11 and 10 and are each inserted at the
        // front, giving [s10, s11, origin, s1, s2].
        int floor = (int) Math.floor((count - 1.0d) / 2.0d);
        for (int offset = 1; offset < floor + 1; offset++) {
            int index = 0 - offset;
            while (index < 0) {
                index += slices.size();
            }
            if (index >= slices.size()) {
                index %= slices.size();
            }
            result.add(0, (ColorComponents) slices.get(index));
        }
        int after = count - floor;
        for (int offset = 1; offset < after; offset++) {
            int index = offset;
            while (index < 0) {
                index += slices.size();
            }
            if (index >= slices.size()) {
                index %= slices.size();
            }
            result.add((ColorComponents) slices.get(index));
        }
        return result;
    }

    public final ColorComponents lastPoint() {
        return (ColorComponents) getSortedPoints().get(getSortedPoints().size() - 1);
    }

    public final List getCirclePoints() {
        List list = this.circlePoints;
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        double d = 0.0d;
        while (true) {
            // The bound is inclusive, so both 0 and 360 are added, giving 361 points.
            if (d > 360.0d) {
                break;
            }
            arrayList.add(ColorComponents.fromRgb(d, this.origin.getComponent1(), this.origin.getComponent3()));
            d += 1.0d;
        }
        // Wrapped as unmodifiable, so callers cannot change the cached ring that scoring and
        // sorting depend on.
        List unmodifiableList = Collections.unmodifiableList(arrayList);
        this.circlePoints = unmodifiableList;
        return unmodifiableList;
    }

    public final Map getScoreMap() {
        Map map = this.valueMap;
        if (map != null) {
            return map;
        }
        List points = new ArrayList(getCirclePoints());
        points.add(this.origin);
        Map map2 = new HashMap();
        for (Object obj : points) {
            map2.put((ColorComponents) obj, scoreOf((ColorComponents) obj));
        }
        this.valueMap = map2;
        return map2;
    }
}
