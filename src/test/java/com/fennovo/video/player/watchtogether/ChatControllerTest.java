package com.fennovo.video.player.watchtogether;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.RemoteRequests;
import android.VideoInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Room chat: a send the server refuses leaves neither the history nor the listeners' lists. */
@RunWith(RobolectricTestRunner.class)
public class ChatControllerTest {

    @Test
    public void aFailedSendIsRemovedFromTheListenersToo() {
        ChatManager room = new ChatManager() {
            @Override
            public String getLocalUserId() {
                return "u1";
            }
        };
        room.setRoom(new VideoInfo("r1", 0));
        RemoteRequests failing = (RemoteRequests) Proxy.newProxyInstance(RemoteRequests.class.getClassLoader(),
                new Class<?>[]{RemoteRequests.class}, (proxy, method, args) -> {
                    ((RemoteRequests.Callback2) args[args.length - 1]).onFail(500, "down");
                    return null;
                });
        ChatController chat = new ChatController(RuntimeEnvironment.getApplication(), room, failing);
        List<String> calls = new ArrayList<>();
        chat.addListener((ChatController.MessageListener) Proxy.newProxyInstance(
                ChatController.MessageListener.class.getClassLoader(),
                new Class<?>[]{ChatController.MessageListener.class},
                (proxy, method, args) -> calls.add(method.getName())));

        chat.sendMessage("hi");

        assertTrue(chat.getMessages().isEmpty());
        assertEquals(List.of("onMessageAdded", "onMessageRemoved"), calls);
    }
}
