/*
 * Iterator base that forwards hasNext and next to whatever delegate3 returns on each call, so
 * subclasses choose the target. remove keeps the Iterator default, which throws
 * UnsupportedOperationException.
 */
package android;

import com.google.common.collect.ForwardingObject;

/**
 * 委托迭代器抽象类
 * 将迭代操作转发给底层迭代器
 *
 */
public abstract class DelegatingIterator extends ForwardingObject implements java.util.Iterator {

    /**
     * 获取委托对象的当前迭代器实例
     *
     * @return 底层迭代器实例
     */
    public abstract java.util.Iterator delegate3();

    /**
     * 检查迭代器是否有剩余元素
     *
     * @return 是否有可用下一个值
     */
    @Override
    public boolean hasNext() {
        return delegate3().hasNext();
    }

    /**
     * 获取迭代器的下一个元素
     *
     * @return 下一个元素引用
     */
    @Override
    public Object next() {
        return delegate3().next();
    }

}
