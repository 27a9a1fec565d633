/*
 * Runs a shared-viewing room inside the player screen and ties it to the player's lifecycle,
 * layout, chat views and dialogs. It owns the room state in ChatManager, a ChatController for
 * chat, a server client, a realtime room channel and a playback sync controller. attach must be
 * called first: it builds these, registers for lifecycle and configuration callbacks, and defers
 * sync-controller creation until the player exists. Server callbacks for creating or joining store
 * the room, subscribe the channel and post system chat lines, while incoming room events update
 * members, host and playback state. release tears everything down and nulls the references, and
 * most entry points then return early on their null checks.
 */
package com.fennovo.video.player.watchtogether;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.res.Configuration;
import android.VideoInfo;
import android.RoomEventChannel;
import android.Participant;
import android.PortraitAdController;
import android.VideoApiClient;
import android.UrlResolver;
import android.PlaybackState2;
import android.RoomSyncClient;
import android.ThreeStringKey;
import android.text.TextUtils;
import android.PlayerLauncher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.RemoteRequests;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.softinput.SoftInputDialogFragment;
import com.fennovo.video.player.watchtogether.model.ChatMessage;
import com.fennovo.video.player.watchtogether.model.RoomEvent;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.main.login.LoginActivity;

import java.util.UUID;
import java.util.function.Consumer;

/**
 * 一起看核心管理器：在 PlayerActivity 中作为成员持有。
 * 处理：创建/加入房间、聊天、与服务端 API 通信、房间事件的处理。
 */
