/*
 * Drives a chat panel placed in a pass-through frame over the video player. attach() finds the
 * frame, builds the child views and adapter on first use, registers this object with both the
 * ChatManager and the ChatController, sizes the frame for the current fullscreen state and loads
 * the controller's messages; detach() unregisters and changes the frame's visibility. While
 * registered, the callbacks keep the title and message list current. Taps on the input field and
 * the quick-reply chips go to the OverlayInputCallback. The collapsed flag, switched by the
 * collapse button, changes the frame width, child visibility, button rotation and alpha values.
 */
package com.fennovo.video.player.watchtogether;

import android.DefaultStateHandler;
import android.Participant;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.VideoInfo;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.video.player.watchtogether.model.ChatMessage;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.List;

public class ChatOverlayController implements ChatManager.ChatManagerListener, ChatController.MessageListener {

    public final Activity activity;
    public final ChatManager chatManager;
    public final ChatController host;
    public final OverlayInputCallback listener;

    /**
     * Assigned only in attach after the frame lookup passes, so it stays null until then; detach
     * and toggleCollapsed check it before use.
     */
    public WatchTogetherPassThroughFrame passThroughFrame;

    /**
     * The frame's first child. bindViews looks up every other view inside it, and toggleCollapsed
     * casts it to ViewGroup.
     */
    public View chatView;

    /**
     * Keeps bindViews to a single run, so repeated attach calls reuse the same adapter and
     * listeners instead of building new ones.
     */
    public boolean initialized;
    public boolean overlayShown;
    /**
     * Reset to false on each attach that gets past the frame checks, so a reopened overlay starts
     * expanded.
     */
    public boolean collapsed;

    public TextView titleView;

    public RecyclerView chatList;

    public WatchTogetherChatAdapter chatAdapter;

    public View collapseButton;

    public EditText inputField;

    public LinearLayout quickRepliesContainer;

    /**
     * Frame width recorded by applyLayout and restored by toggleCollapsed when expanding; while it
     * is still zero, toggleCollapsed uses a fixed dp width instead.
     */
    public int savedWidth;

    /**
     * Filled once by the static block; buildQuickReplies makes one chip per entry, in array order.
     */
    public static final String[] QUICK_REPLIES;

    static {
        // Six slots are written below, so a length under six throws ArrayIndexOutOfBoundsException
        // during class initialisation.
        String[] replies = new String[ConstEncrypt.a(-1631292877, 1801306344)];
        replies[0] = StringEncrypt.r(new int[]{42754, 7782, 54609}, -244491968);
        replies[1] = StringEncrypt.r(new int[]{62460, 19096, 33199}, -244491968);
        replies[2] = StringEncrypt.r(new int[]{62841, 31721, 20415, 669}, -244491968);
        replies[3] = StringEncrypt.r(new int[]{65097, 26971}, -244491968);
        replies[4] = StringEncrypt.r(new int[]{10987, 20570}, -244491968);
        replies[5] = StringEncrypt.r(new int[]{56445, 20571, 46966}, -244491968);
        QUICK_REPLIES = replies;
    }

    /**
     * Receives the user's actions from the overlay; this class never sends chat messages itself.
     */
    public interface OverlayInputCallback {
        void onInputClicked();

        void onQuickReplySelected(String text);
    }

    /**
     * Only stores references; no view is touched until attach.
     */
    public ChatOverlayController(Activity activity,
                                ChatManager chatManager,
                                ChatController controller,
                                OverlayInputCallback listener) {
        this.activity = activity;
        this.chatManager = chatManager;
        this.host = controller;
        this.listener = listener;
    }

