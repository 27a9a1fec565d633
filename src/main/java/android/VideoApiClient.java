/*
 * Sends form-encoded requests to a set of server endpoints and turns their JSON replies into
 * results for a Callback2 listener. Each endpoint method starts a form with newFormBuilder, adds
 * its own fields, and passes it to postForm along with a ResponseCallback that pairs the listener
 * with a ResponseMapper. ResponseCallback checks the HTTP status and parses the body as a JSON
 * object. It then passes an integer field and a ConstEncrypt value to JniBridge.jeq, and runs the
 * mapper only when that returns true; each outcome is posted to the shared main-thread Handler.
 * The static getters, extractDataObject and parseVideoInfo read fields leniently and return
 * defaults instead of throwing. Many methods first run a JniBridge check; on any nonzero result
 * they call a GuardState handler and stop.
 */
package android;

import static com.video.app.utils.StringEncrypt.r;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fennovo.video.player.watchtogether.model.Role;
import com.video.app.UrlCenter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.utils.aes.AesNative;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each endpoint method is fire-and-forget: it returns at once, and the listener hears the outcome
 * later through ResponseCallback, or never when a guard check stops the call first.
 */
public class VideoApiClient implements RemoteRequests {
  /**
   * One static Handler shared by every instance and every ResponseCallback, so listener calls land
   * on the main looper's thread whichever thread OkHttp finishes on.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Taken from HttpHelper when the instance is built, and used only by postForm for every request.
   */
  public final OkHttpClient httpClient = HttpHelper.getClient();

  /**
   * Converts the already-validated root JSON object into the value given to Callback2.onSuccess;
   * it runs on the network callback thread, and an exception it throws is caught in onResponse.
   */
  public interface ResponseMapper {
    Object map(JsonObject data);
  }

  /**
   * Hands out a new VideoApiClient for each create call, typed as the RemoteRequests interface.
   */
  public static class VideoApiFactory {
    public RemoteRequests create() {
      return new VideoApiClient();
    }
  }

  /**
   * Bridges one OkHttp call to one Callback2: it checks the response and chooses a single succeed
   * or fail method to run on mainHandler.
   */
  public static final class ResponseCallback extends AbstractCallback2 implements Callback {
    public final Callback2 listener;
    public final ResponseMapper mapper;

    public ResponseCallback(Callback2 listener, ResponseMapper mapper) {
      this.listener = listener;
      this.mapper = mapper;
    }

    @Override
    public void onFailure(Call call, IOException e) {
      // Falls back to a fixed message built by r when JniBridge.jo yields null for the exception
      // text; otherwise the exception's own message is kept.
      String msg = JniBridge.jo(e.getMessage(), -1496822306, 1239457270, 447832821) == null
          ? r(new int[]{61405, 22324, 48605, 60384}, 1391021825) : e.getMessage();
      // The listener is told with code -1 because a transport failure has no server code.
      mainHandler.post(() -> failRaw(msg));
    }

