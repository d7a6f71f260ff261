/*
 * Holds a user's settings as Gson reads them: discovery and push-notification switches, a
 * verification badge flag, an age range and a nearby distance. Every value is a String copied
 * unchanged from JSON, and the object is read-only after construction.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSettingDatamodel {
    @SerializedName("discovery")
    @Expose
    private String discovery;

    /**
     * The age bounds are independent strings. Nothing here checks that min_age_range is at most
     * max_age_range or that either is numeric, so a caller comparing them must parse first, for
     * example "18" and "30" to 18 and 30.
     */
    @SerializedName("max_age_range")
    @Expose
    private String max_age_range;

    @SerializedName("min_age_range")
    @Expose
    private String min_age_range;


    @SerializedName("nearby_range")
    @Expose
    private String nearby_range;

    @SerializedName("push_notification")
    @Expose
    private String push_notification;

    @SerializedName("verify_badge")
    @Expose
    private String verify_badge;

    public GetSettingDatamodel(String discovery, String max_age_range, String min_age_range, String nearby_range, String push_notification, String verify_badge) {
        this.discovery = discovery;
        this.max_age_range = max_age_range;
        this.min_age_range = min_age_range;
        this.nearby_range = nearby_range;
        this.push_notification = push_notification;
        this.verify_badge = verify_badge;
    }

    public String getDiscovery() {
        return discovery;
    }

    public String getMax_age_range() {
        return max_age_range;
    }

    public String getMin_age_range() {
        return min_age_range;
    }

    public String getNearby_range() {
        return nearby_range;
    }

    public String getPush_notification() {
        return push_notification;
    }

    public String getVerify_badge() {
        return verify_badge;
    }

}
