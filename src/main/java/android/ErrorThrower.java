package android;

/** 提供统一的错误抛出入口。 */
public final class ErrorThrower {
    /**
     * 抛出带拼接消息的参数异常。
     *
     * @param text 基础文本
     * @param extra 额外数值/对象（会转成字符串拼入 message）
     * @param code 末尾追加的字符
     */
    public static void throwWithMessage(String text, Object extra, int code) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(extra);
        // Only the low 16 bits of code survive the char cast.
        builder.append((char) code);
        // Always throws, so a call never returns normally.
        throw new IllegalArgumentException(builder.toString());
    }
}
