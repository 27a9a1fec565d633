/*
 * Declares one method that maps an action name and JSON parameters to a JSON result.
 */
package android;

import org.json.JSONObject;

public interface JsonRequestHandler {
    JSONObject handleRequest(String action, JSONObject params);
}
