package android;

public abstract class AbstractPlaceholderB {
}
