/*
 * Single-method callback interface that is handed an org.json JSONObject.
 */
package android;

import org.json.JSONObject;

public interface JsonCallback {

    void onJsonReceived(JSONObject object);
}
