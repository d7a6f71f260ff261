/*
 * Gson fills the about section of a card from three keys, and the getters hand the values out as
 * read.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The about part of a profile card.
 */
public class SwipeDataDetails2 {
    @SerializedName("job_title")
    @Expose
    private String jobTitle;

    @SerializedName("user_description")
    @Expose
    private String userDescription;

    /**
     * The field is named livingIn but is read from the JSON key user_location, so getLivingIn
     * returns that value.
     */
    @SerializedName("user_location")
    @Expose
    private String livingIn;

    public String getJobTitle() {
        return jobTitle;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public String getLivingIn() {
        return livingIn;
    }
}
