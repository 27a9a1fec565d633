package android;

public class ja3 {
    public interface cy {
    }
}
