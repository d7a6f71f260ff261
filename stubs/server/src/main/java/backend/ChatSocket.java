// Replacement for the app's backend: the live chat over socket.io (netty-socketio, protocol of socket.io-client 1.0.x).
package backend;

import static backend.Server.obj;

import backend.Store.Group;
import backend.Store.Msg;
import backend.Store.User;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Events in: setUserId, sendMessage, markasread, userDisconnect, block. Events out: userConnected,
 * getMessage (to the receiver's and the sender's sockets), messageRead, userDisconnected,
 * blockedUser. A socket acts for the user it was bound to with setUserId.
 */
final class ChatSocket {
    private final Store st;
    private final SocketIOServer io;

    interface Event {
        void on(SocketIOClient client, JsonObject data);
    }

    ChatSocket(Store st, int port) {
        this.st = st;
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(c);
        on("setUserId", this::setUser);
        on("sendMessage", this::send);
        on("markasread", this::read);
        on("userDisconnect", (cl, d) -> {
            String uid = cl.get("uid");
            if (uid != null) cl.leaveRoom(room(uid));
            cl.del("uid");
            cl.sendEvent("userDisconnected", obj("user_id", uid == null ? text(d, "user_id") : uid));
        });
        on("block", this::block);
        try {
            io.start();
        } catch (Exception e) {
            io.stop();
            throw e;
        }
    }

    void stop() {
        io.stop();
    }

    @SuppressWarnings("rawtypes")
    private void on(String event, Event handler) {
        io.addEventListener(event, Map.class, (client, data, ack) -> {
            synchronized (st) {
                handler.on(client, Server.GSON.toJsonTree(data).getAsJsonObject());
            }
        });
    }

    private static String room(String userId) {
        return "user:" + userId;
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private void emit(String userId, String event, Object data) {
        io.getRoomOperations(room(userId)).sendEvent(event, data);
    }

    private void setUser(SocketIOClient cl, JsonObject d) {
        String uid = text(d, "user_id"), old = cl.get("uid");
        if (!st.users.containsKey(uid)) return;
        if (old != null) cl.leaveRoom(room(old));
        cl.set("uid", uid);
        cl.joinRoom(room(uid));
        cl.sendEvent("userConnected", obj("user_id", uid, "group_id", text(d, "group_id")));
    }

    /** Stores the message and sends it to both sides; nothing is stored or sent between blocked users. */
    private void send(SocketIOClient cl, JsonObject d) {
        String uid = cl.get("uid");
        Group g = st.groups.get(text(d, "group_id"));
        JsonObject sender = d.has("sender") && d.get("sender").isJsonObject() ? d.getAsJsonObject("sender") : new JsonObject();
        if (uid == null || g == null || !g.members.contains(uid) || (sender.has("user_id") && !text(sender, "user_id").equals(uid))) return;
        String to = g.other(uid);
        JsonArray rec = d.has("receiver") && d.get("receiver").isJsonArray() ? d.getAsJsonArray("receiver") : new JsonArray();
        if (rec.size() > 0 && rec.get(0).isJsonObject() && !text(rec.get(0).getAsJsonObject(), "user_id").equals(to)) return;
        User from = st.users.get(uid);
        if (!st.users.containsKey(to) || st.apart(uid, to) || from == null) return;
        Msg m = new Msg();
        m.id = st.id();
        m.groupId = g.id;
        m.sender = uid;
        m.receiver = to;
        m.text = text(d, "message");
        m.type = Set.of("image", "video").contains(text(d, "type")) ? text(d, "type") : "text";
        m.url = m.type.equals("text") ? "" : text(d, "url");
        String ts = Store.digits(text(d, "time_stamp"));
        m.ts = ts.isEmpty() || ts.length() > 15 ? Store.now() : Long.parseLong(ts);
        m.delivered = !io.getRoomOperations(room(to)).getClients().isEmpty();
        m.deliveredOn = m.delivered ? String.valueOf(Store.now()) : "";
        g.msgs.add(m);
        st.notify(to, from, "CHAT", from.f("full_name") + ": " + (m.type.equals("text") ? m.text : "sent a " + (m.type.equals("image") ? "photo" : "video")),
                g.entityId, g.id);
        Map<String, Object> json = st.msgJson(m);
        emit(to, "getMessage", json);
        emit(uid, "getMessage", json);
    }

    /** Marks the listed messages sent to this user as read and tells their sender. */
    private void read(SocketIOClient cl, JsonObject d) {
        String uid = cl.get("uid");
        Group g = st.groups.get(text(d, "group_id"));
        if (uid == null || g == null || !g.members.contains(uid)) return;
        if (!text(d, "receiver_id").isEmpty() && !text(d, "receiver_id").equals(uid)) return;
        List<String> ids = List.of(text(d, "message_ids").split(",")), done = new ArrayList<>();
        String ts = Store.digits(text(d, "time_stamp"));
        for (Msg m : g.msgs)
            if (ids.contains(m.id) && m.receiver.equals(uid) && !m.read) {
                m.read = true;
                m.readOn = ts.isEmpty() ? String.valueOf(Store.now()) : ts;
                done.add(m.id);
            }
        if (!done.isEmpty()) emit(g.other(uid), "messageRead", obj("message_ids", String.join(",", done), "group_id", g.id));
    }

    /**
     * Tells the blocked user. The app blocks through Chat.svc/BlockUser first and sends this event
     * for unblocking too, so the event records a block only for a pair with no block state yet.
     */
    private void block(SocketIOClient cl, JsonObject d) {
        String uid = cl.get("uid"), other = text(d, "blocked_user");
        if (uid == null || !st.users.containsKey(other) || other.equals(uid)) return;
        st.blocks.putIfAbsent(uid + ">" + other, true);
        emit(other, "blockedUser", obj("blocked_user", other, "group_id", text(d, "group_id")));
    }
}
