package android;

import android.view.textclassifier.TextSelection;

/**
 * Holds one factory for text selection request builders.
 */
public abstract class TextSelectionRequests {

    /**
     * 创建 TextSelection.Request.Builder 的工厂方法
     *
     * @param text 要处理的文本
     * @param startIndex 选择起始位置（包含）
     * @param endIndex 选择结束位置（不包含）
     * @return 配置了文本和选择范围的 Request.Builder 对象
     */
    public static TextSelection.Request.Builder newBuilder(CharSequence text, int startIndex, int endIndex) {
        // Start inclusive, end exclusive, passed to the platform builder unchanged.
        return new TextSelection.Request.Builder(text, startIndex, endIndex);
    }
}
