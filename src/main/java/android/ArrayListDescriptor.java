/*
 * A list descriptor whose serial name is kotlin.collections.ArrayList; it passes the element
 * descriptor and null to ListDescriptorBase.
 */
package android;

public final class ArrayListDescriptor extends ListDescriptorBase {

    public ArrayListDescriptor(ElementDescriptor element) {
        super(element, null);
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
