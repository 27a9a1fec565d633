package android;

/**
 * Single-method callback that receives a com.umeng.commonsdk.statistics.idtracking.ImprintHandler.a.
 */
public interface ResultCallback3 {
    void onResult(com.umeng.commonsdk.statistics.idtracking.ImprintHandler.a reader);
}
