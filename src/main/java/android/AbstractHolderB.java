package android;

/**
 * 占位类 B
 */
public abstract class AbstractHolderB {
}
