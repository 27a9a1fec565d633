/*
 * Names the type kotlin.collections.LinkedHashMap and passes both k46 descriptors on to
 * MapTypeBase.
 */
package android;

public final class LinkedMapType extends MapTypeBase {
    public LinkedMapType(k46 serialDescriptor, k46 serialDescriptor2) {
        super("kotlin.collections.LinkedHashMap", serialDescriptor, serialDescriptor2, null);
    }
}
