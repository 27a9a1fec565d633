package android;

/**
 * 占位类 D
 */
public abstract class AbstractHolderD {
}