    public void attach() {
        // Whether attach stops here is decided from overlayShown, which attach sets to true and
        // detach sets back to false.
        if (JniBridge.ji(overlayShown ? 1 : 0, 796757319, 457045874, -1042691864) != 0) return;

        // The frame must exist and have a child; if not, attach returns without registering
        // listeners or changing any flag.
        WatchTogetherPassThroughFrame frame = activity.findViewById(R.id.wt_landscape_chat_wrapper);
        if (JniBridge.jo(frame, 1889071057, -448701612, 1614808664) == null
                || !JniBridge.jge(frame.getChildCount(), 1, 1102397258, 1327927549, -83223190)) {
            return;
        }

        passThroughFrame = frame;
        chatView = frame.getChildAt(0);
        if (JniBridge.ji(initialized ? 1 : 0, 281375471, 675798382, -853861028) == 0) {
            bindViews();
            initialized = true;
        }

        // These registrations are undone in detach; both calls must stay paired or callbacks keep
        // arriving after the overlay is gone.
        chatManager.addListener(this);
        host.addListener(this);
        collapsed = false;
        // Collapsed is reset above, so the children of chatView that toggleCollapsed may have
        // changed are made visible again.
        if (JniBridge.ji(JniBridge.i(chatView, ViewGroup.class) ? 1 : 0, 449178576, 286563404, -28785343) != 0) {
            ViewGroup group = (ViewGroup) chatView;
            for (int i = 0; !JniBridge.jge(i, group.getChildCount(), 57651209, -866795269, 983810607); i++) {
                group.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
        if (JniBridge.jo(titleView, -1484971973, 2013964821, 720255219) != null) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (JniBridge.jo(collapseButton, 1924725942, 446702342, -1652462227) != null) {
            collapseButton.setRotation(0f);
        }

        // The same flag drives both the layout values and the frame's portrait full-screen mode,
        // keeping the two in step.
        boolean isMax = isFullscreenActive();
        applyLayout(frame, isMax);
        frame.setPortraitFullScreen(isMax);

        frame.setVisibility(android.view.View.VISIBLE);
        overlayShown = true;
        updateTitle();

        applyFade();

        // Loads the full current list, replacing whatever the adapter held from an earlier
        // session.
        chatAdapter.setMessages(host.getMessages());
        if (JniBridge.jo(chatList, -1314562567, 1851277630, 711241242) != null) {
            // Posting delays the scroll until the list has handled the new data; the safe variant
            // clamps an empty list to position 0, since max(0, 0 - 1) is 0.
            chatList.post(this::scrollToEndSafely);
        }
    }

    public void detach() {
        // Whether detach stops here is decided from overlayShown, so an overlay that was never
        // shown is left alone.
        if (JniBridge.ji(overlayShown ? 1 : 0, -1537612540, -1837048569, -1019180322) == 0) return;

        chatManager.removeListener(this);
        host.removeListener(this);

        if (JniBridge.jo(passThroughFrame, 753451041, -238008607, 681653277) != null) {
            passThroughFrame.setVisibility(ConstEncrypt.a(-501318318, 394776455));
        }
        overlayShown = false;
    }

    /**
     * When JniBridge.x1 gives a non-zero value, a handler picked by that value (1, 2, 3 or any
     * other) runs and false is reported instead of overlayShown.
     */
    public boolean isShowing() {
        int check = JniBridge.x1(52620219);
        if (check != 0) {
            if (check == 1) {
                StateOneHandler.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return false;
        }
        return overlayShown;
    }

    public WatchTogetherChatAdapter getChatAdapter() {
        return chatAdapter;
    }

    @Override
    public void onHostChanged(boolean isHost) {
        int check = JniBridge.x(1722179990);
        if (check != 0) {
            if (check == 1) {
                StateOneHandler.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        updateTitle();
    }

    @Override
    public void onMembersChanged(List list) {
        updateTitle();
    }

    @Override
    public void onMessageAdded(ChatMessage message) {
        // Both views come from bindViews; without them the message is dropped here, and attach
        // later reloads the full list from the controller.
        if (JniBridge.jo(chatAdapter, 1466998475, 2052346227, -658670235) == null
                || JniBridge.jo(chatList, -1274257312, 1610167184, 510452013) == null) return;
        chatAdapter.addMessage(message);

        // Posted so the scroll runs after the adapter has taken in the new item.
        chatList.post(this::scrollToEnd);
    }

    @Override
    public void onMessageUpdated(String id, ChatMessage message) {
        int check = JniBridge.x2(-113929236);
        if (check != 0) {
            if (check == 1) {
                StateOneHandler.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(chatAdapter, -1173621364, 1079230068, 264370469) == null) return;
        // Replaces the adapter entry matching id in place, with no scrolling.
        chatAdapter.updateMessage(id, message);
    }

    @Override
    public void onMessageRemoved(String id) {
        if (chatAdapter == null) return;
        // Reloads the whole list from the controller instead of removing a single row, so the
        // adapter matches the controller's list after any removal.
        chatAdapter.setMessages(host.getMessages());
    }

    @Override
    public void onError(String error) {
    }

    /**
     * Must run after chatView is set; the later steps call methods on the views found here without
     * checking them.
     */
    public final void bindViews() {
        if (JniBridge.jo(chatView, 1205901616, 1935171171, -1054771826) == null) return;

        titleView = chatView.findViewById(R.id.tv_wt_overlay_title);
        chatList = chatView.findViewById(R.id.rv_wt_overlay_chat);
        collapseButton = chatView.findViewById(R.id.iv_wt_overlay_collapse);
        inputField = chatView.findViewById(R.id.et_wt_overlay_input);
        quickRepliesContainer = chatView.findViewById(R.id.ll_wt_overlay_quick);

        chatAdapter = new WatchTogetherChatAdapter(WatchTogetherChatAdapter.Theme.DARK);
        // Lets the adapter turn a message's user id into a Participant of the current room.
        chatAdapter.setMemberLookup(this::findMessage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Stacking from the end keeps a short conversation at the bottom of the list, next to the
        // input.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);

        collapseButton.setOnClickListener(this::onCollapseClick);

        // Both depend on the fields assigned just above, so they must come after the lookups.
        configureInput();
        buildQuickReplies();
    }

    public final void onCollapseClick(View view) {
        toggleCollapsed();
    }

    public final void onInputClick(View view) {
        listener.onInputClicked();
    }

    public final void onQuickReplyClick(String message, View anchor) {
        listener.onQuickReplySelected(message);
    }

    public final void scrollToEnd() {
        chatList.scrollToPosition(JniBridge.g(chatAdapter.getItemCount(), 1));
    }

    /**
     * Used after a full reload; for 5 items it scrolls to position 4.
     */
    public final void scrollToEndSafely() {
        chatList.scrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
    }

    public final void configureInput() {
        if (JniBridge.jo(inputField, 389228825, -1835775099, 1883164737) == null) return;
        // With focus and cursor turned off, tapping the field does not open a keyboard here; the
        // click is handed to the callback through onInputClick.
        inputField.setFocusable(false);
        inputField.setFocusableInTouchMode(false);
        inputField.setCursorVisible(false);
        inputField.setOnClickListener(this::onInputClick);
    }

    /**
     * The room is read before the title check. A missing room gives a fixed text; otherwise the
     * text is the participant count, a separator and, depending on TextUtils.isEmpty(hostName), a
     * host-name part.
     */
    public final void updateTitle() {
        VideoInfo room = chatManager.getRoom();
        if (JniBridge.jo(titleView, 612199344, 305261936, -1009437667) == null) return;
        if (JniBridge.jo(room, 1578541663, 1901900702, -623664356) == null) {
            titleView.setText(StringEncrypt.r(new int[0], -244491968));
            return;
        }
        // Counts every entry in the room's participant list.
        int total = room.participants.size();
        Participant host = room.getHost();
        String hostName = JniBridge.jo(host, -502686461, 1629315089, 1988972495) == null
                ? StringEncrypt.r(new int[0], -244491968) : host.getDisplayName();
        StringBuilder builder = new StringBuilder();
        builder.append(total).append(StringEncrypt.r(new int[]{42772, 20714}, -244491968));
        if (JniBridge.ji(TextUtils.isEmpty(hostName) ? 1 : 0, 515833123, 1410458330, -1086935772) == 0) {
            builder.append(StringEncrypt.r(new int[]{42772, 7792, 46936, 52315, 17209}, -244491968)).append(hostName);
        }
        titleView.setText(builder.toString());
    }

    public final void toggleCollapsed() {
        // The flag flips before the null checks below, so it still changes when the frame or chat
        // view is missing.
        collapsed = JniBridge.ji(collapsed ? 1 : 0, -162889509, -1854705849, -1834984127) == 0;
        if (JniBridge.jo(chatView, -1311830452, 560414971, 1697774698) == null
                || JniBridge.jo(passThroughFrame, 1126748175, -977803007, 1929808851) == null) {
            return;
        }
        ViewGroup.LayoutParams params = passThroughFrame.getLayoutParams();
        // Expanding restores the width saved by applyLayout; before any layout has run, a fixed dp
        // width is used.
        int defaultWidth = savedWidth > 0
                ? savedWidth
                : dpToPx(ConstEncrypt.a(404711350, -309930611));
        params.width = JniBridge.ji(collapsed ? 1 : 0, -1304078503, -1393639984, -349022124) != 0
                ? dpToPx(ConstEncrypt.a(-199218578, 28940523)) : defaultWidth;
        passThroughFrame.setLayoutParams(params);

        // The collapse button (and its container) stays visible so the overlay can be expanded again
        ViewGroup containerChatView = (ViewGroup) chatView;
        // Each child other than the collapse button or its parent gets a visibility that depends
        // on collapsed.
        for (int i = 0; !JniBridge.jge(i, containerChatView.getChildCount(), 2145491551, -1869860832, 452204706); i++) {
            android.view.View child = containerChatView.getChildAt(i);
            if (JniBridge.jac(child, collapseButton, 1177742379, -107193257, 1245119137)
                    || JniBridge.jac(child, collapseButton.getParent(), 1377347333, -292985989, 1225291427)) {
                child.setVisibility(android.view.View.VISIBLE);
                continue;
            }
            child.setVisibility(JniBridge.ji(collapsed ? 1 : 0, -1457933595, -1923731756, -774492436) != 0
                    ? ConstEncrypt.a(-993490636, 827407329) : android.view.View.VISIBLE);
        }
        if (JniBridge.jo(titleView, 1467576825, 474000514, -1096781914) != null) {
            titleView.setVisibility(JniBridge.ji(collapsed ? 1 : 0, 1185366653, 144192709, -1146698651) != 0
                    ? ConstEncrypt.a(1884024439, -2049811294) : android.view.View.VISIBLE);
        }
        if (JniBridge.jo(collapseButton, 1216027538, -1681551665, 640100224) != null) {
            // The rotation is a constant while collapsed and zero while expanded, matching the
            // reset in attach.
            collapseButton.setRotation(JniBridge.ji(collapsed ? 1 : 0, -556491304, 1382835494, 2032224803) != 0
                    ? ConstEncrypt.c(1908384276, -955117367) : 0.0F);
        }
        // Runs last so the alpha values match the new collapsed state.
        applyFade();
    }

    /**
     * Clearing the container first keeps repeated calls from adding a second set of chips.
     */
    public final void buildQuickReplies() {
        if (JniBridge.jo(quickRepliesContainer, -2050486232, 173595625, 2047441180) == null) {
            return;
        }
        quickRepliesContainer.removeAllViews();
        for (int i = 0; !JniBridge.jge(i, QUICK_REPLIES.length, 1170772647, -198225297, 1149137429); i++) {
            String reply = QUICK_REPLIES[i];
            TextView textView = new TextView(activity);
            textView.setText(reply);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(ConstEncrypt.c(826525794, -2053473601));
            textView.setBackgroundResource(R.drawable.bg_watch_together_quick);
            textView.setPadding(dpToPx(ConstEncrypt.a(978172095, -808187288)),
                    dpToPx(4),
                    dpToPx(ConstEncrypt.a(-577861723, 672609650)),
                    dpToPx(4));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ConstEncrypt.a(-788782175, -627413374),
                    ConstEncrypt.a(-1462573503, -1565217950));
            params.setMarginEnd(dpToPx(ConstEncrypt.a(1269908099, -1104613288)));
            params.gravity = ConstEncrypt.a(1068714447, -903152894);
            textView.setLayoutParams(params);
            // Each lambda captures its own reply, so every chip sends the text it shows.
            textView.setOnClickListener(v -> onQuickReplyClick(reply, v));
            quickRepliesContainer.addView(textView);
        }
    }

    /**
     * When JniBridge.x1 gives a non-zero value, a handler picked by that value runs and 0 is
     * returned, making every size built from this method zero.
     */
    public final int dpToPx(int dp) {
        int check = JniBridge.x1(-1785896861);
        if (check != 0) {
            if (check == 1) {
                StateOneHandler.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return 0;
        }
        // Rounds instead of truncating: 4 dp at density 2.75 is 11.0, giving 11 px, and at density
        // 1.5 it gives 6 px.
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Returns the room participant whose id matches userId, or null when there is no room.
     */
    public final Participant findMessage(String userId) {
        VideoInfo room = chatManager.getRoom();
        if (JniBridge.jo(room, -1306886123, 1871843896, 672211184) == null) {
            return null;
        }
        return room.findParticipant(userId);
    }

    /**
     * The container alpha is set to 1 first, so the child values below are not multiplied by an
     * earlier alpha. While collapsed, every faded view is at 1.0; while expanded, they take
     * constant values.
     */
    public final void applyFade() {
        if (JniBridge.jo(chatView, -2130599875, -235057190, -2056954566) == null) {
            return;
        }

        chatView.setAlpha(1.0F);
        float alpha = JniBridge.ji(collapsed ? 1 : 0, -1834291358, 1369088595, 917110764) != 0
                ? 1.0F
                : ConstEncrypt.c(-154181800, 1008345416);

        if (JniBridge.jo(collapseButton, 67959441, 512587504, -283623748) != null) {
            float hoverStay = JniBridge.ji(collapsed ? 1 : 0, 1641805343, -1796771214, 10827440) != 0
                    ? 1.0F : ConstEncrypt.c(-135542605, 1027520163);
            collapseButton.setAlpha(hoverStay);
        }
        if (JniBridge.jo(titleView, 532698330, 1917307919, -1742853624) != null) {
            titleView.setAlpha(alpha);
        }
        if (JniBridge.jo(chatList, 198284668, 1084826190, -1092549137) != null) {
            chatList.setAlpha(alpha);
        }
        if (JniBridge.jo(quickRepliesContainer, 276031068, -711203284, 812757677) != null) {
            // Fades the chips' parent row instead of the container itself.
            View quickParent = (View) quickRepliesContainer.getParent();
            if (JniBridge.jo(quickParent, 1020418892, 2087702623, -1255917106) != null) quickParent.setAlpha(alpha);
        }
        if (JniBridge.jo(inputField, 251861653, 397894360, -315766128) != null) {
            // The input's parent is faded when it is a View; otherwise the field itself is faded.
            android.view.View inputParent = JniBridge.ji(JniBridge.i(inputField.getParent(), android.view.View.class) ? 1 : 0,
                    2141902994, 1385033078, -658602183) != 0
                    ? (android.view.View) inputField.getParent()
                    : inputField;
            inputParent.setAlpha(alpha);
        }
    }

    /**
     * True only when the activity is a PlayerActivity whose player exists and has its fullScreen
     * flag set.
     */
    public final boolean isFullscreenActive() {
        if (JniBridge.ji(JniBridge.i(activity, com.fennovo.video.PlayerActivity.class) ? 1 : 0,
                -383994800, 263749820, 322799153) == 0) {
            return false;
        }
        com.fennovo.video.PlayerActivity playerActivity = (com.fennovo.video.PlayerActivity) activity;
        return JniBridge.jo(playerActivity.player, 1093479622, 1447855993, -487057054) != null
                && JniBridge.ji(playerActivity.player.fullScreen ? 1 : 0, 248532393, -908898107, 848998321) != 0;
    }

    /**
     * When JniBridge.x2 gives a non-zero value, a handler picked by that value runs and the layout
     * is left unchanged.
     */
    public final void applyLayout(WatchTogetherPassThroughFrame frame, boolean maximized) {
        int check = JniBridge.x2(-1594356139);
        if (check != 0) {
            if (check == 1) {
                StateOneHandler.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The cast assumes the frame sits in a FrameLayout; other parameter types throw
        // ClassCastException.
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) frame.getLayoutParams();
        if (JniBridge.jo(params, 1480295665, -335600171, 1180505081) == null) {
            params = new android.widget.FrameLayout.LayoutParams(0, 0, ConstEncrypt.a(99377825, -252325761));
        }

        // When maximised, the width is derived from half the screen width and a dp value;
        // otherwise it is a fixed dp width.
        int width = JniBridge.ji(maximized ? 1 : 0, 326149254, -1537575583, 1119052602) != 0
                ? JniBridge.f(JniBridge.j(dm.widthPixels, 2), dpToPx(ConstEncrypt.a(-1877328163, 1703119892)))
                : dpToPx(ConstEncrypt.a(-209629148, 102294047));
        // When maximised, the height is a fraction of the screen height; otherwise it fills the
        // parent.
        int height = JniBridge.ji(maximized ? 1 : 0, -460216229, -2089352011, -1837162957) != 0
                ? (int) (dm.heightPixels * ConstEncrypt.c(-316586125, 640956771))
                : android.view.ViewGroup.LayoutParams.MATCH_PARENT;

        params.width = width;
        params.height = height;
        params.gravity = JniBridge.ji(maximized ? 1 : 0, 375052412, -270976628, 203051821) != 0
                ? ConstEncrypt.a(1955133468, -2121184622)
                : ConstEncrypt.a(397947134, -492731872);
        params.topMargin = JniBridge.ji(maximized ? 1 : 0, 354711866, -1293900347, 1381854754) != 0
                ? 0 : dpToPx(ConstEncrypt.a(694424473, -587357862));
        params.bottomMargin = dpToPx(JniBridge.ji(maximized ? 1 : 0, -1120003944, 805228106, 1733911567) != 0
                ? ConstEncrypt.a(795628600, -621418840) : ConstEncrypt.a(-1960322083, 2126407944));

        // Records the expanded width so toggleCollapsed can restore it after collapsing.
        savedWidth = params.width;
        frame.setLayoutParams(params);

        int startPadding = JniBridge.ji(maximized ? 1 : 0, 616104211, 794301456, -25647138) != 0
                ? dpToPx(ConstEncrypt.a(-671682912, 577723504))
                : activity.getResources().getDimensionPixelSize(R.dimen.dp_45);
        // Only the start padding changes; top, end and bottom are kept. This throws
        // NullPointerException if chatView was never set.
        java.util.Objects.requireNonNull(chatView).setPaddingRelative(startPadding, chatView.getPaddingTop(), chatView.getPaddingEnd(), chatView.getPaddingBottom());
    }
}
