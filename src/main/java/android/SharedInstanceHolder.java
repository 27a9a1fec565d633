/*
 * Holds a single eagerly created instance of a stateless class.
 */
package android;

// 单例管理类
public final class SharedInstanceHolder {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();

}
