/*
 * Declares a one-method interface whose check call returns a boolean.
 */
package android;

/**
 * 通用条件接口。
 */
public interface Condition {
    boolean check();
}
