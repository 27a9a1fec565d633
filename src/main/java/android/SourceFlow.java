package android;

/**
 * A flow that holds a current value (MutableStateValue and CounterSharedFlow read it through
 * getValue; StateFlows hands it on as a plain flow).
 */
public interface SourceFlow extends Disposable {
    Object getValue();
}
