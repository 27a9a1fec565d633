/*
 * Shows the room's bottom-sheet dialog: an id label with the member count, a member list, and
 * buttons to copy the id, leave, request control or switch video. show2 builds the views,
 * registers the dialog as a ChatManager listener and fills it from the current room. After that,
 * room, host and member callbacks refresh the same views until the dismiss listener unregisters
 * the dialog. Button taps go to the DialogListener, member taps arrive from
 * WatchTogetherMemberAdapter through onMemberClick, and the host flag sets the two control
 * buttons' visibility in opposite senses.
 */
package com.fennovo.video.player.watchtogether;

import android.aj8;
import android.bj8;
import android.VideoInfo;
import android.Participant;
import android.yq7;
import android.zq7;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.AppBottomSheetDialog;

import java.util.List;

public class RoomDialog implements ChatManager.ChatManagerListener, WatchTogetherMemberAdapter.OnMemberClickListener {

    public final Context context;
    public final ChatManager controller;
    public final DialogListener listener;
    /**
     * Replaced by each show2 call that finds no showing dialog, and set to null by dismiss.
     */
    public BottomSheetDialog dialog;
    /**
     * The view fields are assigned in show2 and are null before the first show, which is why the
     * update methods pass them to JniBridge.jo before use.
     */
    public TextView roomIdLabel;
    public TextView requestControlButton;
    public TextView switchVideoButton;
    public WatchTogetherMemberAdapter memberAdapter;

    public RoomDialog(Context context, ChatManager controller, DialogListener listener) {
        this.context = context;
        this.controller = controller;
        this.listener = listener;
    }

    /**
     * Runs only when JniBridge.x1 returns 0, and returns early while the existing sheet is
     * showing, so repeated taps do not stack sheets.
     */
    public void show2() {
        int state = JniBridge.x1(1126962812);
        if (state == 1) {
            bj8.qx();
            return;
        }
        if (state == 2) {
            zq7.qx();
            return;
        }
        if (state == 3) {
            aj8.qx();
            return;
        }
        if (state != 0) {
            yq7.qx();
            return;
        }
        if (JniBridge.jo(dialog, -1427144765, 1564681085, 37088867) != null
                && JniBridge.ji(dialog.isShowing() ? 1 : 0, 759017139, -1994600420, 1371065458) != 0) {
            return;
        }
        // A fresh dialog and view tree each time, so every view field below is reassigned.
        dialog = new AppBottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_watch_together_room, null);
        dialog.setContentView(view);

        roomIdLabel = view.findViewById(R.id.tv_wt_room_id_label);
        TextView copyButton = view.findViewById(R.id.tv_wt_copy_id);
        TextView leaveButton = view.findViewById(R.id.tv_wt_leave_room);
        requestControlButton = view.findViewById(R.id.tv_wt_request_control);
        switchVideoButton = view.findViewById(R.id.tv_wt_switch_video);
        RecyclerView recyclerView = view.findViewById(R.id.rv_wt_members);
        ImageView closeButton = view.findViewById(R.id.iv_wt_room_close);
        closeButton.setOnClickListener(this::onCloseClick);

        memberAdapter = new WatchTogetherMemberAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(memberAdapter);

        copyButton.setOnClickListener(this::onCopyIdClick);
        leaveButton.setOnClickListener(this::onLeaveClick);
        requestControlButton.setOnClickListener(this::onRequestControlClick);
        switchVideoButton.setOnClickListener(this::onSwitchVideoClick);

        // Registered before the initial fill; the fill covers the current state, and later changes
        // arrive through the callbacks.
        controller.addListener(this);
        if (JniBridge.jo(controller.getRoom(), 903038378, 184403226, -893963667) != null) {
            updateRoomInfo(controller.getRoom());
            updateMembers(controller.getRoom().participants);
        }
        // Runs even without a room, so the buttons still match the current host flag.
        updateControls();

