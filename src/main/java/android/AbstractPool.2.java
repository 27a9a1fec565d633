package android;

public abstract class AbstractPool {
}
