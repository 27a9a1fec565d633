package android;

public abstract class MarkerL {
}
