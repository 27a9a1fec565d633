package android;

public abstract class EmptyBaseTwo {
}
