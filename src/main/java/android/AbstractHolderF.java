package android;

/**
 * 占位类 F
 */
public abstract class AbstractHolderF {
}
