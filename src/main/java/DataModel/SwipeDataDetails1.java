package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The head of a profile card.
 */
public class SwipeDataDetails1 {
    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("jobTitle")
    @Expose
    private String jobTitle;

    @SerializedName("allImages")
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

    public String getAllImages() {
        return allImages;
    }
}
