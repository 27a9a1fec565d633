package android;

public abstract class AbstractToken2 {
}
