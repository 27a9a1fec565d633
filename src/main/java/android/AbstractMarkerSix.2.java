package android;

public abstract class AbstractMarkerSix {
}
