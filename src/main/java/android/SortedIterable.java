package android;

import java.util.Comparator;

/**
 * 可排序迭代器接口
 * 扩展Java标准Iterable接口，提供排序所用的比较器
 */
public interface SortedIterable extends Iterable {

    /**
     * 获取当前排序规则
     *
     * @return Comparator实例
     */
    Comparator comparator();

}
