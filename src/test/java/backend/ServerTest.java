package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Talks to a running Server over HTTP and socket.io, as the app does. */
public class ServerTest {
    private static final Logger BACKEND_LOG = Logger.getLogger("backend");
    private static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static Server server;
    private static int n;

    @BeforeClass
    public static void start() throws IOException {
        BACKEND_LOG.addHandler(new Handler() {
            @Override public void publish(LogRecord r) { LOG.add(r.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        });
        server = Server.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    // ---- helpers

    private static JsonObject call(String method, String route, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/dev_sixx/API/V1/" + route).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject post(String route, Object... kv) throws IOException {
        Map<String, Object> m = Server.obj(kv);
        return call("POST", route, Server.GSON.toJson(m));
    }

    private static JsonObject get(String route) throws IOException {
        return call("GET", route, null);
    }

    private static String key(JsonObject reply) {
        return reply.getAsJsonObject("meta").get("message_key").getAsString();
    }

    private static String data(JsonObject reply, String field) {
        return reply.getAsJsonObject("data").get(field).getAsString();
    }

    private static String otpFor(String to) {
        Pattern p = Pattern.compile("OTP for " + Pattern.quote(to) + ": (\\d{6})");
        for (int i = LOG.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(LOG.get(i));
            if (m.find()) return m.group(1);
        }
        throw new AssertionError("no OTP logged for " + to);
    }

    /** Signs up without a phone; answers {user_id, session_id}. */
    private static String[] user(String name, String age) throws IOException {
        JsonObject r = post("Login.svc/UserSignUp", "email", "u" + (++n) + "@example.com", "password", "secret1", "full_name", name,
                "gender", "women", "age", age, "profile_image", "http://img/" + n + ".jpg");
        assertEquals("RegisteredSuccessfully", key(r));
        return new String[]{data(r, "user_id"), data(r, "session_id")};
    }

    // ---- accounts

    @Test
    public void signUpAfterPhoneCodeThenSignInGivesAWorkingSession() throws IOException {
        assertEquals("PasscodeSent", key(post("Login.svc/SendSMSOTP", "action_type", "registration", "country_code", "+1", "phone", "5550100")));
        assertEquals("OTPVERIFIED", key(post("Login.svc/verifySMSOTP", "country_code", "+1", "otp", otpFor("+1 5550100"), "phone", "5550100")));
        assertEquals("RegisteredSuccessfully", key(post("Login.svc/UserSignUp", "email", "ann@example.com", "password", "secret1",
                "full_name", "Ann Lee", "telephone_country_code", "+1", "phone_number", "5550100", "gender", "women", "age", "30")));
        // the body may also come as a JSON string that holds the JSON
        JsonObject in = call("POST", "Login.svc/SignIn", Server.GSON.toJson(Server.GSON.toJson(Server.obj("user_name", "ann@example.com", "password", "secret1"))));
        assertEquals("LoginSuccessfull", key(in));
        assertEquals("Ann", data(in, "first_name"));
        assertEquals("UserSettings", key(get("User.svc/GetUserSettings/" + data(in, "session_id"))));
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        user("Bo", "25");
        JsonObject r = post("Login.svc/SignIn", "user_name", "u" + n + "@example.com", "password", "wrong-one");
        assertEquals("InvalidCredentials", key(r));
        assertFalse(r.get("data").getAsJsonObject().has("session_id"));
    }

    @Test
    public void usedEmailIsRefused() throws IOException {
        user("Cy", "25");
        String email = "u" + n + "@example.com";
        assertEquals("EmailAlreadyRegistered", key(post("Login.svc/CheckEmailAvailability", "check_string", email)));
        assertEquals("EmailAlreadyRegistered", key(post("Login.svc/UserSignUp", "email", email, "password", "secret1", "full_name", "Cy")));
    }

    @Test
    public void wrongCodeIsNotVerified() throws IOException {
        post("Login.svc/SendSMSOTP", "action_type", "registration", "country_code", "+44", "phone", "7700900");
        String right = otpFor("+44 7700900"), wrong = String.format("%06d", (Integer.parseInt(right) + 1) % 1_000_000);
        JsonObject r = post("Login.svc/verifySMSOTP", "country_code", "+44", "otp", wrong, "phone", "7700900");
        assertEquals("NOT_VERIFIED", r.getAsJsonObject("meta").get("message").getAsString());
        assertEquals("OTPVERIFIED", key(post("Login.svc/verifySMSOTP", "country_code", "+44", "otp", right, "phone", "7700900")));
    }

    @Test
    public void invalidSessionAnswersInvalidUser() throws IOException {
        assertEquals("InvalidUser", key(get("User.svc/GetUserSettings/no-such-session")));
        assertEquals("InvalidUser", key(post("User.svc/UpdateDatingMode", "session_id", "no-such-session", "mode", "CASUAL")));
    }

    // ---- matching

    @Test
    public void mutualLikeMakesAMatch() throws IOException {
        String[] a = user("Ada", "28"), b = user("Ben", "29");
        assertEquals("LikeSuccessfully", key(post("Like.svc/LikeUnlikeEntity", "session_id", a[1], "entity_id", b[0], "entity_type", "LIKE")));
        JsonObject r = post("Like.svc/LikeUnlikeEntity", "session_id", b[1], "entity_id", a[0], "entity_type", "LIKE");
        assertEquals("matchFound", key(r));
        JsonObject details = get("Like.svc/GetMatchDetails/" + a[1] + "/" + data(r, "match_id"));
        assertEquals("MatchDetails", key(details));
        assertEquals(b[0], details.getAsJsonObject("data").getAsJsonObject("other_match_profile").get("user_id").getAsString());
    }

    @Test
    public void swipeListPagesAndSkipsIds() throws IOException {
        String[] me = user("Viewer", "30");
        // only the five users made here fall in this age range
        post("User.svc/UpdateUserSettings", "session_id", me[1], "min_age_range", 90, "max_age_range", 95);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 5; i++) ids.add(user("Old " + i, String.valueOf(90 + i))[0]);
        String base = "User.svc/GetHomeUserList/" + me[1] + "/0/0/";
        assertEquals(ids.subList(0, 2), ids(get(base + "0/2/0")));
        assertEquals(ids.subList(2, 4), ids(get(base + "2/2/0")));
        assertEquals(ids.subList(2, 4), ids(get(base + "2/2/" + ids.get(0) + "," + ids.get(1))));
        post("Like.svc/LikeUnlikeEntity", "session_id", me[1], "entity_id", ids.get(4), "entity_type", "DISLIKE");
        assertEquals("DataNotFound", key(get(base + "4/2/" + String.join(",", ids.subList(0, 4)))));
    }

    private static List<String> ids(JsonObject reply) {
        assertEquals("ProductList", key(reply));
        List<String> out = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("swipe_data")) out.add(e.getAsJsonObject().get("user_id").getAsString());
        return out;
    }

    // ---- uploads and chat

    @Test
    public void uploadNeedsTheHandedOutKey() throws Exception {
        JsonObject ga = get("Login.svc/GA").getAsJsonObject("data");
        String t = decode(ga.get("t").getAsString()), k = t.substring(5, t.length() - 6);
        String access = xor(decode(ga.get("g").getAsString()), k), url = xor(decode(ga.get("burl").getAsString()), k) + "/a/b.jpg";
        byte[] photo = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
        assertEquals(403, put(url, "AKIAOTHERKEY0000000", photo).getResponseCode());
        HttpURLConnection ok = put(url, access, photo);
        assertEquals(200, ok.getResponseCode());
        assertEquals("\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(photo)) + "\"", ok.getHeaderField("ETag"));
        HttpURLConnection back = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("image/jpeg", back.getContentType());
        try (InputStream in = back.getInputStream()) {
            assertEquals(new String(photo, StandardCharsets.UTF_8), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String decode(String b64) {
        return new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
    }

    private static String xor(String s, String k) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) b.append((char) (s.charAt(i) ^ k.charAt(i % k.length())));
        return b.toString();
    }

    /** A PUT framed as the S3 SDK's signed aws-chunked payload. */
    private static HttpURLConnection put(String url, String accessKey, byte[] data) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "AWS4-HMAC-SHA256 Credential=" + accessKey + "/20240101/us-east-1/s3/aws4_request, SignedHeaders=host, Signature=00");
        c.setRequestProperty("x-amz-content-sha256", "STREAMING-AWS4-HMAC-SHA256-PAYLOAD");
        c.setRequestProperty("x-amz-decoded-content-length", String.valueOf(data.length));
        c.setRequestProperty("x-amz-acl", "public-read");
        c.setRequestProperty("Content-Type", "image/jpeg");
        String sig = ";chunk-signature=" + "0".repeat(64) + "\r\n";
        c.getOutputStream().write((Integer.toHexString(data.length) + sig).getBytes(StandardCharsets.US_ASCII));
        c.getOutputStream().write(data);
        c.getOutputStream().write(("\r\n0" + sig + "\r\n").getBytes(StandardCharsets.US_ASCII));
        return c;
    }

