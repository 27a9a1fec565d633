package android;

/**
 * 占位类 C
 */
public abstract class AbstractHolderC {
}
