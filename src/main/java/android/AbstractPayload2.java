package android;

public abstract class AbstractPayload2 {
}
