/*
 * Derives a display file name from a content URL by trying three sources in turn. It first takes
 * the decoded last path segment of the parsed URI, then the text after the last separator found by
 * scanning the raw string, and finally a fixed default from StringEncrypt.r. A candidate is
 * returned only when the JniBridge.ji check on its emptiness yields zero; otherwise control falls
 * through to the next source.
 */
package android;

import android.net.Uri;
import android.text.TextUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 文件名解析工具类
 */
public abstract class FileNameParser {
    
    /**
     * 解析文件名
     * 
     * @param contentUrl 文件 URL
     * @return 文件名
     */
    public static String parseFileName(String contentUrl) {
        // 尝试从 URI 路径中解析文件名
        try {
            String path = Uri.parse(contentUrl).getLastPathSegment();
            if (JniBridge.ji(TextUtils.isEmpty(path) ? 1 : 0, 174848091, -1744561012, 1744197130) == 0) {
                String decodedPath = Uri.decode(path);
                if (JniBridge.ji(TextUtils.isEmpty(decodedPath) ? 1 : 0, 463269198, 627995781, -882169066) == 0) {
                    return decodedPath;
                }
            }
        } catch (Exception e) {
            // 忽略解析错误，使用后备方案
        }
        
        // 如果从路径中无法获取，尝试从 URL 末尾提取
        int lastSlashIndex = contentUrl.lastIndexOf(ConstEncrypt.a(1333382570, -1159692456));
        if (lastSlashIndex >= 0
                && !JniBridge.jge(lastSlashIndex, contentUrl.length() - 1, -225910145, -1234754004, -1317636466)) {
            String fileName = contentUrl.substring(JniBridge.f(lastSlashIndex, 1));
            int queryIndex = fileName.indexOf(ConstEncrypt.a(349135000, -514403718));
            // The cut happens only when the query marker sits after the first character, so a
            // marker at index 0 leaves the name unchanged.
            if (queryIndex > 0) {
                fileName = fileName.substring(0, queryIndex);
            }
            try {
                fileName = Uri.decode(fileName);
            } catch (Exception e) {
                // 忽略解码错误
            }
            if (JniBridge.ji(TextUtils.isEmpty(fileName) ? 1 : 0, 901788118, 986338890, -90974911) == 0) {
                return fileName;
            }
        }
        
        // 最后的后备方案：返回默认文件名
        return StringEncrypt.r(new int[]{50698, 32483, 17102, 1182}, 410272337);
    }
}
