// Replacement for the app's backend: the swipe list, likes, matches, blocks and notifications.
package backend;

import static backend.Server.LIST;
import static backend.Server.OBJ;
import static backend.Server.obj;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.Match;
import backend.Store.Notice;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

final class MatchRoutes {
    private final Store st;

    MatchRoutes(Server s) {
        st = s.store;
        s.get("User.svc/GetHomeUserList", obj("remaining_superlike_count", "0", "swipe_data", LIST), this::swipeList);
        s.post("Like.svc/LikeUnlikeEntity", OBJ, this::like);
        s.get("Like.svc/GetMatchDetails", OBJ, r -> {
            User me = r.user();
            Match m = st.matches.get(r.p(1));
            if (m == null || !m.has(me.id) || !st.users.containsKey(m.other(me.id))) throw new Fail("MatchNotFound", "This match does not exist");
            return r.ok("MatchDetails", "Match details", obj("match_id", m.id, "my_match_profile", me.brief(),
                    "other_match_profile", st.users.get(m.other(me.id)).brief()));
        });
        s.get("Chat.svc/GetMatchedUserList", obj("matched_user", LIST, "haveAtivePlan", "false"), this::matched);
        s.get("Chat.svc/GetUnmatchLikeUserList", LIST, r -> {
            User me = r.user();
            List<Object> list = new ArrayList<>();
            for (User u : st.users.values())
                if (u.likes(me.id) && !me.swipes.containsKey(u.id) && !st.apart(me.id, u.id))
                    list.add(obj("full_name", u.f("full_name"), "user_id", u.id, "user_image", u.image()));
            return r.ok("UnMatchLikedUser", "Users who liked you", list);
        });
        s.post("Chat.svc/BlockUser", OBJ, r -> block(r, true));
        s.post("Chat.svc/UnBlockUser", OBJ, r -> block(r, false));
        s.get("Chat.svc/GetBlockedUserList", LIST, r -> {
            User me = r.user();
            List<Object> list = new ArrayList<>();
            for (User u : st.users.values())
                if (st.blocks(me.id, u.id)) list.add(obj("full_name", u.f("full_name"), "user_id", u.id, "user_image", u.image()));
            return list.isEmpty() ? r.ok("DataNotFound", "No blocked users", list) : r.ok("BlockedUser", "Blocked users", list);
        });
        s.get("Notification.svc/GetNotifications", obj("haveAtivePlan", "false", "notification", LIST), this::notices);
        s.get("Notification.svc/MarkAllAsRead", OBJ, r -> each(r, n -> n.read = true, "AllNotificationRead", "All notifications read"));
        s.get("Notification.svc/DeleteAllNotification", OBJ, r -> {
            User me = r.user();
            return st.notices.removeIf(n -> n.to.equals(me.id)) ? r.ok("AllNotificationDeleted", "All notifications deleted", OBJ)
                    : r.ok("Data not found", "Data not found", OBJ);
        });
        s.get("Notification.svc/MarkAsRead", OBJ, r -> one(r, n -> n.read = true, "NotificationRead", "Notification read"));
        s.get("Notification.svc/DeleteNotification", OBJ, r -> one(r, st.notices::remove, "DeleteSuccessfully", "Notification deleted"));
        s.get("Notification.svc/GetBadgeCount", obj("count", "0"), r -> {
            User me = r.user();
            long n = st.notices.stream().filter(x -> x.to.equals(me.id) && !x.badged).count();
            return r.ok("BadgeCount", "Badge count", obj("count", String.valueOf(n)));
        });
        s.get("Notification.svc/ClearBadgeCount", OBJ, r -> each(r, n -> n.badged = true, "BadgeCountCleared", "Badge count cleared"));
    }

