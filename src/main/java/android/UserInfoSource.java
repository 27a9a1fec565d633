package android;

public class UserInfoSource {
    public static class UserInfo {
    }
}
