/*
 * Drives the settings screen and the screens it opens, then checks both what is shown and what the
 * server stores, read back through Host.api with the session from Host.signIn. settle is the
 * shared wait, also used by PurchaseTest: it polls the OkHttp dispatcher behind ApiClient and
 * advances the main looper until no call is running or queued. settings builds on profile, so each
 * test reaches settings the way a user would. Small helpers drive dialog answers, age-bar drags
 * and block-list rows on the real views.
 */
package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import dalroRel.ApiClient;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import valreVik.Controller;

/** Settings and the account: discovery, ranges, block list, dating mode, log out, delete. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Waits until the app's REST calls have answered and their replies have run. */
    static void settle() {
        // Reaches the dispatcher through the Retrofit client's callFactory; the cast assumes that
        // factory is an OkHttpClient.
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // Loops because a reply handled on the main looper can start another call. After 100 ms of
        // looper time the counts are checked again, and the wait ends only when a whole round
        // starts no new call.
        do {
            Host.waitUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    /**
     * Clicks a button in the newest dialog; throws if no dialog was shown or the dialog lacks that
     * id.
     */
    static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * optJSONObject gives null when the reply has no data object, for example for an invalid
     * session; the caller then fails on getString.
     */
    static JSONObject settingsOnServer(String session) {
        return Host.api("User.svc/GetUserSettings/" + session, null).optJSONObject("data");
    }

    /**
     * Throws NullPointerException if the reply has no meta object.
     */
    static String key(JSONObject reply) {
        return reply.optJSONObject("meta").optString("message_key");
    }

    /**
     * Uses password secret1, the password the test accounts from Host.signIn accept, as the
     * password-change test shows.
     */
    static JSONObject signInOnServer(String email) {
        return Host.api("Login.svc/SignIn", "{\"user_name\":\"" + email + "\",\"password\":\"secret1\"}");
    }

    /** The own profile, opened as the home screen opens it. */
    static Activity profile() {
        return Host.start(MyProfileActivity.class, new Intent().putExtra("user_id", "0").putExtra("ActionType", "MyProfile"));
    }

    /** Opens settings from the own profile and waits until the server's settings are shown. */
    static SettingActivity settings() {
        Activity profile = profile();
        profile.findViewById(R.id.img_settings).performClick();
        SettingActivity s = (SettingActivity) Host.next(profile);
        settle();
        return s;
    }

    /** Drags a thumb of the age bar (0 to 100) from one value to another, as a finger would. */
    static void drag(View bar, int from, int to) {
        // Insets each end of the track by a 12 dp thumb radius beyond the padding, so value v
        // lands at x = left + width * v / 100. For example, with no padding, a 1080 px width and
        // density 2.625: r = 31.5, left = 31.5, width = 1017, and 25 maps to x = 285.75.
        float r = 12 * bar.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + r, width = bar.getWidth() - bar.getPaddingRight() - r - left;
        // Down at the thumb's current value grabs that thumb; move and up both use the target, so
        // the release does not shift it. y stays at 5 px for all three events.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}})
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], left + width * e[1] / 100f, 5, 0));
    }

    /**
     * Each change is made through the views and saved by answering yes on leaving. It is then
     * checked on the server and again in a newly opened settings screen.
     */
    @Test
    public void changedSettingsAreSavedAndShownAfterReopening() throws Exception {
        String session = Host.signIn("Mira Holt", "mira.settings@example.com", "Female").getString("session_id");
        SettingActivity s = settings();
        // The defaults of a new account: ages 18 to 60 and 100 miles.
        assertEquals("18", Host.text(s, R.id.range1));
        assertEquals("60", Host.text(s, R.id.range2));
        assertEquals("100 Miles", Host.text(s, R.id.distance_single_seekbar));

        // Turning omline_switch off shows Offline and is saved as discovery false.
        s.findViewById(R.id.omline_switch).performClick();
        s.findViewById(R.id.switch_notification).performClick();
        ((SeekBar) s.findViewById(R.id.seek1)).setProgress(40);
        // Moves the lower thumb from 18 to 25, then the upper thumb from 60 to 45.
        drag(s.findViewById(R.id.rangeSeekbar4), 18, 25);
        drag(s.findViewById(R.id.rangeSeekbar4), 60, 45);
        assertEquals("Offline", Host.text(s, R.id.online_tv));
        s.findViewById(R.id.img_back_setting).performClick();
        // Leaving with changes asks whether to save; yes sends them and then finishes the screen.
        answer(R.id.yesOption);
        Host.waitUntil(s::isFinishing);

        // The server keeps every value as a string.
        JSONObject kept = settingsOnServer(session);
        assertEquals("false", kept.getString("discovery"));
        assertEquals("false", kept.getString("push_notification"));
        assertEquals("40", kept.getString("nearby_range"));
        assertEquals("25", kept.getString("min_age_range"));
        assertEquals("45", kept.getString("max_age_range"));

        SettingActivity again = settings();
        assertFalse(((SwitchCompat) again.findViewById(R.id.omline_switch)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_notification)).isChecked());
        assertEquals(40, ((SeekBar) again.findViewById(R.id.seek1)).getProgress());
        assertEquals("25", Host.text(again, R.id.range1));
        assertEquals("45", Host.text(again, R.id.range2));
    }

    /**
     * The range is changed, then no is answered on leaving: the screen finishes at once and the
     * server keeps 100.
     */
    @Test
    public void answeringNoLeavesWithoutSaving() throws Exception {
        String session = Host.signIn("Owen Park", "owen.settings@example.com", "Male").getString("session_id");
        SettingActivity s = settings();
        ((SeekBar) s.findViewById(R.id.seek1)).setProgress(7);
        s.findViewById(R.id.img_back_setting).performClick();
        answer(R.id.noOption);
        assertTrue(s.isFinishing());
        // Lets any call the screen still sends complete before the server is read.
        settle();
        assertEquals("100", settingsOnServer(session).getString("nearby_range"));
    }

    /**
     * getNextStartedActivity removes each intent as it returns it, so each check sees only the
     * intent from the latest click.
     */
    @Test
    public void settingsRowsOpenTheirScreens() {
        Host.signIn("Ida Berg", "ida.settings@example.com", "Female");
        SettingActivity s = settings();
        Object[][] rows = {{R.id.my_dates_layout, MyDatesActivity.class}, {R.id.change_password_layout, ResetPassword.class},
                {R.id.get_verify_age_layout, VerifyBadge.class}, {R.id.blocked_user_layout, BlockListActivity.class},
                {R.id.membership_upgrade_layout, MemberShipUpgradeActivity.class}, {R.id.sixx_mode_lyt, MoodActivity.class}};
        for (Object[] row : rows) {
            s.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }
        // The mail intent is wrapped in an outer intent under EXTRA_INTENT, as
        // Intent.createChooser wraps one, and the first EXTRA_EMAIL entry is checked.
        s.findViewById(R.id.support_link_layout).performClick();
        Intent mail = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** The row's two buttons: unblock shows while the user is blocked, block once unblocked. */
    static View row(BlockListActivity b, int position, int button) {
        // The view holder is null until the row is laid out, so callers wait for that first.
        RecyclerView list = b.findViewById(R.id.blocked_user_list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(button);
    }

    /**
     * Joins each blocked user's full_name with a trailing semicolon in server order: two users
     * give "A;B;", and none gives "".
     */
    static String blockedOnServer(String session) throws Exception {
        StringBuilder names = new StringBuilder();
        org.json.JSONArray list = Host.api("Chat.svc/GetBlockedUserList/" + session, null).getJSONArray("data");
        for (int i = 0; i < list.length(); i++) names.append(list.getJSONObject(i).getString("full_name")).append(";");
        return names.toString();
    }

    /**
     * Two users are blocked on the server before the list opens, so the screen loads both of them.
     */
    @Test
    public void blockListUnblocksBlocksAgainAndUnblocksAll() throws Exception {
        String session = Host.signIn("Nora Lind", "nora.block@example.com", "Female").getString("session_id");
        for (String name : new String[]{"Arne Falk", "Bodo Falk"}) {
            String other = Host.newUser(name, name.replace(' ', '.') + ".block@example.com", "Male").getString("user_id");
            Host.api("Chat.svc/BlockUser", "{\"session_id\":\"" + session + "\",\"other_user_id\":\"" + other + "\"}");
        }
        SettingActivity s = settings();
        s.findViewById(R.id.blocked_user_layout).performClick();
        BlockListActivity b = (BlockListActivity) Host.next(s);
        RecyclerView list = b.findViewById(R.id.blocked_user_list);
        // Waits until both rows are laid out, not just counted, because row() needs their view
        // holders.
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Arne Falk;Bodo Falk;", blockedOnServer(session));

        // Unblocking asks for confirmation. The row stays in the list, now showing block instead
        // of unBlock.
        row(b, 0, R.id.unBlock).performClick();
        answer(R.id.yesOption);
        Host.waitUntil(() -> row(b, 0, R.id.block).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(b, 0, R.id.unBlock).getVisibility());
        assertEquals("Bodo Falk;", blockedOnServer(session));

        // Blocking again needs no dialog.
        row(b, 0, R.id.block).performClick();
        Host.waitUntil(() -> row(b, 0, R.id.unBlock).getVisibility() == View.VISIBLE);
        assertEquals("Arne Falk;Bodo Falk;", blockedOnServer(session));

        // Unblock all, from the overflow menu, clears the server list but keeps both rows on
        // screen, each now showing block.
        b.findViewById(R.id.three_dot_icon).performClick();
        b.findViewById(R.id.un_block_all).performClick();
        Host.waitUntil(() -> row(b, 0, R.id.block).getVisibility() == View.VISIBLE);
        assertEquals("", blockedOnServer(session));
        assertEquals(View.VISIBLE, row(b, 1, R.id.block).getVisibility());
        assertEquals(View.GONE, row(b, 1, R.id.unBlock).getVisibility());
        row(b, 1, R.id.block).performClick();
        Host.waitUntil(() -> row(b, 1, R.id.unBlock).getVisibility() == View.VISIBLE);
        assertEquals("Bodo Falk;", blockedOnServer(session));

        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called as a pull would call it. After the refresh only the one still-blocked user is
        // listed, and the spinner is off.
        SwipeRefreshLayout refresh = b.findViewById(R.id.swipeRefresh);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Choosing the first layout on page 1 must store INTOWN, which the server then returns in the
     * sign-in data.
     */
    @Test
    public void datingModeIsSwitched() throws Exception {
        Host.signIn("Tove Ek", "tove.mode@example.com", "Female");
        SettingActivity s = settings();
        s.findViewById(R.id.sixx_mode_lyt).performClick();
        MoodActivity mood = (MoodActivity) Host.next(s);
        ViewPager pager = mood.findViewById(R.id.myViewPager);
        pager.setCurrentItem(1);
        // Idling lets the pager attach page 1's fragment, so its view exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((cymeRa.MyPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.layout1).performClick();
        Host.waitUntil(mood::isFinishing);
        assertEquals("INTOWN", signInOnServer("tove.mode@example.com").getJSONObject("data").getString("dating_mode"));
    }

    /**
     * Both buttons end on the landing screen: the stored session is reset to dataEmpty, and the
     * old session is refused as InvalidUser. Afterwards only the logged-out account can still sign
     * in.
     */
    @Test
    public void logOutAndDeleteAccountLeaveForLanding() throws Exception {
        Controller controller = (Controller) RuntimeEnvironment.getApplication();
        for (int button : new int[]{R.id.logout_layout, R.id.delete_account_layout}) {
            // Putting the view id in the email gives each pass its own account.
            String session = Host.signIn("Kai Roth", "kai." + button + "@example.com", "Male").getString("session_id");
            SettingActivity s = settings();
            s.findViewById(button).performClick();
            answer(R.id.yesOption);
            assertTrue(Host.next(s) instanceof LandingActivity);
            assertTrue(s.isFinishing());
            assertEquals("dataEmpty", controller.getStringSP("SESSION ID"));
            assertEquals("InvalidUser", key(Host.api("User.svc/GetUserSettings/" + session, null)));
        }
        assertEquals("LoginSuccessfull", key(signInOnServer("kai." + R.id.logout_layout + "@example.com")));
        assertNotEquals("LoginSuccessfull", key(signInOnServer("kai." + R.id.delete_account_layout + "@example.com")));
    }
}
