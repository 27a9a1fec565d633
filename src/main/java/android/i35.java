package android;

import java.util.Arrays;

public abstract class i35 {
    public static final int qx(k46 serialDescriptor, k46[] typeParams) {
        int hash = (serialDescriptor.mg().hashCode() * 31) + Arrays.hashCode(typeParams);
        Iterable elements = p46.qx(serialDescriptor);
        int innerHash = 1;
        int elemsHash = 1;
        for (Object obj : elements) {
            String serialName = ((k46) obj).mg();
            elemsHash = (elemsHash * 31) + (serialName != null ? serialName.hashCode() : 0);
        }
        // Second pass over the same elements, so p46.qx must return an Iterable that can be
        // iterated more than once.
        for (k46 element : (Iterable<k46>) elements) {
            t46 kind = element.getKind();
            innerHash = (innerHash * 31) + (kind != null ? kind.hashCode() : 0);
        }
        // Null names and kinds count as 0, and int overflow simply wraps.
        return (((hash * 31) + elemsHash) * 31) + innerHash;
    }
}
