package android;

/**
 * 既可被收集又可发射值的流接口
 */
public interface StructuredCodec extends CollectableFlow, FlowCollector {
    /**
     * Emits a value to this flow.
     */
    @Override
    Object emit(Object value, ResumeCallback cont);

    /**
     * These three have no default body, so every implementation must supply them.
     */
    SourceFlow createWriter();
    void close();
    boolean isEncodable(Object value);
}
