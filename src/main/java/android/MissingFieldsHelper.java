package android;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.MissingFieldException;

public abstract class MissingFieldsHelper {
    /**
     * Always throws, even when nothing is missing, in which case the list is empty.
     */
    public static final void throwMissingFields(int seenBitmap, int totalBitmap, SerialDescriptor descriptor) {
        List<String> mutableList = new ArrayList<>();
        // Bits set in the total mask but not in the seen mask mark missing fields.
        int i = (seenBitmap ^ -1) & totalBitmap;
        // Only element indexes 0 to 31 can be reported. For example, seen 0b101 and total 0b111
        // report element 1.
        for (int index = 0; index < 32; index++) {
            if ((i & 1) != 0) {
                mutableList.add(descriptor.getElementName(index));
            }
            i >>>= 1;
        }
        throw new MissingFieldException(mutableList, descriptor.getSerialName());
    }
}
