/*
 * Models a user profile record received as JSON, with every value, counts included, held as a
 * String that Gson fills by key. The class nests itself through the "data" key, so one instance
 * can stand for an outer response whose profile sits under getDataDetails() as well as for the
 * profile itself. Two constructors build instances in code from two different sets of fields, and
 * whatever a constructor leaves out stays null. Only musicalEducation has a setter; every other
 * field is read-only.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataDetails {

    /**
     * Read from "musical_education"; neither constructor sets it, so outside JSON parsing only
     * setMusicalEducation can give it a value.
     */
    @SerializedName("musical_education")
    @Expose
    private String musicalEducation;

    /**
     * Relationship state from "following_status", kept as the raw server string with no mapping to
     * a boolean or enum.
     */
    @SerializedName("following_status")
    @Expose
    private String following_status;

    public void setMusicalEducation(String musicalEducation) {
        this.musicalEducation = musicalEducation;
    }

    @SerializedName("profile_type")
    @Expose
    private String profile_type;

    @SerializedName("user_cover_image")
    @Expose
    private String user_cover_image;

    @SerializedName("user_description")
    @Expose
    private String user_description;

    @SerializedName("user_email")
    @Expose
    private String user_email;

    /**
     * Follower and following counts arrive as strings; nothing here parses them, so callers must
     * convert before doing arithmetic.
     */
    @SerializedName("user_follower_count")
    @Expose
    private String user_follower_count;

    @SerializedName("user_following_count")
    @Expose
    private String user_following_count;

    @SerializedName("user_location")
    @Expose
    private String user_location;

    @SerializedName("user_musical_certificates")
    @Expose
    private String user_musical_certificates;

    @SerializedName("user_musical_interest")
    @Expose
    private String user_musical_interest;

    @SerializedName("user_phone")
    @Expose
    private String user_phone;

    @SerializedName("user_popularity")
    @Expose
    private String user_popularity;

    @SerializedName("user_skills")
    @Expose
    private String user_skills;

    /**
     * Sub-role is stored apart from user_role and user_type, and the class does not relate the
     * three.
     */
    @SerializedName("user_sub_role")
    @Expose
    private String user_sub_role;

    @SerializedName("user_tele_code")
    @Expose
    private String user_tele_code;

    /**
     * Filled from "session_id" and set by both constructors.
     */
    @SerializedName("session_id")
    @Expose
    private String session_id;

    @SerializedName("user_image")
    @Expose
    private String user_image;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    @SerializedName("user_type")
    @Expose
    private String user_type;

    @SerializedName("default_organisation_id")
    @Expose
    private String default_organisation_id;

    /**
     * Self-typed field read from the "data" key. Gson builds the nested object recursively and
     * leaves it null when the key is absent, so chains like getDataDetails().getUser_id() need a
     * null check.
     */
    @SerializedName("data")
    @Expose
    private DataDetails dataDetails;

    @SerializedName("user_role")
    @Expose
    private String user_role;

    @SerializedName("first_name")
    @Expose
    private String first_name;

    @SerializedName("last_name")
    @Expose
    private String last_name;

    /**
     * Generic counter from the "count" key, kept as text like the other numeric values.
     */
    @SerializedName("count")
    @Expose
    private String count;

    /**
     * Date of birth and dating mode are plain strings; no format is checked here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("dating_mode")
    @Expose
    private String dating_mode;

    public String getCount() {
        return count;
    }

    public String getDob() {
        return dob;
    }

    public String getDating_mode() {
        return dating_mode;
    }

    @SerializedName("usersSkills")
    public String getMusicalEducation() {
        return musicalEducation;
    }

    public String getFollowing_status() {
        return following_status;
    }

    public String getProfile_type() {
        return profile_type;
    }

    public String getUser_cover_image() {
        return user_cover_image;
    }

    public String getUser_description() {
        return user_description;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_follower_count() {
        return user_follower_count;
    }

    public String getUser_following_count() {
        return user_following_count;
    }

    public String getUser_location() {
        return user_location;
    }

    public String getUser_musical_certificates() {
        return user_musical_certificates;
    }

    public String getUser_musical_interest() {
        return user_musical_interest;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_popularity() {
        return user_popularity;
    }

    public String getUser_skills() {
        return user_skills;
    }

    public String getUser_sub_role() {
        return user_sub_role;
    }

    public String getUser_tele_code() {
        return user_tele_code;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_type() {
        return user_type;
    }


    public String getDefault_organisation_id() {
        return default_organisation_id;
    }

    /**
     * Full constructor. It sets every field except musicalEducation, first_name and last_name,
     * which stay null. Parameters do not follow field order, so arguments must match this
     * signature; for example, user_role comes thirteenth, between user_popularity and user_skills.
     */
    public DataDetails(String following_status, String profile_type, String user_cover_image, String user_description, String user_email, String user_follower_count, String user_following_count, String user_location, String user_musical_certificates, String user_musical_interest, String user_phone, String user_popularity, String user_role, String user_skills, String user_sub_role, String user_tele_code, String session_id, String user_image, String user_id, String user_name, String user_type, String default_organisation_id, DataDetails dataDetails, String count, String dob, String dating_mode) {
        this.following_status = following_status;
        this.profile_type = profile_type;
        this.user_cover_image = user_cover_image;
        this.user_description = user_description;
        this.user_email = user_email;
        this.user_follower_count = user_follower_count;
        this.user_following_count = user_following_count;
        this.user_location = user_location;
        this.user_musical_certificates = user_musical_certificates;
        this.user_musical_interest = user_musical_interest;
        this.user_phone = user_phone;
        this.user_popularity = user_popularity;
        this.user_role = user_role;
        this.user_skills = user_skills;
        this.user_sub_role = user_sub_role;
        this.user_tele_code = user_tele_code;
        this.session_id = session_id;
        this.user_image = user_image;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_type = user_type;
        this.default_organisation_id = default_organisation_id;
        this.dataDetails = dataDetails;
        this.count = count;
        this.dob = dob;
        this.dating_mode = dating_mode;
    }

    /**
     * Returns default_organisation_id, the same field getDefault_organisation_id() reads, so the
     * two getters always agree.
     */
    public String getDefault_organisation() {
        return default_organisation_id;
    }

    /**
     * Session-oriented constructor. It sets the session, identity, role, names and the nested
     * dataDetails, and leaves profile fields such as user_email, the counts and following_status
     * null. Parameters run session_id, user_image, user_id, user_name, so a swapped id and name
     * would go unnoticed because both are Strings.
     */
    public DataDetails(String session_id, String user_image, String user_id, String user_name, String user_type, String default_organisation_id, DataDetails dataDetails, String user_role, String first_name, String last_name) {
        this.session_id = session_id;
        this.user_image = user_image;
        this.user_name = user_name;
        this.user_id = user_id;
        this.user_type = user_type;
        this.dataDetails = dataDetails;
        this.default_organisation_id = default_organisation_id;
        this.user_role = user_role;
        this.first_name = first_name;
        this.last_name = last_name;
    }

    /**
     * Returns the same session_id as getSession_id(). Other fields also have two getters each,
     * such as getUserImage() and getUser_image(), getUserid() and getUser_id(), getUserName() and
     * getUser_name(), and getUserType() and getUser_type().
     */
    public String get_session_id() {
        return session_id;
    }

    public String getUserImage() {
        return user_image;
    }

    public String getUserName() {
        return user_name;
    }

    public String getUserid() {
        return user_id;
    }

    public String getUserType() {
        return user_type;
    }

    public DataDetails getDataDetails() {
        return dataDetails;
    }

    public String getUser_role() {
        return user_role;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }
}
