package android;

/**
 * Abstract base class with an empty body: no fields, constructors or methods.
 */
public abstract class AdTrackerBase {

}
