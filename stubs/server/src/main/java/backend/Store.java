// Replacement for the app's backend: the in-memory state shared by the REST routes, S3 and the chat socket.
package backend;

import static backend.Server.obj;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/** All state. Callers hold the Store's monitor while they read or change it. */
final class Store {
    static final SecureRandom RND = new SecureRandom();
    static final long MINUTE = 60_000L, DAY = 86_400_000L;
    static final int FREE_TIXX = 3;
    static final String[] BASIC = {"college_name", "company_name", "degree", "intrested_in", "job_title", "user_description", "living_in"};
    static final String[] SURVEY = {"survey_body_type", "survey_diet", "survey_fitness", "survey_height", "survey_music_genre", "survey_religion"};
    static final String[] PROMPTS = {"prompts_absolute_deal", "prompts_favorite_movie", "prompts_favorite_superhero", "prompts_happiest_when"};
    static final String[] VALUABLE = {"valuable_acts_reciprocation", "valuable_being_pampered", "valuable_chivalry", "valuable_family",
            "valuable_loyalty", "valuable_saving_money", "valuable_sex_intimacy", "valuable_spending_quality_time",
            "valuable_wildnights_fastcars", "valuable_words_confidence_security", "valuable_workethic_drive"};
    /** The profile fields each UpdateUserDetails section_type owns (IMAGE_SECTION owns the images). */
    static final Map<String, List<String>> SECTIONS = Map.of(
            "BASIC_INFO", List.of(BASIC),
            "SURVEY_QUESTIONS", Stream.concat(Stream.of(SURVEY), Stream.of("user_location", "lat", "lon")).toList(),
            "PROMPTS", List.of(PROMPTS),
            "VALUABLE_QUESTIONS", List.of(VALUABLE));
    /** Subscription plans: plan id, months, price per month, store SKU. */
    static final String[][] SUBSCRIPTIONS = {
            {"1", "1", "19.99", "com.jaldenex.subscription.one.month"},
            {"2", "3", "14.99", "com.jaldenex.subscription.three.month"},
            {"3", "6", "9.99", "com.jaldenex.subscription.six.month"}};
    /** Tixx plans: plan id, quantity, price, store SKU. */
    static final String[][] TIXX = {
            {"1", "1", "1.99", "com.jaldenex.one.tixx"},
            {"2", "5", "7.99", "com.jaldenex.five.tixx"},
            {"3", "10", "13.99", "com.jaldenex.ten.tixx"},
            {"4", "15", "17.99", "com.jaldenex.fifteen.tixx"}};

    final String base, accessKey, secretKey, bucket = "media";
    final List<String[]> countries = loadCountries();
    final List<Map<String, Object>> ads = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Long> verified = new HashMap<>();
    /** "a>b" -> whether a blocks b now; a pair is present once either side has acted on it. */
    final Map<String, Boolean> blocks = new HashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Invite> invites = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<String[]> reports = new ArrayList<>();
    final Map<String, S3.Obj> objects = new HashMap<>();
    private long lastId = 100;

    Store(int port) {
        base = "http://127.0.0.1:" + port;
        accessKey = "AKIA" + random("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", 16);
        secretKey = random("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", 40);
        String[][] seed = {{"INTERNAL", "Go premium", "See who liked you and chat without limits", "buyplans"},
                {"EXTERNAL", "Date ideas", "Twenty places for a first date", "https://example.com/date-ideas"},
                {"INTERNAL", "Get tixx", "Super like the people you like most", "buytixx"}};
        for (String[] a : seed) {
            String id = id(), key = "ads/" + id + ".png";
            objects.put(bucket + "/" + key, new S3.Obj(png(Color.HSBtoRGB(ads.size() / 3f, 0.5f, 0.9f), 320, 480), "image/png", true));
            ads.add(obj("ad_id", id, "ad_type", a[0], "ads_image_url", base + "/" + bucket + "/" + key, "description", a[2], "link_url", a[3], "title", a[1]));
        }
    }

    String id() {
        return String.valueOf(++lastId);
    }

