/*
 * Computes a hash for a serialization descriptor by folding together its serial name, its type
 * parameters, each element's serial name and each element's kind, all with the multiply-by-31
 * scheme.
 */
package android;

import kotlinx.serialization.descriptors.SerialDescriptorKt;

import kotlinx.serialization.descriptors.SerialKind;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Arrays;

public abstract class i35 {
    public static final int qx(SerialDescriptor serialDescriptor, SerialDescriptor[] typeParams) {
        int hash = (serialDescriptor.getSerialName().hashCode() * 31) + Arrays.hashCode(typeParams);
        Iterable elements = SerialDescriptorKt.getElementDescriptors(serialDescriptor);
        int innerHash = 1;
        int elemsHash = 1;
        for (Object obj : elements) {
            String serialName = ((SerialDescriptor) obj).getSerialName();
            // A null name adds 0.
            elemsHash = (elemsHash * 31) + (serialName != null ? serialName.hashCode() : 0);
        }
        // Second pass over the same elements, so getElementDescriptors must return an Iterable that can be
        // iterated more than once.
        for (SerialDescriptor element : (Iterable<SerialDescriptor>) elements) {
            SerialKind kind = element.getKind();
            innerHash = (innerHash * 31) + (kind != null ? kind.hashCode() : 0);
        }
        // Overflow wraps silently; with no elements both element hashes stay 1, giving
        // (hash*31+1)*31+1.
        return (((hash * 31) + elemsHash) * 31) + innerHash;
    }
}
