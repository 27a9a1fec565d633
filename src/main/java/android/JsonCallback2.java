package android;

import org.json.JSONObject;

/**
 * Callback interface that receives a JSON result and, through a separate method, an integer
 * status.
 */
public interface JsonCallback2 {

    void onResult(JSONObject result);

    void onStatus(int status);
}
