package android;

import android.content.Context;
import android.os.Build;

import java.util.Map;

/**
 * 信息收集器接口。
 */
public interface InfoCollector {

    // ==================== 静态工厂 ====================

    /**
     * 根据 {@link Build.VERSION#SDK_INT} 返回实现：
     * <ul>
     * <li>SDK 30 ~ 33（Android 11 ~ 13）：返回 {@link DynamicColorProvider}</li>
     * <li>SDK 34+（Android 14+）：返回 {@link DynamicColorProvider}</li>
     * </ul>
     *
     * <p>其他 SDK 版本返回 {@code null}。
     *
     * @return 收集器实例，或 {@code null}
     */
    static InfoCollector getInstance() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Both SDK ranges return the same provider. Below SDK 30 the result is null, so callers
        // must handle null.
        if (30 <= sdkInt && sdkInt <= 33) {
            return DynamicColorProvider.getInstance();
        } else if (sdkInt >= 34) {
            return DynamicColorProvider.getInstance();
        }
        return null;
    }

    // ==================== 核心方法 ====================

    /**
     * @param context 应用上下文
     * @param targetMap 收集结果的输出 Map
     * @return 是否成功
     */
    boolean collectInfo(Context context, Map targetMap);
}