    /**
     * Other users not yet swiped, not blocked either way, with discovery on and within one's
     * interest and age range, in sign-up order. With skip_ids "0" the page starts at count; with
     * skip_ids the loaded ids are left out instead, so the offset is not applied twice.
     */
    private Object swipeList(Req r) throws Fail {
        User me = r.user();
        if (!r.p(1).isEmpty() && !r.p(1).equals("0") && r.p(1).matches("-?[0-9.]+")) {
            me.profile.put("lat", r.p(1));
            me.profile.put("lon", r.p(2));
        }
        int count = num(r.p(3), 0), limit = Math.max(1, num(r.p(4), 10));
        // The app repeats the id of the card an ad slot copies, so duplicates are allowed.
        Set<String> skip = Set.copyOf(List.of(r.p(5).split(",")));
        boolean skipping = !r.p(5).isEmpty() && !r.p(5).equals("0");
        String wants = me.f("intrested_in").toLowerCase();
        int min = num(me.settings.get("min_age_range"), 0), max = num(me.settings.get("max_age_range"), 200);
        List<Object> page = new ArrayList<>();
        int seen = 0;
        for (User u : st.users.values()) {
            if (u == me || me.swipes.containsKey(u.id) || st.apart(me.id, u.id) || skip.contains(u.id)) continue;
            if (!u.settings.get("discovery").equals("true") || !wanted(wants, u.f("gender").toLowerCase())) continue;
            int age = num(u.f("age"), -1);
            if (age >= 0 && (age < min || age > max)) continue;
            if (!skipping && seen++ < count) continue;
            if (page.size() < limit) page.add(ProfileRoutes.card(u));
        }
        Map<String, Object> data = obj("remaining_superlike_count", String.valueOf(me.tixx), "swipe_data", page);
        return page.isEmpty() ? r.ok("DataNotFound", "No more people nearby", data) : r.ok("ProductList", "Swipe list", data);
    }

    private static boolean wanted(String wants, String gender) {
        boolean man = Set.of("man", "men", "male").contains(gender), woman = Set.of("woman", "women", "female").contains(gender);
        return wants.equals("man") ? !woman : wants.equals("woman") ? !man : true;
    }

    static int num(String s, int fallback) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** LIKE, DISLIKE or SUPERLIKE (which spends a tixx); a like back makes a match. */
    private Object like(Req r) throws Fail {
        User me = r.user(), u = st.users.get(r.s("entity_id"));
        String type = r.s("entity_type").toUpperCase();
        if (u == null || u == me || st.apart(me.id, u.id)) throw new Fail("UserNotFound", "This user is not available");
        if (!Set.of("LIKE", "DISLIKE", "SUPERLIKE").contains(type)) throw new Fail("InvalidType", "entity_type must be LIKE, DISLIKE or SUPERLIKE");
        if (type.equals("SUPERLIKE") && me.tixx <= 0) throw new Fail("SuperLikeLimitExceeded", "You have no super likes left");
        boolean before = me.likes(u.id);
        me.swipes.put(u.id, type);
        if (type.equals("DISLIKE")) return r.ok("DisLikeSuccessfully", "Disliked", obj());
        if (type.equals("SUPERLIKE")) {
            me.tixx--;
            st.notify(u.id, me, "SUPERLIKE", me.f("full_name") + " super liked you", me.id, "");
        } else if (!before) {
            st.notify(u.id, me, "LIKE", me.f("full_name") + " liked you", me.id, "");
        }
        Match m = st.matchBetween(me.id, u.id);
        if (m == null && u.likes(me.id)) {
            m = new Match(st.id(), u.id, me.id);
            st.matches.put(m.id, m);
            st.notify(u.id, me, "MATCHFOUND", "You matched with " + me.f("full_name"), m.id, "");
            st.notify(me.id, u, "MATCHFOUND", "You matched with " + u.f("full_name"), m.id, "");
            return r.ok("matchFound", "It's a match", matchData(m, me, u));
        }
        return type.equals("SUPERLIKE") ? r.ok("SuperLikeSuccessfully", "Super liked", obj()) : r.ok("LikeSuccessfully", "Liked", obj());
    }

    private static Map<String, Object> matchData(Match m, User me, User u) {
        return obj("match_id", m.id,
                "my_match_profile", obj("product_image", me.image(), "product_title", me.f("full_name"), "user_id", me.id, "user_image", me.image()),
                "other_match_profile", obj("product_image", u.image(), "product_title", u.f("full_name"), "user_id", u.id, "user_image", u.image()));
    }

