/*
 * Read-only holder for the prompt answers and value ratings of one profile card. Gson fills each
 * private field from the JSON key in its @SerializedName, and every getter returns its field
 * unchanged, with no parsing and no defaults. A key absent from the reply therefore comes back
 * from its getter as null. The keys are the same ones SwipeData declares, so one JSON object can
 * fill either class.
 */
package DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The prompts and values of a profile card.
 */
public class SwipeDataDetails3 {
    /**
     * The four prompts_ fields are kept as the strings sent; their declaration order has no effect
     * on how Gson matches keys.
     */
    @SerializedName("prompts_favorite_movie")
    @Expose
    private String promptsFavoriteMovie;

    @SerializedName("prompts_absolute_deal")
    @Expose
    private String promptsAbsoluteDeal;

    @SerializedName("prompts_favorite_superhero")
    @Expose
    private String promptsFavoriteSuperhero;

    @SerializedName("prompts_happiest_when")
    @Expose
    private String promptsHappiestWhen;

    /**
     * Eleven valuable_ fields follow, from family to wildnights_fastcars; each stays a String
     * exactly as sent, whatever scale the backend uses for it.
     */
    @SerializedName("valuable_family")
    @Expose
    private String valuableFamily;

    @SerializedName("valuable_spending_quality_time")
    @Expose
    private String valuableSpendingQualityTime;

    @SerializedName("valuable_sex_intimacy")
    @Expose
    private String valuableSexIntimacy;

    @SerializedName("valuable_workethic_drive")
    @Expose
    private String valuableWorkethicDrive;

    @SerializedName("valuable_loyalty")
    @Expose
    private String valuableLoyalty;

    @SerializedName("valuable_chivalry")
    @Expose
    private String valuableChivalry;

    @SerializedName("valuable_saving_money")
    @Expose
    private String valuableSavingMoney;

    @SerializedName("valuable_acts_reciprocation")
    @Expose
    private String valuableActsReciprocation;

    @SerializedName("valuable_being_pampered")
    @Expose
    private String valuableBeingPampered;

    @SerializedName("valuable_words_confidence_security")
    @Expose
    private String valuableWordsConfidenceSecurity;

    @SerializedName("valuable_wildnights_fastcars")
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