    @Test
    public void chatMessageReachesTheMatchOverTheSocket() throws Exception {
        String[] a = user("Cat", "27"), b = user("Dan", "27");
        post("Like.svc/LikeUnlikeEntity", "session_id", a[1], "entity_id", b[0], "entity_type", "LIKE");
        post("Like.svc/LikeUnlikeEntity", "session_id", b[1], "entity_id", a[0], "entity_type", "LIKE");
        JsonObject group = post("Chat.svc/CreateGroup", "session_id", a[1], "group_members", List.of(Map.of("user_id", b[0])), "entity_id", "", "is_group", false);
        assertEquals("GroupCreated", key(group));
        String groupId = data(group, "group_id");
        BlockingQueue<Object> toA = new LinkedBlockingQueue<>(), toB = new LinkedBlockingQueue<>();
        Socket sa = connect(a[0], groupId, toA), sb = connect(b[0], groupId, toB);
        try {
            JSONObject msg = new JSONObject().put("group_id", groupId).put("message", "hi").put("user_name", "Dan").put("type", "text")
                    .put("receiver", new JSONArray().put(new JSONObject().put("user_id", b[0])))
                    .put("sender", new JSONObject().put("user_id", a[0])).put("time_stamp", String.valueOf(System.currentTimeMillis()));
            sa.emit("sendMessage", msg);
            JSONObject got = new JSONObject(String.valueOf(toB.poll(10, TimeUnit.SECONDS)));
            assertEquals("hi", got.getString("message"));
            assertEquals(a[0], got.getJSONObject("sender").getString("user_id"));
            assertNotNull("the sender sees its own message", toA.poll(10, TimeUnit.SECONDS));
            JsonArray history = get("Chat.svc/GetChatMessages/" + b[1] + "/" + groupId + "/0/20").getAsJsonArray("data");
            assertEquals(got.getString("_id"), history.get(0).getAsJsonObject().get("_id").getAsString());
            assertTrue(get("Notification.svc/GetNotifications/" + b[1] + "/0/10").toString().contains("\"CHAT\""));
        } finally {
            sa.close();
            sb.close();
        }
    }

    /** A socket bound with setUserId; getMessage payloads land in inbox. */
    private static Socket connect(String userId, String groupId, BlockingQueue<Object> inbox) throws Exception {
        IO.Options o = new IO.Options();
        o.forceNew = true;
        Socket s = IO.socket("http://127.0.0.1:" + (server.port() + 1), o);
        BlockingQueue<Object> bound = new LinkedBlockingQueue<>();
        s.on("getMessage", args -> inbox.add(args[0]));
        s.on("userConnected", args -> bound.add(args[0]));
        s.on(Socket.EVENT_CONNECT, args -> {
            try {
                s.emit("setUserId", new JSONObject().put("user_id", userId).put("group_id", groupId));
            } catch (Exception e) {
                fail(e.toString());
            }
        });
        s.connect();
        assertNotNull("userConnected for " + userId, bound.poll(10, TimeUnit.SECONDS));
        return s;
    }
}