    /** Active matches with no chat message yet, newest first; once they talk they move to GetChatUsers. */
    private Object matched(Req r) throws Fail {
        User me = r.user();
        List<Match> ms = new ArrayList<>(st.matches.values());
        ms.sort(Comparator.comparingLong((Match m) -> m.created).reversed());
        List<Object> list = new ArrayList<>();
        for (Match m : ms) {
            User u = st.users.get(m.other(me.id));
            if (!m.active || !m.has(me.id) || u == null || st.apart(me.id, u.id)) continue;
            if (st.groups.values().stream().anyMatch(g -> g.entityId.equals(m.id) && !g.msgs.isEmpty())) continue;
            list.add(obj("full_name", u.f("full_name"), "match_id", m.id, "user_id", u.id, "user_image", u.image()));
        }
        // The app takes the first tile for the people who liked me (LikedList): their count as the
        // name, the first one's picture; a name of "0" hides the tile's picture.
        List<User> likers = st.users.values().stream().filter(u -> u.likes(me.id) && !me.swipes.containsKey(u.id) && !st.apart(me.id, u.id)).toList();
        if (!list.isEmpty() || !likers.isEmpty())
            list.add(0, obj("full_name", String.valueOf(likers.size()), "match_id", "", "user_id", "", "user_image", likers.isEmpty() ? "" : likers.get(0).image()));
        Map<String, Object> data = obj("matched_user", list, "haveAtivePlan", String.valueOf(me.activePlan()));
        return list.isEmpty() ? r.ok("Data not found", "Data not found", data) : r.ok("MatchList", "Match list", data);
    }

    /** other_user_id, or other_user_ids as a comma list. */
    private Object block(Req r, boolean on) throws Fail {
        User me = r.user();
        List<String> ids = new ArrayList<>();
        for (String id : (r.s("other_user_ids") + "," + r.s("other_user_id")).split(","))
            if (st.users.containsKey(id.trim()) && !id.trim().equals(me.id)) ids.add(id.trim());
        if (ids.isEmpty()) throw new Fail("UserNotFound", "No such user");
        for (String id : ids) st.blocks.put(me.id + ">" + id, on);
        return on ? r.ok("Blocked", "User blocked", OBJ) : r.ok("UnBloked", "User unblocked", OBJ);
    }

    /** Newest first, paged by count (offset) and limit. */
    private Object notices(Req r) throws Fail {
        User me = r.user();
        List<Notice> mine = new ArrayList<>(st.notices.stream().filter(n -> n.to.equals(me.id)).toList());
        mine.sort(Comparator.comparingLong((Notice n) -> n.date).thenComparingLong(n -> Long.parseLong(n.id)).reversed());
        long unbadged = mine.stream().filter(n -> !n.badged).count();
        List<Object> page = new ArrayList<>();
        for (Notice n : mine.subList(Math.min(num(r.p(1), 0), mine.size()), Math.min(num(r.p(1), 0) + Math.max(1, num(r.p(2), 10)), mine.size()))) {
            User from = st.users.get(n.from);
            page.add(obj("notification_id", n.id, "noti_type", n.type, "message", n.message, "date", String.valueOf(n.date),
                    "is_read", String.valueOf(n.read), "isbadged", String.valueOf(n.badged), "badge_count", String.valueOf(unbadged),
                    "group_id", n.groupId, "receiver_id", n.to, "sender_id", n.from, "sender_name", from == null ? "" : from.f("full_name"),
                    "sender_image", from == null ? "" : from.image(), "sound_url", "", "update_history_id", n.historyId));
        }
        return r.ok("NotificationList", "Notifications", obj("haveAtivePlan", String.valueOf(me.activePlan()), "notification", page));
    }

    private Object each(Req r, Consumer<Notice> f, String key, String message) throws Fail {
        User me = r.user();
        List<Notice> mine = st.notices.stream().filter(n -> n.to.equals(me.id)).toList();
        mine.forEach(f);
        return mine.isEmpty() ? r.ok("Data not found", "Data not found", OBJ) : r.ok(key, message, OBJ);
    }

    private Object one(Req r, Consumer<Notice> f, String key, String message) throws Fail {
        User me = r.user();
        Predicate<Notice> mine = n -> n.to.equals(me.id) && n.id.equals(r.p(1));
        Notice n = st.notices.stream().filter(mine).findFirst().orElse(null);
        if (n == null) return r.ok("Data not found", "Data not found", OBJ);
        f.accept(n);
        return r.ok(key, message, OBJ);
    }
}
