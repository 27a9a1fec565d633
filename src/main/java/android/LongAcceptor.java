package android;

/**
 * 接收 long 值的回调接口
 */
public interface LongAcceptor {
    /**
     * 接受一个 long 类型的值并执行相应操作
     */
    void accept(long value);
}
