/*
 * Receives the record request started by RequestController.handlePermission and reports it through
 * that controller's view. Both callbacks first clear the controller's pending flag, so the reward
 * path can run again even when the view is gone. They then stop when the JniBridge.ji check on
 * isActive gives 0. On success, a missing result or task shows the server message, if any, and
 * hides loading. Otherwise the task is shown as a playlist with one of two labels chosen by the
 * renewed flag. On failure, the server message or a fixed fallback label is shown.
 */
package android;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class RequestCallback implements ApiClient.ResultListener {
    public final RequestController controller;

    public RequestCallback(RequestController requestController) {
        this.controller = requestController;
    }

    @Override
    public void onSuccess(String responseBody, String message) {
        RequestController.setPending(this.controller, false);
        if (JniBridge.ji(RequestController.getView(this.controller).isActive() ? 1 : 0, -145039405, -746731930,
                -776033432) == 0) {
            return;
        }
        // A null result here covers an empty body, a rejected status, a missing payload or a parse
        // exception, as parseJson defines them.
        TaskCenterData.TaskResult response = (TaskCenterData.TaskResult) RequestController.parseJsonFor(this.controller,
                responseBody, TaskCenterData.TaskResult.class);
        if (JniBridge.jo(response, -1888280733, -1236157593, -860154151) == null
                || JniBridge.jo(response.task, -1062626420, 820258931, 97780002) == null) {
            // A null fallback means nothing is shown unless the body carries its own message.
            // extractMessage also gives null when its JniBridge.x1 dispatch is nonzero.
            String renewMessage = RequestController.extractMessage(responseBody, null);
            if (JniBridge.jo(renewMessage, -791628851, -2128299518, -1536312558) != null) {
                RequestController.getView(this.controller).showMessage(renewMessage);
            }
            RequestController.getView(this.controller).hideLoading();
            return;
        }
        RequestController.getView(this.controller).showPlaylist(response.task);
        RequestController.getView(this.controller).showMessage(
                JniBridge.ji(response.renewed ? 1 : 0, -119193244, -468756488, -378297279) != 0
                ? StringEncrypt.r(new int[]{52780, 27410, 44918, 65039, 1776, 52161, 38279, 53531, 53260, 31768,
                45157, 61904}, 1833770838)
                : StringEncrypt.r(new int[]{56613, 45571, 44497, 49839, 4033, 48399, 48487}, 1833770838));
    }

    @Override
    public void fail(int statusCode, String message) {
        RequestController.setPending(this.controller, false);
        if (JniBridge.ji(RequestController.getView(this.controller).isActive() ? 1 : 0, -680224732, 830386571,
                328440690) == 0) {
            return;
        }
        RequestController.getView(this.controller).showMessage(
                JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 1633861584, 363895758, -2125752637) != 0
                ? StringEncrypt.r(new int[]{52957, 23318, 43957, 10406}, 1833770838) : message);
    }
}
