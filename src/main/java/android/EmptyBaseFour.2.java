package android;

public abstract class EmptyBaseFour {
}
