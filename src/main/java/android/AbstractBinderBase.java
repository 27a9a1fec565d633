package android;

/**
 * 基类
 */
public abstract class AbstractBinderBase implements Disposable {
}
