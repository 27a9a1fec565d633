/*
 * Always throws IllegalStateException whose message concatenates the prefix and both values.
 */
package android;

public final class StateExceptions {
  public static void throwIllegalState(String prefix, Object value, Object value2) {
    String msg = prefix + value + value2;
    throw new IllegalStateException(msg);
  }
}