    @Override
    public void onResponse(Call call, Response response) {
      // A nonzero result hands off to one of four GuardState handlers and returns, so the response
      // is neither read nor reported to the listener.
      int check = JniBridge.x(541575786);
      if (check != 0) {
        if (check != 1) {
          if (check != 2) {
            if (check != 3) {
              GuardStateOther.handle();
              return;
            }
            GuardStateThree.handle();
            return;
          }
          GuardStateTwo.handle();
          return;
        }
        GuardStateOne.handle();
        return;
      }
      // try-with-resources closes the Response on every path, including the early returns below.
      try { try (response) {
        // The body is read once, before the status check, because an OkHttp body can be consumed
        // only once and the failure path needs the text too.
        String body = response.body().string();
        // A non-2xx status, for example 503, posts failWithCode(503, body) without trying to parse
        // the text as JSON.
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 1325867168, 1411435296, -289515171) == 0) {
          int code = response.code();
          mainHandler.post(() -> failWithCode(code, body));
          return;
        }
        // Malformed JSON throws here and ends in the catch block, not in failParse.
        JsonElement rootEl = JsonParser.parseString(body);
        // failParse covers a body that parses but is not a JSON object, such as a bare array or
        // number.
        if (JniBridge.jo(rootEl, 1282258254, 394860674, -1367531759) == null
            || JniBridge.ji(rootEl.isJsonObject() ? 1 : 0, -623029353, -1458989452, -2041743554) == 0) {
          mainHandler.post(() -> failParse());
          return;
        }
        JsonObject root = rootEl.getAsJsonObject();
        // The integer field defaults to -1 when absent; a present but non-numeric value throws and
        // is handled by the catch block.
        int code = JniBridge.ji(root.has(r(new int[]{37103, 10631, 58043, 46525}, 1391021825)) ? 1 : 0, -324270593, 725777377, 846712003) != 0
            ? root.get(r(new int[]{37103, 10631, 58043, 46525}, 1391021825)).getAsInt() : -1;
        // Tries two keys in order and takes the first one present, else the value r builds from an
        // empty array.
        String msg =
            JniBridge.ji(root.has(r(new int[]{37089, 10651, 58040}, 1391021825)) ? 1 : 0, -1095729348, 1871056237, 615497868) != 0
                ? root.get(r(new int[]{37089, 10651, 58040}, 1391021825)).getAsString()
                : JniBridge.ji(root.has(r(new int[]{37089, 10637, 58028, 46507, 29914, 9457, 55890}, 1391021825)) ? 1 : 0, 1727455237, -1809898082, 124811078) != 0
                    ? root.get(r(new int[]{37089, 10637, 58028, 46507, 29914, 9457, 55890}, 1391021825)).getAsString() : r(new int[]{}, 1391021825);
        // When jeq returns false, the integer field is reported to the listener as the failure
        // code together with msg.
        if (!JniBridge.jeq(code, ConstEncrypt.a(212915221, -114727424), 158049759, -1706602594, 1723160732)) {
          mainHandler.post(() -> failWithMessage(code, msg));
          return;
        }
        // The mapper receives the whole root, not just a nested part; endpoints that want the
        // nested object call extractDataObject themselves. A null result still counts as success.
        Object result = mapper.map(root);
        mainHandler.post(() -> succeed(result));
      }} catch (Throwable e) {
        // Any exception from parsing, reading fields or the mapper is reported with its message
        // and then turned into a generic -1 failure.
        ErrorReporter.report(r(new int[]{37083, 10633, 58027, 46523, 29907, 9410, 55896, 37532, 22708, 16353, 63744, 45919, 1300, 18304, 38180, 51759, 126, 18546, 52817, 2669, 17397, 7660, 45155, 22763, 13903, 28906, 16359}, 1391021825)
            + e.getMessage());
        mainHandler.post(() -> failNoResponse());
      }
    }

    public final void succeed(Object data) {
      listener.onSuccess(data);
    }

    /**
     * The message joins a prefix, the HTTP code, a separator and the body cut by shortenText; for
     * code 404 the code appears as the digits 404.
     */
    public final void failWithCode(int code, String body) {
      listener.onFail(
          code, r(new int[]{37060, 10684, 57995, 46472, 29851}, 1391021825) + code
              + r(new int[]{37046, 10696}, 1391021825) + shortenText(body));
    }

    /**
     * The server's code is passed through unchanged; TextUtils.isEmpty treats null and empty
     * alike, and both switch to a fixed text.
     */
    public final void failWithMessage(int code, String msg) {
      listener.onFail(code, JniBridge.ji(TextUtils.isEmpty(msg) ? 1 : 0, -1212119145, 1876618552, 763615346) != 0
          ? r(new int[]{7035, 17834, 48110, 14589}, 1391021825) : msg);
    }

    public final void failRaw(String msg) {
      listener.onFail(-1, msg);
    }

    public final void failParse() {
      listener.onFail(-1, r(new int[]{50241, 30588, 35555, 60119, 57762, 44921}, 1391021825));
    }

    public final void failNoResponse() {
      listener.onFail(-1, r(new int[]{6511, 20088, 48110, 14589}, 1391021825));
    }

    @Override
    public final boolean equals(Object o) {
      return sameAs(o);
    }

    /**
     * Two callbacks count as equal when both hold equal listener and mapper references, checked
     * with null-tolerant Objects.equals.
     */
    public final boolean sameAs(Object o) {
      if (o instanceof ResponseCallback) {
        ResponseCallback other = (ResponseCallback) o;
        if (Objects.equals(listener, other.listener) && Objects.equals(mapper, other.mapper)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // When the guard check is nonzero, a GuardState handler runs and 0 is returned as the hash.
      int check = JniBridge.x2(-1754246287);
      if (check != 0) {
        if (check != 1) {
          if (check != 2) {
            if (check != 3) {
              GuardStateOther.handle();
              return 0;
            }
            GuardStateThree.handle();
            return 0;
          }
          GuardStateTwo.handle();
          return 0;
        }
        GuardStateOne.handle();
        return 0;
      }
      // Hashes the same two fields that sameAs compares.
      return TwoFieldHasher.hash(listener, mapper);
    }

    public final Object[] fieldValues() {
      return new Object[]{listener, mapper};
    }

    @Override
    public final String toString() {
      // The describer gets the field array in the order listener, mapper, along with the label
      // string "du;mp" as written.
      return ArgsDescriber.describe(fieldValues(), ResponseCallback.class, "du;mp");
    }
  }

  // ======================== Endpoints (Callback2-only) ========================
  @Override
  public void requestQuery(String userId, Callback2 callback) {
    // query
    int check = JniBridge.x2(1023285758);
    // A nonzero check result stops the call before any form is built, so the callback is never
    // invoked.
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return;
          }
          GuardStateThree.handle();
          return;
        }
        GuardStateTwo.handle();
        return;
      }
      GuardStateOne.handle();
      return;
    }
    // Two fields: the caller's id and the value from UrlResolver.resolvePlayUrlSafe.
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656), userId)
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe());
    String fullUrl = UrlCenter.helpUrl;
    // This mapper returns null on every path, so a successful reply calls onSuccess(null); its
    // guard check only decides whether a handler also runs.
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> {
      int mapCheck = JniBridge.x2(124871509);
      if (mapCheck != 0) {
        if (mapCheck != 1) {
          if (mapCheck != 2) {
            if (mapCheck != 3) {
              GuardStateOther.handle();
            } else {
              GuardStateThree.handle();
            }
          } else {
            GuardStateTwo.handle();
          }
        } else {
          GuardStateOne.handle();
        }
        return null;
      }
      return null;
    }));
  }

  @Override
  public void requestByName(String userId, String scanContent, Callback2 callback) {
    // by-name
    int check = JniBridge.x1(1919817160);
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return;
          }
          GuardStateThree.handle();
          return;
        }
        GuardStateTwo.handle();
        return;
      }
      GuardStateOne.handle();
      return;
    }
    // Five fields; scanContent is sent as given, and the three UrlResolver values are read at call
    // time.
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe())
        .add(r(new int[]{17665, 64610, 14175, 24656, 41270, 61716, 4025, 18301}, -457195656), UrlResolver.resolvePlayUrl())
        .add(r(new int[]{17678, 64637, 14173, 24655, 41273, 61703, 3969, 18282, 36190}, -457195656), UrlResolver.resolveName())
        .add(r(new int[]{17689, 64610, 14168, 24670, 41271, 61729, 4029, 18284, 36190, 59923}, -457195656), userId)
        .add(r(new int[]{17693, 64638, 14160, 24670, 41224, 61716, 4013, 18292, 36189, 59927, 11503, 26259, 53494, 37453, 16601}, -457195656), scanContent);
    String fullUrl = UrlCenter.exposeUrl;
    // A successful reply yields a VideoInfo built from the nested object that extractDataObject
    // picks out of the root.
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> parseVideoInfo(extractDataObject(data))));
  }

  /**
   * This call has no guard check of its own, although postForm still runs one.
   */
  @Override
  public void requestRemove(String userId, Callback2 callback) {
    // remove
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656), userId)
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe())
        .add(r(new int[]{17665, 64610, 14175, 24656, 41270, 61716, 4025, 18301}, -457195656), UrlResolver.resolvePlayUrl())
        .add(r(new int[]{17678, 64637, 14173, 24655, 41273, 61703, 3969, 18282, 36190}, -457195656), UrlResolver.resolveName());
    String fullUrl = UrlCenter.joinUrl;
    // Uses the same mapping as requestByName, so both replies become VideoInfo objects.
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> parseVideoInfo(extractDataObject(data))));
  }

  @Override
  public void requestSetting(String userId, String key, boolean value, Callback2 callback) {
    // setting
    int check = JniBridge.x2(937810209);
    // Same gate as the other guarded endpoints: nonzero means no request is sent.
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return;
          }
          GuardStateThree.handle();
          return;
        }
        GuardStateTwo.handle();
        return;
      }
      GuardStateOne.handle();
      return;
    }
    // The boolean goes over the wire as the text "true" or "false" through String.valueOf.
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656), userId)
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe())
        .add(r(new int[]{17693, 64622, 14157, 24654, 41277, 61702, 4000, 18301, 36160, 59939, 11490, 26301}, -457195656), key)
        .add(r(new int[]{17678, 64635, 14156, 24649, 41271, 61699, 4017}, -457195656), String.valueOf(value));
    String fullUrl = UrlCenter.verifyUrl;
    // Only success or failure matters here; the mapper ignores the reply and yields null.
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> null));
  }

  @Override
  public void requestUpdate(String userId, String message, Callback2 callback) {
    // update
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656), userId)
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe())
        .add(r(new int[]{17676, 64612, 14162, 24655, 41277, 61723, 4000}, -457195656), message);
    String fullUrl = UrlCenter.noteUrl;
    // Only the nested object goes to RoomEventParser.parseChatMessage, and it is null when
    // extractDataObject rejects the root.
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> RoomEventParser.parseChatMessage(extractDataObject(data))));
  }

  @Override
  public void requestDelete(String userId, String text, Callback2 callback) {
    // No guard check here, so the form is built at once; the reply is mapped to null.
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656), userId)
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe())
        .add(r(new int[]{17691, 64618, 14158, 24668, 41277, 61697, 3969, 18289, 36182}, -457195656), text);
    String fullUrl = UrlCenter.targetUrl;
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> null));
  }

  @Override
  public void requestWithExtras(String userId, String key, String payload, Callback2 callback) {
    // cmd
    int check = JniBridge.x1(-2017996170);
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return;
          }
          GuardStateThree.handle();
          return;
        }
        GuardStateTwo.handle();
        return;
      }
      GuardStateOne.handle();
      return;
    }
    // Sends key and payload alongside the caller's id, and the mapper discards the reply.
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656), userId)
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe())
        .add(r(new int[]{17689, 64610, 14168, 24670, 41271, 61729, 4029, 18284, 36190, 59923}, -457195656), key)
        .add(r(new int[]{17675, 64618, 14152, 24666, 41242, 61712, 4021, 18294, 36216, 59909, 11492, 26295}, -457195656), payload);
    String fullUrl = UrlCenter.packUrl;
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> null));
  }

  @Override
  public void requestWithPayload(String userId, PlaybackState2 state, Callback2 callback) {
    // playback
    int check = JniBridge.x1(-1166996596);
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return;
          }
          GuardStateThree.handle();
          return;
        }
        GuardStateTwo.handle();
        return;
      }
      GuardStateOne.handle();
      return;
    }
    // Each playback value is turned to text with String.valueOf; for example, speed 1.5f is sent
    // as "1.5" and playing true as "true".
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656), userId)
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe())
        .add(r(new int[]{17674, 64635, 14165, 24648, 41271, 61713, 4017, 18257, 36188, 59922, 11502, 26273}, -457195656), String.valueOf(state.index))
        .add(r(new int[]{17693, 64612, 14153, 24655, 41277, 61756, 4026, 18300, 36183, 59918}, -457195656), String.valueOf(state.count))
        .add(r(new int[]{17695, 64612, 14159, 24658, 41260, 61724, 4027, 18294, 36223, 59909}, -457195656), String.valueOf(state.startTime))
        .add(r(new int[]{17695, 64615, 14173, 24642, 41265, 61723, 4019}, -457195656), String.valueOf(state.playing))
        .add(r(new int[]{17692, 64635, 14169, 24670, 41276}, -457195656), String.valueOf(state.speed));
    String fullUrl = UrlCenter.recordUrl;
    // Like requestQuery, this mapper returns null whatever its check gives.
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> {
      int mapCheck = JniBridge.x(978489211);
      if (mapCheck != 0) {
        if (mapCheck != 1) {
          if (mapCheck != 2) {
            if (mapCheck != 3) {
              GuardStateOther.handle();
            } else {
              GuardStateThree.handle();
            }
          } else {
            GuardStateTwo.handle();
          }
        } else {
          GuardStateOne.handle();
        }
        return null;
      }
      return null;
    }));
  }

  @Override
  public void setEnabledRemote(String userId, boolean disabled, Callback2 callback) {
    // The disabled flag is sent exactly as passed, not inverted, despite the method name.
    FormBody.Builder formBuilder = newFormBuilder()
        .add(r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656), userId)
        .add(r(new int[]{17690, 64610, 14168}, -457195656), UrlResolver.resolvePlayUrlSafe())
        .add(r(new int[]{17691, 64633, 14173, 24661, 41259, 61715, 4017, 18282, 36198, 59929,
            11470, 26296, 53495, 37454, 16606, 8128, 54694, 40337}, -457195656), String.valueOf(disabled));
    String fullUrl = UrlCenter.bridgeUrl;
    // The reply is mapped to null after a guard check, just as in requestWithPayload.
    postForm(fullUrl, formBuilder.build(), new ResponseCallback(callback, data -> {
      int mapCheck = JniBridge.x1(-1283295859);
      if (mapCheck != 0) {
        if (mapCheck != 1) {
          if (mapCheck != 2) {
            if (mapCheck != 3) {
              GuardStateOther.handle();
            } else {
              GuardStateThree.handle();
            }
          } else {
            GuardStateTwo.handle();
          }
        } else {
          GuardStateOne.handle();
        }
        return null;
      }
      return null;
    }));
  }

  // ======================== Helpers ========================
  public final void postForm(String fullUrl, RequestBody body, Callback callback) {
    // This gate covers every endpoint, including those with no check of their own; a nonzero
    // result means nothing is enqueued and the callback never fires.
    int check = JniBridge.x2(-2077791092);
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return;
          }
          GuardStateThree.handle();
          return;
        }
        GuardStateTwo.handle();
        return;
      }
      GuardStateOne.handle();
      return;
    }
    // No extra headers are sent; the empty map is still passed because HttpHelper.enqueue takes
    // one.
    HashMap heads = new HashMap<>();
    // The request method string comes from r, and the callback is handed to HttpHelper to run when
    // the call completes.
    HttpHelper.enqueue(httpClient, fullUrl, r(new int[]{17727, 64580, 14191, 24687}, -457195656), body, heads, callback);
  }

  /**
   * Returns the object stored under a fixed key of the root, or null with an error report when the
   * key is missing, holds JSON null, or holds something other than an object.
   */
  public static JsonObject extractDataObject(JsonObject root) {
    int check = JniBridge.x2(-1264356465);
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return null;
          }
          GuardStateThree.handle();
          return null;
        }
        GuardStateTwo.handle();
        return null;
      }
      GuardStateOne.handle();
      return null;
    }
    // The has check comes first because get on a missing key returns null, and calling isJsonNull
    // on that would throw.
    if (JniBridge.ji(root.has(r(new int[]{17675, 64618, 14152, 24666}, -457195656)) ? 1 : 0, -116308955, 487242440, 293751856) != 0
        && JniBridge.ji(root.get(r(new int[]{17675, 64618, 14152, 24666}, -457195656)).isJsonNull() ? 1 : 0, -1033410949, 1847168185, 1508333599) == 0) {
      if (JniBridge.ji(root.get(r(new int[]{17675, 64618, 14152, 24666}, -457195656)).isJsonObject() ? 1 : 0, 1047320208, 720729406, -520089229) != 0) {
        return root.getAsJsonObject(r(new int[]{17675, 64618, 14152, 24666}, -457195656));
      }
      // Reached when the value is present but is an array or primitive; the report text differs
      // from the missing-key case below.
      ErrorReporter.report(r(new int[]{4514, 41631, 14108, 24671, 41273, 61697, 4021, 18232, 61769, 48637, 25222, 3514, 43243}, -457195656));
      return null;
    }
    ErrorReporter.report(r(new int[]{4514, 41631, 14108, 24671, 41273, 61697, 4021, 18232, 49928, 36876}, -457195656));
    return null;
  }

  /**
   * Builds a VideoInfo from a JSON object, using the getters' defaults for any missing field; a
   * null root skips the participant loop.
   */
  public static VideoInfo parseVideoInfo(JsonObject root) {
    int check = JniBridge.x2(1676867708);
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return null;
          }
          GuardStateThree.handle();
          return null;
        }
        GuardStateTwo.handle();
        return null;
      }
      GuardStateOne.handle();
      return null;
    }
    // The id and a long value are read first because the VideoInfo constructor needs them; the
    // remaining fields are set afterwards.
    String vid = getString(root, r(new int[]{17693, 64612, 14163, 24662, 41233, 61713}, -457195656));
    long playUrl = getLong(root, r(new int[]{17676, 64633, 14169, 24666, 41260, 61712, 4016, 18265, 36166, 59963, 11512}, -457195656));

    VideoInfo videoInfo = new VideoInfo(vid, playUrl);

    // 设置其他字段
    videoInfo.title = getString(root, r(new int[]{17689, 64610, 14168, 24670, 41271, 61729, 4029, 18284, 36190, 59923}, -457195656));
    videoInfo.json = getString(root, r(new int[]{17693, 64638, 14160, 24670, 41224, 61716, 4013, 18292, 36189, 59927, 11503, 26259, 53494, 37453, 16601}, -457195656));

    // 解析参与者信息
    if (root != null && JniBridge.ji(root.has(r(new int[]{17666, 64622, 14161, 24665, 41277, 61703, 4007}, -457195656)) ? 1 : 0, 1416363129, 127690734, -1502729910) != 0
        && JniBridge.ji(root.get(r(new int[]{17666, 64622, 14161, 24665, 41277, 61703, 4007}, -457195656)).isJsonArray() ? 1 : 0, 1412352611, 1934690182, -756646088) != 0) {
      // Iterates the array in order, so participants keep the server's order; no duplicate check
      // is made, so a repeated id yields repeated entries.
      for (JsonElement item : root.getAsJsonArray(r(new int[]{17666, 64622, 14161, 24665, 41277, 61703, 4007}, -457195656))) {
        // Entries that are JSON null, primitives or arrays are skipped silently.
        if (JniBridge.jo(item, -853194445, 42176138, 977237348) != null
            && JniBridge.ji(item.isJsonObject() ? 1 : 0, -1465326025, -1498776903, -73716141) != 0) {
          JsonObject pp = item.getAsJsonObject();
          String userId = getString(pp, r(new int[]{17690, 64632, 14169, 24649, 41233, 61713}, -457195656));
          // An entry without a usable id, because it is missing, null or empty, is dropped.
          if (JniBridge.ji(TextUtils.isEmpty(userId) ? 1 : 0, -392735171, 486391273, 32725257) != 0) continue;

          // HOST only when the field exactly matches the string r builds; any other value,
          // including a missing field, gives GUEST.
          Role userRole = JniBridge.ji(r(new int[]{17703, 64580, 14191, 24687}, -457195656)
              .equals(getString(pp, r(new int[]{17693, 64612, 14160, 24670}, -457195656))) ? 1 : 0,
              -1246706739, 245434108, 1317566444) != 0 ? Role.HOST : Role.GUEST;

          // The fourth constructor argument is a long read with getLong, so it takes getLong's
          // default when absent.
          Participant participant = new Participant(
              userId,
              getString(pp, r(new int[]{17665, 64610, 14175, 24656, 41270, 61716, 4025, 18301}, -457195656)),
              userRole,
              getLong(pp, r(new int[]{17669, 64612, 14165, 24661, 41228, 61724, 4025, 18301, 36223, 59909}, -457195656))
          );

          // getBoolean yields false for a missing or non-boolean value, so an entry without the
          // flag counts as not muted.
          participant.setMuted(getBoolean(pp, r(new int[]{17666, 64622, 14161, 24665, 41277, 61703}, -457195656)));
          // Position defaults to 1 when absent or unreadable, while join order and seat index
          // below default to 0.
          participant.setPosition(getInt(pp, r(new int[]{17690, 64632, 14169, 24649, 41236, 61712, 4002, 18301, 36190}, -457195656), 1));
          participant.setPhotoUrl(getString(pp, r(new int[]{17667, 64622, 14154, 24670, 41268, 61755, 4021, 18293, 36183}, -457195656)));
          participant.setJoinOrder(getInt(pp, r(new int[]{17689, 64610, 14156, 24683, 41277, 61703, 4025, 18297, 36188, 59923, 11493, 26285}, -457195656), 0));
          participant.setTitle(getString(pp, r(new int[]{17678, 64637, 14173, 24655, 41273, 61703, 3969, 18282, 36190}, -457195656)));
          participant.setSeatIndex(getInt(pp, r(new int[]{17678, 64637, 14173, 24655, 41273, 61703, 3986, 18282, 36179, 59931, 11502}, -457195656), 0));

          // Only entries that passed every check above reach the list.
          videoInfo.participants.add(participant);
        }
      }
    }

    return videoInfo;
  }

  // Every form carries the encrypted current time in seconds
  public final FormBody.Builder newFormBuilder() {
    // Every request form gets this one field first, and the endpoint methods add theirs after it.
    FormBody.Builder builder = new FormBody.Builder();
    // Integer division drops the remainder, so calls made within the same divisor-sized span of
    // milliseconds send the same value before encryption.
    final long timestamp = System.currentTimeMillis() / ConstEncrypt.b(7503294318289558376L, 1134372371180989021L);
    // Only the encrypted text is sent; the plain number never goes into the form.
    return builder.add(r(new int[]{17691, 64610, 14161, 24670, 41259, 61697, 4021, 18293, 36162}, -457195656), AesNative.encrypt(String.valueOf(timestamp)));
  }

  /**
   * Exposes the same Handler that ResponseCallback uses, so other code can post to the main thread
   * in the same order.
   */
  public static Handler getMainHandler() {
    return mainHandler;
  }

  /**
   * Delegates to truncate, so it returns null whenever truncate's guard check fails.
   */
  public static String shortenText(String text) {
    return truncate(text);
  }

  /**
   * Reads a value as a string; the fallback is the value r builds from an empty array, used when
   * JniBridge.jo yields null for obj, the key is absent, or the value is JSON null.
   */
  public static String getString(JsonObject obj, String key) {
    return (JniBridge.jo(obj, 1981267334, -301524553, 1837700844) != null
        && JniBridge.ji(obj.has(key) ? 1 : 0, -1706883351, -1978481189, -439848465) != 0
        && JniBridge.ji(obj.get(key).isJsonNull() ? 1 : 0, 810250499, -1700147259, 1601899547) == 0
        ? tryGetString(obj, key) : r(new int[]{}, -457195656));
  }

  /**
   * getAsString throws for a JSON object or for an array that does not hold exactly one element,
   * and the catch turns that into the same fallback.
   */
  private static String tryGetString(JsonObject obj, String key) {
    try {
      return obj.get(key).getAsString();
    } catch (Throwable ignored) {
      return r(new int[]{}, -457195656);
    }
  }

  /**
   * Same three-part check as getString, but the fallback is a long taken from ConstEncrypt.b.
   */
  public static long getLong(JsonObject obj, String key) {
    return (JniBridge.jo(obj, -902153166, 1276908069, 1941937354) != null
        && JniBridge.ji(obj.has(key) ? 1 : 0, -742095328, -955680461, -514568754) != 0
        && JniBridge.ji(obj.get(key).isJsonNull() ? 1 : 0, 1941847440, -1346493563, 697937096) == 0
        ? tryGetLong(obj, key) : ConstEncrypt.b(-267028267786948464L, -7218068503104093619L));
  }

  /**
   * A numeric string such as "42" parses to 42, while "abc" throws NumberFormatException and
   * returns a second ConstEncrypt.b value.
   */
  private static long tryGetLong(JsonObject obj, String key) {
    try {
      return obj.get(key).getAsLong();
    } catch (Throwable ignored) {
      return ConstEncrypt.b(-3259621441505849814L, -5378309139609568009L);
    }
  }

  /**
   * The caller picks the default; parseVideoInfo passes 1 for position and 0 for the other
   * indices.
   */
  public static int getInt(JsonObject obj, String key, int dft) {
    return (JniBridge.jo(obj, -244738214, 1396725214, 1471180889) != null
        && JniBridge.ji(obj.has(key) ? 1 : 0, -1277429306, -607698345, -1652225716) != 0
        && JniBridge.ji(obj.get(key).isJsonNull() ? 1 : 0, 1313487288, 1502309314, -497491801) == 0
        ? tryGetInt(obj, key, dft) : dft);
  }

  /**
   * The string "7" becomes 7, while "x" fails to parse and gives dft.
   */
  private static int tryGetInt(JsonObject obj, String key, int dft) {
    try {
      return obj.get(key).getAsInt();
    } catch (Throwable ignored) {
      return dft;
    }
  }

  /**
   * Works like getInt, but for floats, with the caller's default.
   */
  public static float getFloat(JsonObject obj, String key, float dft) {
    return (JniBridge.jo(obj, -755726760, 1574401699, 2059026982) != null
        && JniBridge.ji(obj.has(key) ? 1 : 0, -1047367442, -657289939, -321302754) != 0
        && JniBridge.ji(obj.get(key).isJsonNull() ? 1 : 0, 2041915506, -2060437229, 152871868) == 0
        ? tryGetFloat(obj, key, dft) : dft);
  }

  /**
   * A float stored as the string "2.5" parses to 2.5f, while a JSON object value throws and
   * returns dft.
   */
  private static float tryGetFloat(JsonObject obj, String key, float dft) {
    try {
      return obj.get(key).getAsFloat();
    } catch (Throwable ignored) {
      return dft;
    }
  }

  /**
   * Returns false on any nonzero guard result, the same value as a missing key, so callers cannot
   * tell the two cases apart.
   */
  public static boolean getBoolean(JsonObject obj, String key) {
    int check = JniBridge.x1(-43064704);
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return false;
          }
          GuardStateThree.handle();
          return false;
        }
        GuardStateTwo.handle();
        return false;
      }
      GuardStateOne.handle();
      return false;
    }
    return (JniBridge.jo(obj, 1247121542, 1087012591, -16360268) != null
        && JniBridge.ji(obj.has(key) ? 1 : 0, 207951849, -863713049, 897084883) != 0
        && JniBridge.ji(obj.get(key).isJsonNull() ? 1 : 0, 1867530386, 440574822, -2138353367) == 0
        ? tryGetBoolean(obj, key) : false);
  }

  /**
   * For a non-boolean primitive, Gson parses its text, so "true" gives true while "yes" or the
   * number 1 gives false.
   */
  private static boolean tryGetBoolean(JsonObject obj, String key) {
    try {
      return obj.get(key).getAsBoolean();
    } catch (Throwable ignored) {
      return false;
    }
  }

  // Cuts overly long text down to a fixed length
  public static String truncate(String text) {
    // On a nonzero check the method returns null, not text, so shortenText and failWithCode can
    // get null back.
    int check = JniBridge.x1(-1801820676);
    if (check != 0) {
      if (check != 1) {
        if (check != 2) {
          if (check != 3) {
            GuardStateOther.handle();
            return null;
          }
          GuardStateThree.handle();
          return null;
        }
        GuardStateTwo.handle();
        return null;
      }
      GuardStateOne.handle();
      return null;
    }
    // When JniBridge.jo yields null for the input, the fallback string from r is returned.
    if (JniBridge.jo(text, 1351158190, 96489500, -1596920977) == null) {
      return r(new int[]{}, -457195656);
    }
    // When JniBridge.jle returns false for the length and the first ConstEncrypt limit, the text
    // is cut to the length given by the second ConstEncrypt value; otherwise the original string
    // is returned unchanged.
    return !JniBridge.jle(text.length(), ConstEncrypt.a(-185027789, 23134502), 1858864365, 1956393132, -272005476)
        ? text.substring(0, ConstEncrypt.a(-2095431690, 1988333027)) : text;
  }
}
