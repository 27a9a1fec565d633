/*
 * Turns one JSON room message into a RoomEvent. parseRoomEvent reads a type string and an optional
 * payload element, maps the type to a branch number, and hands the payload to parseRoomInfo,
 * parsePlaybackSync, parseChatMessage or elementToString, depending on the branch. Every JSON key
 * comes from StringEncrypt.r, and every field is read through a VideoApiClient getter.
 * elementToString and parsePlaybackSync first take a status code from JniBridge and parse only
 * when it is 0. No state is shared between calls, and parseRoomEvent returns null for unknown
 * types and unusable payloads.
 */
package android;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fennovo.video.player.watchtogether.model.ChatMessage;
import com.fennovo.video.player.watchtogether.model.Role;
import com.fennovo.video.player.watchtogether.model.RoomEvent;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 房间事件统一解析器
 */
public abstract class RoomEventParser {

    /**
     * Returns null early when the type is empty. The type and payload reads sit outside the try,
     * so an exception from them reaches the caller, while anything thrown after that point becomes
     * a null result.
     */
    public static RoomEvent parseRoomEvent(JsonObject json) {
        String type = VideoApiClient.getString(json, StringEncrypt.r(new int[]{61007, 22310, 39960, 51978}, -81627446));
        // The emptiness flag goes through JniBridge.ji as 1 or 0, and the method bails out when
        // the result is non-zero. The same pattern wraps every boolean test below.
        if (JniBridge.ji(TextUtils.isEmpty(type) ? 1 : 0, 6856818, 1927182862, -2026936159) != 0) {
            return null;
        }
        // The payload stays null when its key is absent. Object-based branches then return null,
        // and text-based branches get whatever elementToString returns for null.
        JsonElement payload = JniBridge.ji(json.has(StringEncrypt.r(new int[]{61003, 22334, 39953, 51971, 2659, 23104, 42212}, -81627446)) ? 1 : 0, -1297470374, 1644660374, 624171025) != 0 ? json.get(StringEncrypt.r(new int[]{61003, 22334, 39953, 51971, 2659, 23104, 42212}, -81627446)) : null;
        try {
            // 按事件类型映射到分支序号
            int eventIndex;
            // Types are matched in two steps: the hash picks a case and equals confirms it. A
            // different string that shares a hash, or any unlisted type, ends with eventIndex -1
            // and a null result.
            switch (type.hashCode()) {
                case -2068275649:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61035, 22291, 39977, 52022, 2638, 23136, 42179, 60423, 9785, 16753, 34694, 52675, 31634}, -81627446)) ? 1 : 0, -2060516301, -1791521627, -444515765) != 0) {
                        eventIndex = 3;
                        break;
                    }
                    eventIndex = -1;
                    break;
                case -1926817649:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61043, 22288, 39995, 52027, 2643, 23157, 42194, 60429, 9768, 16753, 34713, 52680, 31619, 14628, 60326, 46261}, -81627446)) ? 1 : 0, -1063691431, -554451421, -336373849) != 0) {
                        eventIndex = 2;
                        break;
                    }
                    eventIndex = -1;
                    break;
                case -1874672920:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61048, 22295, 39977, 52027, 2643, 23155, 42181, 60431, 9763, 16747, 34697, 52680, 31637}, -81627446)) ? 1 : 0, 1745943666, 1568159036, -1057916013) != 0) {
                        eventIndex = 4;
                        break;
                    }
                    eventIndex = -1;
                    break;
                case -728636788:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61046, 22298, 39973, 52013, 2633, 23155, 42207, 60416, 9763, 16740, 34699}, -81627446)) ? 1 : 0, -96369167, 1324733077, 1093526969) != 0) {
                        eventIndex = 1;
                        break;
                    }
                    eventIndex = -1;
                    break;
                case -317464915:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61048, 22288, 39974, 52027, 2654, 23150, 42188, 60435, 9780, 16743, 34702, 52696, 31636, 14629, 60343, 46254, 32453, 14068, 45276, 29923, 15655, 60156}, -81627446)) ? 1 : 0, -2068134582, -43116902, -1941085939) != 0) {
                        // This index comes from ConstEncrypt.a rather than from a literal. The
                        // second switch acts only on 0 to 8, so any other value falls through to
                        // the null return.
                        eventIndex = ConstEncrypt.a(-2032363989, 1933911280);
                        break;
                    }
                    eventIndex = -1;
                    break;
                case -188221298:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61046, 22298, 39973, 52013, 2633, 23155, 42207, 60422, 9769, 16747, 34705, 52680, 31637}, -81627446)) ? 1 : 0, -1286666383, -1116595155, -73094783) != 0) {
                        eventIndex = 0;
                        break;
                    }
                    eventIndex = -1;
                    break;
                case 333875392:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61032, 22280, 39969, 52027, 2639, 23145, 42207, 60442, 9775, 16742, 34714, 52674, 31630, 14628, 60326, 46240, 32468, 14068, 45249, 29950}, -81627446)) ? 1 : 0, -187768029, 183134519, 196950217) != 0) {
                        eventIndex = ConstEncrypt.a(774535781, -608974672);
                        break;
                    }
                    eventIndex = -1;
                    break;
                case 1928311333:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61033, 22288, 39975, 52002, 2643, 23141, 42185, 60447, 9771, 16747, 34700, 52702, 31636, 14642}, -81627446)) ? 1 : 0, -1257878168, -2051026954, -987746237) != 0) {
                        eventIndex = ConstEncrypt.a(-1870306289, 1696388821);
                        break;
                    }
                    eventIndex = -1;
                    break;
                case 2063239533:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{61048, 22288, 39974, 52027, 2654, 23150, 42188, 60435, 9780, 16743, 34702, 52696, 31636, 14629, 60343}, -81627446)) ? 1 : 0, 1382104788, 311605502, -1251330825) != 0) {
                        eventIndex = 5;
                        break;
                    }
                    eventIndex = -1;
                    break;
                default:
                    eventIndex = -1;
            }
            // Each branch builds one RoomEvent type. Branches 0, 3, 4 and 8 need an object
            // payload, branches 1, 2, 5 and 6 need non-empty text, and branch 7 accepts any text.
            switch (eventIndex) {
                case 0:
                    // A missing or non-object payload breaks out of the switch instead of
                    // returning, which reaches the same null return at the end.
                    if (JniBridge.jo(payload, 1793207032, 339620375, -1958368718) != null && JniBridge.ji(payload.isJsonObject() ? 1 : 0, 1641049370, -57153515, 1759393746) != 0) {
                        return new RoomEvent(RoomEvent.Type.MEMBER_JOINED, parseRoomInfo(payload.getAsJsonObject()));
                    }
                    break;
                case 1: {
                    // TextUtils.isEmpty treats null and zero-length text alike, so either one ends
                    // this branch with null.
                    String value = elementToString(payload);
                    if (JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, -648650806, -8544477, -743280076) != 0) {
                        return null;
                    }
                    return new RoomEvent(RoomEvent.Type.MEMBER_LEFT, value);
                }
                case 2: {
                    String value = elementToString(payload);
                    if (JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, -681884027, -168408360, -684409216) != 0) {
                        return null;
                    }
                    return new RoomEvent(RoomEvent.Type.HOST_TRANSFERRED, value);
                }
                case 3:
                    if (JniBridge.jo(payload, -126228912, 724088304, 650699133) != null && JniBridge.ji(payload.isJsonObject() ? 1 : 0, 2075849215, 2073146438, -172820636) != 0) {
                        return new RoomEvent(RoomEvent.Type.PLAYBACK_SYNC, parsePlaybackSync(payload.getAsJsonObject()));
                    }
                    return null;
                case 4:
                    if (JniBridge.jo(payload, -2146012659, -1446130930, -599651362) != null && JniBridge.ji(payload.isJsonObject() ? 1 : 0, -1078360503, 1970714935, 1062636963) != 0) {
                        return new RoomEvent(RoomEvent.Type.CHAT_RECEIVED, parseChatMessage(payload.getAsJsonObject()));
                    }
                    return null;
                case 5: {
                    String value = elementToString(payload);
                    if (JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, 1654370294, -1414346829, 1018223256) != 0) {
                        return null;
                    }
                    return new RoomEvent(RoomEvent.Type.CONTROL_REQUEST, value);
                }
                case 6: {
                    String value = elementToString(payload);
                    if (JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, 1713478013, 1455626304, -981781536) != 0) {
                        return null;
                    }
                    return new RoomEvent(RoomEvent.Type.CONTROL_REQUEST_DENIED, value);
                }
                case 7: {
                    String value = elementToString(payload);
                    // Unlike the other text branches, this one has no emptiness check, so a
                    // missing payload still yields a ROOM_DISMISSED event carrying the fallback
                    // value from elementToString.
                    return new RoomEvent(RoomEvent.Type.ROOM_DISMISSED, value);
                }
                case 8:
                    if (JniBridge.jo(payload, -1897634434, -1188036468, -1035086033) != null && JniBridge.ji(payload.isJsonObject() ? 1 : 0, 569815273, -1419690557, 2131640311) != 0) {
                        JsonObject data = payload.getAsJsonObject();
                        // All three fields of the object are read before any of them is validated.
                        String first = VideoApiClient.getString(data, StringEncrypt.r(new int[]{61001, 22330, 39961, 51994, 2665, 23122, 42228, 60421, 9730}, -81627446));
                        String second = VideoApiClient.getString(data, StringEncrypt.r(new int[]{61005, 22326, 39948, 51978, 2663 - 4, 23157, 42217, 60472, 9738, 16711}, -81627446));
                        String third = VideoApiClient.getString(data, StringEncrypt.r(new int[]{61023, 22334, 39964, 51982, 2638, 23108, 42209, 60450, 9772, 16721, 34736, 52707}, -81627446));
                        // Only first and third must be non-empty; second goes into ThreeStringKey
                        // as read, even if it is empty or null.
                        if (JniBridge.ji(TextUtils.isEmpty(first) ? 1 : 0, 420064363, 1353673073, -1136691257) == 0 && JniBridge.ji(TextUtils.isEmpty(third) ? 1 : 0, -469506276, -1593278901, -1332597878) == 0) {
                            return new RoomEvent(RoomEvent.Type.SWITCH_VIDEO_REQUEST, new ThreeStringKey(first, second, third));
                        }
                    }
                    return null;
                default:
                    break;
            }
            // Reached by the break from branch 0 or by any index outside 0 to 8.
            return null;
        } catch (Throwable e) {
            // Any Throwable from the helper parsers or the getters inside the try is swallowed and
            // reported as a null event.
            return null;
        }
    }

    /**
     * 从响应/事件 JSON 构建 Participant
     */
    public static Participant parseRoomInfo(JsonObject json) {
        // Every field here is fetched through VideoApiClient with a key from StringEncrypt.r and
        // is not validated, so missing fields pass through as the getter returns them.
        String id = VideoApiClient.getString(json, StringEncrypt.r(new int[]{61006, 22316, 39949, 51997, 2629, 23109}, -81627446));
        String roleValue = VideoApiClient.getString(json, StringEncrypt.r(new int[]{61001, 22320, 39940, 51978}, -81627446));
        // equals is called on the constant, so a null roleValue gives false and the participant
        // becomes GUEST. Every other role text also maps to GUEST.
        Role role = JniBridge.ji(StringEncrypt.r(new int[]{61043, 22288, 39995, 52027}, -81627446).equals(roleValue) ? 1 : 0, 1888071693, 1775806081, -322395055) != 0 ? Role.HOST : Role.GUEST;
        String name = VideoApiClient.getString(json, StringEncrypt.r(new int[]{61013, 22326, 39947, 51972, 2658, 23104, 42221, 60457}, -81627446));
        // The constructor takes id, name, role and one long field, in that order; the remaining
        // fields are set afterwards through setters.
        Participant participant = new Participant(
                id, name, role, VideoApiClient.getLong(json, StringEncrypt.r(new int[]{61009, 22320, 39937, 51969, 2648, 23112, 42221, 60457, 9771, 16721}, -81627446)));
        participant.setMuted(VideoApiClient.getBoolean(json, StringEncrypt.r(new int[]{61014, 22330, 39941, 51981, 2665, 23123}, -81627446)));
        // Position passes 1 as the last getInt argument, while join order and seat index pass 0.
        participant.setPosition(VideoApiClient.getInt(json, StringEncrypt.r(new int[]{61006, 22316, 39949, 51997, 2624, 23108, 42230, 60457, 9738}, -81627446), 1));
        participant.setPhotoUrl(VideoApiClient.getString(json, StringEncrypt.r(new int[]{61015, 22330, 39966, 51978, 2656, 23151, 42209, 60449, 9731}, -81627446)));
        participant.setJoinOrder(VideoApiClient.getInt(json, StringEncrypt.r(new int[]{61005, 22326, 39960, 52031, 2665, 23123, 42221, 60461, 9736, 16711, 34737, 52729}, -81627446), 0));
        participant.setTitle(VideoApiClient.getString(json, StringEncrypt.r(new int[]{61018, 22313, 39945, 51995, 2669, 23123, 42197, 60478, 9738}, -81627446)));
        participant.setSeatIndex(VideoApiClient.getInt(json, StringEncrypt.r(new int[]{61018, 22313, 39945, 51995, 2669, 23123, 42182, 60478, 9735, 16719, 34746}, -81627446), 0));
        return participant;
    }

    /**
     * JsonElement 转 String，兼容 primitive/JsonString 的 .getAsString() 与 object/array 的 toString()
     */
    public static String elementToString(JsonElement element) {
        // 完整性校验，非 0 状态交由对应陷阱处理
        int check = JniBridge.x1(-737396456);
        // Status 0 goes on to conversion. Status 1 calls throwRuntime, which always throws, so the
        // return after it is never reached. Status 2, 3 and any other value call GuardTrap,
        // TamperTrap or IntegrityTrap and return null.
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        IntegrityTrap.trip();
                        return null;
                    }
                    TamperTrap.trip();
                    return null;
                }
                GuardTrap.trip();
                return null;
            }
            RuntimeThrower.throwRuntime();
            return null;
        }
        // A Java null and a JsonNull both return the StringEncrypt.r result for an empty int
        // array, before any conversion is tried.
        if (JniBridge.jo(element, 548282134, -711568677, 10616592) == null || JniBridge.ji(element.isJsonNull() ? 1 : 0, -307705123, 1118660367, 1520181007) != 0) {
            return StringEncrypt.r(new int[0], -81627446);
        }
        try {
            // getAsString gives a primitive's bare text, so the JSON string "abc" yields abc and
            // the number 5 yields 5. An object such as {"a":1} comes back as its JSON text through
            // toString.
            return JniBridge.ji(element.isJsonPrimitive() ? 1 : 0, -1264892122, -582855801, -1673484676) != 0 ? element.getAsString() : element.toString();
        } catch (Throwable e) {
            // If conversion throws, the method returns the same fallback as for null instead of
            // propagating the error.
            return StringEncrypt.r(new int[0], -81627446);
        }
    }

    /**
     * 从 PLAYBACK_SYNC payload 构建 PlaybackState
     */
    public static PlaybackState2 parsePlaybackSync(JsonObject json) {
        // 完整性校验，非 0 状态交由对应陷阱处理
        int check = JniBridge.x(405904958);
        // Same status dispatch as in elementToString: parsing starts only when the status is 0.
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        IntegrityTrap.trip();
                        return null;
                    }
                    TamperTrap.trip();
                    return null;
                }
                GuardTrap.trip();
                return null;
            }
            RuntimeThrower.throwRuntime();
            return null;
        }
        // A fresh PlaybackState2 is filled field by field with no validation, so missing or
        // out-of-range values reach the caller exactly as the getters produce them.
        PlaybackState2 state = new PlaybackState2();
        // index and count pass -1 as the last getInt argument, and speed passes 1.0F to getFloat.
        // The long and boolean getters take no such argument.
        state.index = VideoApiClient.getInt(json, StringEncrypt.r(new int[]{61022, 22319, 39937, 51996, 2659, 23109, 42213, 60421, 9736, 16710, 34746, 52725}, -81627446), -1);
        state.count = VideoApiClient.getInt(json, StringEncrypt.r(new int[]{61001, 22320, 39965, 51995, 2665, 23144, 42222, 60456, 9731, 16730}, -81627446), -1);
        state.startTime = VideoApiClient.getLong(json, StringEncrypt.r(new int[]{61003, 22320, 39963, 51974, 2680, 23112, 42223, 60450, 9771, 16721}, -81627446));
        state.playing = VideoApiClient.getBoolean(json, StringEncrypt.r(new int[]{61003, 22323, 39945, 51990, 2661, 23119, 42215}, -81627446));
        state.speed = VideoApiClient.getFloat(json, StringEncrypt.r(new int[]{61000, 22319, 39949, 51978, 2664}, -81627446), 1.0F);
        state.endTime = VideoApiClient.getLong(json, StringEncrypt.r(new int[]{61000, 22330, 39962, 51993, 2665, 23123, 42196, 60453, 9739, 16711, 34732, 52729, 31664, 14619, 60307, 46268, 32498}, -81627446));
        return state;
    }

    /**
     * 从 CHAT_RECEIVED payload 构建 ChatMessage
     */
    public static ChatMessage parseChatMessage(JsonObject json) {
        // The message type is SYSTEM only when the type field equals one constant; any other text,
        // an empty value or null yields TEXT.
        String type = VideoApiClient.getString(json, StringEncrypt.r(new int[]{61007, 22310, 39960, 51978}, -81627446));
        ChatMessage.Type messageType = JniBridge.ji(StringEncrypt.r(new int[]{61032, 22278, 39995, 52027, 2633, 23148}, -81627446).equals(type) ? 1 : 0, -1522749600, 945522768, 1761514989) != 0 ? ChatMessage.Type.SYSTEM : ChatMessage.Type.TEXT;
        // The constructor arguments go in this order: one string, the type, three strings, then a
        // long, each read with its own key.
        return new ChatMessage(
                VideoApiClient.getString(json, StringEncrypt.r(new int[]{61014, 22330, 39963, 51996, 2669, 23110, 42213, 60421, 9730}, -81627446)),
                messageType,
                VideoApiClient.getString(json, StringEncrypt.r(new int[]{61000, 22330, 39942, 51979, 2665, 23123, 42185, 60456}, -81627446)),
                VideoApiClient.getString(json, StringEncrypt.r(new int[]{61000, 22330, 39942, 51979, 2665, 23123, 42190, 60461, 9739, 16711}, -81627446)),
                VideoApiClient.getString(json, StringEncrypt.r(new int[]{61016, 22320, 39942, 51995, 2665, 23119, 42228}, -81627446)),
                VideoApiClient.getLong(json, StringEncrypt.r(new int[]{61007, 22326, 39941, 51978, 2687, 23125, 42209, 60449, 9750, 16751, 34732}, -81627446)));
    }
}
