/*
 * Checks user comments and sends them to a DanmakuController. isBlocked trims the text and tests
 * it against three patterns, passing each find result through JniBridge.ji as 1 or 0, and reports
 * blocked when any ji result is nonzero. submit runs its checks in a fixed order: the interval
 * since the last send, the AppSettings.eventTracking flag, empty text, isBlocked, then the
 * controller. The first check that fails shows a short toast and returns false, and only a
 * completed send updates lastSubmitTime. createLengthWatcher returns a TextWatcher that cuts the
 * field's text once a weighted character count goes past a limit.
 */
package android;

import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.regex.Pattern;

public abstract class TextInputValidator {
    /**
     * All three patterns ignore letter case.
     */
    public static final Pattern firstPattern = Pattern.compile(StringEncrypt.r(new int[]{43038, 4461, 55903, 36106, 19573, 7256, 58109, 43570, 24660, 1875, 49588, 35828, 15788, 32519, 44424, 62088, 14588, 28879, 63158, 12957, 31552, 44186, 61205, 14643, 33787}, 678351882), Pattern.CASE_INSENSITIVE);
    public static final Pattern secondPattern = Pattern.compile(StringEncrypt.r(new int[]{43073, 4389, 55826, 36158, 19503, 7287, 58065, 43574, 24646, 1906, 49657, 35752, 15843, 32577, 44466, 62162, 14551, 28896, 63208, 12938, 31538, 44190, 61280, 14667, 33675, 18486, 1802, 58931, 41780, 27689, 7345, 56963, 35198, 20519, 6549, 55219, 5599}, 678351882), Pattern.CASE_INSENSITIVE);
    public static final Pattern thirdPattern = Pattern.compile(StringEncrypt.r(new int[]{
            43038, 4461, 55897, 36163, 19546, 7245, 58016, 43579, 24667, 1794, 49643, 35758, 15857, 32550, 44487, 62119,
            14573, 28817, 63205, 12951, 31554, 44172, 61204, 14651, 33713, 18503, 1799, 58925, 41782, 27695, 7353,
            57080, 35128, 20532, 6548, 55256, 5575, 21294, 40283, 52788, 3742, 22681, 41178, 59097, 9786, 17856, 35793,
            52522, 65428, 45439, 26747, 12624, 63044, 46980, 13341, 64494, 48696, 28416, 8654, 64447, 49555, 1992,
            17481, 42060, 60073, 11960, 22709, 37107, 52184, 5430, 22520, 38192, 54271, 39540, 24386, 2123, 49831,
            39587, 25888, 9359, 58700, 33324, 18936, 85, 47482, 62193, 13647, 29731, 46262, 51859, 29357, 47129, 61423,
            10511, 25474, 17756, 2015, 50507, 39663, 24812, 10463, 57318, 39545, 21382, 5156, 55088, 38474, 11057,
            36890, 57268, 3708
    }, 678351882), Pattern.CASE_INSENSITIVE);
    /**
     * Elapsed-realtime stamp of the last send. Because it is static, the interval check in submit
     * applies across every caller and activity.
     */
    public static long lastSubmitTime = ConstEncrypt.b(-2224196953364769133L, -8737819579009047474L);

    public static boolean isBlocked(String comment) {
        // When ji gives nonzero for the emptiness flag, the method returns false before reaching
        // trim, which would throw on a null comment.
        if (JniBridge.ji(TextUtils.isEmpty(comment) ? 1 : 0, 1052618270, 1654353423, -1447071028) != 0)
            return false;
        // Only leading and trailing whitespace is removed, and all three patterns search the same
        // trimmed string.
        String normalized = comment.trim();
        // The || operator short-circuits, so a later pattern is searched only when every earlier
        // ji result is zero.
        return JniBridge.ji(firstPattern.matcher(normalized).find() ? 1 : 0, -2064844157, -1696667868, -341069958) != 0
                || JniBridge.ji(secondPattern.matcher(normalized).find() ? 1 : 0, 906723012, -1969126495, 1228099512) != 0
                || JniBridge.ji(thirdPattern.matcher(normalized).find() ? 1 : 0, 2143048754, 652346461, -1396186446) != 0;
    }

