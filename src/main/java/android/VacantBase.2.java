package android;

/**
 * Abstract and memberless; instances exist only through its subclasses.
 */
public abstract class VacantBase {
}
