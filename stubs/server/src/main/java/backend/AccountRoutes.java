// Replacement for the app's backend: accounts, sessions, one-time codes, upload keys and countries (Login.svc, Geography.svc).
package backend;

import static backend.Server.LIST;
import static backend.Server.OBJ;
import static backend.Server.obj;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    private final Store st;

    AccountRoutes(Server s) {
        st = s.store;
        s.post("Login.svc/CheckEmailAvailability", OBJ, this::checkEmail);
        s.post("Login.svc/CheckPhoneNoAvailability", OBJ, this::checkPhone);
        s.post("Login.svc/CheckUserNameAvailability", OBJ, r -> st.byEmail(r.s("user_name").isEmpty() ? r.s("check_string") : r.s("user_name")) == null
                ? r.ok("UserNameNotFoundInDb", "This user name is free", OBJ) : r.ok("UserNameAlreadyRegistered", "This user name is taken", OBJ));
        s.post("Login.svc/SendSMSOTP", OBJ, this::sendSms);
        s.post("Login.svc/verifySMSOTP", OBJ, this::verifySms);
        s.post("Login.svc/SendEmailOTPForForgotPassword", OBJ, this::sendEmail);
        s.post("Login.svc/VerifyEmailOTP", OBJ, r -> verified(r, st.checkOtp(Store.emailKey(r.s("email_id")), r.s("passcode"))));
        s.post("Login.svc/UserSignUp", OBJ, this::signUp);
        s.post("Login.svc/SignIn", OBJ, this::signIn);
        s.post("Login.svc/SignInWithSocialMedia", OBJ, this::social);
        s.get("Login.svc/CheckSocialId", OBJ, r -> bySocial(r.p(0)) != null
                ? r.ok("UserAlreadyExist", "User Already Exist", OBJ) : r.ok("UserNotFound", "User not found", OBJ));
        s.post("Login.svc/CheckSocialId", OBJ, r -> bySocial(r.s("social_id")) != null
                ? r.ok("UserAlreadyExist", "User Already Exist", OBJ) : r.ok("UserNotFound", "User not found", OBJ));
        s.post("Login.svc/ResetPassword", OBJ, this::reset);
        s.post("Login.svc/VerifyOldPassword", OBJ, r -> {
            if (!Store.checkPassword(r.user(), r.s("old_password"))) throw new Fail("OldPasswordNotMatch", "The current password is wrong");
            return r.ok("OldPasswordMatch", "The current password is right", OBJ);
        });
        s.post("Login.svc/UpdateOldPassword", OBJ, r -> {
            User u = r.user();
            if (r.body.has("old_password") && !Store.checkPassword(u, r.s("old_password")))
                throw new Fail("OldPasswordNotMatch", "The current password is wrong");
            Store.setPassword(u, password(r.s("new_password")));
            return r.ok("PasswordUpdated", "Password updated", OBJ);
        });
        s.get("Login.svc/SignOut", OBJ, r -> {
            r.user();
            st.sessions.remove(r.p(0));
            return r.ok("LoggedOut", "Logged out", OBJ);
        });
        s.get("Login.svc/DeleteAcount", OBJ, r -> {
            st.deleteUser(r.user());
            return r.ok("AccountDeleted", "Your account was deleted", OBJ);
        });
        s.get("Login.svc/GA", OBJ, this::keys);
        s.get("Geography.svc/GetCountry", LIST, this::countries);
    }

    private static String email(String e) throws Fail {
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("InvalidEmail", "Please enter a valid e-mail address");
        return e;
    }

    private static String password(String p) throws Fail {
        if (p.length() < 6) throw new Fail("InvalidPassword", "The password needs at least 6 characters");
        return p;
    }

    private static String phone(String p) throws Fail {
        int n = Store.digits(p).length();
        if (n < 4 || n > 17) throw new Fail("InvalidPhone", "Please enter a valid phone number");
        return p;
    }

    private Object checkEmail(Req r) throws Fail {
        String e = email(r.s("check_string").isEmpty() ? r.s("email") : r.s("check_string"));
        return st.byEmail(e) != null ? r.ok("EmailAlreadyRegistered", "This e-mail is already registered", OBJ)
                : r.ok("EmailNotFoundInDb", "No account uses this e-mail", OBJ);
    }

    private Object checkPhone(Req r) throws Fail {
        return st.byPhone(r.s("telephone_country_code"), phone(r.s("phone"))) != null
                ? r.ok("PhoneNoAlreadyRegistered", "This phone number is already registered", OBJ)
                : r.ok("PhoneNoNotFoundInDb", "No account uses this phone number", OBJ);
    }

    private Object sendSms(Req r) throws Fail {
        String cc = r.s("country_code"), phone = phone(r.s("phone"));
        boolean known = st.byPhone(cc, phone) != null;
        if (r.s("action_type").equals("forgot_password") && !known) throw new Fail("PhoneNoNotFoundInDb", "This phone number is not registered");
        if (r.s("action_type").equals("registration") && known) throw new Fail("PhoneNoAlreadyRegistered", "This phone number is already registered");
        st.sendOtp(Store.smsKey(cc, phone), cc + " " + phone);
        return r.ok("PasscodeSent", "A code was sent to " + cc + " " + phone, OBJ);
    }

    private Object verifySms(Req r) throws Fail {
        return verified(r, st.checkOtp(Store.smsKey(r.s("country_code"), r.s("phone")), r.s("otp")));
    }

    private static Object verified(Req r, boolean ok) throws Fail {
        if (!ok) throw new Fail("NOT_VERIFIED", "The code is not correct");
        return r.ok("OTPVERIFIED", "The code is verified", OBJ);
    }

    private Object sendEmail(Req r) throws Fail {
        String e = email(r.s("email_id"));
        if (st.byEmail(e) == null) throw new Fail("EmailNotFoundInDb", "No account uses this e-mail");
        st.sendOtp(Store.emailKey(e), e);
        return r.ok("PasscodeSent", "A code was sent to " + e, OBJ);
    }

    /** Sign-up needs a free e-mail and, when a phone is given, that phone's code passed first. */
    private Object signUp(Req r) throws Fail {
        String e = email(r.s("email")), pw = password(r.s("password")), cc = r.s("telephone_country_code"), phone = r.s("phone_number");
        if (st.byEmail(e) != null) throw new Fail("EmailAlreadyRegistered", "This e-mail is already registered");
        if (!phone.isEmpty()) {
            if (st.byPhone(cc, phone) != null) throw new Fail("PhoneNoAlreadyRegistered", "This phone number is already registered");
            if (!st.useVerified(Store.smsKey(cc, phone))) throw new Fail("PhoneNotVerified", "Please verify your phone number first");
        }
        User u = fill(st.newUser(e, pw), r);
        u.phone = phone;
        u.teleCode = cc;
        return r.ok("RegisteredSuccessfully", "Registered successfully", session(r, u));
    }

    private User fill(User u, Req r) {
        for (String k : new String[]{"full_name", "gender", "age", "lat", "lon"}) u.profile.put(k, r.s(k));
        for (String url : r.s("profile_image").split(","))
            if (!url.isBlank()) u.images.add(new String[]{st.id(), url.trim()});
        return u;
    }

    private Map<String, Object> session(Req r, User u) {
        r.userId = u.id;
        String name = u.f("full_name"), first = name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name;
        return obj("session_id", st.newSession(u), "user_id", u.id, "first_name", first, "last_name", name.substring(first.length()).trim(),
                "full_name", name, "user_name", u.email, "user_image", u.image(), "gender", u.f("gender"), "dating_mode", u.datingMode);
    }

    /** user_name is the e-mail (or a phone number). */
    private Object signIn(Req r) throws Fail {
        String name = r.s("user_name");
        User u = name.contains("@") ? st.byEmail(name) : st.byPhone(r.s("telephone_country_code"), name);
        if (u == null || !Store.checkPassword(u, r.s("password"))) throw new Fail("InvalidCredentials", "Incorrect e-mail or password");
        return r.ok("LoginSuccessfull", "Signed in", session(r, u));
    }

    private User bySocial(String id) {
        return id.isEmpty() ? null : st.users.values().stream().filter(u -> u.socialId.equals(id)).findFirst().orElse(null);
    }

    /** Signs in the owner of social_id (or of the e-mail, linking the id), else registers a new account. */
    private Object social(Req r) throws Fail {
        String sid = r.s("social_id");
        if (sid.isEmpty()) throw new Fail("InvalidSocialId", "The social account id is missing");
        User u = bySocial(sid);
        if (u == null && !r.s("email").isEmpty()) u = st.byEmail(r.s("email"));
        if (u != null) {
            u.socialId = sid;
            return r.ok("LoginSuccessfull", "Signed in", session(r, u));
        }
        u = fill(st.newUser(r.s("email").isEmpty() ? "" : email(r.s("email")), null), r);
        u.socialId = sid;
        u.phone = r.s("phone_number");
        u.teleCode = r.s("telephone_country_code");
        return r.ok("RegisteredSuccessfully", "Registered successfully", session(r, u));
    }

    /** {email, password} or {phone, country_code, password}, after that e-mail or phone passed its code. */
    private Object reset(Req r) throws Fail {
        boolean byMail = !r.s("email").isEmpty();
        User u = byMail ? st.byEmail(r.s("email")) : st.byPhone(r.s("country_code"), r.s("phone"));
        String pw = password(r.s("password"));
        if (u == null) throw new Fail("UserNotFound", "No account uses this " + (byMail ? "e-mail" : "phone number"));
        if (!st.useVerified(byMail ? Store.emailKey(r.s("email")) : Store.smsKey(r.s("country_code"), r.s("phone"))))
            throw new Fail("NotVerified", "Please verify the code first");
        Store.setPassword(u, pw);
        st.sessions.values().removeIf(u.id::equals);
        return r.ok("PasswordUpdated", "Password updated", OBJ);
    }

    /** Upload keys, each value Base64 of its text XOR-ed with a key hidden in t. */
    private Object keys(Req r) {
        String key = Store.random("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 12);
        String pad = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        return r.ok("KeyDetails", "Key details", obj("g", xor(st.accessKey, key), "s", xor(st.secretKey, key), "bn", xor(st.bucket, key),
                "burl", xor(st.base + "/" + st.bucket, key), "t", b64(Store.random(pad, 5) + key + Store.random(pad, 6))));
    }

    static String xor(String text, String key) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < text.length(); i++) b.append((char) (text.charAt(i) ^ key.charAt(i % key.length())));
        return b64(b.toString());
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private Object countries(Req r) {
        List<Object> list = new ArrayList<>();
        for (String[] c : st.countries) list.add(obj("country_id", c[0], "country_name", c[1], "tele_code", c[2], "short_name", c[3]));
        r.top.put("countries", list);
        return list.isEmpty() ? r.ok("DataNotFound", "Data not found", list) : r.ok("CountryList", "Country list", list);
    }
}
