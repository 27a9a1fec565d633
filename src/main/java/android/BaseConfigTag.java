package android;

public abstract class BaseConfigTag {
}