    static String random(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RND.nextInt(alphabet.length())));
        return b.toString();
    }

    static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    static long now() {
        return System.currentTimeMillis();
    }

    // ---- accounts

    static final class User {
        final String id;
        String email = "", phone = "", teleCode = "", socialId = "", salt = "", hash = "";
        String datingMode = "DATING", verifyBadge = "", docUrl = "";
        int tixx = FREE_TIXX;
        long planUntil;
        final Map<String, String> profile = new HashMap<>();
        final List<String[]> images = new ArrayList<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        /** Other user id -> LIKE, DISLIKE or SUPERLIKE. */
        final Map<String, String> swipes = new HashMap<>();

        User(String id) {
            this.id = id;
            for (String k : VALUABLE) profile.put(k, "0");
            profile.put("survey_height", "0.00");
            settings.putAll(Map.of("discovery", "true", "max_age_range", "60", "min_age_range", "18", "nearby_range", "100", "push_notification", "true"));
        }

        String f(String k) {
            return profile.getOrDefault(k, "");
        }

        String image() {
            return images.isEmpty() ? "" : images.get(0)[1];
        }

        boolean likes(String other) {
            String s = swipes.get(other);
            return "LIKE".equals(s) || "SUPERLIKE".equals(s);
        }

        boolean activePlan() {
            return planUntil > now();
        }

        Map<String, Object> brief() {
            return obj("full_name", f("full_name"), "user_id", id, "user_image", image(), "job_title", f("job_title"));
        }
    }

    User newUser(String email, String password) {
        User u = new User(id());
        u.email = email;
        if (password != null) setPassword(u, password);
        users.put(u.id, u);
        return u;
    }

    static void setPassword(User u, String password) {
        byte[] salt = new byte[16];
        RND.nextBytes(salt);
        u.salt = HexFormat.of().formatHex(salt);
        u.hash = hash(u.salt, password);
    }

    static boolean checkPassword(User u, String password) {
        return !u.hash.isEmpty() && MessageDigest.isEqual(u.hash.getBytes(StandardCharsets.UTF_8), hash(u.salt, password).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(HexFormat.of().parseHex(salt));
            return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    User byEmail(String email) {
        return email.isEmpty() ? null : users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    /** By phone; the country code is compared only when both sides have one. */
    User byPhone(String teleCode, String phone) {
        String p = digits(phone), c = digits(teleCode);
        if (p.isEmpty()) return null;
        return users.values().stream().filter(u -> digits(u.phone).equals(p)
                && (c.isEmpty() || digits(u.teleCode).isEmpty() || digits(u.teleCode).equals(c))).findFirst().orElse(null);
    }

    String newSession(User u) {
        String sid = random("0123456789abcdef", 32);
        sessions.put(sid, u.id);
        return sid;
    }

    User bySession(String sid) {
        String id = sessions.get(sid);
        return id == null ? null : users.get(id);
    }

    void deleteUser(User u) {
        users.remove(u.id);
        sessions.values().removeIf(u.id::equals);
        matches.values().forEach(m -> { if (m.has(u.id)) m.active = false; });
        notices.removeIf(n -> n.to.equals(u.id) || n.from.equals(u.id));
        invites.values().forEach(i -> { if ((i.from.equals(u.id) || i.to.equals(u.id)) && i.status.equals("PENDING")) i.status = "CANCELLED"; });
    }

    // ---- one-time codes; the SMS and e-mail gateway is the "backend" log

    static final class Otp {
        final String code;
        final long until;
        int wrong;

        Otp(String code, long until) {
            this.code = code;
            this.until = until;
        }
    }

    static String smsKey(String teleCode, String phone) {
        return "sms:" + digits(teleCode) + " " + digits(phone);
    }

    static String emailKey(String email) {
        return "email:" + email.trim().toLowerCase();
    }

    void sendOtp(String key, String to) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        otps.put(key, new Otp(code, now() + 10 * MINUTE));
        Server.LOG.info("OTP for " + to + ": " + code);
    }

    /** True once for the right code within 10 minutes; five wrong tries void the code. */
    boolean checkOtp(String key, String code) {
        Otp o = otps.get(key);
        if (o == null || o.until < now()) return false;
        if (!o.code.equals(code.trim())) {
            if (++o.wrong >= 5) otps.remove(key);
            return false;
        }
        otps.remove(key);
        verified.put(key, now() + 30 * MINUTE);
        return true;
    }

    /** Whether this phone or e-mail passed its code in the last 30 minutes; uses that up. */
    boolean useVerified(String key) {
        Long until = verified.remove(key);
        return until != null && until > now();
    }

    // ---- blocks, matches, chat groups

    boolean blocks(String a, String b) {
        return Boolean.TRUE.equals(blocks.get(a + ">" + b));
    }

    boolean apart(String a, String b) {
        return blocks(a, b) || blocks(b, a);
    }

    static final class Match {
        final String id, a, b;
        final long created = now();
        boolean active = true;

        Match(String id, String a, String b) {
            this.id = id;
            this.a = a;
            this.b = b;
        }

        boolean has(String u) {
            return a.equals(u) || b.equals(u);
        }

        String other(String u) {
            return a.equals(u) ? b : a;
        }
    }

    Match matchBetween(String x, String y) {
        return matches.values().stream().filter(m -> m.active && m.has(x) && m.has(y) && !x.equals(y)).findFirst().orElse(null);
    }

    static final class Group {
        final String id, admin, entityId;
        final List<String> members;
        final List<Msg> msgs = new ArrayList<>();

        Group(String id, String admin, String entityId, List<String> members) {
            this.id = id;
            this.admin = admin;
            this.entityId = entityId;
            this.members = members;
        }

        String other(String u) {
            return members.stream().filter(m -> !m.equals(u)).findFirst().orElse("");
        }
    }

    static final class Msg {
        String id, groupId, sender, receiver, text, type, url, readOn = "", deliveredOn = "";
        long ts;
        boolean read, delivered;
    }

    /** A stored message as the app reads it, over the socket and from GetChatMessages. */
    Map<String, Object> msgJson(Msg m) {
        User s = users.get(m.sender), r = users.get(m.receiver);
        Map<String, Object> receiver = obj("user_id", m.receiver, "user_name", r == null ? "" : r.f("full_name"), "user_image", r == null ? "" : r.image(),
                "is_read", String.valueOf(m.read), "is_delevered", String.valueOf(m.delivered), "is_deleted", "false",
                "read_on", m.readOn, "delevered_on", m.deliveredOn, "deleted_on", "");
        return obj("_id", m.id, "group_id", m.groupId, "message", m.text, "time_stamp", String.valueOf(m.ts), "type", m.type, "url", m.url,
                "thumbnail", "", "receiver", List.of(receiver),
                "sender", obj("user_id", m.sender, "user_name", s == null ? "" : s.f("full_name"), "user_image", s == null ? "" : s.image(),
                        "is_deleted", "false", "deleted_on", ""));
    }

    // ---- notifications

    static final class Notice {
        final String id, to, from, type, message, historyId, groupId;
        final long date = now();
        boolean read, badged;

        Notice(String id, String to, String from, String type, String message, String historyId, String groupId) {
            this.id = id;
            this.to = to;
            this.from = from;
            this.type = type;
            this.message = message;
            this.historyId = historyId;
            this.groupId = groupId;
        }
    }

    /** historyId is what the app opens: the user for LIKE/SUPERLIKE, the match for CHAT/MATCHFOUND, the invitation for dates. */
    void notify(String to, User from, String type, String message, String historyId, String groupId) {
        notices.add(new Notice(id(), to, from.id, type, message, historyId, groupId));
    }

    // ---- dates and purchases

    static final class Invite {
        String id, matchId, from, to, date, time, location, lat, lon, status = "PENDING";
    }

    static final class Order {
        final String id, userId, kind, planId;
        String status = "PENDING", txn = "";

        Order(String id, String userId, String kind, String planId) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
            this.planId = planId;
        }
    }

    // ---- static data

    private static List<String[]> loadCountries() {
        List<String[]> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(Store.class.getResourceAsStream("/countries.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                if (line.isBlank() || line.startsWith("#") || f.length < 4 || f[0].equals("country_id")) continue;
                list.add(new String[]{f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim().toUpperCase()});
            }
        } catch (IOException | NullPointerException e) {
            Server.LOG.warning("countries.csv not readable: " + e);
        }
        return list;
    }

    static byte[] png(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
