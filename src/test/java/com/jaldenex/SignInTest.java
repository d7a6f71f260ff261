/*
 * Drives the sign-in, forgotten-password and password-change screens under Robolectric and
 * confirms each outcome on the server through Host.api. device runs before every test: it resets
 * two static caches an earlier test could leave filled, grants the screens' permissions and gives
 * the GPS a fixed position. Small helpers type into fields, click views, wait for a snackbar's
 * text or a list row, and create accounts over the API. Each test moves from screen to screen with
 * Host.next.
 */
package com.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import dalroRel.ApiClient;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import valreVik.Controller;

/** Sign in, the upload keys, a forgotten password by SMS code, and a password change. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** The user allows every permission the screens ask for, and the GPS has a position. */
    @Before
    public void device() throws ReflectiveOperationException {
        // A snackbar an earlier test left on screen would hold back every new one: start with none.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        // With this static field null, SnackbarManager.getInstance builds a fresh manager the next
        // time it is asked.
        snackbars.set(null, null);
        // FileProvider keeps the roots of the first test's files folder: make it read this test's.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Context app = RuntimeEnvironment.getApplication();
        // Granted on the application, whose permission state the screens' checks read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6359);
        here.setLongitude(77.2046);
        here.setTime(System.currentTimeMillis());
        // simulateLocation makes this the last known GPS location and reports it to any registered
        // listener.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    static Controller controller() {
        return (Controller) RuntimeEnvironment.getApplication();
    }

    /** From AppLaunch through the splash to the landing screen, as a new user starts. */
    static Activity landing() {
        // Each Host.next moves one screen on: AppLaunch leads to the splash, and the splash leads
        // to landing.
        return Host.next(Host.next(Host.start(AppLaunch.class)));
    }

    /**
     * setText bypasses focus and the keyboard; any TextWatcher on the field still fires.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits until the screen shows a snackbar with this text. */
    static void waitSnack(Activity a, String text) {
        Host.waitUntil(() -> hasSnack(a.getWindow().getDecorView(), text));
    }

    /**
     * Searches the view tree depth-first for a TextView whose parent is a SnackbarContentLayout
     * and whose text matches exactly; it returns on the first match.
     */
    private static boolean hasSnack(View v, String text) {
        if (v instanceof TextView && v.getParent() instanceof SnackbarContentLayout && text.equals(((TextView) v).getText().toString()))
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasSnack(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The row of a RecyclerView that shows this text, once the list has it. */
    static View row(Activity a, int listId, String text) {
        // Measures and lays out the list at 1080 by 20000 px on each poll, so RecyclerView binds
        // enough rows to find the text without scrolling. If several children match, the last one
        // wins.
        RecyclerView list = a.findViewById(listId);
        View[] found = new View[1];
        Host.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++)
                if (Host.shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** The activity the screen started for a result (taken off the started list as well). */
    static ShadowActivity.IntentForResult forResult(Activity a) {
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * Puts one character in each pin field in order and clears pins past the code's length; extra
     * characters in the code are ignored.
     */
    static void typeOtp(Activity a, String code) {
        ViewGroup pins = a.findViewById(R.id.otp_txt);
        for (int i = 0; i < pins.getChildCount(); i++) ((EditText) pins.getChildAt(i)).setText(i < code.length() ? code.substring(i, i + 1) : "");
    }

    /** A user registered with a verified phone number (password "secret1"). */
    static void newUserWithPhone(String name, String email, String cc, String phone) throws JSONException {
        // Requests a registration code, verifies it with the code Host.otp returns, then signs up
        // with that phone. The assertion stops the test at once if sign-up is refused.
        Host.api("Login.svc/SendSMSOTP", new JSONObject().put("action_type", "registration").put("country_code", cc).put("phone", phone).toString());
        Host.api("Login.svc/verifySMSOTP", new JSONObject().put("country_code", cc).put("phone", phone).put("otp", Host.otp()).toString());
        JSONObject reply = Host.api("Login.svc/UserSignUp", new JSONObject().put("email", email).put("password", "secret1").put("full_name", name)
                .put("gender", "woman").put("age", "30").put("telephone_country_code", cc).put("phone_number", phone).toString());
        assertEquals("RegisteredSuccessfully", reply.getJSONObject("meta").getString("message_key"));
    }

    static String signInKey(String email, String password) throws JSONException {
        return Host.api("Login.svc/SignIn", new JSONObject().put("user_name", email).put("password", password).toString())
                .getJSONObject("meta").getString("message_key");
    }

    static Activity signInScreen() {
        Activity landing = landing();
        click(landing, R.id.signIn);
        return Host.next(landing);
    }

    /**
     * The first SignInActivity start stores the upload settings and sets the value under the key
     * "false" to "true". A second start must not overwrite them.
     */
    @Test
    public void firstStartStoresTheUploadKeysOnce() {
        Host.start(SignInActivity.class);
        Controller c = controller();
        Host.waitUntil(() -> c.getStringSP("false").equals("true"));
        // Only the shape of the stored keys is checked, never their values.
        assertTrue(c.getStringSP("ACCESS_ID").matches("AKIA[A-Z2-7]{16}"));
        assertEquals(40, c.getStringSP("SECRET_ACCESS_ID").length());
        assertEquals("media", c.getStringSP("BUCKET_NAME"));
        // The media URL is ApiClient.SERVER followed by the bucket name.
        assertEquals(ApiClient.SERVER + "media", c.getStringSP("URL_AMAZON"));

        c.setStringSP("ACCESS_ID", "kept");
        Host.start(SignInActivity.class);
        // Two seconds of looper time give the second start its chance to write before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("kept", c.getStringSP("ACCESS_ID"));
    }

    @Test
    public void signInStoresTheSessionAndOpensHome() throws JSONException {
        JSONObject user = Host.newUser("Mira Sen", "mira.signin@example.com", "woman");
        Activity signIn = signInScreen();
        assertTrue(signIn instanceof SignInActivity);
        type(signIn, R.id.edit_email, "mira.signin@example.com");
        type(signIn, R.id.edit_password, "secret1");
        click(signIn, R.id.login);

        Intent home = Host.started(signIn);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masks out other flags the screen may add. Both CLEAR_TASK and NEW_TASK must be set, so
        // home replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(signIn.isFinishing());
        Controller c = controller();
        assertEquals(user.getString("user_id"), c.getStringSP("USER ID"));
        assertEquals("Mira Sen", c.getStringSP("USER NAME"));
        assertEquals("woman", c.getStringSP("GENDER"));
        assertEquals("DATING", c.getStringSP("dating_mode"));
        // A user without a picture is stored with an empty image.
        assertEquals("", c.getStringSP("USER IMAGE"));
        // The stored session must be live on the server.
        assertEquals("UserSettings", Host.api("User.svc/GetUserSettings/" + c.getStringSP("SESSION ID"), null)
                .getJSONObject("meta").getString("message_key"));
    }

    @Test
    public void emptyEmailAndWrongPasswordShowTheirMessages() {
        Host.newUser("Ravi Das", "ravi.signin@example.com", "man");
        Activity signIn = Host.start(SignInActivity.class);
        click(signIn, R.id.login);
        waitSnack(signIn, signIn.getString(R.string.empty_email));

        type(signIn, R.id.edit_email, "ravi.signin@example.com");
        type(signIn, R.id.edit_password, "wrong-one");
        click(signIn, R.id.login);
        waitSnack(signIn, "Incorrect e-mail or password");
        // A refused sign-in starts no screen and leaves no session stored.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertEquals("dataEmpty", controller().getStringSP("SESSION ID"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws JSONException {
        newUserWithPhone("Lena Roy", "lena.reset@example.com", "+91", "9876500011");
        Activity signIn = signInScreen();
        click(signIn, R.id.txtForgot);
        Activity forgot = Host.next(signIn);
        assertTrue(forgot instanceof ForgetPasswordActivity);

        click(forgot, R.id.layoutCountry);
        ShadowActivity.IntentForResult pick = forResult(forgot);
        Activity countries = Host.startIntent(pick.intent);
        // Waits for the full list, which includes Indonesia, before filtering.
        row(countries, R.id.country_code_list, "Indonesia");
        type(countries, R.id.search_field, "ind");
        // "ind" leaves two entries, India and Indonesia.
        assertEquals(2, ((RecyclerView) countries.findViewById(R.id.country_code_list)).getAdapter().getItemCount());
        row(countries, R.id.country_code_list, "India").findViewById(R.id.country_code_layout).performClick();
        assertTrue(countries.isFinishing());
        // The picker's result is handed to the forgot screen by hand with receiveResult.
        shadowOf(forgot).receiveResult(pick.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+91", ((TextView) forgot.findViewById(R.id.telceCountryCodeTxt)).getText().toString());

        type(forgot, R.id.phone_number, "9876500011");
        click(forgot, R.id.send_otp);
        Activity otp = Host.next(forgot);
        String first = Host.otp();
        // The countdown starts at 00:45 and reads 00:35 after 10 s; after 46 s in all it reads
        // 00:45 again.
        assertEquals("00:45", ((TextView) otp.findViewById(R.id.timer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:35", ((TextView) otp.findViewById(R.id.timer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        assertEquals("00:45", ((TextView) otp.findViewById(R.id.timer)).getText().toString());

        // Keeps the first five characters and changes the sixth (1 becomes 2, anything else
        // becomes 1), so the code is wrong in exactly one place. The code must be at least six
        // characters long.
        typeOtp(otp, first.substring(0, 5) + (first.charAt(5) == '1' ? "2" : "1"));
        click(otp, R.id.verify_now);
        waitSnack(otp, "Please enter a valid otp");
        click(otp, R.id.resendTxt);
        // The new code is read after the resend, and only it is typed.
        String second = Host.otp();
        typeOtp(otp, second);
        click(otp, R.id.verify_now);
        Activity reset = Host.next(otp);
        assertTrue(reset instanceof ResetPassword);

        type(reset, R.id.password, "newpass1");
        type(reset, R.id.confirmPassword, "newpass1");
        click(reset, R.id.Submit);
        Activity again = Host.next(reset);
        assertTrue(again instanceof SignInActivity);
        // Once the reset is done, the old password no longer signs in.
        assertEquals("InvalidCredentials", signInKey("lena.reset@example.com", "secret1"));
        type(again, R.id.edit_email, "lena.reset@example.com");
        type(again, R.id.edit_password, "newpass1");
        click(again, R.id.login);
        assertEquals(HomeActivity.class.getName(), Host.started(again).getComponent().getClassName());
    }

    @Test
    public void passwordIsChangedFromSettings() throws JSONException {
        Host.signIn("Omar Ali", "omar.change@example.com", "man");
        Activity settings = Host.start(SettingActivity.class);
        click(settings, R.id.change_password_layout);
        Activity change = Host.next(settings);
        assertTrue(change instanceof ResetPassword);
        // Reached from settings, the screen shows the old-password field.
        assertEquals(View.VISIBLE, change.findViewById(R.id.old_password_layout).getVisibility());

        type(change, R.id.old_password, "not-mine");
        type(change, R.id.password, "changed1");
        type(change, R.id.confirmPassword, "changed1");
        click(change, R.id.Submit);
        // A wrong current password is refused with a snackbar, and the screen stays open.
        waitSnack(change, "The current password is wrong");

        // Only the old password is retyped; the new passwords stay in their fields from before.
        type(change, R.id.old_password, "secret1");
        click(change, R.id.Submit);
        Host.waitUntil(change::isFinishing);
        assertEquals("LoginSuccessfull", signInKey("omar.change@example.com", "changed1"));
    }
}
