package android;

/**
 * Stateless singleton whose text form is always the fixed label Active.
 */
public final class ActiveState implements Marker2 {

    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
