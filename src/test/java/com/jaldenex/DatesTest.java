/*
 * Tests date invitations between matched users. A match notification opens the chat, and the
 * chat's invite button opens MeetingScreen, whose date, time and place are sent as an invitation
 * that the server records and passes on as a notice. Place lookup runs through a shadowed Geocoder
 * that knows one cafe, so search results are fixed. The static helpers here use NotificationsTest
 * and SignInTest for users, matches, notices and snackbar waits. A pending invitation appears in
 * the chat as a dialog with accept and reject, and accepted dates are listed under settings with a
 * map on each row.
 */
package com.jaldenex;

import static com.jaldenex.NotificationsTest.sid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import dalroRel.GooglePlaceAutocompleteActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invite a match to a date from the chat, answer it there, and see my dates. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DatesTest.Places.class)
public class DatesTest {

    /** The places service: the device geocoder, here knowing one cafe. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Overrides the listener form of getFromLocationName. A name that is a case-insensitive
         * substring of "Cafe Lumen" gets the one cafe and any other name gets an empty list, so
         * "lumen" and "cafe" match while "harbour" finds nothing; max is ignored.
         */
        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            Address cafe = new Address(Locale.US);
            cafe.setFeatureName("Cafe Lumen");
            cafe.setAddressLine(0, "Cafe Lumen, Connaught Place");
            // The invitation later reports this latitude as lat 28.63.
            cafe.setLatitude(28.63);
            cafe.setLongitude(77.22);
            listener.onGeocode("Cafe Lumen".toLowerCase().contains(name.toLowerCase()) ? List.of(cafe) : List.of());
        }
    }

    /**
     * SnackbarManager keeps a static singleton for the whole JVM; clearing it before each test
     * stops state queued during an earlier test from carrying over.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** The chat with this match, opened from the match notification. */
    static GroupChatMessageScreen chat(String name) {
        // Opens the notification list with 2; the first row must be the match notice.
        NotificationActivity n = NotificationsTest.openNotifications(2);
        assertEquals("You matched with " + name, NotificationsTest.text(n, 0));
        // The tap on the notice produces an intent, which is started here as the chat.
        return (GroupChatMessageScreen) Host.startIntent(NotificationsTest.tap(n, 0));
    }

    static ActivityController<MeetingScreen> meeting(GroupChatMessageScreen chat) {
        chat.findViewById(R.id.invite_date).performClick();
        // The screen the click asked for is built from Host.started(chat), so the test holds the
        // controller it needs for pause and resume later.
        return Robolectric.buildActivity(MeetingScreen.class, Host.started(chat)).setup();
    }


    static void pickDateAndTime(MeetingScreen m, LocalDate day) {
        m.findViewById(R.id.date_edit1).performClick();
        DatePickerDialog date = (DatePickerDialog) Host.dialog();
        // DatePicker months count from zero, so LocalDate's month is lowered by one: March, month
        // 3, becomes 2.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close before the next click.
        Host.waitUntil(() -> !date.isShowing());
        m.findViewById(R.id.date_time1).performClick();
        TimePickerDialog time = (TimePickerDialog) Host.dialog();
        // 19:30 is shown by the screen as 07:30:00 PM.
        time.updateTime(19, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil(() -> !time.isShowing());
    }

    /** Looks the place up in the picker and taps it; the meeting screen then resumes. */
    static void pickPlace(ActivityController<MeetingScreen> mc, String typed) {
        mc.get().findViewById(R.id.location_edit).performClick();
        GooglePlaceAutocompleteActivity picker = (GooglePlaceAutocompleteActivity) Host.next(mc.get());
        EditText search = picker.findViewById(R.id.place_search);
        search.setText(typed);
        // The search runs on the keyboard's search action, not while typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView places = picker.findViewById(R.id.place_list);
        // Waits for results or for a toast, which is the no-result path.
        Host.waitUntil(() -> places.getAdapter().getCount() > 0 || ShadowToast.getLatestToast() != null);
        if (places.getAdapter().getCount() > 0) shadowOf(places).performItemClick(0);
        // The picker finishes only when a place was tapped; with no results it stays open.
        assertEquals(places.getAdapter().getCount() > 0, picker.isFinishing());
        // Pausing and resuming the meeting screen is what makes it take up the picked place, as on
        // returning from the picker.
        mc.pause().resume();
    }

    /** The first marker on the map in this view, once the map is ready. */
    static LatLng marker(View mapView) {
        // A one-element array lets the async callback hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) mapView).getMapAsync(g -> map[0] = g);
        // Also waits for a marker, since the map can be ready before one is added.
        Host.waitUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        return map[0].getMarkers().get(0).getPosition();
    }

    @Test
    public void chatInviteOpensTheMeetingScreenThatSendsDateTimeAndPlace() throws Exception {
        // nanoTime makes the mail unique per run, so sign-in creates a fresh account.
        JSONObject me = Host.signIn("Tara", "tara." + System.nanoTime() + "@example.com", "Female");
        JSONObject ugo = NotificationsTest.user("Ugo");
        NotificationsTest.match(ugo, me);
        ActivityController<MeetingScreen> mc = meeting(chat("Ugo"));
        MeetingScreen m = mc.get();
        assertEquals("Ugo", Host.text(m, R.id.user_name));

        // Five days ahead keeps the date in the future.
        LocalDate day = LocalDate.now().plusDays(5);
        pickDateAndTime(m, day);
        // The screen shows and sends the date as dd/MM/yyyy, so the 7th of March reads 07/03
        // followed by the year.
        String shown = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals(shown, Host.text(m, R.id.date_edit_text));
        assertEquals("07:30:00 PM", Host.text(m, R.id.text_time_edit));
        pickPlace(mc, "lumen");
        assertEquals(View.VISIBLE, m.findViewById(R.id.map_view).getVisibility());
        // The meeting map's marker sits at the geocoded cafe's latitude.
        assertEquals(28.63, marker(m.findViewById(R.id.mapImageView)).latitude, 1e-9);

        m.findViewById(R.id.get_schedule).performClick();
        Host.waitUntil(m::isFinishing);
        // Ugo's first notice is the invitation; its update_history_id fetches the invitation
        // record.
        JSONObject notice = NotificationsTest.notices(ugo).getJSONObject(0);
        assertEquals("DATEINVITATION", notice.getString("noti_type"));
        JSONObject invitation = Host.api("Chat.svc/GetDateInvitation/" + sid(ugo) + "/" + notice.getString("update_history_id"), null)
                .getJSONObject("data");
        assertEquals("Cafe Lumen, Connaught Place", invitation.getString("location"));
        assertEquals(shown, invitation.getString("meeting_date"));
        assertEquals("07:30:00 PM", invitation.getString("meeting_time"));
        // lat comes back as the string 28.63.
        assertEquals("28.63", invitation.getString("lat"));

        // The next meeting screen starts with no date or time: with only a place, nothing is sent.
        int notices = NotificationsTest.notices(ugo).length();
        // A new screen built from the same intent; nothing picked on the first screen carries
        // over.
        ActivityController<MeetingScreen> next = Robolectric.buildActivity(MeetingScreen.class, m.getIntent()).setup();
        pickPlace(next, "lumen");
        next.get().findViewById(R.id.get_schedule).performClick();
        SignInTest.waitSnack(next.get(), "Please select meeting date");
        assertFalse(next.get().isFinishing());
        // The notice count is unchanged, so no invitation was sent.
        assertEquals(notices, NotificationsTest.notices(ugo).length());
    }

    /**
     * Checks each refusal in turn: no date, then no place after a failed search, then the server
     * refusing a second invitation while one from the match is still pending.
     */
    @Test
    public void meetingScreenAsksForWhatIsMissingAndShowsTheServerRefusal() throws Exception {
        JSONObject me = Host.signIn("Vida", "vida." + System.nanoTime() + "@example.com", "Female");
        JSONObject wes = NotificationsTest.user("Wes");
        NotificationsTest.match(wes, me);
        GroupChatMessageScreen chat = chat("Wes");
        ActivityController<MeetingScreen> mc = meeting(chat);
        MeetingScreen m = mc.get();
        m.findViewById(R.id.get_schedule).performClick();
        SignInTest.waitSnack(m, "Please select meeting date");

        pickDateAndTime(m, LocalDate.now().plusDays(2));
        pickPlace(mc, "harbour");
        // "harbour" matches nothing, so the toast shows, the picker stays open and no place is
        // stored.
        assertEquals("No place found", ShadowToast.getTextOfLatestToast());
        m.findViewById(R.id.get_schedule).performClick();
        SignInTest.waitSnack(m, "Please select meeting location");

        String matchId = chat.getIntent().getStringExtra("entityId");
        // The other side invites first under the same match, so the server refuses mine and the
        // screen stays open.
        NotificationsTest.invite(wes, me, matchId);
        pickPlace(mc, "cafe");
        m.findViewById(R.id.get_schedule).performClick();
        SignInTest.waitSnack(m, "A date invitation is already waiting for an answer");
        assertFalse(m.isFinishing());
    }

    /**
     * With an invitation waiting, the invite button shows a dialog with its place and an accept
     * button. After accepting, the same button shows a new dialog for the fixed date, with no
     * answer buttons.
     */
    @Test
    public void chatShowsThePendingInvitationToAnswerThenTheFixedDate() throws Exception {
        JSONObject me = Host.signIn("Xena", "xena." + System.nanoTime() + "@example.com", "Female");
        JSONObject yan = NotificationsTest.user("Yan");
        NotificationsTest.match(yan, me);
        GroupChatMessageScreen chat = chat("Yan");
        NotificationsTest.invite(yan, me, chat.getIntent().getStringExtra("entityId"));

        chat.findViewById(R.id.invite_date).performClick();
        Dialog pending = Host.dialog();
        assertEquals("Cafe Lumen", ((TextView) pending.findViewById(R.id.location_tv)).getText().toString());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.accept).getVisibility());
        pending.findViewById(R.id.accept).performClick();
        // Accepting sends the inviter a DATEINVITATIONACCEPTED notice.
        Host.waitUntil(() -> NotificationsTest.notices(yan).toString().contains("DATEINVITATIONACCEPTED"));

        chat.findViewById(R.id.invite_date).performClick();
        // The second dialog must be a new instance, not the first one still showing.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != pending && ShadowDialog.getLatestDialog().isShowing());
        Dialog fixed = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, fixed.findViewById(R.id.accept).getVisibility());
        assertEquals(View.GONE, fixed.findViewById(R.id.reject).getVisibility());
    }

    @Test
    public void settingsOpenMyDatesWithAMapPerRowThatStartsNavigation() throws Exception {
        JSONObject me = Host.signIn("Zoe", "zoe." + System.nanoTime() + "@example.com", "Female");
        JSONObject abe = NotificationsTest.user("Abe");
        NotificationsTest.invite(abe, me, NotificationsTest.match(abe, me));
        // My first notice is Abe's invitation; its id is accepted directly over the API.
        String invitation = NotificationsTest.notices(me).getJSONObject(0).getString("update_history_id");
        Host.api("Chat.svc/UpdateDateInvitationStatus", new JSONObject().put("session_id", sid(me)).put("invitation_id", invitation)
                .put("status", "ACCEPT").toString());

        SettingActivity settings = Host.start(SettingActivity.class);
        settings.findViewById(R.id.my_dates_layout).performClick();
        MyDatesActivity dates = (MyDatesActivity) Host.next(settings);
        RecyclerView rows = dates.findViewById(R.id.my_dates_list);
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Abe", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("Cafe Lumen", ((TextView) row.findViewById(R.id.location)).getText().toString());
        assertEquals("07:30:00 PM", ((TextView) row.findViewById(R.id.meeting_time)).getText().toString());
        LatLng place = marker(row.findViewById(R.id.mapImageView));
        // The row's marker shows the place stored by NotificationsTest.invite, 28.61 and 77.21,
        // not the geocoder's cafe.
        assertEquals(28.61, place.latitude, 1e-9);
        assertEquals(77.21, place.longitude, 1e-9);

        // The tap must start navigation to the row's coordinates in the maps app. A matching
        // resolve entry is registered first, so the package manager reports that app as present.
        Intent navigate = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=28.61,77.21")).setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "Navigation";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(navigate, maps);
        row.findViewById(R.id.main_map_lyt).performClick();
        // filterEquals compares action, data, type, package, component and categories, and ignores
        // extras.
        assertTrue(navigate.filterEquals(shadowOf(dates).getNextStartedActivity()));

        // No date is completed yet, so that tab hides the list and shows the empty text.
        dates.findViewById(R.id.completed).performClick();
        Host.waitUntil(() -> dates.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }
}
