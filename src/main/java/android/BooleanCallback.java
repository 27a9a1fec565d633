package android;

public interface BooleanCallback {
}
