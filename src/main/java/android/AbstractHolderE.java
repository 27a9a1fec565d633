package android;

/**
 * 占位类 E
 */
public abstract class AbstractHolderE {
}
