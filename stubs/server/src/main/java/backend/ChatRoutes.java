// Replacement for the app's backend: chat groups and history, reports, unmatching and date invitations (Chat.svc).
package backend;

import static backend.MatchRoutes.num;
import static backend.Server.LIST;
import static backend.Server.OBJ;
import static backend.Server.obj;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.Group;
import backend.Store.Invite;
import backend.Store.Match;
import backend.Store.Msg;
import backend.Store.User;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ChatRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/uuuu");
    private final Store st;

    ChatRoutes(Server s) {
        st = s.store;
        s.post("Chat.svc/CreateGroup", OBJ, this::createGroup);
        s.get("Chat.svc/GetChatUsers", LIST, this::chatUsers);
        s.get("Chat.svc/GetChatMessages", LIST, this::messages);
        s.get("Chat.svc/MarkAllAsRead", OBJ, r -> {
            User me = r.user();
            for (Msg m : group(me, r.p(1)).msgs)
                if (m.receiver.equals(me.id) && !m.read) {
                    m.read = true;
                    m.readOn = String.valueOf(Store.now());
                }
            return r.ok("ReadAllMessages", "All messages read", OBJ);
        });
        s.post("Chat.svc/ReportUser", OBJ, r -> {
            User me = r.user();
            if (!st.users.containsKey(r.s("other_user_id"))) throw new Fail("UserNotFound", "No such user");
            st.reports.add(new String[]{me.id, r.s("other_user_id"), String.valueOf(Store.now())});
            return r.ok("ProductReportedSuccessfully", "Thank you, the user was reported", OBJ);
        });
        s.post("Chat.svc/RemoveMatch", OBJ, r -> {
            User me = r.user();
            Match m = match(me, r.s("match_id").isEmpty() ? r.s("group_id") : r.s("match_id"));
            m.active = false;
            st.groups.values().removeIf(g -> g.entityId.equals(m.id));
            st.invites.values().forEach(i -> { if (i.matchId.equals(m.id) && i.status.equals("PENDING")) i.status = "CANCELLED"; });
            return r.ok("MatchRemoved", "Match removed", OBJ);
        });
        s.post("Chat.svc/AddDateInvitation", OBJ, this::invite);
        s.get("Chat.svc/GetDateInvitation", OBJ, r -> {
            User me = r.user();
            Invite i = st.invites.get(r.p(1));
            if (i == null || !(i.from.equals(me.id) || i.to.equals(me.id))) throw new Fail("InvitationNotFound", "This invitation does not exist");
            Map<String, Object> d = inviteData(i);
            d.put("status", i.status);
            return r.ok("InvitationDetails", "Invitation details", d);
        });
        s.post("Chat.svc/UpdateDateInvitationStatus", OBJ, this::answer);
        s.get("Chat.svc/CheckDateInvitationScreenRediretion", OBJ, this::checkInvitation);
        s.get("Chat.svc/GetMydatesList", LIST, this::dates);
    }

    /** A match of mine by match id, or by the id of its chat group. */
    private Match match(User me, String id) throws Fail {
        Match m = st.matches.get(id);
        if (m == null && st.groups.containsKey(id)) m = st.matches.get(st.groups.get(id).entityId);
        if (m == null || !m.active || !m.has(me.id) || !st.users.containsKey(m.other(me.id))) throw new Fail("MatchNotFound", "This match does not exist");
        return m;
    }

    private Group group(User me, String id) throws Fail {
        Group g = st.groups.get(id);
        if (g == null || !g.members.contains(me.id)) throw new Fail("GroupNotFound", "This chat does not exist");
        return g;
    }

    /** One-to-one chat with a match: group_members [{user_id}] names the other member. */
    private Object createGroup(Req r) throws Fail {
        User me = r.user();
        List<String> others = new ArrayList<>();
        JsonElement gm = r.body.get("group_members");
        if (gm != null && gm.isJsonArray())
            for (JsonElement e : gm.getAsJsonArray()) {
                String id = e.isJsonObject() && e.getAsJsonObject().has("user_id") ? e.getAsJsonObject().get("user_id").getAsString()
                        : e.isJsonPrimitive() ? e.getAsString() : "";
                if (!id.equals(me.id) && !others.contains(id)) others.add(id);
            }
        if (others.size() != 1) throw new Fail("InvalidMembers", "A chat needs exactly one other member");
        User u = st.users.get(others.get(0));
        if (u == null) throw new Fail("UserNotFound", "No such user");
        Match m = st.matchBetween(me.id, u.id);
        if (m == null) throw new Fail("NoRequestFound", "You can chat only with your matches");
        Group g = st.groups.values().stream().filter(x -> x.entityId.equals(m.id)).findFirst().orElse(null);
        boolean made = g == null;
        if (made) {
            g = new Group(st.id(), me.id, m.id, List.of(me.id, u.id));
            st.groups.put(g.id, g);
        }
        User admin = st.users.getOrDefault(g.admin, me);
        Map<String, Object> other = member(u);
        other.put("user_role", u.id.equals(g.admin) ? "admin" : "member");
        return r.ok(made ? "GroupCreated" : "GroupAlreadyExist", made ? "Chat created" : "Chat already exists",
                obj("group_id", g.id, "group_name", u.f("full_name"), "group_image", "", "entityId", m.id, "entity_id", m.id,
                        "admin", obj("user_id", admin.id, "user_name", admin.f("full_name"), "user_image", admin.image()),
                        "members", List.of(other), "block_by_me", tf(st.blocks(me.id, u.id)), "block_by_other", tf(st.blocks(u.id, me.id)),
                        "is_mute", "false"));
    }

    private static String tf(boolean b) {
        return b ? "True" : "False";
    }

    private static Map<String, Object> member(User u) {
        return obj("user_id", u.id, "user_name", u.f("full_name"), "user_image", u.image(), "job_title", u.f("job_title"));
    }

    /** Chats that have messages, latest first. */
    private Object chatUsers(Req r) throws Fail {
        User me = r.user();
        List<Group> gs = new ArrayList<>(st.groups.values().stream()
                .filter(g -> g.members.contains(me.id) && !g.msgs.isEmpty() && st.users.containsKey(g.other(me.id))).toList());
        gs.sort(Comparator.comparingLong((Group g) -> g.msgs.get(g.msgs.size() - 1).ts).reversed());
        List<Object> list = new ArrayList<>();
        for (Group g : gs) {
            User u = st.users.get(g.other(me.id)), admin = st.users.getOrDefault(g.admin, me);
            Msg last = g.msgs.get(g.msgs.size() - 1);
            Match m = st.matches.get(g.entityId);
            long unread = g.msgs.stream().filter(x -> x.receiver.equals(me.id) && !x.read).count();
            list.add(obj("group_id", g.id, "group_name", u.f("full_name"), "group_image", "", "entity_id", g.entityId, "is_group", "false",
                    "is_group_active", String.valueOf(m != null && m.active), "admin", member(admin), "members", List.of(member(u)),
                    "last_message", obj("message_id", last.id, "message", last.text.isEmpty() ? last.type : last.text,
                            "is_read", String.valueOf(last.read), "time_stamp", String.valueOf(last.ts), "thumbnail", ""),
                    "unread_msg_count", obj("count", String.valueOf(unread))));
        }
        return r.ok("ChatUserList", "Chat users", list);
    }

    /** Newest first: count is the offset from the newest message, limit the page size. */
    private Object messages(Req r) throws Fail {
        Group g = group(r.user(), r.p(1));
        int from = Math.min(Math.max(0, num(r.p(2), 0)), g.msgs.size()), to = Math.min(from + Math.max(1, num(r.p(3), 20)), g.msgs.size());
        List<Object> page = new ArrayList<>();
        for (int i = from; i < to; i++) page.add(st.msgJson(g.msgs.get(g.msgs.size() - 1 - i)));
        return page.isEmpty() ? r.ok("DataNotFound", "No messages", page) : r.ok("ChatList", "Chat messages", page);
    }

    private static LocalDate day(String s) throws Fail {
        try {
            return LocalDate.parse(s.trim(), DAY);
        } catch (RuntimeException e) {
            throw new Fail("InvalidDate", "meeting_date must be dd/MM/yyyy");
        }
    }

    private Object invite(Req r) throws Fail {
        User me = r.user();
        Match m = match(me, r.s("match_id"));
        String other = m.other(me.id);
        if (!r.s("meeting_with").isEmpty() && !r.s("meeting_with").equals(other)) throw new Fail("MatchNotFound", "You can invite only your match");
        if (day(r.s("meeting_date")).isBefore(LocalDate.now())) throw new Fail("InvalidDate", "The date is in the past");
        if (r.s("meeting_time").isEmpty() || r.s("location").isEmpty()) throw new Fail("InvalidInvitation", "Please choose a time and a place");
        if (st.invites.values().stream().anyMatch(i -> i.matchId.equals(m.id) && i.status.equals("PENDING")))
            throw new Fail("InvitationPending", "A date invitation is already waiting for an answer");
        Invite i = new Invite();
        i.id = st.id();
        i.matchId = m.id;
        i.from = me.id;
        i.to = other;
        i.date = r.s("meeting_date");
        i.time = r.s("meeting_time");
        i.location = r.s("location");
        i.lat = r.s("lat");
        i.lon = r.s("lon");
        st.invites.put(i.id, i);
        String group = st.groups.values().stream().filter(g -> g.entityId.equals(m.id)).map(g -> g.id).findFirst().orElse("");
        st.notify(other, me, "DATEINVITATION", me.f("full_name") + " invited you on a date", i.id, group);
        return r.ok("DateInvitationSent", "Date invitation sent", OBJ);
    }

    private static Map<String, Object> inviteData(Invite i) {
        return obj("invitation_id", i == null ? "" : i.id, "meeting_date", i == null ? "" : i.date, "meeting_time", i == null ? "" : i.time,
                "location", i == null ? "" : i.location, "lat", i == null ? "" : i.lat, "lon", i == null ? "" : i.lon);
    }

    private Object answer(Req r) throws Fail {
        User me = r.user();
        Invite i = st.invites.get(r.s("invitation_id"));
        String status = r.s("status").toUpperCase();
        if (i == null || !i.to.equals(me.id)) throw new Fail("InvitationNotFound", "This invitation does not exist");
        if (!status.equals("ACCEPT") && !status.equals("REJECT")) throw new Fail("InvalidStatus", "status must be ACCEPT or REJECT");
        if (!i.status.equals("PENDING")) throw new Fail("InvitationClosed", "This invitation was already answered");
        i.status = status.equals("ACCEPT") ? "ACCEPTED" : "REJECTED";
        if (status.equals("ACCEPT")) st.notify(i.from, me, "DATEINVITATIONACCEPTED", me.f("full_name") + " accepted your date invitation", i.id, "");
        return r.ok("InvitationStatusUpdated", "Invitation " + i.status.toLowerCase(), OBJ);
    }

    /** DATEFIXED (accepted, upcoming), PERFORMOPERATION (waiting for my answer), INVITATIONSENT or NEWINVITATION. */
    private Object checkInvitation(Req r) throws Fail {
        User me = r.user();
        Match m = match(me, r.p(1));
        Invite last = null;
        for (Invite i : st.invites.values()) if (i.matchId.equals(m.id)) last = i;
        String op = "NEWINVITATION";
        if (last != null && last.status.equals("ACCEPTED") && !day(last.date).isBefore(LocalDate.now())) op = "DATEFIXED";
        else if (last != null && last.status.equals("PENDING")) op = last.to.equals(me.id) ? "PERFORMOPERATION" : "INVITATIONSENT";
        Map<String, Object> d = inviteData(op.equals("NEWINVITATION") ? null : last);
        d.put("operation_type", op);
        return r.ok("CheckDateInvitation", "Date invitation state", d);
    }

    /** Accepted dates: upcoming from today on, completed before today. */
    private Object dates(Req r) throws Fail {
        User me = r.user();
        String type = r.p(1).toLowerCase();
        if (!type.equals("upcoming") && !type.equals("completed")) throw new Fail("InvalidType", "type must be upcoming or completed");
        List<Invite> list = new ArrayList<>();
        for (Invite i : st.invites.values()) {
            if (!i.status.equals("ACCEPTED") || !(i.from.equals(me.id) || i.to.equals(me.id))) continue;
            if (day(i.date).isBefore(LocalDate.now()) == type.equals("completed") && st.users.containsKey(i.from.equals(me.id) ? i.to : i.from)) list.add(i);
        }
        list.sort(Comparator.comparing((Invite i) -> LocalDate.parse(i.date.trim(), DAY)));
        if (type.equals("completed")) Collections.reverse(list);
        List<Object> data = new ArrayList<>();
        for (Invite i : list) {
            User u = st.users.get(i.from.equals(me.id) ? i.to : i.from);
            Map<String, Object> d = inviteData(i);
            d.putAll(obj("user_id", u.id, "user_name", u.f("full_name"), "user_image", u.image()));
            data.add(d);
        }
        return data.isEmpty() ? r.ok("DataNotFound", "No dates", data) : r.ok("DatesList", "Dates", data);
    }
}
