/*
 * Drives a shared-viewing side panel. attach looks up its views, registers the panel with a
 * ChatManager for room callbacks and a ChatController for message callbacks, and fills a
 * bottom-anchored chat list from the controller. refresh then sets the visibility of the entry and
 * chat layouts from roomStore.hasRoom() and either rebinds the room header and reloads messages or
 * hides the keyboard. Room callbacks redraw the title, member count, host name and up to four
 * overlapping circular avatars, while message callbacks edit the adapter in place. Button taps and
 * submitted text go out through PanelListener. bindInput wires the text field separately, detach
 * unregisters both listeners, and the attached and initialized flags guard these steps.
 */
package com.fennovo.video.player.watchtogether;

import android.aj8;
import android.app.Activity;
import android.bj8;
import android.VideoInfo;
import android.Participant;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.UrlResolver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.video.player.watchtogether.model.ChatMessage;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WatchTogetherPanel implements ChatManager.ChatManagerListener, ChatController.MessageListener {

    public final Activity activity;
    /**
     * Source of room state (hasRoom, getRoom, isHost) and of the room and member callbacks; the
     * panel registers with it in attach and unregisters in detach.
     */
    public final ChatManager roomStore;
    /**
     * Holds the message list that the adapter is loaded and reloaded from, and sends the message
     * callbacks.
     */
    public final ChatController chatHost;
    public final PanelListener listener;

    public LinearLayout entryLayout;
    public TextView createButton;
    public TextView joinButton;
    public LinearLayout chatLayout;
    public TextView titleText;
    public TextView copyIdButton;
    public TextView syncButton;
    public RecyclerView chatList;
    public TextView emptyText;
    public LinearLayout avatarLayout;
    public TextView memberCountText;
    public View hostLayout;
    public TextView hostNameText;
    /**
     * Set only by bindInput, so it is null until then; sendInput and hideKeyboard check it before
     * use.
     */
    public EditText inputField;
    /**
     * Created in attach and null before that, which is why the message callbacks check it first.
     */
    public WatchTogetherChatAdapter chatAdapter;

    /**
     * Set at the end of attach and cleared in detach; attach, detach and refresh all pass it to a
     * check before acting.
     */
    public boolean attached;
    /**
     * Set once bindInput has wired the field, and bindInput tests it first; nothing in this class
     * clears it.
     */
    public boolean initialized;

    /**
     * Receives every user action from the panel; the panel only forwards these actions and does
     * none of the room work itself.
     */
    public interface PanelListener {
        void onQuickReplySelected(String text);

        void onJoin();

        void onCopyId();

        void onCreate();

        void onSync();

        void onManage();
    }

    /**
     * Only stores its collaborators; no view is looked up and no listener is registered until
     * attach.
     */
    public WatchTogetherPanel(Activity activity, ChatManager roomStore, ChatController chatHost, PanelListener listener) {
        this.activity = activity;
        this.roomStore = roomStore;
        this.chatHost = chatHost;
        this.listener = listener;
    }

    public void attach(View rootView) {
        // Native check: any non-zero result is passed to a failure handler instead of running the method
        int check = JniBridge.x1(-800893958);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        if (JniBridge.ji(attached ? 1 : 0, 1112086456, -661632674, 1866525755) != 0) {
            return;
        }
        // Every view is looked up under rootView, so it must already hold the panel layout;
        // manageButton stays a local because only its click listener needs it.
        entryLayout = rootView.findViewById(R.id.ll_wt_panel_entry);
        createButton = rootView.findViewById(R.id.tv_wt_panel_create);
        joinButton = rootView.findViewById(R.id.tv_wt_panel_join);
        chatLayout = rootView.findViewById(R.id.ll_wt_panel_chat);
        titleText = rootView.findViewById(R.id.tv_wt_panel_title);
        copyIdButton = rootView.findViewById(R.id.tv_wt_panel_copy_id);
        syncButton = rootView.findViewById(R.id.tv_wt_panel_sync_now);
        TextView manageButton = rootView.findViewById(R.id.tv_wt_panel_manage);
        chatList = rootView.findViewById(R.id.rv_wt_panel_chat);
        emptyText = rootView.findViewById(R.id.tv_wt_panel_empty);
        avatarLayout = rootView.findViewById(R.id.ll_cmt2_wt_avatars);
        memberCountText = rootView.findViewById(R.id.tv_cmt2_wt_member_count);
        hostLayout = rootView.findViewById(R.id.ll_cmt2_wt_host);
        hostNameText = rootView.findViewById(R.id.tv_cmt2_wt_host_name);

        createButton.setOnClickListener(v -> onCreateClick(v));
        if (JniBridge.jo(joinButton, -1996038965, 184169538, 1986353748) != null) {
            joinButton.setOnClickListener(v -> onJoinClick(v));
        }

        if (JniBridge.jo(entryLayout, -505509475, 187821294, 527882158) != null) {
            // Touches on the entry layout are kept from being taken over by scrolling ancestors.
            disallowParentIntercept(entryLayout);
        }

        chatAdapter = new WatchTogetherChatAdapter(WatchTogetherChatAdapter.Theme.LIGHT);
        // The adapter resolves message authors through findMember, which reads the current room at
        // call time instead of a copied member list.
        chatAdapter.setMemberLookup(userId -> findMember(userId));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Stacking from the end keeps a short chat pinned to the bottom of the list.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        // Messages already held by chatHost are loaded before any callback arrives, so history
        // shows on first attach.
        chatAdapter.setMessages(chatHost.getMessages());
        updateEmptyText();

        copyIdButton.setOnClickListener(v -> onCopyIdClick(v));
        syncButton.setOnClickListener(v -> onSyncClick(v));
        manageButton.setOnClickListener(v -> onManageClick(v));

        // Registration comes after the adapter exists, since the message callbacks write into
        // chatAdapter.
        roomStore.addListener(this);
        chatHost.addListener(this);
        // attached is set before refresh because refresh checks it and could otherwise return
        // before updating anything.
        attached = true;
        refresh();
    }

    public void detach() {
        // Undoes the two registrations made in attach so neither store keeps calling this panel.
        if (JniBridge.ji(attached ? 1 : 0, -93361669, -1745621663, -1744488889) == 0) {
            return;
        }
        roomStore.removeListener(this);
        chatHost.removeListener(this);
        attached = false;
    }

    public void refresh() {
        // Same four-way native dispatch as in attach; on any non-zero result nothing in the panel
        // is updated.
        int check = JniBridge.x1(-130200922);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        if (JniBridge.ji(attached ? 1 : 0, -249706620, 1326170629, 1267709788) == 0) {
            return;
        }
        // hasRoom drives both layout visibilities and the choice between binding the room and
        // hiding the keyboard.
        boolean inRoom = roomStore.hasRoom();
        if (JniBridge.jo(entryLayout, 434318273, 446597181, -152825567) != null) {
            entryLayout.setVisibility(JniBridge.ji(inRoom ? 1 : 0, -2136368296, -1370289474, -614259909) != 0
                    ? ConstEncrypt.a(-1580794903, 1415530812) : View.VISIBLE);
        }
        if (JniBridge.jo(chatLayout, -1271045184, 1448183754, 401954519) != null) {
            chatLayout.setVisibility(JniBridge.ji(inRoom ? 1 : 0, 1842115340, -635054007, 1114642840) == 0
                    ? ConstEncrypt.a(-614420307, 788071032) : View.VISIBLE);
        }
        if (JniBridge.ji(inRoom ? 1 : 0, 1407735905, -8341121, 1508987843) != 0) {
            // The header and the full message list are reloaded together so the chat view matches
            // the current room.
            bindRoom(roomStore.getRoom());
            chatAdapter.setMessages(chatHost.getMessages());
            updateEmptyText();
            // The scroll is posted so it runs after the newly set items are laid out.
            scheduleScroll();
        } else {
            // On this branch a keyboard opened for the chat field is closed.
            hideKeyboard();
        }
    }

    public void updateCreateButton(boolean busy) {
        if (JniBridge.jo(createButton, 281137335, 509026539, -82886015) == null) {
            return;
        }
        // busy goes through separate checks for enabled, clickable, focusable and the label, which
        // is one of two strings built with the same key.
        createButton.setEnabled(JniBridge.ji(busy ? 1 : 0, -455303160, -497943849, -216733694) == 0);
        createButton.setClickable(JniBridge.ji(busy ? 1 : 0, 1869720201, 1385622935, -931203645) == 0);
        createButton.setFocusable(JniBridge.ji(busy ? 1 : 0, -106013618, -775689128, -571211061) == 0);
        createButton.setText(JniBridge.ji(busy ? 1 : 0, 2062268036, -1938816973, 50463850) != 0
                ? StringEncrypt.r(new int[]{58914, 21415, 42069, 1177, 7715}, -1580982057)
                : StringEncrypt.r(new int[]{58914, 21415, 42069, 1177}, -1580982057));
    }

    public WatchTogetherChatAdapter getChatAdapter() {
        return chatAdapter;
    }

    public void bindInput(EditText inputField, TextView quickReplyButton) {
        // Checked first so that repeated calls do not stack further listeners on the same views.
        if (JniBridge.ji(initialized ? 1 : 0, 1560428935, 446662554, -1308330816) != 0) {
            return;
        }
        this.inputField = inputField;
        Runnable sendInput = () -> sendInput();
        // The quick-reply button and the keyboard's send action both run the same sendInput, so
        // validation and clearing live in one place.
        quickReplyButton.setOnClickListener(v -> sendInput.run());
        // Returning true consumes the send action so the editor skips its default handling; any
        // other action returns false and keeps its normal behaviour.
        inputField.setOnEditorActionListener((v, actionId, event) -> {
            if (JniBridge.jeq(actionId, EditorInfo.IME_ACTION_SEND, -1748717046, -1272125093, -697177716)) {
                sendInput.run();
                return true;
            }
            return false;
        });
        initialized = true;
    }

    public final void onCreateClick(View view) {
        // Same native dispatch as in attach; only a zero result reaches listener.onCreate.
        int check = JniBridge.x(-1741376084);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        listener.onCreate();
    }

    public final void onJoinClick(View view) {
        // Forwarded straight to the listener with no check.
        listener.onJoin();
    }

    public final void onCopyIdClick(View view) {
        listener.onCopyId();
    }

    public final void onSyncClick(View view) {
        // Same native dispatch guard; only a zero result reaches listener.onSync.
        int check = JniBridge.x2(1381993050);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        listener.onSync();
    }

    public final void onManageClick(View view) {
        listener.onManage();
    }

    public final void sendInput() {
        // Same native dispatch guard; on a non-zero result the typed text is neither sent nor
        // cleared.
        int check = JniBridge.x1(-751435143);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // inputField exists only after bindInput, so it is checked before its text is read.
        CharSequence text = JniBridge.jo(inputField, 1256348006, 1717202261, -652114194) == null
                ? null : inputField.getText();
        // The text is trimmed before the emptiness test, so "  hi " is sent as "hi" and a field of
        // only spaces is tested as empty.
        String value = JniBridge.jo(text, -166018469, -1310415473, -1301818103) == null
                ? StringEncrypt.r(new int[0], -1580982057) : text.toString().trim();
        if (JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, -401385297, 1395136184, 1319304394) != 0) {
            // On empty input a short toast is shown and neither the listener nor the field is
            // touched.
            Toast.makeText(activity, StringEncrypt.r(new int[]{16334, 33486, 38671, 64741, 12385, 20902, 42299}, -1580982057),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // value is a separate String, so clearing the field below does not change what the
        // listener received.
        listener.onQuickReplySelected(value);
        if (JniBridge.jo(inputField, -680244756, 820766052, 302390869) != null) {
            inputField.setText(StringEncrypt.r(new int[0], -1580982057));
        }
    }

    public final void hideKeyboard() {
        if (JniBridge.jo(inputField, 1544146007, 299588799, -1203035595) == null) {
            return;
        }
        // The system service is cast to InputMethodManager and can be null, hence the check that
        // follows.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                StringEncrypt.r(new int[]{46160, 3379, 50714, 37144, 20602, 124, 65263, 46635, 31760, 6984, 56754, 38891}, -1580982057));
        // getWindowToken is null while the field is not attached to a window, and hiding needs
        // that token.
        if (JniBridge.jo(imm, 1729357391, -2107271301, 284148713) != null
                && JniBridge.jo(inputField.getWindowToken(), 279320175, 510609533, -78582577) != null) {
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }
    }

    public final void scheduleScroll() {
        if (JniBridge.jo(chatList, 1437952023, 189084191, -1419122475) == null
                || JniBridge.jo(chatAdapter, -1948206058, -832201029, -1340305296) == null) {
            return;
        }
        // Posting to chatList queues the scroll behind pending layout, so getItemCount in
        // scrollToEnd already counts items just added.
        chatList.post(() -> scrollToEnd());
    }

    public final void scrollToEnd() {
        // With 5 items lastPosition is 4; with an empty adapter it is -1 and no scroll is made.
        int lastPosition = chatAdapter.getItemCount() - 1;
        if (lastPosition >= 0) {
            chatList.scrollToPosition(lastPosition);
        }
    }

    public final void updateEmptyText() {
        // Runs after every change to the adapter's contents so the placeholder follows the item
        // count.
        if (JniBridge.jo(emptyText, 1945762516, -1206406893, 1048049946) != null
                && JniBridge.jo(chatAdapter, 1822954650, 172796109, -1820520822) != null) {
            emptyText.setVisibility(JniBridge.ji(chatAdapter.getItemCount(), -1972848091, 960716375, 1186092719) == 0
                    ? View.VISIBLE : ConstEncrypt.a(2055753935, -1894653414));
        }
    }

    public final void bindRoom(VideoInfo room) {
        if (JniBridge.jo(titleText, -1410270975, -1726069600, -948498564) == null) {
            return;
        }
        // With no room the header is reset: title from a fixed string, empty member count, no
        // avatars, host row hidden and the buttons set as for a non-host.
        if (JniBridge.jo(room, 791748391, 172163650, -789860424) == null) {
            titleText.setText(StringEncrypt.r(new int[]{46100, 3440, 50759, 37184, 20515, 14}, -1580982057));
            if (JniBridge.jo(memberCountText, -1822226308, 1492923079, 1040615526) != null) {
                memberCountText.setText(StringEncrypt.r(new int[0], -1580982057));
            }
            if (JniBridge.jo(avatarLayout, 116578009, -1486369172, 1410116200) != null) {
                avatarLayout.removeAllViews();
            }
            if (JniBridge.jo(hostLayout, 596741534, -1304100241, 1682783532) != null) {
                hostLayout.setVisibility(ConstEncrypt.a(500270399, -397920278));
            }
            setButtonsVisible(false);
            return;
        }

        // The room id serves as the title.
        titleText.setText(room.roomId);
        List members = room.participants;
        if (JniBridge.jo(memberCountText, 2135480331, -1595042020, 708640202) != null) {
            // The count is members.size() followed by a fixed suffix, so 3 participants show "3"
            // then that suffix.
            memberCountText.setText(members.size() + StringEncrypt.r(new int[]{46105, 17383}, -1580982057));
        }
        Participant host = room.getHost();
        if (JniBridge.jo(hostLayout, -836146040, 572033296, 430462789) != null) {
            hostLayout.setVisibility(JniBridge.jo(host, 936033364, -815811376, 218937945) == null
                    ? ConstEncrypt.a(1186541121, -1289708396) : View.VISIBLE);
        }
        if (JniBridge.jo(hostNameText, 763592002, -683665029, 257611492) != null
                && JniBridge.jo(host, -1888564875, 1531647842, 565996746) != null) {
            hostNameText.setText(host.getDisplayName());
        }
        showAvatars(members, host);
        // Button visibility comes from roomStore.isHost(), not from the host entry found in the
        // room.
        setButtonsVisible(roomStore.isHost());
    }

    public final void showAvatars(List members, Participant host) {
        if (JniBridge.jo(avatarLayout, -1418490080, -959599751, -1742236028) == null) {
            return;
        }
        avatarLayout.removeAllViews();
        // Each size constant is multiplied by display density and rounded to whole pixels, so the
        // avatars keep the same physical size across screens.
        float density = activity.getResources().getDisplayMetrics().density;
        int avatarSize = Math.round(ConstEncrypt.c(-1249221747, 29610320) * density);
        int overlap = Math.round(ConstEncrypt.c(753229438, -1736643421) * density);
        int strokePadding = Math.round(ConstEncrypt.c(1235933942, -2081200085) * density);
        List<Participant> displayMembers = new ArrayList<>(members.size());
        // The host, when present, is placed at the head of the list before the other members.
        if (JniBridge.jo(host, -2032687535, 1966149155, 108993199) != null) {
            displayMembers.add(host);
        }
        // The host goes first, so it is skipped among the other members
        Iterator iterator = members.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -800128036, -1208975948, -1842950987) != 0) {
            Participant member = (Participant) iterator.next();
            if (JniBridge.jo(host, -1970516013, 1208159309, 924250435) == null
                    || JniBridge.ji(host.equals(member) ? 1 : 0, -193667455, -1454007965, -1464273601) == 0) {
                displayMembers.add(member);
            }
        }
        // At most four avatars are drawn; with six entries in displayMembers only the first four
        // are shown.
        int count = Math.min(4, displayMembers.size());
        // Compared below with each member's user id to tell loadAvatar whether the avatar is this
        // user's own.
        String selfUserId = UrlResolver.resolvePlayUrlSafe();
        for (int i = 0; !JniBridge.jge(i, count, 2034198626, -1287952362, 1067299497); i++) {
            ImageView avatar = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            // Every avatar after the first gets a negative start margin of overlap, so it slides
            // over the previous one and forms a stacked row.
            if (i > 0) {
                params.setMarginStart(-overlap);
            }
            avatar.setLayoutParams(params);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Padding equals the stroke width so the picture sits inside the ring drawn by the
            // background.
            avatar.setPadding(strokePadding, strokePadding, strokePadding, strokePadding);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(ContextCompat.getColor(activity, R.color.mine2_card));
            // Fill and stroke share one colour, giving a solid disc behind the picture.
            background.setStroke(strokePadding, ContextCompat.getColor(activity, R.color.mine2_card));
            avatar.setBackground(background);
            // The outline is computed from the view's current size and, with clipping on, crops
            // the picture to a circle.
            avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            avatar.setClipToOutline(true);
            Participant member = displayMembers.get(i);
            // member.getUserId() must be non-null here, otherwise equals throws.
            WatchTogetherMemberAdapter.loadAvatar(avatar, member, member.getUserId().equals(selfUserId));
            avatarLayout.addView(avatar);
        }
    }

    public final void setButtonsVisible(boolean isHost) {
        // isHost goes through separate checks for the copy-id button and the sync button, each
        // choosing between visible and a constant visibility value.
        if (JniBridge.jo(copyIdButton, -1287028529, 686922619, 1847699817) != null) {
            copyIdButton.setVisibility(JniBridge.ji(isHost ? 1 : 0, -779023346, 1811472956, 1341152495) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-1103458134, 1268982399));
        }
        if (JniBridge.jo(syncButton, 686819820, 1541716527, -2037579490) != null) {
            syncButton.setVisibility(JniBridge.ji(isHost ? 1 : 0, -1688151340, 2119755509, 279023356) != 0
                    ? ConstEncrypt.a(-714864023, 553498812) : View.VISIBLE);
        }
    }

    public final Participant findMember(String userId) {
        int check = JniBridge.x(735950704);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            // After a non-zero native result the lookup returns null, so the adapter gets no
            // member for that id.
            return null;
        }
        VideoInfo room = roomStore.getRoom();
        // The room is fetched on each call, so lookups follow room changes without rebinding the
        // adapter.
        return JniBridge.jo(room, 1612906680, -2000439719, 494470204) == null ? null : room.findParticipant(userId);
    }

    @Override
    public void onRoomChanged(VideoInfo room) {
        // A whole room change runs the full refresh, covering both layouts and the message list.
        refresh();
    }

    @Override
    public void onMessageAdded(ChatMessage message) {
        if (JniBridge.jo(chatAdapter, -1272020467, 621352045, 1690182845) == null) {
            return;
        }
        // Appends one message instead of reloading the list, then updates the placeholder and
        // scrolls to the new end.
        chatAdapter.addMessage(message);
        updateEmptyText();
        scheduleScroll();
    }

    @Override
    public void onMessageUpdated(String clientId, ChatMessage message) {
        // Same native dispatch guards the in-place update, which the adapter applies by clientId.
        int check = JniBridge.x2(173455021);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        if (JniBridge.jo(chatAdapter, 1282290301, 1825995069, -719193699) == null) {
            return;
        }
        chatAdapter.updateMessage(clientId, message);
    }

    @Override
    public void onMessageRemoved(String clientId) {
        if (chatAdapter == null) {
            return;
        }
        // Only the removed id is known, so the whole list is reloaded from chatHost and the
        // placeholder updated; no scroll is scheduled.
        chatAdapter.setMessages(chatHost.getMessages());
        updateEmptyText();
    }

    @Override
    public void onMembersChanged(List participants) {
        // Member changes only rebind the room header; the participants argument is unused and the
        // current room is read again.
        bindRoom(roomStore.getRoom());
    }

    @Override
    public void onHostChanged(boolean isHost) {
        // isHost is unused here; bindRoom asks roomStore again when it sets the buttons.
        bindRoom(roomStore.getRoom());
    }

    // Keeps parent views from intercepting touches while the view is being touched
    public static void disallowParentIntercept(View view) {
        view.setOnTouchListener((v, event) -> {
            // getActionMasked drops the pointer index, so events from a second finger compare as
            // their base action.
            int action = event.getActionMasked();
            if (JniBridge.ji(action, 1709198785, -1164672257, 720207331) == 0) {
                ViewParent parent = v.getParent();
                while (JniBridge.jo(parent, -1640066820, -1342418990, -1000641037) != null) {
                    // Every ancestor up to the root is told, not only the direct parent.
                    parent.requestDisallowInterceptTouchEvent(true);
                    parent = parent.getParent();
                }
            } else if (JniBridge.jeq(action, 1, -559944788, -1548155406, -2000724861)
                    || JniBridge.jeq(action, 3, -2019878110, -909107658, -1143818295)) {
                ViewParent parent = v.getParent();
                while (JniBridge.jo(parent, -830096175, -794649640, -339831340) != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    parent = parent.getParent();
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still runs.
            return false;
        });
    }
}
