package com.jaldenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalroRel.ApiClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import valreVik.Controller;

/**
 * The host's part for the tests: starts activities the app asks for, runs the main looper while
 * the replacement server answers, and reads what the server logs: the OTP codes its SMS and
 * e-mail stand-in sends, and the documents sent for review.
 */
public final class Host {

    private static final Pattern OTP = Pattern.compile("OTP for .*: (\\d+)");
    private static final Pattern DOCUMENT = Pattern.compile("Verification document of user \\d+: (.*)");
    /** The last value each pattern found in the server's log, until a test takes it. */
    private static final Map<Pattern, String> logged = new ConcurrentHashMap<>();
    private static int seq;

    static {
        Logger.getLogger("backend").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                for (Pattern p : new Pattern[]{OTP, DOCUMENT}) {
                    Matcher m = p.matcher(String.valueOf(record.getMessage()));
                    if (m.find()) logged.put(p, m.group(1));
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private Host() {
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Runs the main looper, its clock moving on, until the condition holds (at most 20 s real time). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity asks for another one, and returns that request. */
    public static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the activity starts another one, and starts that one as the system would. */
    public static Activity next(Activity from) {
        return startIntent(started(from));
    }

    @SuppressWarnings("unchecked")
    public static Activity startIntent(Intent intent) {
        try {
            return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String take(Pattern p) {
        waitUntil(() -> logged.containsKey(p));
        return logged.remove(p);
    }

    /** The code that the server sent last by SMS or e-mail. */
    public static String otp() {
        return take(OTP);
    }

    /** The address of the document the server was sent last for review. */
    public static String document() {
        return take(DOCUMENT);
    }

    /** Opens the sign-in screen, which fetches the storage keys as on a real device, and waits until they are stored. */
    public static void uploadKeys() {
        Controller controller = (Controller) RuntimeEnvironment.getApplication();
        start(SignInActivity.class);
        waitUntil(() -> controller.getStringSP("URL_AMAZON").startsWith("http"));
    }

    /** Calls a route of the replacement server (a GET when json is null) and returns its reply. */
    public static JSONObject api(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiClient.BASE_URL + path).openConnection();
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
                return new JSONObject(sc.useDelimiter("\\A").next());
            }
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user on the server; returns its data (session_id, user_id, ...). */
    public static JSONObject newUser(String name, String email, String gender) {
        try {
            JSONObject body = new JSONObject().put("email", email).put("password", "secret1").put("full_name", name)
                    .put("gender", gender).put("age", "27").put("lat", "28.6359").put("lon", "77.2046");
            return api("Login.svc/UserSignUp", body.toString()).getJSONObject("data");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user and stores its session on the device as sign-in does; returns its data. */
    public static JSONObject signIn(String name, String email, String gender) {
        JSONObject user = newUser(name, email, gender);
        Controller controller = (Controller) RuntimeEnvironment.getApplication();
        controller.setStringSP("SESSION ID", user.optString("session_id"));
        controller.setStringSP("USER ID", user.optString("user_id"));
        controller.setStringSP("USER NAME", name);
        controller.setStringSP("GENDER", gender);
        controller.setStringSP("lat", "28.6359");
        controller.setStringSP("lng", "77.2046");
        return user;
    }

    /** A new e-mail address for a test user. */
    public static String mail(String tag) {
        return tag + "." + System.nanoTime() + "." + (++seq) + "@example.com";
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether the view or one inside it (a snackbar included) shows exactly this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Waits until a dialog shows, and returns it. */
    public static Dialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
