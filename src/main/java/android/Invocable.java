package android;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty0;

/**
 * Narrows call to varargs and exposes a Setter companion.
 */
public interface Invocable extends KProperty0, KMutableProperty {
   @Override
   Object call(Object... args);

   Invocable.Setter getSetter();

   public interface Setter extends KMutableProperty.Setter, Function1 {
   }
}
