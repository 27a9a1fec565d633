package android;

public class NetUtils {
    public interface ReportListener {
    }
    public static class FetchResult {
    }
}
