package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the swipe deck and the superlikes the user has left.
 */
public class SwipeDataModel {
    @SerializedName("remaining_superlike_count")
    @Expose
    private String remaining_superlike_count;

    @SerializedName("swipe_data")
    @Expose
    private ArrayList<SwipeData> swipe_data;

    public String getRemaining_superlike_count() {
        return remaining_superlike_count;
    }

    public ArrayList<SwipeData> getSwipe_data() {
        return swipe_data;
    }
}
