/*
 * Runs the app's push handling end to end under Robolectric. Each test registers users on the
 * replacement server and makes matches through like calls, then hands a RemoteMessage to the
 * messaging service. It finds the posted notification in the shadow notification manager by its
 * body text and starts, or inspects, the intent its content intent saves. push feeds the service,
 * shown looks a notification up and checks its title, and tray gives the manager's shadow.
 * Assertions then follow the match screen into the chat request and compare its extras with what
 * the server returns.
 */
package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import valreVik.MyFirebaseMessagingService;

/** A push arrives; a match push opens the match screen. */
@RunWith(RobolectricTestRunner.class)
public class MatchPushTest {

    /**
     * The shadow of the system notification manager records what the service posts, so tests can
     * count notifications and search them.
     */
    static ShadowNotificationManager tray() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Delivers a push as the messaging service gets it, and returns the screen its notification opens. */
    static Intent push(Map<String, String> data, String title, String body) {
        // setupService creates the service and runs its onCreate before the message, built from
        // the data map, title and body, is delivered.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data, title, body));
        // getSavedIntent returns the intent wrapped by the notification's PendingIntent, which is
        // what a tap would start; the lookup goes by body, so bodies must differ within a test.
        return shadowOf(shown(body, title).contentIntent).getSavedIntent();
    }

    /** The notification in the tray with this text, checked for its title. */
    static Notification shown(String body, String title) {
        // orElseThrow fails the test with NoSuchElementException when no posted notification has
        // this body; with two equal bodies the first in the manager's list is taken.
        Notification shown = tray().getAllNotifications().stream()
                .filter(n -> body.equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())).findFirst().orElseThrow();
        // The title is checked only after the body matched, so a right body under a wrong title
        // fails here rather than in the search.
        assertEquals(title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        return shown;
    }

    @Test
    public void matchPushOpensTheMatchScreenWhoseStartChatOpensTheChat() throws Exception {
        JSONObject me = Host.signIn("Pia", "pia." + System.nanoTime() + "@example.com", "Female");
        JSONObject ole = NotificationsTest.user("Ole");
        // Ole gets a job title on the server so the match screen's designation field has a known
        // value to compare.
        Host.api("User.svc/UpdateUserDetails", new JSONObject().put("session_id", NotificationsTest.sid(ole)).put("section_type", "BASIC_INFO")
                .put("job_title", "Pilot").toString());
        String matchId = NotificationsTest.match(me, ole);
        String later = NotificationsTest.match(me, NotificationsTest.user("Uma"));

        // Two match pushes; the earlier notification still opens its own match.
        push(Map.of("noti_type", "MATCHFOUND", "match_id", matchId), "It's a match", "You matched with Ole");
        // Ole's notification is fetched only after Uma's push, so this checks that the later push
        // leaves the earlier notification's intent pointing at Ole's match.
        push(Map.of("noti_type", "MATCHFOUND", "match_id", later), "It's a match", "You matched with Uma");
        Intent open = shadowOf(shown("You matched with Ole", "It's a match").contentIntent).getSavedIntent();
        CongratulationActivity screen = (CongratulationActivity) Host.startIntent(open);
        // The screen loads the match details after it starts; waiting on Ole's name runs the
        // looper until the reply is shown.
        Host.waitUntil(() -> Host.text(screen, R.id.user_name2).equals("Ole"));
        assertEquals("Pia", Host.text(screen, R.id.user_name1));
        assertEquals("Pilot", Host.text(screen, R.id.user_designation2));
        // Opening the match screen is expected to empty the tray, which includes Uma's
        // notification, not only the one tapped.
        assertEquals(0, tray().size());

        screen.findViewById(R.id.start_Chat).performClick();
        // started only waits for the request and does not launch the chat screen, so its extras
        // can be checked on their own.
        Intent chat = Host.started(screen);
        assertEquals(GroupChatMessageScreen.class.getName(), chat.getComponent().getClassName());
        assertEquals(NotificationsTest.id(ole), chat.getStringExtra("otherUserId"));
        assertEquals(matchId, chat.getStringExtra("entityId"));
        assertEquals("False", chat.getStringExtra("blockMe"));
        // Asking the server for the same pair's group again returns GroupAlreadyExist with the
        // existing group id, which must equal the groupId the app passed to the chat.
        JSONObject group = Host.api("Chat.svc/CreateGroup", new JSONObject().put("session_id", NotificationsTest.sid(me))
                .put("group_members", new JSONArray().put(new JSONObject().put("user_id", NotificationsTest.id(ole)))).toString());
        assertEquals("GroupAlreadyExist", group.getJSONObject("meta").getString("message_key"));
        assertEquals(group.getJSONObject("data").getString("group_id"), chat.getStringExtra("groupId"));
    }

    @Test
    public void keepSwipingClosesTheMatchScreenAndOtherPushesOpenTheApp() throws Exception {
        JSONObject me = Host.signIn("Quin", "quin." + System.nanoTime() + "@example.com", "Female");
        String matchId = NotificationsTest.match(me, NotificationsTest.user("Rex"));
        CongratulationActivity screen = (CongratulationActivity) Host.startIntent(
                push(Map.of("noti_type", "MATCHFOUND", "match_id", matchId), "It's a match", "You matched with Rex"));
        Host.waitUntil(() -> Host.text(screen, R.id.user_name2).equals("Rex"));
        screen.findViewById(R.id.keep_Swiping).performClick();
        // isFinishing holds right after the click, with no wait, so keep swiping finishes the
        // screen at once.
        assertTrue(screen.isFinishing());

        // A push of any other type, LIKE here, leads to AppLaunch rather than to a screen of its
        // own.
        Intent other = push(Map.of("noti_type", "LIKE"), "New like", "Sam liked you");
        assertEquals(AppLaunch.class.getName(), other.getComponent().getClassName());
    }
}
