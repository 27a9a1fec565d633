package android;

public class ls3 {
}
