package android;

/**
 * 基类
 */
public abstract class AbstractAdapterBase {
}
