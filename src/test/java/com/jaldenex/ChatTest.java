/*
 * Drives the chat screens against the backend reached through Host. Each test signs a user in and
 * makes matches by having both users like each other over the API, then clicks through
 * ChatUsersListScreen and GroupChatMessageScreen. A Peer stands in for the other user's phone on
 * its own socket.io connection and queues the events it receives, so a test can send as that user
 * and check what the app emitted. Server replies and socket events arrive asynchronously, so every
 * check waits through Host.waitUntil. Some state that the screens never show is read from private
 * fields by reflection.
 */
package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dalroRel.ApiClient;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valreVik.Controller;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private Peer peer;

    @After
    public void closePeer() {
        // Null when the test made no peer.
        if (peer != null) peer.socket.disconnect();
    }

    /**
     * Posts a LIKE from one user's session onto the other user's id. Likes in both directions make
     * a match; a one-way like shows up only as a liked-me entry, which the last test relies on.
     */
    private static void like(JSONObject from, JSONObject to) throws Exception {
        Host.api("Like.svc/LikeUnlikeEntity", new JSONObject().put("session_id", from.getString("session_id"))
                .put("entity_id", to.getString("user_id")).put("entity_type", "LIKE").toString());
    }

    /** A new user who matched with me. */
    private static JSONObject match(JSONObject me, String name) throws Exception {
        JSONObject other = Host.newUser(name, Host.mail(name), "Female");
        like(other, me);
        like(me, other);
        return other;
    }

    /** The chat group of a match, made by the other user's side. */
    private static String group(JSONObject from, JSONObject to) throws Exception {
        // A one-to-one group (is_group false) whose only listed member is the other user; the
        // session holder is the creator.
        JSONObject body = new JSONObject().put("session_id", from.getString("session_id")).put("is_group", false)
                .put("group_members", new JSONArray().put(new JSONObject().put("user_id", to.getString("user_id"))));
        // Only the new group_id is kept, since the peer needs it to address its messages.
        return Host.api("Chat.svc/CreateGroup", body.toString()).getJSONObject("data").getString("group_id");
    }

    /** The other user's phone: a socket.io client of its own, keeping what it receives. */
    private static final class Peer {
        final Socket socket;
        final String userId;
        /**
         * One queue per server event. The queues are filled on the socket's thread and drained by
         * take on the test thread, which is why they are blocking queues.
         */
        final BlockingQueue<JSONObject> messages = new LinkedBlockingQueue<>(), reads = new LinkedBlockingQueue<>(),
                blocks = new LinkedBlockingQueue<>();

        Peer(JSONObject user) throws Exception {
            userId = user.getString("user_id");
            // The socket server is reached on the API host at the API port plus one, so an API on
            // port 8080 means a socket on 8081. A server URL with no explicit port gives getPort()
            // -1, which makes the socket port 0.
            URI server = URI.create(ApiClient.SERVER);
            socket = IO.socket("http://" + server.getHost() + ":" + (server.getPort() + 1));
            // Receives the userConnected acknowledgement; the constructor blocks on it, so the
            // peer is signed in before any test sends.
            BlockingQueue<Object> up = new LinkedBlockingQueue<>();
            socket.on("userConnected", a -> up.add(a[0]));
            socket.on("getMessage", a -> messages.add((JSONObject) a[0]));
            socket.on("messageRead", a -> reads.add((JSONObject) a[0]));
            socket.on("blockedUser", a -> blocks.add((JSONObject) a[0]));
            // setUserId is emitted on every connect event, reconnects included, so the server ties
            // this socket to the peer's user.
            socket.on(Socket.EVENT_CONNECT, a -> socket.emit("setUserId", json("user_id", userId)));
            socket.connect();
            take(up);
        }

        /**
         * Text goes in message with an empty url; any other type, such as image or video, puts the
         * text argument in url and leaves message empty.
         */
        void send(String groupId, String to, String type, String text) throws Exception {
            socket.emit("sendMessage", new JSONObject().put("group_id", groupId).put("message", type.equals("text") ? text : "")
                    .put("url", type.equals("text") ? "" : text).put("type", type).put("sender", json("user_id", userId))
                    .put("receiver", new JSONArray().put(json("user_id", to))));
        }
    }

    /**
     * Wraps JSONObject.put's checked JSONException so it can be called inside socket lambdas.
     */
    private static JSONObject json(String key, String value) {
        try {
            return new JSONObject().put(key, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waiting is left to Host.waitUntil. Only the test thread drains the queue, so poll runs after
     * the queue was seen non-empty and returns an element.
     */
    private static <T> T take(BlockingQueue<T> queue) {
        Host.waitUntil(() -> !queue.isEmpty());
        return queue.poll();
    }

    /** Whether a shown TextView under the view reads the text. */
    private static boolean shows(View view, String text) {
        // isShown needs the view and all its ancestors to be visible, so text in hidden rows or
        // gone layouts does not count; the comparison is exact and case-sensitive.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        // Searches the children depth first and stops at the first match.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void waitShown(Activity screen, String text) {
        // Only this activity's window is searched. Text inside a dialog lives in the dialog's own
        // window, which the block test searches through Host.dialog().
        Host.waitUntil(() -> shows(screen.getWindow().getDecorView(), text));
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only once the adapter has that position and the list has laid it out, so
        // this also waits for the data to arrive.
        Host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of a row once the row shows it. */
    private static View inRow(RecyclerView list, int position, int id) {
        // Waits for the holder and for the wanted child to be shown, since a row can exist before
        // that child is visible.
        Host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).isShown());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** My chat list, a tap on the new-match tile and the chat it opens, its history loaded. */
    private static GroupChatMessageScreen openFromMatches(int tile) {
        // In the new-match strip, position 0 is the liked-me tile (see the last test) and matches
        // start at position 1.
        ChatUsersListScreen list = Host.start(ChatUsersListScreen.class);
        row(list.findViewById(R.id.rv_new_matches), tile).performClick();
        GroupChatMessageScreen chat = (GroupChatMessageScreen) Host.next(list);
        // The message list turning visible is the sign that the history has loaded.
        Host.waitUntil(() -> chat.findViewById(R.id.chatMessageList).getVisibility() == View.VISIBLE);
        // The socket has signed the user in (the screen shows no sign of it).
        Host.waitUntil(() -> (Boolean) field(chat, "isUserConnect"));
        return chat;
    }

    private static void send(GroupChatMessageScreen chat, String text) {
        ((EditText) chat.findViewById(R.id.WriteMessage)).setText(text);
        // A click on the send layout sends the message; there is no keyboard action involved.
        chat.findViewById(R.id.layoutSendMessage).performClick();
    }

    private static void menu(GroupChatMessageScreen chat, int item) {
        // Opens the menu first; the item is then looked up among the activity's own views and
        // clicked.
        chat.findViewById(R.id.select_icon).performClick();
        chat.findViewById(item).performClick();
    }

    /**
     * Reads a private field of the chat screen. A renamed field fails the test with an
     * AssertionError instead of a checked exception.
     */
    private static Object field(GroupChatMessageScreen chat, String name) {
        try {
            Field field = GroupChatMessageScreen.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(chat);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The chat's row of a message: where a read receipt lands (the rows show no mark of it). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> chatRow(GroupChatMessageScreen chat, String id) {
        // Each row of chatData is a string map keyed by the server's _id. An unknown id gives the
        // empty map, whose get returns null, so a waiting caller keeps polling instead of failing.
        for (Map<String, String> row : (List<Map<String, String>>) field(chat, "chatData"))
            if (id.equals(row.get("_id"))) return row;
        return Collections.emptyMap();
    }

    /**
     * Cy likes me without a match, so the strip shows the liked-me tile at 0 and Bea at 1, while
     * tv_no counts only the one match.
     */
    @Test
    public void newMatchTileOpensTheNewChat() throws Exception {
        JSONObject me = Host.signIn("Mia", Host.mail("mia"), "Male");
        JSONObject bea = match(me, "Bea");
        like(Host.newUser("Cy", Host.mail("cy"), "Female"), me);

        ChatUsersListScreen list = Host.start(ChatUsersListScreen.class);
        RecyclerView tiles = list.findViewById(R.id.rv_new_matches);
        Host.waitUntil(() -> tiles.getAdapter().getItemCount() == 2);
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_no)).getText().toString());
        assertTrue(shows(row(tiles, 1), "Bea"));
        row(tiles, 1).performClick();

        GroupChatMessageScreen chat = (GroupChatMessageScreen) Host.next(list);
        Intent extras = chat.getIntent();
        // The match id is read back from the server's matched list at index 1 and must equal the
        // entityId extra the tile passed on.
        String matchId = Host.api("Chat.svc/GetMatchedUserList/" + me.getString("session_id"), null)
                .getJSONObject("data").getJSONArray("matched_user").getJSONObject(1).getString("match_id");
        assertEquals(matchId, extras.getStringExtra("entityId"));
        assertEquals(bea.getString("user_id"), extras.getStringExtra("otherUserId"));
        assertFalse(extras.getStringExtra("groupId").isEmpty());
        // A fresh one-to-one chat is unmuted and the user is a plain member; blockMe carries the
        // capitalised string False.
        assertEquals("false", extras.getStringExtra("is_mute"));
        assertEquals("member", extras.getStringExtra("user_role"));
        assertEquals("False", extras.getStringExtra("blockMe"));
        waitShown(chat, "Bea");
    }

    @Test
    public void conversationsAreListedSearchedAndPaged() throws Exception {
        JSONObject me = Host.signIn("Max", Host.mail("max"), "Male");
        JSONObject dee = match(me, "Dee"), eve = match(me, "Eve");
        String deeChat = group(dee, me);
        peer = new Peer(dee);
        for (int i = 1; i <= 25; i++) peer.send(deeChat, me.getString("user_id"), "text", "Dee says " + i);
        // Each message is echoed back to its sender, so taking all 25 echoes waits until the
        // server has handled every message before the screens load.
        for (int i = 1; i <= 25; i++) take(peer.messages);
        Peer evePeer = new Peer(eve);
        evePeer.send(group(eve, me), me.getString("user_id"), "text", "Hi from Eve");
        take(evePeer.messages);
        // Eve's peer is a local variable, so it is closed here; @After closes only the peer field.
        evePeer.socket.disconnect();

        ChatUsersListScreen list = Host.start(ChatUsersListScreen.class);
        RecyclerView chats = list.findViewById(R.id.chatMessageList);
        Host.waitUntil(() -> chats.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) list.findViewById(R.id.chat_tv_no)).getText().toString());
        EditText search = list.findViewById(R.id.ed_Search);
        search.setText("ev");
        assertEquals(2, chats.getAdapter().getItemCount());
        // Matching ignores case: 'dEe' keeps only Dee's chat, and its row shows the latest
        // message.
        search.setText("dEe");
        assertEquals(1, chats.getAdapter().getItemCount());
        assertTrue(shows(row(chats, 0), "Dee says 25"));
        row(chats, 0).performClick();

        GroupChatMessageScreen chat = (GroupChatMessageScreen) Host.next(list);
        RecyclerView history = chat.findViewById(R.id.chatMessageList);
        // The first page holds the newest 20 messages; scrolling to the top loads the older 5, for
        // 25 in all.
        Host.waitUntil(() -> history.getAdapter().getItemCount() == 20);
        waitShown(chat, "Dee says 25");
        history.scrollToPosition(0);
        Host.waitUntil(() -> history.getAdapter().getItemCount() == 25);
        // Scrolls again after the older page is inserted, so the very first message is on screen.
        history.scrollToPosition(0);
        waitShown(chat, "Dee says 1");
    }

    /**
     * Covers an empty send, sending and receiving text, the app's read receipt for an incoming
     * message, and a receipt from the peer that covers two messages at once.
     */
    @Test
    public void textGoesBothWaysWithReadReceipts() throws Exception {
        JSONObject me = Host.signIn("Ned", Host.mail("ned"), "Male");
        peer = new Peer(match(me, "Fay"));
        GroupChatMessageScreen chat = openFromMatches(1);
        String groupId = chat.getIntent().getStringExtra("groupId");

        // A text of only spaces is refused with the message_empty text instead of being sent.
        send(chat, "   ");
        waitShown(chat, chat.getString(R.string.message_empty));

        send(chat, "Hello Fay");
        // The peer receives my message; its _id is kept for the receipt later.
        JSONObject mine = take(peer.messages);
        assertEquals("Hello Fay", mine.getString("message"));
        waitShown(chat, "Hello Fay");
        // Sending clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.WriteMessage)).getText().toString());

        peer.send(groupId, me.getString("user_id"), "text", "Hi Ned");
        // The peer's own message comes back with its server id. Once the chat shows it, the app
        // marks it read.
        String hers = take(peer.messages).getString("_id");
        waitShown(chat, "Hi Ned");
        // The app's receipt names just this one id in message_ids, a comma-separated field.
        assertEquals(hers, take(peer.reads).getString("message_ids"));

        send(chat, "Are you there?");
        JSONObject next = take(peer.messages);
        waitShown(chat, "Are you there?");
        // One receipt names both of my messages: both rows turn read.
        peer.socket.emit("markasread", new JSONObject().put("group_id", groupId)
                .put("message_ids", mine.getString("_id") + "," + next.getString("_id")));
        // is_read is stored in the row map as the string "true", not as a boolean.
        Host.waitUntil(() -> "true".equals(chatRow(chat, mine.optString("_id")).get("is_read"))
                && "true".equals(chatRow(chat, next.optString("_id")).get("is_read")));
    }

    @Test
    public void imagesGoBothWaysAndOpenFullScreen() throws Exception {
        // The application object is the app's Controller; it supplies the cache folder and
        // receives the permission grants.
        Controller device = (Controller) RuntimeEnvironment.getApplication();
        Host.uploadKeys();
        JSONObject me = Host.signIn("Ola", Host.mail("ola"), "Male");
        peer = new Peer(match(me, "Pia"));
        // Permissions are granted before the attachment click.
        shadowOf(device).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GroupChatMessageScreen chat = openFromMatches(1);
        String groupId = chat.getIntent().getStringExtra("groupId");
        File photo = new File(device.getCacheDir(), "photo.jpg");
        // A real 640x480 JPEG on disk gives the pick result a readable file Uri.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);

        chat.findViewById(R.id.img_attachment).performClick();
        Host.dialog().findViewById(R.id.OpenGallery).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        JSONObject sent = take(peer.messages);
        assertEquals("image", sent.getString("type"));
        // The sent url must serve a JPEG, so its first two bytes are the JPEG start-of-image
        // marker FF D8.
        try (InputStream in = new URL(sent.getString("url")).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        RecyclerView rows = chat.findViewById(R.id.chatMessageList);
        // My image is row 0, drawn on the right; tapping it opens a viewer that gets the url as
        // img_url.
        inRow(rows, 0, R.id.rightImage_layout).performClick();
        assertEquals(sent.getString("url"), Host.next(chat).getIntent().getStringExtra("img_url"));

        // The peer sends the same url first as an image and then as a video. They land as rows 1
        // and 2 on the left, and the video row has a play control.
        peer.send(groupId, me.getString("user_id"), "image", sent.getString("url"));
        peer.send(groupId, me.getString("user_id"), "video", sent.getString("url"));
        inRow(rows, 1, R.id.leftImage_layout).performClick();
        assertTrue(Host.next(chat) instanceof ImagePreviewActivity);
        inRow(rows, 2, R.id.leftPlay).performClick();
        Activity player = Host.next(chat);
        assertTrue(player instanceof ViewFullScreen_WallPostVideos);
        assertEquals(sent.getString("url"), player.getIntent().getStringExtra("file_video_url"));
    }

    /**
     * Blocking from the chat notifies the peer, flips the menu label and lists the user on the
     * server, after which sending shows an unblock prompt. Unblocking reverses all of this. Being
     * blocked by the other side gives a different prompt.
     */
    @Test
    public void blockingStopsSendingUntilUnblocked() throws Exception {
        JSONObject me = Host.signIn("Rex", Host.mail("rex"), "Male");
        JSONObject sue = match(me, "Sue");
        peer = new Peer(sue);
        GroupChatMessageScreen chat = openFromMatches(1);
        String blocked = "Chat.svc/GetBlockedUserList/" + me.getString("session_id");
        TextView block = chat.findViewById(R.id.block_user);

        menu(chat, R.id.block_user);
        Host.dialog().findViewById(R.id.yesDialogOption).performClick();
        assertEquals(sue.getString("user_id"), take(peer.blocks).getString("blocked_user"));
        assertEquals(chat.getString(R.string.unblock_user), block.getText().toString());
        assertTrue(Host.api(blocked, null).getJSONArray("data").toString().contains(sue.getString("user_id")));
        send(chat, "Still there?");
        // The prompt is a dialog, so its own window is searched.
        assertTrue(shows(Host.dialog().getWindow().getDecorView(), "Unblock Sue to send a message."));

        menu(chat, R.id.block_user);
        // Unblocking also emits blockedUser; taking that event waits for the round trip before the
        // server list is checked.
        take(peer.blocks);
        assertEquals(chat.getString(R.string.block_user), block.getText().toString());
        assertEquals(0, Host.api(blocked, null).getJSONArray("data").length());
        send(chat, "Sorry");
        assertEquals("Sorry", take(peer.messages).getString("message"));

        // The other side blocks me both through the API and through the socket event.
        Host.api("Chat.svc/BlockUser", new JSONObject().put("session_id", sue.getString("session_id"))
                .put("other_user_id", me.getString("user_id")).toString());
        peer.socket.emit("block", new JSONObject().put("blocked_user", me.getString("user_id")).put("group_id", chat.getIntent().getStringExtra("groupId")));
        // Sending is retried inside the wait, since the block event may land after an earlier
        // send; each try sends again until the dialog shows the blocked-by text.
        Host.waitUntil(() -> {
            send(chat, "Hello?");
            return shows(Host.dialog().getWindow().getDecorView(), "You are blocked by Sue");
        });
    }

    /**
     * Tapping the chat image opens the other user's profile. Report and unmatch each go through a
     * yes dialog, and unmatching closes the chat.
     */
    @Test
    public void profileReportAndUnmatchFromTheChat() throws Exception {
        JSONObject me = Host.signIn("Tim", Host.mail("tim"), "Male");
        JSONObject uma = match(me, "Uma");
        GroupChatMessageScreen chat = openFromMatches(1);

        chat.findViewById(R.id.chat_image).performClick();
        Activity profile = Host.next(chat);
        assertTrue(profile instanceof OtherUserProfileScreen);
        assertEquals(uma.getString("user_id"), profile.getIntent().getStringExtra("user_id"));

        menu(chat, R.id.report_user);
        Host.dialog().findViewById(R.id.yesDialogOption).performClick();
        waitShown(chat, "Thank you, the user was reported");

        menu(chat, R.id.un_match);
        Host.dialog().findViewById(R.id.yesDialogOption).performClick();
        waitShown(chat, "Match removed");
        Host.waitUntil(chat::isFinishing);
        // With the only match gone, the server answers the matched list with message_key "Data not
        // found" rather than an empty list.
        assertEquals("Data not found", Host.api("Chat.svc/GetMatchedUserList/" + me.getString("session_id"), null)
                .getJSONObject("meta").getString("message_key"));
    }

    /**
     * The liked-me tile depends on a subscription: without one it leads to the upgrade screen, and
     * once a plan is bought it opens LikedList.
     */
    @Test
    public void likedMeTileOpensUpgradeOrTheLikedList() throws Exception {
        JSONObject me = Host.signIn("Vic", Host.mail("vic"), "Male");
        JSONObject wyn = Host.newUser("Wyn", Host.mail("wyn"), "Female");
        like(wyn, me);
        ChatUsersListScreen list = Host.start(ChatUsersListScreen.class);
        row(list.findViewById(R.id.rv_new_matches), 0).performClick();
        assertTrue(Host.next(list) instanceof MemberShipUpgradeActivity);

        String sid = me.getString("session_id");
        // The first listed plan is bought. put changes buy in place, so the payment update sends
        // the same fields plus status, type and transaction id.
        String plan = Host.api("Subscription.svc/GetSubscriptionPlanList/" + sid, null).getJSONArray("data").getJSONObject(0).getString("plan_id");
        JSONObject buy = new JSONObject().put("session_id", sid).put("plan_id", plan);
        Host.api("Subscription.svc/BuySubscriptionPlan", buy.toString());
        Host.api("Subscription.svc/UpdatePaymentStatus", buy.put("status", "complete").put("subscription_type", "MONTHLY")
                .put("transaction_id", "order-" + sid).toString());
        // A new list screen is started so the tile reads the new subscription state.
        ChatUsersListScreen again = Host.start(ChatUsersListScreen.class);
        row(again.findViewById(R.id.rv_new_matches), 0).performClick();
        LikedList liked = (LikedList) Host.next(again);
        View wynRow = row(liked.findViewById(R.id.like_list), 0);
        assertTrue(shows(wynRow, "Wyn"));
        wynRow.performClick();
        assertEquals(wyn.getString("user_id"), Host.next(liked).getIntent().getStringExtra("user_id"));
        // LikedList still offers the upgrade button, which leads to the upgrade screen.
        liked.findViewById(R.id.upgrade_mem_layout).performClick();
        assertTrue(Host.next(liked) instanceof MemberShipUpgradeActivity);
    }
}
