package android;

public class ApiClient {
    public interface ResultListener {
    }
    public interface RequestCallback {
    }
}
