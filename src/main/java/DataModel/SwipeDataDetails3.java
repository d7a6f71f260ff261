package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The prompts and values of a profile card.
 */
public class SwipeDataDetails3 {
    @SerializedName("promptsFavoriteMovie")
    @Expose
    private String promptsFavoriteMovie;

    @SerializedName("promptsAbsoluteDeal")
    @Expose
    private String promptsAbsoluteDeal;

    @SerializedName("promptsFavoriteSuperhero")
    @Expose
    private String promptsFavoriteSuperhero;

    @SerializedName("promptsHappiestWhen")
    @Expose
    private String promptsHappiestWhen;

    @SerializedName("valuableFamily")
    @Expose
    private String valuableFamily;

    @SerializedName("valuableSpendingQualityTime")
    @Expose
    private String valuableSpendingQualityTime;

    @SerializedName("valuableSexIntimacy")
    @Expose
    private String valuableSexIntimacy;

    @SerializedName("valuableWorkethicDrive")
    @Expose
    private String valuableWorkethicDrive;

    @SerializedName("valuableLoyalty")
    @Expose
    private String valuableLoyalty;

    @SerializedName("valuableChivalry")
    @Expose
    private String valuableChivalry;

    @SerializedName("valuableSavingMoney")
    @Expose
    private String valuableSavingMoney;

    @SerializedName("valuableActsReciprocation")
    @Expose
    private String valuableActsReciprocation;

    @SerializedName("valuableBeingPampered")
    @Expose
    private String valuableBeingPampered;

    @SerializedName("valuableWordsConfidenceSecurity")
    @Expose
    private String valuableWordsConfidenceSecurity;

    @SerializedName("valuableWildnightsFastcars")
    @Expose
    private String valuableWildnightsFastcars;

    public String getPromptsFavoriteMovie() {
        return promptsFavoriteMovie;
    }

    public String getPromptsAbsoluteDeal() {
        return promptsAbsoluteDeal;
    }

    public String getPromptsFavoriteSuperhero() {
        return promptsFavoriteSuperhero;
    }

    public String getPromptsHappiestWhen() {
        return promptsHappiestWhen;
    }

    public String getValuableFamily() {
        return valuableFamily;
    }

    public String getValuableSpendingQualityTime() {
        return valuableSpendingQualityTime;
    }

    public String getValuableSexIntimacy() {
        return valuableSexIntimacy;
    }

    public String getValuableWorkethicDrive() {
        return valuableWorkethicDrive;
    }

    public String getValuableLoyalty() {
        return valuableLoyalty;
    }

    public String getValuableChivalry() {
        return valuableChivalry;
    }

    public String getValuableSavingMoney() {
        return valuableSavingMoney;
    }

    public String getValuableActsReciprocation() {
        return valuableActsReciprocation;
    }

    public String getValuableBeingPampered() {
        return valuableBeingPampered;
    }

    public String getValuableWordsConfidenceSecurity() {
        return valuableWordsConfidenceSecurity;
    }

    public String getValuableWildnightsFastcars() {
        return valuableWildnightsFastcars;
    }
}
