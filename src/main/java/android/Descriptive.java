package android;

public interface Descriptive {
}
