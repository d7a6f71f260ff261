/*
 * Carries two settings values, the nearby range and the profile type, as strings that Gson maps
 * from "nearby_range" and "profile_type"; the object has no setters.
 */
package DataModel;

import com.google.gson.annotations.SerializedName;

public class SettingData {

    @SerializedName("nearby_range")
    private String nearby_range;

    @SerializedName("profile_type")
    private String profile_type;

    public String getNearby_range() {
        return nearby_range;
    }

    public String getProfile_type() {
        return profile_type;
    }

    public SettingData(String nearby_range, String profile_type) {
        this.nearby_range = nearby_range;
        this.profile_type = profile_type;
    }
}