public class WatchTogetherManager implements DefaultLifecycleObserver, ComponentCallbacks,
        RoomEventChannel.RoomListener, ChatOverlayController.OverlayInputCallback, RoomDialog.DialogListener,
        WatchTogetherPanel.PanelListener {

    /**
     * Host screen; null before attach and after release, which is the condition most methods check
     * before doing anything.
     */
    public PlayerActivity activity;
    /**
     * Landscape chat overlay, created lazily by showChatPanel and detached whenever the room ends,
     * is dismissed or the overlay should hide.
     */
    public ChatOverlayController chatPanel;
    /**
     * Embedded panel, created by setupChatView only when the container view is found, so it can
     * stay null for the whole session.
     */
    public WatchTogetherPanel chatView;
    /**
     * Created once by initSyncController after the player exists; stays null if the player was not
     * ready at that moment.
     */
    public WatchTogetherSyncController syncController;
    public RemoteRequests api;
    /**
     * Realtime channel for one room; joinRoom subscribes it with this object as the listener, and
     * several paths close it.
     */
    public RoomEventChannel roomSession;
    /**
     * Holds the current room, its members, host and the local user id; hasRoom and isHost on it
     * drive most decisions here.
     */
    public ChatManager room;
    public ChatController messenger;

    /**
     * Last video key received through onVideoShared, kept even when it matches the current video
     * so isVideoChanged and requestControl can read it.
     */
    public ThreeStringKey pendingInvite;
    /**
     * Video waiting for a switch decision in the chat; null when none, and handleSwitchRequest
     * compares its sender against it.
     */
    public ThreeStringKey pendingVideo;
    /**
     * Stops leaveRoom from running twice for the same room; reset when a new room is set.
     */
    public boolean released;
    /**
     * Last landscape result seen by onLayoutChanged; starts false, so the first landscape layout
     * counts as a change.
     */
    public boolean lastVisible;
    public boolean hidden;
    /**
     * Non-null only while registered on the decor view's tree observer, which makes add and remove
     * idempotent.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Returns the host flag of the current room, not whether a room exists; false before attach
     * and after release.
     */
    public boolean isInRoom() {
        return room != null && room.isHost();
    }

    public boolean isRoomActive() {
        return room != null && room.hasRoom();
    }

    /**
     * Returns early on an unchanged value so repeated calls do not re-evaluate the overlay.
     */
    public void setHidden(boolean h) {
        if (hidden == h) return;
        hidden = h;
        updateChatPanel();
    }

    /**
     * A second call while attached is ignored. room is built before messenger because
     * ChatController takes it, and the room listener is bound last, after the panel exists.
     */
    public void attach(PlayerActivity a) {
        if (activity != null) return;
        activity = a;

        room = new ChatManager();
        api = new VideoApiClient();
        roomSession = new RoomSyncClient();
        messenger = new ChatController(a, room, api);

        a.getLifecycle().addObserver(this);
        a.registerComponentCallbacks(this);

        // 延迟初始化同步控制器（需要 player 先创建）
        a.getWindow().getDecorView().post(this::initSyncController);

        setupChatView();
        bindRoomCallbacks();
    }

    /**
     * The null check on syncController makes it create at most once; if the player is still null
     * here, this method does not retry.
     */
    public final void initSyncController() {
        if (activity != null && activity.player != null && syncController == null && api != null) {
            syncController = new WatchTogetherSyncController(activity, activity.player, room, api);
            syncController.start();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        release();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // 页面结束时离开房间
        if (activity != null && activity.isFinishing()) {
            leaveRoom();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (activity == null) return;
        // Deferred to the decor view's queue instead of running inside the configuration callback.
        activity.getWindow().getDecorView().post(this::updateChatPanel);
    }

    @Override
    public void onLowMemory() { }

    /**
     * Callbacks are unregistered first so no lifecycle event re-enters during teardown. leaveRoom
     * runs while api and room are still set, because it needs both to send the leave request; the
     * references are cleared only afterwards.
     */
    public void release() {
        if (activity == null) return;
        try { activity.unregisterComponentCallbacks(this); } catch (Throwable ig) { }
        try { activity.getLifecycle().removeObserver(this); } catch (Throwable ig) { }
        removeLayoutListener();
        leaveRoom();
        if (chatPanel != null) chatPanel.detach();
        if (chatView != null) chatView.detach();
        if (syncController != null) syncController.stop();
        if (roomSession != null) roomSession.close();
        chatPanel = null;
        chatView = null;
        syncController = null;
        roomSession = null;
        api = null;
        messenger = null;
        room = null;
        activity = null;
    }

    /**
     * 尚未在房间中时，以当前视频自动创建房间。
     */
    public void showOrJoinRoomFlow() {
        // Does nothing when a room already exists; otherwise creates one for the current video
        // with a toast.
        if (room != null && room.hasRoom()) return;
        createOrJoinRoom(true);
    }

    // region input callbacks

    @Override
    public void onInputClicked() {
        // If the playback helper's beginCompose returns true it has taken the input and will
        // deliver text to onQuickReplySelected; otherwise a soft-input dialog is shown. The same
        // tag string is used for the lookup and for show, so a dialog already on screen blocks a
        // second one.
        if (activity == null || activity.isFinishing()) return;

        PortraitAdController adController = activity.getPlaybackHelper();
        boolean consumed = adController != null && adController.beginCompose((Consumer<String>) this::onQuickReplySelected);
        if (consumed) return;

        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(StringEncrypt.r(new int[]{39013, 8471, 59957, 48421, 31821, 11351, 53981, 39434,
                20520, 14190, 61826, 48076, 3485, 20269, 40341, 49835, 2247, 16638, 50895, 732, 19234, 40191, 57117,
                2353, 45952}, -1362219540)) != null) return;

        SoftInputDialogFragment df = SoftInputDialogFragment.newInstanceShown();
        df.setConfirmListener(this::onQuickReplySelected);
        df.show(fm, StringEncrypt.r(new int[]{39013, 8471, 59957, 48421, 31821, 11351, 53981, 39434, 20520, 14190,
                61826, 48076, 3485, 20269, 40341, 49835, 2247, 16638, 50895, 732, 19234, 40191, 57117, 2353, 45952},
                -1362219540));
    }

    @Override
    public void onQuickReplySelected(String text) {
        // Dropped silently after release, when messenger is null.
        if (messenger != null) messenger.sendMessage(text);
    }

    // endregion

    // region display helpers

    public final void updateChatPanel() {
        if (activity == null || room == null) return;
        // The overlay is shown only while a room exists, the player is in landscape (the overlay
        // sits in the landscape wrapper) and the panel is not hidden. A change to any of these
        // should be followed by a call here.
        boolean show = room.hasRoom() && isPlaybackReady() && !hidden;
        // Showing and hiding are each guarded, so calling this repeatedly with the same outcome
        // has no extra effect.
        if (show) showChatPanel();
        else stopChatPanel();
    }
    
    /**
     * Registered when a room is set; the field check prevents a second registration of the same
     * listener.
     */
    public final void addLayoutListener() {
        if (activity == null) return;
        if (layoutListener != null) return;
        
        layoutListener = this::onLayoutChanged;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
    
    public final void removeLayoutListener() {
        // Removal failures are swallowed, and the field is cleared either way so a later add can
        // register again.
        if (activity == null || layoutListener == null) return;
        
        try {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } catch (Throwable ig) { }
        layoutListener = null;
    }
    
    /**
     * Global layout fires often; work happens only when the landscape state flips. Example:
     * lastVisible false, rotation to landscape makes visible true, so the field becomes true and
     * updateChatPanel shows the overlay; the next layout with the same state returns early.
     */
    public final void onLayoutChanged() {
        if (activity == null) return;
        boolean visible = isPlaybackReady();
        if (visible == lastVisible) return;
        lastVisible = visible;
        updateChatPanel();
    }
    
    /**
     * Readiness is the fullscreen controller's landscape state; a missing controller or any thrown
     * error counts as not ready.
     */
    public final boolean isPlaybackReady() {
        if (activity == null) return false;
        try {
            return activity.fullscreenController != null && activity.fullscreenController.isLandscape();
        } catch (Throwable ig) { return false; }
    }

    /**
     * The overlay is built once and reused. restartPlayer runs before attaching, and the adapter
     * is bound so choice buttons in overlay messages reach sendChatMessage.
     */
    public final void showChatPanel() {
        if (chatPanel == null) {
            chatPanel = new ChatOverlayController(activity, room, messenger, this);
        }
        if (chatPanel.isShowing()) return;
        activity.restartPlayer();
        chatPanel.attach();

        WatchTogetherChatAdapter adapter = chatPanel.getChatAdapter();
        if (adapter != null) {
            bindAdapter(adapter);
        }
    }

    public final void stopChatPanel() {
        if (chatPanel != null && chatPanel.isShowing()) {
            chatPanel.detach();
        }
    }

    // endregion

    // region RoomListener callbacks

    @Override
    public void onConnectionChanged(boolean connected) {
        // Forwards the channel's connection state to the room manager; ignored after release.
        if (room != null) {
            room.notifyStateChanged(connected);
        }
    }

    @Override
    public void onRoomEvent(RoomEvent event) {
        // Each case checks the payload type with instanceof, so an event whose payload has another
        // type is ignored. Events after release are dropped by the null check.
        if (room == null) return;

        switch (event.getType()) {
            // Membership is checked before upsertMember so a repeated join only updates the
            // member, while a new member also gets a system chat line.
            case MEMBER_JOINED: {
                Object payload = event.getPayload();
                if (payload instanceof Participant) {
                    Participant member = (Participant) payload;
                    boolean existing = room.getRoom() != null && room.getRoom().findParticipant(member.getUserId()) != null;
                    room.upsertMember(member);
                    if (!existing) {
                        messenger.addMessage(ChatMessage.ofText(
                                UUID.randomUUID().toString(),
                                member.getDisplayName() + StringEncrypt.r(new int[]{38962, 29654, 47908, 62400, 7706, 47612},
                                -1362219540), System.currentTimeMillis()));
                    }
                }
                break;
            }
            case MEMBER_LEFT: {
                Object payload = event.getPayload();
                if (payload instanceof String) {
                    // The name is read before removeMember because the lookup fails once the
                    // member is gone. An unknown uid is still passed to removeMember but produces
                    // no chat line.
                    String uid = (String) payload;
                    boolean existing = room.getRoom() != null && room.getRoom().findParticipant(uid) != null;
                    if (existing) {
                        String name = getNickname(uid);
                        room.removeMember(uid);
                        messenger.addMessage(ChatMessage.ofText(
                                UUID.randomUUID().toString(),
                                (name != null ? name : StringEncrypt.r(new int[]{65307, 28620}, -1362219540))
                                + StringEncrypt.r(new int[]{38962, 22733, 46401, 62400, 7706, 47612}, -1362219540),
                                System.currentTimeMillis()));
                    } else {
                        room.removeMember(uid);
                    }
                }
                break;
            }
            case HOST_TRANSFERRED: {
                Object payload = event.getPayload();
                if (payload instanceof String) {
                    // changed is computed before assignHost so the old host is still visible; with
                    // no previous host it counts as a change. When the new host is the local user,
                    // the current playback state is pushed to the room.
                    String newHostId = (String) payload;
                    Participant oldHost = room.getRoom() != null ? room.getRoom().getHost() : null;
                    boolean changed = oldHost == null || !newHostId.equals(oldHost.getUserId());
                    room.assignHost(newHostId);
                    if (changed) {
                        String newHostName = getNickname(newHostId);
                        messenger.addMessage(ChatMessage.ofText(
                                UUID.randomUUID().toString(),
                                StringEncrypt.r(new int[]{64045, 28493, 47027, 12842, 764, 11304}, -1362219540)
                                + (newHostName != null ? newHostName : newHostId), System.currentTimeMillis()));
                    }
                    if (newHostId.equals(room.getLocalUserId())) {
                        sendSyncState();
                    }
                }
                break;
            }
            case PLAYBACK_SYNC: {
                Object payload = event.getPayload();
                if (payload instanceof PlaybackState2) {
                    // Only stores the state in the room manager; applying it to the player is left
                    // to other code.
                    PlaybackState2 status = (PlaybackState2) payload;
                    room.setPlayer(status);
                }
                break;
            }
            case CHAT_RECEIVED: {
                Object payload = event.getPayload();
                if (payload instanceof ChatMessage) {
                    // Goes through addChatMessage so duplicates and echoes of the local user's own
                    // messages are filtered.
                    addChatMessage((ChatMessage) payload);
                }
                break;
            }
            case CONTROL_REQUEST: {
                Object payload = event.getPayload();
                if (payload instanceof String) {
                    // Only the host sees the request. The user action message carries the uid,
                    // which comes back through sendChatMessage to renderChatMessage when the host
                    // chooses.
                    String uid = (String) payload;
                    if (room.isHost()) {
                        String name = getNickname(uid);
                        if (name == null) name = uid;
                        messenger.addMessage(ChatMessage.ofUserAction(
                                UUID.randomUUID().toString(), uid, name,
                                name + StringEncrypt.r(new int[]{38962, 21573, 25014, 57209, 12830}, -1362219540),
                                System.currentTimeMillis()));
                    }
                }
                break;
            }
            case CONTROL_REQUEST_DENIED: {
                Object payload = event.getPayload();
                // Shown only when the denied uid is the local user.
                if (payload instanceof String && ((String) payload).equals(room.getLocalUserId())) {
                    messenger.addMessage(ChatMessage.ofText(
                            UUID.randomUUID().toString(),
                            StringEncrypt.r(new int[]{64045, 28493, 34963, 50075, 12963, 25448, 42029, 61270, 56248},
                            -1362219540), System.currentTimeMillis()));
                }
                break;
            }
            case ROOM_DISMISSED: {
                // The channel is closed and the overlay detached before the error is reported; a
                // non-string payload falls back to a fixed reason text, which is also toasted.
                if (roomSession != null) roomSession.close();
                if (chatPanel != null) chatPanel.detach();
                Object payload = event.getPayload();
                String reason = payload instanceof String
                        ? (String) payload
                        : StringEncrypt.r(new int[]{64045, 46210, 47027, 13477, 6470}, -1362219540);
                room.reportError(reason);
                if (activity != null) {
                    Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case SWITCH_VIDEO_REQUEST: {
                Object payload = event.getPayload();
                // Handled the same way as a video shared by another user.
                if (payload instanceof ThreeStringKey) {
                    onVideoShared((ThreeStringKey) payload);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns null when there is no room or the uid is not a participant; callers fall back to the
     * uid or a fixed text.
     */
    public final String getNickname(String uid) {
        if (room != null && room.getRoom() != null) {
            Participant member = room.getRoom().findParticipant(uid);
            if (member != null) return member.getDisplayName();
        }
        return null;
    }

    // endregion

    // region API calls

    /** 创建房间：未登录 → 登录页；已登录 → 以当前视频创建房间 */
    public final void createOrJoinRoom(boolean toast) {
        // Without an alternate URL the user is sent to login. Otherwise the current video is
        // serialized, and a null result stops with a toast. The create button is set busy here and
        // reset in both callbacks. The room name is the source URL or a fixed fallback when empty.
        if (api == null || room == null || activity == null) return;

        if (!UrlResolver.hasAlternateUrl()) {
            openLogin();
            return;
        }
        String videoJson = buildVideoJson();
        if (videoJson == null) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{51009, 29499, 29236, 10788, 12840, 18727, 45480, 51326,
                    3765, 30987, 31873, 52399}, -1362219540), Toast.LENGTH_SHORT).show();
            return;
        }

        if (chatView != null) chatView.updateCreateButton(true);

        String name = activity.sourceUrl;
        if (TextUtils.isEmpty(name)) {
            name = StringEncrypt.r(new int[]{65336, 29963, 48716}, -1362219540);
        }

        api.requestByName(name, videoJson, new RemoteRequests.Callback2() {
            @Override
            public void onSuccess(Object o) {
                // The success object is cast to VideoInfo, the room description used for the room
                // id and state.
                VideoInfo res = (VideoInfo) o;
                if (chatView != null) chatView.updateCreateButton(false);
                // Checked again because release may have run while the request was in flight.
                if (activity != null && room != null) {
                    room.setRoom(res);
                    joinRoom(res.roomId);
                    if (messenger != null) {
                        messenger.addMessage(ChatMessage.ofText(
                                UUID.randomUUID().toString(),
                                StringEncrypt.r(new int[]{58534, 43529, 43320, 61910, 15444, 52623, 44573, 55065,
                                20196}, -2090562554) + res.roomId + StringEncrypt.r(new int[]{46747, 23927, 38645, 61498,
                                12671, 19546, 43817, 55077, 7607, 31343, 32765, 11992, 16851, 177, 45891},
                                -2090562554), System.currentTimeMillis()));
                    }
                    // toast is true from showOrJoinRoomFlow and false from createRoomManually.
                    if (toast) {
                        Toast.makeText(activity, StringEncrypt.r(new int[]{51353, 45706, 33729, 49650, 63322, 28529,
                                40505, 55828, 45512, 19391, 48266, 42255}, -2090562554) + res.roomId,
                                Toast.LENGTH_LONG).show();
                    }
                    // The creator pushes its playback state right after subscribing so the room
                    // starts from it.
                    sendSyncState();
                }
            }

            @Override
            public void onFail(int err, String reason) {
                if (chatView != null) chatView.updateCreateButton(false);
                if (activity == null) return;
                Toast.makeText(activity,
                        StringEncrypt.r(new int[]{54402, 24839, 44539, 12008}, -2090562554), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 通过房间号加入房间 */
    public final void joinRoomByCode(String code) {
        // Looks the room up by code with requestRemove; on success the room is stored, the channel
        // subscribed, playback resynced and a join line added for non-hosts.
        if (api == null || room == null || activity == null) return;

        api.requestRemove(code, new RemoteRequests.Callback2() {
            @Override
            public void onSuccess(Object o) { onRoomJoined((VideoInfo) o); }

            private void onRoomJoined(VideoInfo res) {
                if (activity == null || room == null) return;
                activity.resetLoading();
                room.setRoom(res);
                joinRoom(res.roomId);
                // onPeerChanged resynchronizes playback with the room just joined.
                if (syncController != null) syncController.onPeerChanged();
                announceJoin(res);
            }

            @Override
            public void onFail(int err, String reason) {
                // The loading state is reset on failure too, then a toast shows the server reason.
                if (activity != null) activity.resetLoading();
                if (activity == null) return;
                Toast.makeText(activity, StringEncrypt.r(new int[]{24090, 58555, 10200, 42187, 6039}, -1110931779)
                        + reason, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 加入房间：未登录 → 登录页；已登录 → 按房间号加入 */
    public void joinOrLogin(String code) {
        // Without an alternate URL, loading is reset and a toast shown before opening login; the
        // login page still opens when activity is null.
        if (!UrlResolver.hasAlternateUrl()) {
            if (activity != null) {
                activity.resetLoading();
                Toast.makeText(activity, StringEncrypt.r(new int[]{61033, 32291, 48719, 57099, 64728, 32424, 33740,
                        54373, 56632, 16384}, -1362219540), Toast.LENGTH_SHORT).show();
            }
            openLogin();
        } else {
            joinRoomByCode(code);
        }
    }

    /** 打开登录页 */
    public final void openLogin() {
        // Any failure starting the login screen is caught and shown as a toast instead.
        if (activity == null) return;
        try {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } catch (Throwable ig) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{5093, 28734, 39994, 57875}, -1362219540),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /** 构建当前视频数据的 JSON */
    public final String buildVideoJson() {
        // Returns null when there is no current video or Gson throws; createOrJoinRoom treats null
        // as unable to create.
        if (activity == null || activity.currentVideo == null) return null;
        try {
            return new Gson().toJson(activity.currentVideo);
        } catch (Throwable ig) {
            return null;
        }
    }

    public final void joinRoom(String roomId) {
        // Subscribing with this object routes room events to onRoomEvent and connection changes to
        // onConnectionChanged.
        if (roomSession == null) return;
        roomSession.subscribe(roomId, this);
    }

    public final void announceJoin(VideoInfo res) {
        // The host gets no join line, since the creator already has its own room message.
        if (messenger == null || room == null || room.isHost()) return;
        messenger.addMessage(ChatMessage.ofText(
                UUID.randomUUID().toString(),
                StringEncrypt.r(new int[]{50656, 29654, 47908, 57209, 59857, 11304}, -1362219540) + res.roomId
                + StringEncrypt.r(new int[]{43024, 20943, 48058, 61109, 12847, 42458, 58021, 52841, 15146, 47312,
                44880, 35753, 22017, 53263, 65525, 36067, 14506}, -1362219540), System.currentTimeMillis()));
    }

    public final void leaveRoom() {
        // The released flag is set on the first call that gets past the guard and is cleared when
        // a new room is set. Later calls for the same room return at once.
        if (released || api == null || room == null || !room.hasRoom()) return;
        released = true;
        // In landscape mode the local sync controller and room session are stopped first, and the
        // leave request is still sent below.
        if (activity != null && activity.isLandscapeMode()) {
            if (syncController != null) syncController.stop();
            if (roomSession != null) roomSession.close();
        }
        // The request result is ignored; the room id is read here, which is why onLeaveRoom calls
        // this before resetting the room.
        api.setEnabledRemote(room.getRoomId(), true, new RemoteRequests.Callback2() {
            @Override public void onSuccess(Object o) { }
            @Override public void onFail(int err, String reason) { }
        });
        if (syncController != null) syncController.stop();
        if (roomSession != null) roomSession.close();
    }

    public final void sendSyncState() {
        // No-op until the sync controller exists.
        if (syncController != null) syncController.sendSyncState();
    }

    /**
     * Compares the invited video's URL with the local source URL. Example: invite URL "a" and
     * local "b" give true; an empty value on either side gives false.
     */
    public final boolean isVideoChanged() {
        if (pendingInvite == null || activity == null) return false;
        String targetUrl = pendingInvite.getMp();
        String localUrl = activity.sourceUrl;
        if (TextUtils.isEmpty(targetUrl) || TextUtils.isEmpty(localUrl)) return false;
        return !targetUrl.equals(localUrl);
    }

    /**
     * Parses the key's JSON into a video bean; a parse error or null result counts as a different
     * video.
     */
    public final boolean isSameVideoAsCurrent(ThreeStringKey keyPoint) {
        if (activity == null || activity.currentVideo == null) return false;
        try {
            SearchContentBean.DataBean targetVideo = new Gson().fromJson(keyPoint.getQt(), SearchContentBean.DataBean.class);
            return targetVideo != null && isSameVideo(activity.currentVideo, targetVideo);
        } catch (Throwable ig) {
            return false;
        }
    }

    // endregion

    // region video sharing

    /** 分享视频到房间 */
    public final void shareVideoToRoom(SearchContentBean.DataBean video) {
        // Only works inside a room. Sharing the video already playing is refused with a toast, and
        // a null room id or serialization failure stops the share. Success does nothing locally;
        // only failure is reported.
        if (api == null || room == null || activity == null || !room.hasRoom()) return;

        if (activity.currentVideo != null && isSameVideo(activity.currentVideo, video)) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{50656, 18265, 46354, 61195, 6280, 18742, 48185},
                    -1362219540), Toast.LENGTH_SHORT).show();
            return;
        }

        String roomId = room.getRoomId();
        if (roomId == null) return;

        String json;
        try {
            json = new Gson().toJson(video);
        } catch (Throwable ig) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{51043, 21297, 36657, 56872, 8874, 32287, 33215, 50004,
                    56682}, -1362219540), Toast.LENGTH_SHORT).show();
            return;
        }

        api.requestWithExtras(roomId, video.getTitle(), json, new RemoteRequests.Callback2() {
            @Override public void onSuccess(Object o) { }

            @Override
            public void onFail(int err, String reason) {
                if (activity == null) return;
                Toast.makeText(activity, StringEncrypt.r(new int[]{40763, 5946, 58974, 25933, 54801}, -66949848)
                        + reason, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 收到其他用户分享的视频 */
    public final void onVideoShared(ThreeStringKey keyPoint) {
        // pendingInvite is stored before the same-video check so isVideoChanged and requestControl
        // can still use it. Older switch cards are rewritten and pendingVideo cleared, so only the
        // newest share can be accepted.
        pendingInvite = keyPoint;

        if (messenger != null) {
            cancelSwitchRequests(StringEncrypt.r(new int[]{64045, 28493, 47027, 61249, 8007, 32312, 33759, 54451,
                    3902, 17740, 3834, 59451, 40312, 50344, 49208, 39913, 28128}, -1362219540));
        }
        pendingVideo = null;

        // Nothing more happens when the shared video is already playing.
        if (isSameVideoAsCurrent(keyPoint)) {
            return;
        }

        boolean isHost = room != null && room.isHost();
        // A host opens the video at once; others get a video card and pendingVideo is set for
        // handleSwitchRequest.
        if (isHost) {
            openSharedVideo(keyPoint);
        } else {
            pendingVideo = keyPoint;
            if (messenger != null) {
                messenger.addMessage(ChatMessage.ofVideo(
                        UUID.randomUUID().toString(), keyPoint.getDu(), keyPoint.getMp(),
                        StringEncrypt.r(new int[]{64045, 28493, 31425, 14001, 13125, 25096, 24542, 51298, 13101,
                        25915, 49660}, -1362219540) + keyPoint.getMp() + StringEncrypt.r(new int[]{43033}, -1362219540),
                        System.currentTimeMillis()));
            }
        }
    }

    /** 对收到的分享视频发起切换请求 */
    public final void requestControl() {
        // Rewrites older switch cards, then makes the last invite the pending video and posts a
        // new card for it, so handleSwitchRequest compares the answer against this invite.
        if (pendingInvite == null || messenger == null || activity == null) return;
        cancelSwitchRequests(StringEncrypt.r(new int[]{50656, 45243, 36849, 13988, 59851, 54020, 22878, 52557, 13823,
                16783, 37414, 49822, 17365, 14129, 5742}, -1362219540));
        ThreeStringKey controlKey = pendingInvite;
        pendingVideo = controlKey;
        messenger.addMessage(ChatMessage.ofVideo(
                UUID.randomUUID().toString(),
                controlKey.getDu(), controlKey.getMp(),
                StringEncrypt.r(new int[]{55154, 28536, 34942, 62333, 9078, 32325, 36312, 59426, 7746, 25351, 3834,
                56715, 23006, 7512, 65192, 37096, 14498}, -1362219540) + controlKey.getMp()
                + StringEncrypt.r(new int[]{43033, 56937}, -1362219540),
                System.currentTimeMillis()));
        Toast.makeText(activity, StringEncrypt.r(new int[]{50656, 30302, 27147, 58479, 12808, 32133, 47496, 4487,
                50593, 20772, 42448, 59811, 28314, 4142, 61325}, -1362219540), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMemberSelected(Participant member) {
        // Sends the member's id with requestDelete for the current room; the success object is
        // cast to Void and only a toast with the display name follows.
        if (api == null || room == null || !room.hasRoom()) return;
        api.requestDelete(room.getRoomId(), member.getUserId(), new RemoteRequests.Callback2() {
            @Override public void onSuccess(Object o) { onDeleted((Void) o); }

            private void onDeleted(Void ignored) {
                if (activity == null) return;
                Toast.makeText(activity,
                        StringEncrypt.r(new int[]{24108, 13782, 64036, 17589, 43474, 51485, 18757}, 993161295)
                        + member.getDisplayName(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int err, String reason) {
                if (activity == null) return;
                Toast.makeText(activity,
                        StringEncrypt.r(new int[]{36018, 12563, 10428, 43951, 6387}, 993161295) + reason,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 打开分享的视频 */
    public final void openSharedVideo(ThreeStringKey keyPoint) {
        // The key's JSON must parse to a video with a non-empty href, or a toast is shown and
        // nothing opens. A new player intent is built with the video and room id, then the current
        // screen is released for handoff and finished before the new one starts.
        if (activity == null || activity.isFinishing() || room == null) return;

        SearchContentBean.DataBean video;
        try {
            video = new Gson().fromJson(keyPoint.getQt(), SearchContentBean.DataBean.class);
        } catch (Throwable ig) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{64368, 21297, 36657, 56872, 62918, 19352, 35736, 5952},
                    -1362219540), Toast.LENGTH_SHORT).show();
            return;
        }
        if (video == null || TextUtils.isEmpty(video.getHref())) {
            Toast.makeText(activity, StringEncrypt.r(new int[]{64368, 21297, 36657, 56872, 12840, 30596, 47069},
                    -1362219540), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra(StringEncrypt.r(new int[]{39014, 8463, 59953, 48419}, -1362219540),
                StringEncrypt.r(new int[]{39009, 8467, 59936, 48436, 31814, 11360}, -1362219540));
        intent.putExtra(StringEncrypt.r(new int[]{39014, 8479, 59957, 48426, 31808}, -1362219540), keyPoint.getMp());
        intent.putExtra(StringEncrypt.r(new int[]{39030, 8471, 59957, 48423, 31850, 11386, 53952, 39426, 20518,
                14181, 61847, 48072}, -1362219540), video.getDataOriginal());
        intent.putExtra(StringEncrypt.r(new int[]{39014, 8467, 59961, 48434}, -1362219540), video.getText());
        intent.putExtra(StringEncrypt.r(new int[]{39010, 8474, 59936, 48434, 31811, 11367, 53979, 39432},
                -1362219540), video.getPlatform());
        intent.putExtra(StringEncrypt.r(new int[]{39030, 8471, 59957, 48423, 31847, 11373, 53960, 39435},
                -1362219540), video);
        PlayerLauncher.launch(activity.getApplicationContext(), video, intent);
        intent.putExtra(StringEncrypt.r(new int[]{39010, 8467, 59951, 48418, 31820, 11366, 53966, 39482, 20536,
                14207, 61865, 48086, 3479, 20272, 40359, 49799, 2241, 16636}, -1362219540), room.getRoomId());
        activity.releaseForHandoff();
        activity.finish();
        activity.startActivity(intent);
    }

    /** 比较两个视频是否相同（按 href 和平台比较） */
    public final boolean isSameVideo(SearchContentBean.DataBean a, SearchContentBean.DataBean b) {
        // Both hrefs must be non-empty and equal. Platforms are compared only when both are set:
        // equal hrefs with one empty platform count as the same video, while platforms "x" and "y"
        // count as different.
        if (TextUtils.isEmpty(a.getHref()) || TextUtils.isEmpty(b.getHref())) return false;
        if (!a.getHref().equals(b.getHref())) return false;
        if (TextUtils.isEmpty(a.getPlatform()) || TextUtils.isEmpty(b.getPlatform())) return true;
        return a.getPlatform().equals(b.getPlatform());
    }

    // endregion

    // region chat

    /** 聊天消息中的选择回调 */
    public final void sendChatMessage(ChatMessage msg, String selectedUid, boolean enabled) {
        // Handler for choice buttons in chat cards; routes by message type, and other types are
        // ignored.
        switch (msg.getType()) {
            case CONTROL_REQUEST:
                renderChatMessage(msg, selectedUid, enabled);
                break;
            case VIDEO_SWITCH_REQUEST:
                handleSwitchRequest(msg, selectedUid, enabled);
                break;
            default:
                break;
        }
    }

    /** 主控权同意/拒绝：发送 API 请求 */
    public final void sendSyncStatus(String uid, boolean enabled) {
        // Grants or denies control for uid on the server; success is silent and failure shows a
        // toast with the reason.
        if (api == null || room == null || !room.hasRoom()) return;
        api.requestSetting(room.getRoomId(), uid, enabled, new RemoteRequests.Callback2() {
            @Override public void onSuccess(Object o) { }
            @Override public void onFail(int err, String reason) {
                if (activity == null) return;
                Toast.makeText(activity,
                        StringEncrypt.r(new int[]{50739, 21077, 46165, 14150, 33818}, 454843295) + reason,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The server request is sent first, then the card is rewritten in place by id with the
     * decision and name; a failed request only adds a toast.
     */
    public final void renderChatMessage(ChatMessage msg, String selectedUid, boolean enabled) {
        sendSyncStatus(selectedUid, enabled);
        String name = getNickname(selectedUid);
        String label = enabled
                ? StringEncrypt.r(new int[]{50656, 30074, 35662, 48486}, -1362219540)
                : StringEncrypt.r(new int[]{50656, 17316, 38044, 48486}, -1362219540);
        String text = label
                + (name != null ? name : selectedUid)
                + StringEncrypt.r(new int[]{38962, 22514, 34942, 62333, 2326, 43007, 58027}, -1362219540);
        messenger.updateMessage(msg.getId(), msg.withText(text));
    }

    /** 处理切换视频请求的选择回调 */
    public final void handleSwitchRequest(ChatMessage msg, String selectedUid, boolean enabled) {
        // The choice is stale when there is no pending video or the chosen uid differs from the
        // pending video's sender, and the card is rewritten with a notice. pendingVideo is cleared
        // before openSharedVideo so the same switch cannot be accepted twice.
        ThreeStringKey video = pendingVideo;
        if (video == null || !selectedUid.equals(video.getDu())) {
            messenger.updateMessage(msg.getId(), msg.withText(StringEncrypt.r(new int[]{62326, 45558, 25014, 57524,
                    9492, 18752}, -1362219540)));
            return;
        }

        if (enabled) {
            messenger.updateMessage(msg.getId(),
                    msg.withText(StringEncrypt.r(new int[]{55154, 31876, 48717, 56393, 11810, 20330, 32921, 25983},
                    -1362219540) + video.getMp()));
            pendingVideo = null;
            openSharedVideo(video);
        } else {
            messenger.updateMessage(msg.getId(),
                    msg.withText(StringEncrypt.r(new int[]{55154, 17316, 38044, 62400, 11810, 20330, 11699},
                    -1362219540) + video.getMp()));
            pendingVideo = null;
        }
    }

    // endregion

    // region dialog callbacks

    @Override
    public void onManage() {
        // Opens the room management dialog with this object as its listener.
        if (activity == null || room == null) return;
        new RoomDialog(activity, room, this).show2();
    }

    @Override
    public void onSwitchVideo() {
        // Only the host of an existing room can pick a video; the picker's choice goes to
        // shareVideoToRoom.
        if (activity == null || room == null) return;
        if (!room.hasRoom()) return;
        if (!room.isHost()) return;
        new WatchTogetherSwitchController(activity, this::shareVideoToRoom).showDialog();
    }

    @Override
    public void onSync() {
        // A non-host whose invited video differs from the local one asks to switch; everyone else
        // resynchronizes playback and sees a toast.
        if (syncController == null || activity == null || room == null) return;
        boolean isHost = room.isHost();
        if (!isHost && isVideoChanged()) {
            requestControl();
        } else {
            syncController.onPeerChanged();
            Toast.makeText(activity, StringEncrypt.r(new int[]{62321, 30302, 48717, 54819, 7706, 25139, 23922, 50371,
                    28777}, -1362219540), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCopyId() {
        // Copies the room id to the clipboard; if the clipboard service is unavailable nothing
        // happens and no toast is shown.
        if (activity == null || room == null || room.getRoom() == null) return;
        String roomId = room.getRoom().roomId;
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(StringEncrypt.r(new int[]{39025, 8474,
                59944, 48438, 31815, 11367, 53960, 39447, 20523}, -1362219540));
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(StringEncrypt.r(new int[]{39013, 8471, 59957, 48421, 31821, 11351,
                    53981, 39434, 20520, 14190, 61826, 48076, 3485, 20269, 40341, 49834, 2247, 16631, 50902, 732,
                    19234, 40181}, -1362219540), roomId));
            Toast.makeText(activity, StringEncrypt.r(new int[]{64045, 29313, 47027, 58443, 11795, 54034}, -1362219540)
                    + roomId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLeaveRoom() {
        // leaveRoom runs before reset because it reads the room id; reset then clears the local
        // room, and the overlay is detached.
        if (activity == null || room == null || !room.hasRoom()) return;
        leaveRoom();
        room.reset();
        if (chatPanel != null) chatPanel.detach();
        Toast.makeText(activity, StringEncrypt.r(new int[]{50656, 22733, 46401, 57209, 59857}, -1362219540),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestControl() {
        // Only a non-host inside a room can request control; success is silent and failure shows a
        // toast.
        if (api == null || room == null || !room.hasRoom() || room.isHost()) return;
        api.requestQuery(room.getRoomId(), new RemoteRequests.Callback2() {
            @Override public void onSuccess(Object o) { }

            @Override
            public void onFail(int err, String reason) {
                if (activity == null) return;
                Toast.makeText(activity, StringEncrypt.r(new int[]{57079, 39255, 32934, 949, 45289}, 936719318)
                        + reason, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 点击"加入房间"：未登录 → 登录页；已登录 → 打开加入房间页 */
    @Override
    public void onJoin() {
        // Without an alternate URL the login page opens instead of the join screen.
        if (activity == null) return;
        if (!UrlResolver.hasAlternateUrl()) {
            openLogin();
            return;
        }
        WatchTogetherJoinActivity.launch(activity);
    }

    @Override
    public void onCreate() {
        createRoomManually();
    }

    /**
     * Same flow as the automatic path but without the success toast.
     */
    public final void createRoomManually() {
        createOrJoinRoom(false);
    }

    // endregion

    // region adapter

    public void bindAdapter(WatchTogetherChatAdapter adapter) {
        // Routes the adapter's choice callbacks to sendChatMessage; used for both the overlay and
        // the embedded panel.
        adapter.setSendHandler(this::sendChatMessage);
    }

    /**
     * Only switch-request cards with a non-empty payload are rewritten, each in place by id with
     * the given text.
     */
    public final void cancelSwitchRequests(String text) {
        if (messenger == null) return;
        for (ChatMessage m : messenger.getMessages()) {
            if (m.getType() == ChatMessage.Type.VIDEO_SWITCH_REQUEST
                    && m.getPayload() != null && !m.getPayload().isEmpty()) {
                messenger.updateMessage(m.getId(), m.withText(text));
            }
        }
    }

    /**
     * Drops a message whose id is already present. For the local user's own messages it also drops
     * one when a local message with the fixed id prefix has the same sender name and a timestamp
     * at or above a bound computed from the incoming timestamp, so an echo of an already shown
     * message is not added twice.
     */
    public final void addChatMessage(ChatMessage msg) {
        if (messenger == null || room == null) return;
        for (ChatMessage existing : messenger.getMessages()) {
            if (msg.getId() != null && msg.getId().equals(existing.getId())) {
                return;
            }
        }
        if (msg.getSenderId() != null && msg.getSenderId().equals(room.getLocalUserId())) {
            // 自己发出的消息：跳过已在本地显示过的同名消息
            for (ChatMessage existing : messenger.getMessages()) {
                if (existing.getId() != null && existing.getId().startsWith(StringEncrypt.r(new int[]{39010, 8467,
                        59951, 48418, 31820, 11366, 53966, 39496}, -1362219540))) {
                    if (existing.getTimestamp() >= JniBridge.v(msg.getTimestamp(),
                            ConstEncrypt.b(-3196483705387882813L, -5459250305384429674L))
                            && TextUtils.equals(existing.getSenderName(), msg.getSenderName())) {
                        return;
                    }
                }
            }
        }
        messenger.addMessage(msg);
    }

    // endregion

    // region private helpers

    public final void bindRoomCallbacks() {
        // Registers a listener on the room manager: danmaku sending is disabled while a room
        // exists and the player controls are refreshed. Setting a room resets released, registers
        // the layout listener and re-evaluates the overlay; clearing it removes the listener and
        // chat history. Becoming host pushes the playback state.
        if (room == null) return;
        room.addListener(new ChatManager.ChatManagerListener() {
            @Override
            public void onRoomChanged(VideoInfo newRoom) {
                // While in a room, danmaku sending is off. Leaving a room drops the layout
                // listener and the chat history.
                boolean hasRoom = newRoom != null;
                if (activity != null && activity.danmakuController != null) {
                    activity.danmakuController.setDisabled(hasRoom);
                }
                if (activity != null) {
                    activity.refreshControlsVisibility();
                }
                if (hasRoom) {
                    released = false;
                    addLayoutListener();
                    updateChatPanel();
                } else {
                    removeLayoutListener();
                    if (messenger != null) messenger.clearMessages();
                }
            }

            @Override
            public void onHostChanged(boolean isHost) {
                if (isHost) sendSyncState();
            }
        });
    }

    /**
     * Runs once per attach and only when the container view exists. Besides binding the adapter,
     * it reuses the danmaku input and send button as the panel's input when both views are
     * present.
     */
    public final void setupChatView() {
        if (activity == null || chatView != null) return;
        View holder = activity.findViewById(R.id.fl_watch_together_container);
        if (holder != null) {
            chatView = new WatchTogetherPanel(activity, room, messenger, this);
            chatView.attach(holder);
            WatchTogetherChatAdapter adapter = chatView.getChatAdapter();
            if (adapter != null) bindAdapter(adapter);
            // 绑定弹幕输入框与发送按钮
            if (activity.danmakuController != null) {
                EditText danmakuInput = activity.danmakuController.input;
                TextView danmakuSend = activity.danmakuController.sendButton;
                if (danmakuInput != null && danmakuSend != null) {
                    chatView.bindInput(danmakuInput, danmakuSend);
                }
            }
        }
    }

    // endregion
}
