package android;

/**
 * Exposes a single shared instance through the static INSTANCE field.
 */
public final class SharedInstance {
  public static final SharedInstance INSTANCE = new SharedInstance(

  );
}
