package android;

/**
 * 抛出 IllegalArgumentException 的辅助类。
 */
public final class ArgumentChecks3 {

    /**
     * 检测失败
     * @param template 模板
     * @param index 索引
     * @param name 参数名称
     */
    public static void fail(String template, int index, Object name) {
        // Always throws. The parts are joined with no separator: "bad", 3, "x" gives "bad3x".
        throw new IllegalArgumentException(new StringBuilder(template).append(index).append(name).toString());
    }

}
