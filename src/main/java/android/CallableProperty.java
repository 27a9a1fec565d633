/*
 * Extends KCallable with const and lateinit queries and a varargs call, while the nested
 * FunctionRef only marks KFunction types.
 */
package android;

import kotlin.reflect.KCallable;

import kotlin.reflect.KFunction;

/**
 * 反射属性接口
 */
public interface CallableProperty extends KCallable {
    /**
     * 标记接口，继承自 KFunction
     */
    interface FunctionRef extends KFunction {
    }

    /**
     * 判断是否为常量属性
     */
    boolean isConst();

    /**
     * 判断是否为延迟初始化属性（lateinit）
     */
    boolean isLateinit();

    @Override
    Object call(Object... args);
}
