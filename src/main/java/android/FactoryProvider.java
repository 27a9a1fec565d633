package android;

import kotlin.reflect.KClass;

public interface FactoryProvider {
   /**
    * Maps a Kotlin class to its KHandler.
    */
   KHandler resolveFactory(KClass kClass);
}
