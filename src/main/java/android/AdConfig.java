package android;

public class AdConfig {
}
