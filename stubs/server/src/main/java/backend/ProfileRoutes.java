// Replacement for the app's backend: profiles, images, settings, dating mode, verification and ads (User.svc, Advertisement.svc).
package backend;

import static backend.Server.LIST;
import static backend.Server.OBJ;
import static backend.Server.obj;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.User;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class ProfileRoutes {
    private final Store st;

    ProfileRoutes(Server s) {
        st = s.store;
        s.get("User.svc/GetUserDetails", OBJ, this::details);
        s.post("User.svc/UpdateUserDetails", OBJ, this::update);
        s.post("User.svc/DeleteImage", OBJ, r -> {
            if (!r.user().images.removeIf(i -> i[0].equals(r.s("image_id")))) throw new Fail("ImageNotFound", "This image does not exist");
            return r.ok("ImageDeleted", "Image deleted", OBJ);
        });
        s.post("User.svc/UploadVerificationDocument", OBJ, r -> {
            User u = r.user();
            if (r.s("doc_url").isEmpty()) throw new Fail("DocumentMissing", "Please upload a document");
            u.docUrl = r.s("doc_url");
            Server.LOG.info("Verification document of user " + u.id + ": " + u.docUrl);
            u.verifyBadge = "pending";
            return r.ok("docs_uploaded", "Your document was sent for review", OBJ);
        });
        s.post("User.svc/UpdateDatingMode", OBJ, r -> {
            User u = r.user();
            if (!Set.of("DATING", "INTOWN", "CASUAL").contains(r.s("mode"))) throw new Fail("InvalidMode", "Unknown dating mode");
            u.datingMode = r.s("mode");
            return r.ok("DatingModeUpdated", "Dating mode updated", OBJ);
        });
        s.get("User.svc/GetUserSettings", OBJ, r -> {
            User u = r.user();
            Map<String, Object> m = obj();
            m.putAll(u.settings);
            m.put("verify_badge", u.verifyBadge);
            return r.ok("UserSettings", "User settings", m);
        });
        s.post("User.svc/UpdateUserSettings", OBJ, this::settings);
        s.get("Advertisement.svc/GetAdsList", LIST, r -> {
            r.user();
            return r.ok("AdsList", "Ads list", st.ads);
        });
    }

    /** Any user's profile; e-mail, phone and tixx only for one's own. */
    private Object details(Req r) throws Fail {
        User me = r.user(), u = st.users.get(r.p(1).isEmpty() ? me.id : r.p(1));
        if (u == null || st.apart(me.id, u.id)) throw new Fail("UserNotFound", "This user is not available");
        boolean own = u == me;
        Map<String, Object> m = card(u);
        for (String k : new String[]{"college_name", "company_name", "degree", "gender", "intrested_in", "lat", "lon", "living_in"}) m.put(k, u.f(k));
        m.put("all_images", u.images.stream().map(i -> i[0] + "|^|" + i[1]).collect(Collectors.joining("||^||")));
        m.putAll(obj("remaining_tikk", own ? String.valueOf(u.tixx) : "", "user_email", own ? u.email : "", "user_phone", own ? u.phone : "",
                "user_tele_code", own ? u.teleCode : "", "user_role", "user"));
        return r.ok("User Details", "User details", m);
    }

    /** The fields a swipe card shows; all_images is the comma list of URLs. */
    static Map<String, Object> card(User u) {
        Map<String, Object> m = obj("user_id", u.id, "full_name", u.f("full_name"), "age", u.f("age"), "job_title", u.f("job_title"),
                "user_description", u.f("user_description"), "user_image", u.image(), "user_location", u.f("user_location"),
                "verify_badge", u.verifyBadge, "all_images", u.images.stream().map(i -> i[1]).collect(Collectors.joining(",")));
        for (List<String> keys : List.of(List.of(Store.PROMPTS), List.of(Store.SURVEY), List.of(Store.VALUABLE)))
            for (String k : keys) m.put(k, u.f(k));
        return m;
    }

    /** Changes only the fields of section_type; IMAGE_SECTION appends new_images. Absent keys keep their value. */
    private Object update(Req r) throws Fail {
        User u = r.user();
        String section = r.s("section_type");
        if (section.equals("IMAGE_SECTION")) {
            for (String url : r.s("new_images").split(","))
                if (!url.isBlank() && u.images.stream().noneMatch(i -> i[1].equals(url.trim()))) u.images.add(new String[]{st.id(), url.trim()});
        } else if (Store.SECTIONS.containsKey(section)) {
            for (String k : Store.SECTIONS.get(section)) if (r.body.has(k)) u.profile.put(k, r.s(k));
        } else {
            throw new Fail("InvalidSection", "Unknown section_type");
        }
        return r.ok("UpdatedUserDetails", "Profile updated", OBJ);
    }

    private Object settings(Req r) throws Fail {
        User u = r.user();
        for (String k : new String[]{"discovery", "push_notification"})
            if (r.body.has(k)) {
                if (!r.s(k).equals("true") && !r.s(k).equals("false")) throw new Fail("InvalidSettings", k + " must be true or false");
                u.settings.put(k, r.s(k));
            }
        for (String k : new String[]{"max_age_range", "min_age_range", "nearby_range"})
            if (r.body.has(k)) {
                try {
                    u.settings.put(k, String.valueOf((int) Double.parseDouble(r.s(k))));
                } catch (NumberFormatException e) {
                    throw new Fail("InvalidSettings", k + " must be a number");
                }
            }
        return r.ok("SettingsUpdated", "Settings updated", OBJ);
    }
}
