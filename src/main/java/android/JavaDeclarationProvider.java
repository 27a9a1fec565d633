package android;

import java.lang.reflect.GenericDeclaration;

/**
 * Implementations return their backing generic declaration; no null rule is defined.
 */
public interface JavaDeclarationProvider {
    GenericDeclaration findJavaDeclaration();
}
