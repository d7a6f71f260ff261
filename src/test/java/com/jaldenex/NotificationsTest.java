/*
 * Tests the notification list screen against the replacement server. Helpers create users, likes,
 * matches and date invitations over HTTP, read a user's notifications straight from the server,
 * and put a session on the device. Each test then starts the screen and waits on the list's
 * adapter count before reading rows. tap clicks a row and returns the intent the screen asks for
 * without launching it, so tests check its target class and extras. The invitation tests also
 * follow the dialog a row opens and switch sessions with use to check what the inviter sees.
 */
package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dalroRel.ApiClient;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import valreVik.Controller;

/** The notification list, and what a tap on each kind of notification opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Counts users made by this class, so two users created in the same nanosecond still get
     * different e-mail addresses.
     */
    private static int seq;

    static JSONObject user(String name) {
        return Host.newUser(name, name.toLowerCase() + "." + System.nanoTime() + "." + (++seq) + "@example.com", "Female");
    }

    static String sid(JSONObject u) {
        // optString gives an empty string when the key is absent, so a failed sign-up shows up
        // later as an empty id rather than as an exception here.
        return u.optString("session_id");
    }

    static String id(JSONObject u) {
        return u.optString("user_id");
    }

    /** Puts this user's session on the device, as sign-in does. */
    static void use(JSONObject u) {
        Controller c = (Controller) RuntimeEnvironment.getApplication();
        // Only the session and user id are replaced; the name, gender and location stored by an
        // earlier signIn stay as they were.
        c.setStringSP("SESSION ID", sid(u));
        c.setStringSP("USER ID", id(u));
    }

    static JSONObject like(JSONObject from, JSONObject to, String type) throws Exception {
        return Host.api("Like.svc/LikeUnlikeEntity", new JSONObject().put("session_id", sid(from))
                .put("entity_id", id(to)).put("entity_type", type).toString());
    }

    /** Both like each other; returns the match id. */
    static String match(JSONObject a, JSONObject b) throws Exception {
        like(a, b, "LIKE");
        // The order matters: the second like completes the match, and its reply is the one read
        // for data.match_id.
        return like(b, a, "LIKE").getJSONObject("data").getString("match_id");
    }

    static JSONObject invite(JSONObject from, JSONObject to, String matchId) throws Exception {
        // The meeting date is today plus three days in dd/MM/yyyy form, so the invitation always
        // lies ahead of the current day when the test runs.
        return Host.api("Chat.svc/AddDateInvitation", new JSONObject().put("session_id", sid(from)).put("match_id", matchId)
                .put("meeting_with", id(to)).put("meeting_date", LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))).put("meeting_time", "07:30:00 PM")
                .put("location", "Cafe Lumen").put("lat", "28.61").put("lon", "77.21").toString());
    }

    static JSONArray notices(JSONObject u) {
        // Reads the user's notifications directly from the server, apart from the screen, so tests
        // can check read flags and deletions on the server side.
        return Host.api("Notification.svc/GetNotifications/" + sid(u) + "/0/100", null).optJSONObject("data").optJSONArray("notification");
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.notification_list);
    }

    static NotificationActivity openNotifications(int rows) {
        NotificationActivity n = Host.start(NotificationActivity.class);
        // Waits for exactly this many rows; if the server lists a different number, waitUntil
        // times out after 20 s.
        Host.waitUntil(() -> list(n).getAdapter().getItemCount() == rows);
        return n;
    }

    static View row(NotificationActivity n, int i) {
        // RecyclerView only makes view holders for laid-out rows, so waiting lets the looper lay
        // the row out; a position that never comes on screen ends in a timeout.
        Host.waitUntil(() -> list(n).findViewHolderForAdapterPosition(i) != null);
        return list(n).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(NotificationActivity n, int i) {
        return ((TextView) row(n, i).findViewById(R.id.notification_txt)).getText().toString();
    }

    /** Taps row i and returns the screen the app asks for. */
    static Intent tap(NotificationActivity n, int i) {
        row(n, i).performClick();
        // Fails with a timeout when the tap asks for no activity.
        return Host.started(n);
    }

    /**
     * A pull that lets go past the threshold: the widget then calls its refresh listener when the
     * spinner's animation ends, which needs drawn frames; here the listener is called directly.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The private field is reached by reflection, so a SwipeRefreshLayout that names its
        // listener differently fails here with NoSuchFieldException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    @Test
    public void homeOpensNotificationsTenAPageWithMoreOnScrollAndPullToRefresh() throws Exception {
        JSONObject me = Host.signIn("Nora", "nora." + System.nanoTime() + "@example.com", "Female");
        // Eleven likes from distinct users make one notification more than the ten the first page
        // shows; Liker10 is the newest and so comes first.
        for (int i = 0; i < 11; i++) like(user("Liker" + i), me, "LIKE");

        HomeActivity home = Host.start(HomeActivity.class);
        home.findViewById(R.id.imgNotification).performClick();
        NotificationActivity n = (NotificationActivity) Host.next(home);
        Host.waitUntil(() -> list(n).getAdapter().getItemCount() == 10);
        assertEquals("Liker10 liked you", text(n, 0));

        // Scrolling far down reaches the end of the first page, which makes the screen load the
        // next one and bring the count to 11.
        list(n).scrollBy(0, 5000);
        Host.waitUntil(() -> list(n).getAdapter().getItemCount() == 11);

        // A like arriving after both pages loaded: the refresh must reload from the first page, so
        // the count drops back to 10 with the newest like on top.
        like(user("Latest"), me, "LIKE");
        list(n).scrollToPosition(0);
        pull(n.findViewById(R.id.swipeRefresh));
        Host.waitUntil(() -> list(n).getAdapter().getItemCount() == 10);
        assertEquals("Latest liked you", text(n, 0));
    }

    @Test
    public void likeOpensUpgradeWithoutPlanAndTheProfileWithOne() throws Exception {
        JSONObject me = Host.signIn("Lena", "lena." + System.nanoTime() + "@example.com", "Female");
        JSONObject ada = user("Ada");
        like(ada, me, "LIKE");
        // Without a plan, a tap on a like leads to the upgrade screen.
        assertEquals(MemberShipUpgradeActivity.class.getName(), tap(openNotifications(1), 0).getComponent().getClassName());

        // Buying plan 1 returns a subscription id; reporting payment as complete with a
        // transaction id built from it, such as GPA.<id>, makes the plan active.
        String order = Host.api("Subscription.svc/BuySubscriptionPlan", new JSONObject().put("session_id", sid(me)).put("plan_id", "1").toString())
                .getJSONObject("data").getString("subscription_id");
        Host.api("Subscription.svc/UpdatePaymentStatus", new JSONObject().put("session_id", sid(me)).put("plan_id", "1")
                .put("status", "complete").put("subscription_type", "MONTHLY").put("transaction_id", "GPA." + order).toString());
        // A new list screen, opened once the plan is active, leads from the same like to the
        // liker's profile with the liker's user id.
        Intent profile = tap(openNotifications(1), 0);
        assertEquals(OtherUserProfileScreen.class.getName(), profile.getComponent().getClassName());
        assertEquals(id(ada), profile.getStringExtra("user_id"));
    }

    @Test
    public void superLikeOpensTheProfileAsSuperLikeUntilMarkedReadAndClearAllEmptiesTheList() throws Exception {
        JSONObject me = Host.signIn("Sia", "sia." + System.nanoTime() + "@example.com", "Female");
        JSONObject ben = user("Ben");
        like(user("Ada"), me, "LIKE");
        // Ben's super like comes after Ada's like, so it sits in row 0 of two.
        like(ben, me, "SUPERLIKE");
        NotificationActivity n = openNotifications(2);
        assertEquals("Ben super liked you", text(n, 0));
        Intent unread = tap(n, 0);
        assertEquals(id(ben), unread.getStringExtra("user_id"));
        // While unread, a super like opens the profile with ActionType SuperLike.
        assertEquals("SuperLike", unread.getStringExtra("ActionType"));

        // The select icon brings up the options bar with mark-all-read and clear.
        n.findViewById(R.id.select_icon).performClick();
        assertEquals(View.VISIBLE, n.findViewById(R.id.notification_option_layout).getVisibility());
        n.findViewById(R.id.mark_all_as_read).performClick();
        // The progress dialog closing marks the end of the mark-all-read request.
        Host.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The server must hold no notification whose is_read is the string false.
        assertFalse(notices(me).toString().contains("\"is_read\":\"false\""));
        assertEquals(View.GONE, n.findViewById(R.id.notification_option_layout).getVisibility());
        // Once read, the same row opens the profile as OtherProfile instead.
        assertEquals("OtherProfile", tap(n, 0).getStringExtra("ActionType"));

        n.findViewById(R.id.select_icon).performClick();
        n.findViewById(R.id.clear_notification).performClick();
        Host.waitUntil(() -> n.findViewById(R.id.no_notification_text).getVisibility() == View.VISIBLE);
        // The empty list shows its placeholder and a count of 0, and the server holds no
        // notification for Sia either.
        assertEquals("0", ((TextView) n.findViewById(R.id.tv_no)).getText().toString());
        assertEquals(0, list(n).getAdapter().getItemCount());
        assertEquals(0, notices(me).length());
    }

    @Test
    public void matchAndMessageEachOpenTheChatWithTheMatch() throws Exception {
        JSONObject me = Host.signIn("Maya", "maya." + System.nanoTime() + "@example.com", "Female");
        JSONObject cal = user("Cal");
        String matchId = match(me, cal);
        // Cal creates the chat group for this match, with entity_id set to the match id; the group
        // id it returns is what the chat extras must carry.
        String group = Host.api("Chat.svc/CreateGroup", new JSONObject().put("session_id", sid(cal)).put("entity_id", matchId)
                .put("group_members", new JSONArray().put(new JSONObject().put("user_id", id(me)))).toString())
                .getJSONObject("data").getString("group_id");
        URI server = URI.create(ApiClient.SERVER);
        IO.Options fresh = new IO.Options();
        fresh.forceNew = true;
        // The chat socket is reached on the API server's host at the next port number, e.g. a
        // server on port 8080 gives 8081; forceNew opens a connection of its own.
        Socket socket = IO.socket("http://" + server.getHost() + ":" + (server.getPort() + 1), fresh).connect();
        // setUserId binds the socket to Cal before the message is sent as Cal.
        socket.emit("setUserId", new JSONObject().put("user_id", id(cal)));
        socket.emit("sendMessage", new JSONObject().put("group_id", group).put("message", "Coffee on Friday?").put("type", "text")
                .put("sender", new JSONObject().put("user_id", id(cal))).put("receiver", new JSONArray().put(new JSONObject().put("user_id", id(me)))));
        // Waits until the server lists three notifications for Maya, the message among them,
        // before the socket closes.
        Host.waitUntil(() -> notices(me).length() == 3);
        socket.close();

        NotificationActivity n = openNotifications(3);
        assertEquals("Cal: Coffee on Friday?", text(n, 0));
        assertEquals("You matched with Cal", text(n, 1));
        // The message row 0 and the match row 1 each lead to the same chat with the same group,
        // user id and name.
        for (int i = 0; i < 2; i++) {
            Intent chat = tap(n, i);
            assertEquals(GroupChatMessageScreen.class.getName(), chat.getComponent().getClassName());
            assertEquals(group, chat.getStringExtra("groupId"));
            assertEquals(id(cal), chat.getStringExtra("otherUserId"));
            assertEquals("Cal", chat.getStringExtra("otherUserName"));
        }
    }

    @Test
    public void invitationAcceptedFromNotificationsShowsUnderTheInvitersDates() throws Exception {
        JSONObject me = Host.signIn("Ines", "ines." + System.nanoTime() + "@example.com", "Female");
        JSONObject dev = user("Dev");
        invite(dev, me, match(me, dev));
        // Three rows are expected for Ines, the invitation being the newest and so on top.
        NotificationActivity n = openNotifications(3);
        assertEquals("Dev invited you on a date", text(n, 0));
        row(n, 0).performClick();
        // A tap on an invitation opens a dialog with its details, not an activity.
        Dialog dialog = Host.dialog();
        assertEquals("Cafe Lumen", ((TextView) dialog.findViewById(R.id.location_tv)).getText().toString());
        dialog.findViewById(R.id.accept).performClick();
        // Accepting removes the invitation row, taking the list from 3 rows to 2.
        Host.waitUntil(() -> list(n).getAdapter().getItemCount() == 2);

        // Dev's session goes onto the device, so the next list screen shows Dev's notifications.
        use(dev);
        NotificationActivity theirs = openNotifications(3);
        assertEquals("Ines accepted your date invitation", text(theirs, 0));
        // The acceptance notification leads to Dev's dates, where Ines is the only entry.
        MyDatesActivity dates = (MyDatesActivity) Host.startIntent(tap(theirs, 0));
        RecyclerView rows = dates.findViewById(R.id.my_dates_list);
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Ines", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void rejectedInvitationLeavesTheListAndNoDate() throws Exception {
        JSONObject me = Host.signIn("Rae", "rae." + System.nanoTime() + "@example.com", "Female");
        JSONObject eli = user("Eli");
        invite(eli, me, match(me, eli));
        NotificationActivity n = openNotifications(3);
        row(n, 0).performClick();
        Host.dialog().findViewById(R.id.reject).performClick();
        Host.waitUntil(() -> list(n).getAdapter().getItemCount() == 2);
        // Row 0 of Rae's server list is read for its update_history_id, which serves as the
        // invitation id in the lookup below.
        String invitation = notices(me).getJSONObject(0).getString("update_history_id");
        assertEquals("REJECTED", Host.api("Chat.svc/GetDateInvitation/" + sid(eli) + "/" + invitation, null).getJSONObject("data").getString("status"));
        // Eli's list stays at two entries, so a rejection adds no notification for the inviter.
        assertEquals(2, notices(eli).length());
    }
}
