package android;

/**
 * Narrows call to varargs and exposes a Setter companion.
 */
public interface Invocable extends Invokable, Accessible {
   @Override
   Object call(Object... args);

   Invocable.Setter getSetter();

   public interface Setter extends Accessible.Accessor, BooleanCallback {
   }
}
