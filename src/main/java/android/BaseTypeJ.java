package android;

/**
 * Abstract class that implements Disposable and declares nothing itself.
 */
public abstract class BaseTypeJ implements Disposable {
}