    public static boolean submit(AppCompatActivity activity, String content, DanmakuController controller) {
        // elapsedRealtime keeps counting during sleep and does not follow wall-clock changes, so
        // changing the device time cannot shorten the wait.
        long now = SystemClock.elapsedRealtime();
        // The minimum interval comes from ConstEncrypt.b and is measured from the end of the last
        // completed send.
        if (now - lastSubmitTime < ConstEncrypt.b(-5907900035640942072L, -3918699036789243043L)) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{64487, 33107, 21922, 50156, 54416, 25197, 7553, 8630, 6758, 21281, 36959, 85}, 678351882), Toast.LENGTH_SHORT).show();
            return false;
        }
        // A zero ji result for the eventTracking flag rejects the send before the content is
        // looked at.
        if (JniBridge.ji(AppSettings.eventTracking ? 1 : 0, 2062211371, 1014307113, -1291423009) == 0) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{9153, 16410, 44062, 53815}, 678351882), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (JniBridge.ji(TextUtils.isEmpty(content) ? 1 : 0, 1527976699, -681258765, 2045669589) != 0) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{9153, 40641, 35584, 53851, 4692, 19881, 47412}, 678351882), Toast.LENGTH_SHORT).show();
            return false;
        }
        // isBlocked trims the content itself, so the text passed to sendDanmaku is the untrimmed
        // original.
        if (JniBridge.ji(isBlocked(content) ? 1 : 0, -1124888349, -316337337, -1538313863) != 0) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{53687, 31280, 35252, 7523, 49540, 35026, 33064}, 678351882), Toast.LENGTH_SHORT).show();
            return false;
        }
        // sendDanmaku runs only when jo returns non-null for the controller.
        if (JniBridge.jo(controller, -1953706739, -1934621328, -224036192) != null) {
            controller.sendDanmaku(content);
            // The stamp is taken after sendDanmaku returns, and no failed check ever changes it.
            lastSubmitTime = SystemClock.elapsedRealtime();
            return true;
        }
        // Reached when jo returns null: nothing is sent and lastSubmitTime keeps its old value.
        Toast.makeText(activity, StringEncrypt.r(new int[]{63247, 20231, 35066, 3487, 11051, 20017, 47942, 63831}, 678351882), Toast.LENGTH_SHORT).show();
        return false;
    }

    public static TextWatcher createLengthWatcher(EditText editText) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Dispatches on the x2 result: 0 does nothing, 1 to 3 each call their own hook,
                // and any other value calls EditFallbackHook.
                switch (JniBridge.x2(-1818963846)) {
                    case 0:
                        return;
                    case 1:
                        EditStateHook.invoke();
                        return;
                    case 2:
                        EditPhaseHook.invoke();
                        return;
                    case 3:
                        EditFlowHook.invoke();
                        return;
                    default:
                        EditFallbackHook.invoke();
                        return;
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable eds = editText.getText();
                // The count runs over the trimmed text, and a cut writes back a prefix of that
                // trimmed text, so any cut also drops the leading spaces.
                String content = eds.toString().trim();
                int len = 0;
                // The caret position is saved before any cut so it can be put back afterwards.
                int limit = Selection.getSelectionEnd(eds);
                for (int i = 0; !JniBridge.jge(i, content.length(), -1118335366, -226497391, -1162751946); i++) {
                    char charAt = content.charAt(i);
                    // A character adds 2 to len when jlt or jgt holds against the two
                    // ConstEncrypt.a bounds, and 1 otherwise.
                    if (JniBridge.jlt(charAt, ConstEncrypt.a(-403487646, 308999839), -1987620161, -1336159493, -867880295) || JniBridge.jgt(charAt, ConstEncrypt.a(804180385, -629710074), 1699483846, -1712256819, 153397974)) {
                        len += 2;
                    } else len++;
                    // When jle of len against the ConstEncrypt.a limit is false, the field is cut.
                    if (!JniBridge.jle(len, ConstEncrypt.a(-2045660645, 1938292974), -1794117792, 1980012230, 378719099)) {
                        // substring(0, i) drops the character that pushed the count over, along
                        // with everything after it.
                        String trimmed = content.substring(0, i);
                        editText.setText(trimmed);
                        // setText replaces the field's Editable, so it is fetched again before the
                        // selection is set.
                        eds = editText.getText();
                        // setSelection needs an index within the new text, so when jle of the
                        // saved caret against the new length is false, the caret moves to the end.
                        if (!JniBridge.jle(limit, eds.length(), -620541810, 1978227169, 1534305202))
                            limit = eds.length();
                        Selection.setSelection(eds, limit);
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        };
    }
}
