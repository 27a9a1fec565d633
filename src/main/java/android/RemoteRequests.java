/*
 * Declares remote operations addressed by name, item or setting: toggling, deleting, updating,
 * querying, removing and changing settings. Every method reports its outcome through a Callback2.
 */
package android;

public interface RemoteRequests {

    void requestByName(String name, String instanceName, Callback2 callback);

    void setEnabledRemote(String name, boolean isEnabled, Callback2 callback);

    void requestWithExtras(String command, String value, String extras, Callback2 callback);

    void requestDelete(String item, String instanceName, Callback2 callback);

    void requestUpdate(String item, String instanceName, Callback2 callback);

    void requestWithPayload(String setting, PlaybackState2 payload, Callback2 callback);

    void requestQuery(String item, Callback2 callback);

    void requestSetting(String item, String value, boolean forceUpdate, Callback2 callback);

    void requestRemove(String item, Callback2 callback);

    /**
     * Receives either a result or an error code with a message.
     */
    interface Callback2 {
        void onSuccess(Object response);

        void onFail(int errorCode, String errorMessage);
    }
}
