/*
 * Applies typefaces from the app's fonts asset folder to text widgets. Each method reads one font
 * file with Typeface.createFromAsset and sets it on the single widget it is given. No typeface is
 * cached, so every call reads the file again and creates a new Typeface, and a missing asset makes
 * createFromAsset throw. Method names give a family, widget type and weight, but the file loaded
 * decides the result; several sanfrancisco-named TextView and EditText methods load Roboto files.
 */
package dalroRel;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class CentraliseFontChanger {

    /**
     * Loads the same file as sanfranciscodisplayButton_Bold. On a TextInputLayout the typeface
     * applies to the hint and label views, not to the text typed in the inner EditText.
     */
    public void sanfranciscodisplayTextInputLayout_Bold(TextInputLayout textInputLayout, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Bold.otf");
        textInputLayout.setTypeface(myTypeface);
    }

    /**
     * SanFranciscoDisplay-Semibold.otf is shared with the TextView, EditText and Button display
     * SemiBold methods, so changing that asset changes all four.
     */
    public void sanfranciscodisplayTextInputLayout_SemiBold(TextInputLayout textInputLayout, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Semibold.otf");
        textInputLayout.setTypeface(myTypeface);
    }

    /**
     * Uses the Text file, SanFranciscoText-Semibold.otf, not the Display file loaded by
     * sanfranciscodisplayTextInputLayout_SemiBold.
     */
    public void sanfranciscoText_TextInputLayout_SemiBold(TextInputLayout textInputLayout, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoText-Semibold.otf");
        textInputLayout.setTypeface(myTypeface);
    }

    /**
     * Only sanfranciscodisplayButton_Regular loads this file too; the TextView and EditText
     * display Regular methods load Roboto-Regular.ttf instead.
     */
    public void sanfranciscodisplayTextInputLayout_Regular(TextInputLayout textInputLayout, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Regular.otf");
        textInputLayout.setTypeface(myTypeface);
    }

    /**
     * Shared with sanfranciscodisplayButton_Thin; the TextView and EditText Thin methods load
     * Roboto-Thin.ttf instead.
     */
    public void sanfranciscodisplayTextInputLayout_Thin(TextInputLayout textInputLayout, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Thin.otf");
        textInputLayout.setTypeface(myTypeface);
    }


    /**
     * SanFranciscoText-BoldItalic.otf is used only here and in sanfranciscotextButton_BoldItalic.
     */
    public void sanfranciscotextTextInputLayout_BoldItalic(TextInputLayout textInputLayout, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoText-BoldItalic.otf");
        textInputLayout.setTypeface(myTypeface);
    }


    /**
     * Takes a TextView, so it also accepts EditText, Button and CheckBox, which are subclasses.
     * Five methods load Roboto-Regular.ttf, and each call builds its own Typeface.
     */
    public void robotoTextView_Regular(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Differs from robotoTextView_Regular only in its EditText parameter type.
     */
    public void robotoEditText_Regular(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        editText.setTypeface(myTypeface);
    }

    /**
     * Roboto-Light.ttf is shared with robotoTextView_Light, robotoCheckBox_Light and
     * sanfranciscotextEditText_Light.
     */
    public void robotoEditText_Light(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        editText.setTypeface(myTypeface);
    }

    /**
     * The sanfranciscodisplay Bold TextView and EditText methods load this same Roboto-Bold.ttf.
     */
    public void robotoTextView_Bold(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Both sanfranciscotext Medium methods load this same Roboto-Medium.ttf.
     */
    public void robotoTextView_Medium(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * The four Lato EditText methods load the same files as the four Lato TextView methods below;
     * since EditText is a TextView, either set works on an EditText.
     */
    public void lattoRegularEditText(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        editText.setTypeface(myTypeface);
    }

    /**
     * Reads the file again on every call, so calling it once per list row loads the font once per
     * row.
     */
    public void lattoBoldEditText(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
        editText.setTypeface(myTypeface);
    }

    /**
     * Asset lookup is case-sensitive, so the file must keep exactly the casing Lato-Semibold.ttf.
     */
    public void lattoSemiBoldEditText(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Semibold.ttf");
        editText.setTypeface(myTypeface);
    }

    /**
     * Same file as lattoMediumTextView.
     */
    public void lattoMediumEditText(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Medium.ttf");
        editText.setTypeface(myTypeface);
    }

    /**
     * Same file as lattoRegularEditText, taking any TextView.
     */
    public void lattoRegularTextView(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        textView.setTypeface(myTypeface);
    }

    public void lattoBoldTextView(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
        textView.setTypeface(myTypeface);
    }

    public void lattoSemiBoldTextView(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Semibold.ttf");
        textView.setTypeface(myTypeface);
    }

    public void lattoMediumTextView(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Medium.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Button is a TextView subclass, so robotoTextView_Regular sets the same face on a button.
     */
    public void robotoButton_Regular(Button button, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        button.setTypeface(myTypeface);
    }

    /**
     * One of four methods that share SanFranciscoDisplay-Semibold.otf.
     */
    public void sanfranciscodisplayTextView_SemiBold(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Semibold.otf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Uses the Text file; sanfranciscodisplayTextView_SemiBold is the Display variant.
     */
    public void sanfranciscoText_TextView_SemiBold(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoText-Semibold.otf");
        textView.setTypeface(myTypeface);
    }


    /**
     * Loads Roboto-Bold.ttf rather than a San Francisco file, so the result matches
     * robotoTextView_Bold.
     */
    public void sanfranciscodisplayTextView_Bold(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Loads Roboto-Regular.ttf, giving the same face as robotoTextView_Regular.
     */
    public void sanfranciscodisplayTextView_Regular(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Roboto-Thin.ttf is loaded only by this method and sanfranciscodisplayEditText_Thin; no
     * roboto-named method uses it.
     */
    public void sanfranciscodisplayTextView_Thin(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Loads Roboto-BoldItalic.ttf, whereas the TextInputLayout and Button BoldItalic methods load
     * SanFranciscoText-BoldItalic.otf.
     */
    public void sanfranciscotextTextView_BoldItalic(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldItalic.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Gives the same face that robotoTextView_Medium sets.
     */
    public void sanfranciscotextTextView_Medium(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Roboto-Black.ttf is loaded only here and in sanfranciscotextEditText_Black.
     */
    public void sanfranciscotextTextView_Black(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Same file as robotoEditText_Light and robotoCheckBox_Light.
     */
    public void robotoTextView_Light(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * CheckBox is a TextView subclass, so robotoTextView_Light sets the same face on it.
     */
    public void robotoCheckBox_Light(CheckBox checkbox, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        checkbox.setTypeface(myTypeface);
    }


    /**
     * Segeoui-Semibold.ttf is used by this method alone.
     */
    public void segeoTextView_SemiBold(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Segeoui-Semibold.ttf");
        textView.setTypeface(myTypeface);
    }

    /**
     * Matches sanfranciscodisplayTextView_Bold, but for an EditText.
     */
    public void sanfranciscodisplayEditText_Bold(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        editText.setTypeface(myTypeface);
    }

    /**
     * This and the next five EditText methods load Roboto files: Regular, Thin, BoldItalic,
     * Medium, Black and Light, in that order.
     */
    public void sanfranciscodisplayEditText_Regular(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        editText.setTypeface(myTypeface);
    }

    public void sanfranciscodisplayEditText_Thin(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
        editText.setTypeface(myTypeface);
    }

    public void sanfranciscotextEditText_BoldItalic(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldItalic.ttf");
        editText.setTypeface(myTypeface);
    }

    public void sanfranciscotextEditText_Medium(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        editText.setTypeface(myTypeface);
    }

    public void sanfranciscotextEditText_Black(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf");
        editText.setTypeface(myTypeface);
    }

    public void sanfranciscotextEditText_Light(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        editText.setTypeface(myTypeface);
    }

    /**
     * Unlike the EditText methods just above, this one loads a San Francisco file.
     */
    public void sanfranciscodisplayEditText_SemiBold(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Semibold.otf");
        editText.setTypeface(myTypeface);
    }

    /**
     * SanFranciscoText-Semibold.otf is shared with the TextInputLayout, TextView and Button Text
     * SemiBold methods.
     */
    public void sanfranciscoText_EditText_SemiBold(EditText editText, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoText-Semibold.otf");
        editText.setTypeface(myTypeface);
    }

    /**
     * This and the next five Button methods each load the same San Francisco .otf file as the
     * TextInputLayout method with the same suffix.
     */
    public void sanfranciscodisplayButton_Bold(Button button, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Bold.otf");
        button.setTypeface(myTypeface);
    }

    public void sanfranciscodisplayButton_SemiBold(Button button, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Semibold.otf");
        button.setTypeface(myTypeface);
    }

    public void sanfranciscoText_Button_SemiBold(Button button, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoText-Semibold.otf");
        button.setTypeface(myTypeface);
    }

    public void sanfranciscodisplayButton_Regular(Button button, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Regular.otf");
        button.setTypeface(myTypeface);
    }

    public void sanfranciscodisplayButton_Thin(Button button, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoDisplay-Thin.otf");
        button.setTypeface(myTypeface);
    }

    public void sanfranciscotextButton_BoldItalic(Button button, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanFranciscoText-BoldItalic.otf");
        button.setTypeface(myTypeface);
    }

    /**
     * fontNormal, fontBold and fontLight load calibri.ttf, calibrib.ttf and calibril.ttf
     * respectively; they take a TextView, so any subclass works.
     */
    public void fontNormal(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/calibri.ttf");
        textView.setTypeface(myTypeface);
    }
    public void fontBold(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/calibrib.ttf");
        textView.setTypeface(myTypeface);
    }
    public void fontLight(TextView textView, Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/calibril.ttf");
        textView.setTypeface(myTypeface);
    }
}
