/*
 * Mutable double box ordered by Double.compareTo, so NaN sorts above positive infinity and -0.0
 * sorts below 0.0.
 */
package android;

public final class DoubleHolders {
    public static final class DoubleHolder implements Comparable<DoubleHolder> {
        public double value;

        @Override
        public int compareTo(DoubleHolder other) {
            return Double.valueOf(value).compareTo(Double.valueOf(other.value));
        }
    }
}
