/*
 * Prepares playback for an activity from an Intent, with two paths chosen by handleIntent.
 * playFromIntent builds episode data from extras and passes it to the activity's player manager,
 * either directly or after DownloadIndexes loads an index. readIntentData stores sourceId,
 * episodeTitle and searchBean, and startPlayback then resolves a media URL through
 * ScriptHelper.requestApp. The request's callbacks update the activity, and load errors either
 * show a toast or reopen the playback session to retry. startPlayback, applyPlayHeaders and
 * fetchPlayUrl read searchBean, so readIntentData must fill it before they run.
 */
package android;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.VideoPlayer;
import com.fennovo.video.player.manager.RoutePlayerController;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.utils.download.DownloadIndexes;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoPlayerHelper {


    public final AppCompatActivity activity;
    public final VideoPlayer playerView;
    public final RoutePlayerController playerManager;
    /**
     * Holds the PlayerActivity's fullscreenController, or null for any other activity. When it is
     * null, playFromIntent only marks the player as preparing.
     */
    public final JsHelper jsHelper;

    /**
     * Later steps call this bean's getters directly, so they depend on startPlayback's hasJsCode
     * check passing first.
     */
    public SearchContentBean.DataBean searchBean;
    public String episodeTitle, sourceId;
    /**
     * playFromIntent clears this flag and saveState copies it. Nothing shown here sets it to true.
     */
    public boolean autoPlay;

    public VideoPlayerHelper(AppCompatActivity activity,
                             VideoPlayer playerView,
                             RoutePlayerController playerManager) {
        this.activity = activity;
        this.playerView = playerView;
        this.playerManager = playerManager;
        this.jsHelper = (activity instanceof PlayerActivity)
            ? ((PlayerActivity) activity).fullscreenController : null;
    }

    /**
     * equals is called on the string from StringEncrypt.r, not on action, so a null action falls
     * through to readIntentData.
     */
    public void handleIntent(Intent intent, String action) {
        if (StringEncrypt.r(new int[]{7115, 41636, 27019, 16021, 65524, 45018, 20853, 6588, 54167, 46276, 29204, 14463, 36396, 52366, 7698}, -1542322301).equals(action)) {
            playFromIntent(intent);
        } else {
            readIntentData(intent);
        }
    }

    /**
     * Fields map by position: sourceId becomes name, episodeTitle becomes url, and autoPlay
     * becomes fromHistory.
     */
    public PlayParams saveState() {
        return new PlayParams(sourceId, episodeTitle, searchBean, autoPlay);
    }

    /**
     * The sourceId and episodeTitle extras use the same keys that playFromIntent reads as rawsid
     * and ref.
     */
    public final void readIntentData(Intent intent) {
        sourceId = intent.getStringExtra(StringEncrypt.r(new int[]{7129, 41634, 27032, 16030, 65527, 45034, 20833, 6570, 54174}, -1542322301));
        episodeTitle = intent.getStringExtra(StringEncrypt.r(new int[]{7115, 41642, 27016, 16026, 65495, 44999, 20861, 6591, 54171, 46296, 29226, 14453}, -1542322301));
        searchBean = (SearchContentBean.DataBean) intent.getSerializableExtra(StringEncrypt.r(new int[]{7115, 41642, 27016, 16026, 65498, 45008, 20853, 6582}, -1542322301));
        startPlayback(intent);
    }


    public final void startPlayback(Intent intent) {
        // Without script code for the bean, a toast is shown and nothing is fetched.
        if (!ScriptHelper.hasJsCode(this.searchBean)) {
            ToastUtils.showToastDefault(this.activity, StringEncrypt.r(new int[]{36938, 11023, 15333, 22993, 28373, 53467, 20788, 6546, 54177, 19386, 6059, 21708, 60136, 43484}, -1542322301));
            return;
        }
        this.applyPlayHeaders(intent);
        // Falls back to the string from StringEncrypt.r with an empty array when the bean has no
        // title.
        String title = this.searchBean.getTitle() != null ? this.searchBean.getTitle() : StringEncrypt.r(new int[0], -1542322301);
        String webUrl = null;
        String referer = null;
        String header = null;
        // Each extra is read only when an intent is supplied. With a null intent all three stay
        // null, and webUrl takes the default below.
        if (intent != null) {
            webUrl = intent.getStringExtra(StringEncrypt.r(new int[]{7115, 41646, 27016, 16026, 65521, 45017, 20811, 6570, 54167, 46279, 29246, 14460, 36406, 52374, 7720, 16648, 35696, 50001, 17774, 33105, 51346}, -1542322301));
        }
        if (intent != null) {
            referer = intent.getStringExtra(StringEncrypt.r(new int[]{7115, 41646, 27016, 16026, 65521, 45017, 20811, 6570, 54167, 46279, 29246, 14460, 36406, 52374, 7720, 16647, 35706, 49985, 17791}, -1542322301));
        }
        if (intent != null) {
            header = intent.getStringExtra(StringEncrypt.r(new int[]{7115, 41646, 27016, 16026, 65521, 45017, 20811, 6570, 54167, 46279, 29246, 14460, 36406, 52374, 7720, 16653, 35696, 49988, 17762, 33115, 51332, 8031}, -1542322301));
        }
        if (webUrl == null) {
            webUrl = StringEncrypt.r(new int[]{7144, 41614, 27048}, -1542322301);
        }
        // The bean's header and the intent's header extra are merged into one string before the
        // request.
        this.fetchPlayUrl(title, ParamParser.mergeJsonObjects(this.searchBean.getHeader(), header), webUrl, referer);
    }


    /**
     * Only a PlayerActivity with a non-null adBanner is changed. The banner gets the bean's JS
     * code as its source and the merged play header as its user agent.
     */
    public final void applyPlayHeaders(Intent intent) {
        if (this.activity instanceof PlayerActivity) {
            PlayerActivity pa = (PlayerActivity) this.activity;
            if (pa.adBanner != null) {
                String playerHeader = ParamParser.mergeJsonObjects(this.searchBean.getPlayHeader(), intent != null ? intent.getStringExtra(StringEncrypt.r(new int[]{7135, 41639, 27037, 16002, 65479, 45021, 20849, 6585, 54166, 46291, 29241}, -1542322301)) : null);
                pa.adBanner.setSourceUrl(this.searchBean.getJsCode());
                pa.adBanner.setUserAgent(playerHeader);
            }
        }
    }


    /**
     * Reads jsCode, href and sourceId when called and passes them, with the arguments, to
     * ScriptHelper.requestApp. The anonymous callback sends results back to this helper and the
     * activity.
     */
    public final void fetchPlayUrl(String title, String header, String webUrl, String referer) {
        Context context = this.activity.getApplicationContext();
        String jsCode = this.searchBean.getJsCode();
        String sourceId = this.sourceId;
        String href = this.searchBean.getHref();

        ScriptHelper.requestApp(context, jsCode, header, sourceId, webUrl, referer, href, title, new ScriptHelper.ItemCallback() {
            public final void onResolved(String mediaUrl, String name) {
                // name is trimmed, and every occurrence of the one-element StringEncrypt.r string
                // is removed, before the detail reaches playerManager.
                playerManager.onDetailLoaded(mediaUrl, name.trim().replace(StringEncrypt.r(new int[]{20578}, -302595504), StringEncrypt.r(new int[0], -302595504)));
            }

            @Override
            public void onError(int errorCode, String reason) {
                // Errors are moved to the UI thread before handleLoadError runs. The request title
                // is passed on as that method's rawUrl argument.
                activity.runOnUiThread(() -> onFailed(errorCode, reason, title));
            }

            public final void onFailed(int errorCode, String reason, String name) {
                handleLoadError(errorCode, reason, name);
            }

            @Override
            public void onEnabled(boolean ready) {
                // Skip once the activity is finishing or destroyed.
                if (activity instanceof PlayerActivity && !activity.isFinishing() && !activity.isDestroyed()) {
                    ((PlayerActivity) activity).setReady(ready);
                }
            }

            @Override
            public void onData(String playUrl) {
                // Null or empty URLs are dropped silently. A usable URL is paired with the request
                // title, not with a name from the callback.
                if (!TextUtils.isEmpty(playUrl)) {
                    activity.runOnUiThread(() -> onResolved(playUrl, title));
                }
            }

            @Override
            public void onSettings(Map groups) {
                if (activity instanceof PlayerActivity) {
                    PlayerActivity pa = (PlayerActivity) activity;
                    // Groups are applied only while the activity is neither finishing nor
                    // destroyed and has a banner.
                    if (pa.adBanner != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        pa.adBanner.setGroups(groups);
                    }
                }
            }
        });
    }


    public final void startDownload(String rawsed, String sid, String name) {
        // The index callback forwards the given name together with the returned info and episode
        // index.
        DownloadIndexes.loadIndexAsync(rawsed, sid, (info, index) -> onDownloadStatus(name, info, index));
    }


    public final void onDownloadStatus(String name, String info, int index) {
        // Returns early if the activity is finishing or destroyed, before touching its player
        // manager.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (this.activity instanceof PlayerActivity) {
            PlayerActivity pa = (PlayerActivity) this.activity;
            if (pa.playerManager != null) {
                // The episode index is set before the info is passed on, in the same order used by
                // sendPlaylistToPlayer.
                pa.playerManager.setEpisodeIndex(index);
                pa.playerManager.onVideoInfoLoaded(info, name);
            }
        }
    }


    public final void playFromIntent(Intent intent) {
        String rawsid = intent.getStringExtra(StringEncrypt.r(new int[]{7129, 41634, 27032, 16030, 65527, 45034, 20833, 6570, 54174}, -1542322301));
        String sok = intent.getStringExtra(StringEncrypt.r(new int[]{7131, 41634, 27016, 16023, 65533}, -1542322301));
        String rawsed = intent.getStringExtra(StringEncrypt.r(new int[]{7107, 41636, 27039, 16026, 65524, 45034, 20836, 6580, 54163, 46287, 29223, 14448, 36406, 52374, 7720, 16661, 35700, 50001, 17774}, -1542322301));
        String webUrl = intent.getStringExtra(StringEncrypt.r(new int[]{7115, 41646, 27034, 16026, 65517, 45017, 20832, 6535, 54144, 46297, 29246, 14445, 36384}, -1542322301));
        String url = intent.getStringExtra(StringEncrypt.r(new int[]{7115, 41646, 27034, 16026, 65517, 45017, 20832, 6535, 54167, 46278, 29218, 14442, 36394, 52358, 7698}, -1542322301));
        String ref = intent.getStringExtra(StringEncrypt.r(new int[]{7115, 41642, 27016, 16026, 65495, 44999, 20861, 6591, 54171, 46296, 29226, 14453}, -1542322301));
        // With no title extra, a title is built by TitleFormatter.format from sok (or the
        // empty-array string) and rawsid.
        if (TextUtils.isEmpty(ref)) ref = TitleFormatter.format(activity, sok != null ? sok : StringEncrypt.r(new int[0], -1542322301), null, rawsid);
        this.episodeTitle = ref;
        // With no sid, only episodeTitle changes. With a sid but no jsHelper, the player is only
        // marked as preparing.
        if (rawsid != null) {
            this.playerView.setPreparing(true);
            if (this.jsHelper != null) {
                this.playerView.bindVideo(rawsid, sok);
                this.playerView.setTitle(sok);
                this.autoPlay = false;
                if (this.activity instanceof PlayerActivity) {
                    PlayerActivity pa = (PlayerActivity) this.activity;
                    // The sid and title are recorded on the activity before syncPlayerState runs.
                    pa.lastQuery = rawsid;
                    pa.channelId = ref;
                    pa.syncPlayerState();
                }
                // With a rawsed extra, episodes come from DownloadIndexes. Otherwise, defaults
                // fill any missing webUrl, sok and url, and a single-entry playlist is built.
                if (rawsed != null) {
                    this.startDownload(rawsed, rawsid, sok);
                } else {
                    if (webUrl == null) webUrl = StringEncrypt.r(new int[]{31875, 62971, 10231, 45446}, -1542322301);
                    if (sok == null) sok = StringEncrypt.r(new int[]{31875, 62971, 57402, 42602}, -1542322301);
                    if (url == null) url = StringEncrypt.r(new int[]{24707, 41722, 65338}, -1542322301);
                    String sd = sok;
                    this.sendPlaylistToPlayer(rawsid, sd, webUrl, url);
                }
            }
        }
    }


    /**
     * Builds a JSON object with one array holding one site object. The site's two keys hold webUrl
     * and an episode array. For url "u" and sid "42", that array's only item is "u", then the
     * separator string, then "42".
     */
    public final void sendPlaylistToPlayer(String sid, String sok, String webUrl, String url) {
        // Does nothing once the activity is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (this.activity instanceof PlayerActivity) {
            PlayerActivity pa = (PlayerActivity) this.activity;
            if (pa.playerManager != null) {
                try {
                    JSONArray episodesArray = new JSONArray();
                    episodesArray.put(url + StringEncrypt.r(new int[]{7043}, -1542322301) + sid);
                    JSONObject videoSite = new JSONObject();
                    videoSite.put(StringEncrypt.r(new int[]{7133, 41636, 27017, 16015, 65533}, -1542322301), webUrl);
                    videoSite.put(StringEncrypt.r(new int[]{7118, 41647, 27032, 16009, 65533, 44998, 20839}, -1542322301), episodesArray);
                    JSONArray videoSites = new JSONArray();
                    videoSites.put(videoSite);
                    JSONObject videoInfo = new JSONObject();
                    videoInfo.put(StringEncrypt.r(new int[]{7115, 41642, 27016, 16026}, -1542322301), videoSites);
                    // Index 0 selects the only episode in the playlist built above.
                    pa.playerManager.setEpisodeIndex(0);
                    pa.playerManager.onVideoInfoLoaded(videoInfo.toString(), sok);
                } catch (Exception e) {
                    Logger2.log(StringEncrypt.r(new int[]{7118, 41659, 27020, 16023, 65505, 45030, 20861, 6582, 54165, 46298, 29230, 14431, 36396, 52366, 7698, 16673, 35700, 50001, 17767, 33054, 37319, 37385, 23786, 35545}, -1542322301) + e.getMessage());
                }
            }
        }
    }

    /**
     * Immutable value holder whose equality and hash both cover all four fields.
     */
    public static final class PlayParams extends BaseModel {

        public final String name;
        public final String url;
        public final SearchContentBean.DataBean content;
        public final boolean fromHistory;


        public PlayParams(String name, String url, SearchContentBean.DataBean content, boolean fromHistory) {
            this.name = name;
            this.url = url;
            this.content = content;
            this.fromHistory = fromHistory;
        }

        /**
         * A null or non-PlayParams argument returns false. Objects.equals treats two null fields
         * as equal.
         */
        private boolean isEqual(Object o) {
            if (o instanceof PlayParams) {
                PlayParams other = (PlayParams) o;
                if (fromHistory == other.fromHistory && Objects.equals(name, other.name) && Objects.equals(url, other.url)
                        && Objects.equals(content, other.content)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] components() {
            return new Object[]{name, url, content, fromHistory};
        }

        @Override
        public final boolean equals(Object o) {
            return isEqual(o);
        }

        @Override
        public final int hashCode() {
            // Uses the same four fields as isEqual, so equal instances get equal hashes.
            return Objects.hash(fromHistory, name, url, content);
        }

        public String getUrl() {
            return url;
        }

        public boolean isFromHistory() {
            return fromHistory;
        }

        public SearchContentBean.DataBean getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        @Override
        public final String toString() {
            // Labels for the values returned by components(), in order.
            return ArgsDescriber.describe(components(), PlayParams.class, "du;mp;qt;se");
        }
    }

    public final void handleLoadError(int errorCode, String msg, String rawUrl) {
        // Only codes 3 and 4 can lead to a retry. A retry also needs a PlayerActivity and a
        // non-empty rawUrl; otherwise msg is shown as a toast.
        boolean isSkip = errorCode == 3 || errorCode == 4;


        if (isSkip && this.activity instanceof PlayerActivity && !TextUtils.isEmpty(rawUrl)) {
            // Code 4 gets one hint string and code 3 gets the other.
            String hint = (errorCode == 4) ? StringEncrypt.r(new int[]{38936, 61725, 12493, 46046, 148, 55965, 3685, 27551, 34815, 9595, 6139, 23557, 62311}, -1542322301) : StringEncrypt.r(new int[]{32514, 51189, 3212, 23957, 38820, 61626, 50189, 37431, 11518, 49566, 11578, 19038, 55880, 23855, 31687, 9593, 63031}, -1542322301);

            ToastUtils.showToastDefault(this.activity, hint);

            PlaybackSession session = PlaybackSession.getInstance();
            // The session is attached with rawUrl trimmed and one StringEncrypt.r string removed.
            // It then opens its sheet and retries the search, in that order.
            session.attach((PlayerActivity) this.activity, rawUrl.trim().replace(StringEncrypt.r(new int[]{15268}, -1542322301), StringEncrypt.r(new int[0], -1542322301)));
            session.openSheet();
            session.retrySearch();
        } else {

            ToastUtils.showToastDefault(this.activity, msg);
        }
    }
}
