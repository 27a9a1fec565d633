package android;

import kotlinx.serialization.descriptors.SerialKind;

public interface SerialDescriptor {

    public abstract String getSerialName();

    public abstract SerialKind getKind();

    public abstract boolean isNullable();

    public abstract int getElementsCount();

    public abstract String getElementName(int index);

    public abstract boolean isElementOptional(int index);

    public abstract SerialDescriptor getElementDescriptor(int index);

    public abstract static class Defaults {

        /**
         * Ignores the descriptor it is given and always reports that it is not nullable.
         */
        public static boolean isNullableDefault(SerialDescriptor descriptor) {
            return false;
        }
    }
}
