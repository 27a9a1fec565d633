package android;

public class Logger2 {
}
