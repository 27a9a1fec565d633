package android;

import kotlin.reflect.KClass;

public interface FactoryProvider {
   /**
    * Maps a Kotlin class to its Descriptive.
    */
   Descriptive resolveFactory(KClass kClass);
}
