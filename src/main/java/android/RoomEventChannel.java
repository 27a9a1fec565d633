/*
 * Contract for a room channel. subscribe registers a listener for one room id, which then receives
 * connection changes and RoomEvent objects, and close is the shutdown call.
 */
package android;

import com.fennovo.video.player.watchtogether.model.RoomEvent;

public interface RoomEventChannel {

    interface RoomListener {
        void onConnectionChanged(boolean z);

        void onRoomEvent(RoomEvent event);
    }

    void close();

    void subscribe(String roomId, RoomListener listener);
}