        // The dismiss listener fires however the sheet closes, not only through dismiss(), so the
        // controller registration never outlives the sheet.
        dialog.setOnDismissListener(this::onDismissed);
        dialog.show();
    }

    /**
     * Dereferences room, so room must be non-null. The label includes the member count from
     * room.participants, so it has to be rebuilt whenever membership changes.
     */
    private void updateRoomInfo(VideoInfo room) {
        if (JniBridge.jo(roomIdLabel, -1391064194, 615490539, 2082478664) == null) {
            return;
        }
        roomIdLabel.setText(StringEncrypt.r(new int[]{18796,1987,2807,3623},-1027348519) + room.roomId + StringEncrypt.r(new int[]{11123,37504,22816},-1027348519) + room.participants.size() + StringEncrypt.r(new int[]{11123,56461},-1027348519));
    }

    /**
     * Reads isHost at call time, so it depends on the controller's flag already being updated when
     * onMembersChanged fires, which setRoom's order ensures.
     */
    public final void updateMembers(List<Participant> members) {
        if (JniBridge.jo(memberAdapter, -1266277741, -1592375012, -536225454) == null) {
            return;
        }
        memberAdapter.setMembers(members, controller.isHost());
    }

    public final void updateControls() {
        // Read once, so both buttons follow the same host flag. The ConstEncrypt branch supplies
        // the alternative visibility.
        boolean host = controller.isHost();
        if (JniBridge.jo(requestControlButton, -517569087, 965230432, 758581372) != null) {
            requestControlButton.setVisibility(
                    JniBridge.ji(host ? 1 : 0, 1192393088, 477614696, -1359210187) != 0
                            ? ConstEncrypt.a(-517180959, 347456308)
                            : View.VISIBLE
            );
        }
        if (JniBridge.jo(switchVideoButton, -1683886871, -1091755247, -791315163) != null) {
            switchVideoButton.setVisibility(
                    JniBridge.ji(host ? 1 : 0, 1563672886, -108928913, 1361810308) == 0
                            ? ConstEncrypt.a(-1737853612, 1844692865)
                            : View.VISIBLE
            );
        }
    }

    /**
     * Copies nothing and shows no toast when JniBridge.jo yields null for the room or for the
     * ClipboardManager.
     */
    public final void copyRoomId() {
        if (JniBridge.jo(controller.getRoom(), 1697980550, 944054751, -1461079164) == null) {
            return;
        }
        String roomId = controller.getRoom().roomId;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringEncrypt.r(new int[]{11056,37467,22889,3703,52998,40742,24969,10582,58218},-1027348519));
        if (JniBridge.jo(cm, 1442031036, -1446362371, 161502620) == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText(StringEncrypt.r(new int[]{11044,37462,22900,3684,53004,40726,24988,10571,58217,33839,17091,2189, 48860 ,64620,11988,29163,48006,62390,30103,45469,63587,12212},-1027348519), roomId));
        Toast.makeText(context, StringEncrypt.r(new int[]{18796,49600,1266,22282,40274,24659},-1027348519) + roomId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toast appears right after forwarding, whatever the listener does, and the dialog stays
     * open.
     */
    public final void onRequestControlClick(View v) {
        listener.onRequestControl();
        Toast.makeText(context, StringEncrypt.r(new int[]{30369,50726,15167,16444,40117,4670,5339,41683},-1027348519), Toast.LENGTH_SHORT).show();
    }

    /**
     * The listener runs while the sheet is still showing; the sheet closes afterwards.
     */
    public final void onSwitchVideoClick(View v) {
        listener.onSwitchVideo();
        dismiss();
    }

    /**
     * Forwarded before closing, like switch video.
     */
    public final void onLeaveClick(View v) {
        listener.onLeaveRoom();
        dismiss();
    }

    public final void onCopyIdClick(View v) {
        copyRoomId();
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Removing the listener here stops a closed dialog from receiving room updates.
     */
    public final void onDismissed(DialogInterface dialog) {
        controller.removeListener(this);
    }

    /**
     * Acts only when JniBridge.x2 returns 0. It clears the reference even when the sheet was not
     * showing, so the next show2 builds a new one; dialog.dismiss() also triggers onDismissed.
     */
    public void dismiss() {
        int state = JniBridge.x2(-215354209);
        if (state == 1) {
            bj8.qx();
            return;
        }
        if (state == 2) {
            zq7.qx();
            return;
        }
        if (state == 3) {
            aj8.qx();
            return;
        }
        if (state != 0) {
            yq7.qx();
            return;
        }
        if (JniBridge.jo(dialog, -1284895584, -18415652, -1206566495) != null
                && JniBridge.ji(dialog.isShowing() ? 1 : 0, 1304316767, 233278706, -1245678224) != 0) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onMemberClick(Participant member) {
        listener.onMemberSelected(member);
    }

    /**
     * A room that JniBridge.jo reports as null, as after reset, closes the dialog. Otherwise only
     * the label is refreshed, because member changes arrive through onMembersChanged.
     */
    @Override
    public void onRoomChanged(VideoInfo room) {
        if (JniBridge.jo(room, 1272295223, 1952726125, -903339641) == null) {
            dismiss();
            return;
        }
        updateRoomInfo(room);
    }

    /**
     * The adapter gets the isHost argument, while updateControls re-reads controller.isHost().
     */
    @Override
    public void onHostChanged(boolean isHost) {
        updateControls();
        if (JniBridge.jo(memberAdapter, 1837209967, 2132634148, -419085930) != null
                && JniBridge.jo(controller.getRoom(), -1339725132, -1706765685, -537392414) != null) {
            memberAdapter.setMembers(controller.getRoom().participants, isHost);
        }
    }

    /**
     * Also rebuilds the label, because it shows the member count.
     */
    @Override
    public void onMembersChanged(List<Participant> members) {
        updateMembers(members);
        if (JniBridge.jo(controller.getRoom(), -1634291807, 292728039, 2055057819) != null) {
            updateRoomInfo(controller.getRoom());
        }
    }

    /**
     * Shows fallback text when JniBridge.jo yields null for message, then closes. reportError's
     * reset may already have dismissed the dialog through onRoomChanged; the listener copy in
     * reportError still delivers this call, and dismiss with a null dialog only clears the
     * reference.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(
                context,
                JniBridge.jo(message, 1100613985, -170463992, 1104500404) == null
                        ? StringEncrypt.r(new int[]{18796,1987,1266,34788,43527},-1027348519)
                        : message,
                Toast.LENGTH_SHORT
        ).show();
        dismiss();
    }

    /**
     * Switch-video and leave taps are followed by dismissal; request-control is followed by a
     * toast while the dialog stays open.
     */
    public interface DialogListener {
        void onRequestControl();

        void onSwitchVideo();

        void onLeaveRoom();

        void onMemberSelected(Participant member);
    }
}
