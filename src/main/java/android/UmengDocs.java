package android;

public class UmengDocs {
    /**
     * 友盟Android SDK开发文档地址
     * <p>
     * 拼接个详情地址
     *
     * @param path 文档路径
     */
    public static String docUrl(String path) {
        return "https://developer.umeng.com/docs/66632/detail/" + path + "?um_channel=sdk";
    }

}
