package android;

/**
 * 占位类 A
 */
public abstract class AbstractHolderA {
}
