/*
 * Read-only head of a profile card: Gson fills the four private fields from their JSON keys, and
 * each getter returns its field unchanged.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The head of a profile card.
 */
public class SwipeDataDetails1 {
    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("job_title")
    @Expose
    private String jobTitle;

    @SerializedName("all_images")
    @Expose
    private String allImages;

    public String getFullName() {
        return fullName;
    }

    public String getAge() {
        return age;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * all_images comes back as the single string that was sent; splitting it into separate URLs is
     * up to the caller.
     */
    public String getAllImages() {
        return allImages;
    }
}
