/*
 * Sets up the app process at startup and then acts as one shared entry point, where nearly every
 * public method passes its arguments to a helper object held in a field and returns that helper's
 * result unchanged. attachBaseContext installs MultiDex. onCreate then stores the instance in a
 * static field, builds the error-layout helper and the shared-preference wrapper, and initializes
 * Fresco. The preference methods depend on that wrapper, so they hit a null field if reached
 * before onCreate. Only a few methods hold logic of their own: hiding the keyboard, two progress
 * dialogs kept in fields between show and hide calls, loader visibility, unpacking errorLayout's
 * arguments, and one stored image list.
 */
package valreVik;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.multidex.MultiDex;

import callBacks.RunTimePermissionCallBack;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldenex.R;

import dalroRel.CatchResponse;
import dalroRel.CentraliseAlertDialog;
import dalroRel.CentraliseAnimation;
import dalroRel.CentraliseCheck;
import dalroRel.CentraliseCustomDialog;
import dalroRel.CentraliseDataMakerClass;
import dalroRel.CentraliseErrorLayout;
import dalroRel.CentraliseExoPlayer;
import dalroRel.CentraliseFontChanger;
import dalroRel.CentraliseHoldFinish;
import dalroRel.CentraliseListExoPlayer;
import dalroRel.CentralisePermission;
import dalroRel.CentraliseSocketFunction;
import dalroRel.CentraliseToast;
import dalroRel.CentraliseToolBar;
import dalroRel.CentralisedCalenderClass;
import dalroRel.CentralisedSharedPreference;
import dalroRel.CentralizeDateTime;
import dalroRel.CentralizedApi;
import dalroRel.CustomFont;
import dalroRel.FileOperations;
import dalroRel.ImageURLChanger;
import dalroRel.KeyboardFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * As the Application object it lives as long as the process, so the helper instances, dialog
 * references and stored list below persist across every activity that reaches this object.
 */
public class Controller extends Application {
    /**
     * Holds the running instance from onCreate onward and stays null before that.
     */
    private static Controller sInstance;
    /**
     * pDialog is shared by pdStarts and pdStop, and defaultProgressDialog by
     * showDefaultProgressDialog and hideDefaultProgressDialog; each show call overwrites its
     * field.
     */
    private ProgressDialog pDialog, defaultProgressDialog;
    /**
     * mImageArrayDataSaved holds whatever list savedImageArrayData last received and is null until
     * then.
     */
    private ArrayList<HashMap<String, String>> mDataSaved,mImageArrayDataSaved;
    private String groupID;
    /**
     * Helpers created here need no Context at construction, so they exist before onCreate runs;
     * each forwarding method below uses exactly one of them.
     */
    private CentraliseCheck centraliseCheck = new CentraliseCheck();
    private CentraliseHoldFinish centraliseHoldFinish = new CentraliseHoldFinish();
    private CentralisePermission centralisePermission = new CentralisePermission();
    private CentraliseToast toast_all = new CentraliseToast();
    private CentraliseFontChanger custom = new CentraliseFontChanger();
    private CentraliseAnimation centraliseAnimation = new CentraliseAnimation();
    /**
     * Built in onCreate rather than at field initialization.
     */
    private CentraliseErrorLayout centraliseErrorLayout;
    private CentraliseToolBar toolBar = new CentraliseToolBar();
    private CentraliseCustomDialog centraliseCustomDialog = new CentraliseCustomDialog();
    private FileOperations fileOperations = new FileOperations();
    private CentralizeDateTime centralizeDateTime = new CentralizeDateTime();
    private CentralisedCalenderClass centralisedCalenderClass = new CentralisedCalenderClass();
    private CentraliseAlertDialog centraliseAlertDialog = new CentraliseAlertDialog();
    private CentraliseDataMakerClass centraliseDataMakerClass = new CentraliseDataMakerClass();
    private CentraliseExoPlayer centraliseExoPlayer=new CentraliseExoPlayer();
    /**
     * Needs the application Context, so initSharedPreference creates it from onCreate; every
     * preference method dereferences it without a null check.
     */
    private CentralisedSharedPreference centralisedSharedPreference;
    private CustomFont customFont=new CustomFont();
    private KeyboardFunction keyboardFunction=new KeyboardFunction();
    private CentraliseSocketFunction centraliseSocketFunction=new CentraliseSocketFunction();
    private ImageURLChanger imageURLChanger=new ImageURLChanger();
    private CentralizedApi centralizedApi=new CentralizedApi();
    private CentraliseListExoPlayer centraliseListExoPlayer = new CentraliseListExoPlayer();

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before initSharedPreference is called through it; sInstance and this are the same
        // object at this point.
        sInstance = this;
        centraliseErrorLayout = new CentraliseErrorLayout();
        sInstance.initSharedPreference();
        // Fresco must be initialized before any of its drawee views are inflated, and doing it
        // here covers all later screens.
        Fresco.initialize(this);
    }

    /**
     * Resolution of the content Uri is left entirely to ImageURLChanger.
     */
    public String getRealPathFromURI(Context context, Uri contentUri){
        return imageURLChanger.getRealPathFromURI(context, contentUri);
    }

    /**
     * loadControlParam passes through untouched; any exception during player setup goes to
     * CatchResponse.Report and is not rethrown, so callers receive no failure signal.
     */
    public void centraliseExoPlayer(Context context, SimpleExoPlayerView playerView,Uri uri,int loadControlParam) {
        try {
            centraliseExoPlayer.ExoPlayer(context,playerView,uri,loadControlParam);
        } catch (Exception e) {
            CatchResponse.Report(e);
        }
    }

    /**
     * Cache and destination path methods forward the style string unchanged to the shared
     * FileOperations instance.
     */
    public String getDestinationPath(String style){
        return  fileOperations.getDestinationPath(style);
    }

    public String getFileNameCache(String style){
        return  fileOperations.getFileNameCache(style);
    }

    public boolean isFileExistCache(String style){
        return  fileOperations.isFileExistCache(style);
    }

    public void copyFile(File src,File dst){
        fileOperations.copyFile(src,dst);
    }

    /**
     * Release errors are reported and swallowed, so the caller can call this during teardown
     * without guarding it.
     */
    public void releasePlayer() {
        try {
            centraliseExoPlayer.releasePlayer();

        } catch (Exception e) {
            CatchResponse.Report(e);
        }
    }
    /**
     * The date and time methods share one CentralizeDateTime instance and return its formatted
     * strings as they are.
     */
    public String getUtcConvertTimeFromDate(String date){
        return centralizeDateTime.getUtcConvertTimeFromDate(date);
    }

    public String getUtcConvertTimeChat2(long timeStamp) {
        return centralizeDateTime.getUtcConvertTimeChat2(timeStamp);
    }

       public String GET_UTC_CONVERT_TIME_m(long timestamp) {
        return centralizeDateTime.GET_UTC_CONVERT_TIME_m(timestamp);
    }

    /**
     * The varargs arrive at CentralizedApi as a single Object array; the helper decides what each
     * position means.
     */
    public void ApiStartcall(Object... objects) {
        centralizedApi.Apicall(objects);
    }

    /**
     * Each call replaces the wrapper with a new one; onCreate calls it once, after sInstance is
     * set.
     */
    public void initSharedPreference(){
        centralisedSharedPreference=new CentralisedSharedPreference(this);
    }

    /**
     * The uri is logged only when the player call returns normally; on an exception the message
     * and stack trace are logged and the method returns quietly.
     */
    public void callExoPlayerFullViewWithoutDownload(Context context, PlayerView playerView,Uri uri, int posi, ProgressBar PB) {
        try {
            centraliseListExoPlayer.callExoPlayerFullViewWithoutDownload(context,playerView,uri,posi,PB);
            Log.e("TAG", "pathUri- " + uri);
        } catch (Exception ex) {
            Log.e("controller_callExo","ex- "+ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Same error handling as the full-view player: the uri is logged on success, and exceptions
     * are logged and not rethrown.
     */
    public void callExoPlayerAudio(Context context,PlayerView playerView, Uri uri, int posi) {
        try {
            centraliseListExoPlayer.callExoPlayerAudio(context,playerView,uri,posi);
            Log.e("TAG", "pathUri- " + uri);
        } catch (Exception ex) {
            Log.e("controller_callExo","ex- "+ex.toString());
            ex.printStackTrace();
        }
    }


    /**
     * The validation methods return CentraliseCheck's boolean directly, with no extra handling
     * here.
     */
    public boolean emptyCheckEditText(EditText editText) {
        return centraliseCheck.emptyCheckEditText(editText);
    }

    /**
     * Runs the same EditText check; an AutoCompleteTextView fits the parameter because it is an
     * EditText.
     */
    public boolean emptyCheckAutoCompleteTextView(EditText editText) {
        return centraliseCheck.emptyCheckEditText(editText);
    }

    /**
     * Unlike the neighbouring player methods this has no try block, so exceptions from the list
     * player reach the caller.
     */
    public void removeExoPlayer() {
        centraliseListExoPlayer.removeExoPlayer();
    }

    /**
     * Exceptions are only printed, so the player is left in whatever state the helper reached
     * before failing.
     */
    public void playerBackground() {
        try {
            centraliseListExoPlayer.playerBackground();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void playerForeground() {
        try {
            centraliseListExoPlayer.playerForeground();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The volume setters, like the background and foreground calls, act on the list player's
     * current player and only print failures.
     */
    public void setCurrentPlayerVolumeMin() {
        try {
            centraliseListExoPlayer.setCurrentPlayerVolumeMin();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentPlayerVolumeMax() {
        try {
            centraliseListExoPlayer.setCurrentPlayerVolumeMax();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five arguments go to checkPermissions in the same order; the callback is how the caller
     * learns the outcome.
     */
    public void checkNewPermission(Context context, RunTimePermissionCallBack callBack, String permissionString, String message, int permissionCode) {
        centralisePermission.checkPermissions(context, callBack, permissionString, message, permissionCode);
    }

    public boolean emptyCheckString(String string) {
        return centraliseCheck.emptyCheckString(string);
    }

    public boolean emptyCheckTextView(TextView textView) {
        return centraliseCheck.emptyCheckTextView(textView);
    }

    public void CloseActivityAfterHold(Context context, String string) {
            centraliseHoldFinish.CloseActivityAfterHold(context,string);
    }

    public String getScreenResolution(Context context){
        return centraliseCheck.getScreenResolution(context);
    }

    /**
     * Calls a static method of CentraliseCheck, so the centraliseCheck instance plays no part
     * here.
     */
    public String checkBothDateValidation(String FromDate,String ToDate,String Message,String RangeDay){
        return CentraliseCheck.checkBothDateValidation(FromDate,ToDate,Message,RangeDay);
    }

    public boolean emailEditText(EditText editText) {
        return centraliseCheck.emailEditText(editText);
    }

    public boolean passwordEditText(EditText editText) {
        return centraliseCheck.passwordEditText(editText);
    }

    public boolean matchesEditText(EditText editText_1,String string_2) {
        return centraliseCheck.matchesEditText(editText_1,string_2);
    }

    public boolean editTextLength(EditText editText,int min,int max) {
        return  centraliseCheck.editTextLength(editText,min,max);
    }


    /**
     * The varargs array is handed to the toolbar helper as is, and argument order is the caller's
     * responsibility.
     */
    public void toolBarCustom(Object... objects) {
        toolBar.toolBarCustom(objects);
    }

    public void DatePickerDialog(Object... objects) {
        centralisedCalenderClass.DatePickerDialog(objects);
    }

    public boolean emptyCheckUrl(Context context, String URLPhotos) {
       return centraliseCheck.emptyCheckUrl(context,URLPhotos);
    }

    /**
     * dialogCustomShow and disableDialog use the same CentraliseCustomDialog instance, so
     * disableDialog acts on state that helper kept from the show call.
     */
    public void dialogCustomShow(Object... objects) {
        centraliseCustomDialog.dialogCustomShow(objects);
    }

    public void disableDialog() {
        centraliseCustomDialog.disableDialog();
    }

    public String Space_put(String lemailet) {
        return centraliseCheck.spacePut(lemailet);
    }

    public boolean isNetWorkStatusAvailable(Context context) {
        return centraliseCheck.isNetWorkStatusAvailable(context);
    }

    public String getCountryCodeFromSim(Context context) {
        return centraliseCheck.getCountryCodeFromSim(context);
    }

    /**
     * The public name differs from the helper's isGPSStatusAvailable; the result is returned
     * unchanged.
     */
    public boolean isGPSEnable(Context context){
       return centraliseCheck.isGPSStatusAvailable(context);
    }

    public void hideKeyboardAll(Activity activity) {
        // The InputMethodManager needs a window token, taken from whichever view currently has
        // focus.
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Without a focused view a throwaway one supplies the window token
        if (view == null) {
            view = new View(activity);
        }
        // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the keyboard is hidden
        // however it was opened.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    public void toastShow(Context context, String string) {
        toast_all.toastShow(context, string);
    }

    public void snackBarShow(View view, String strung) {
        toast_all.snackBarShow(view,strung);
    }

    /**
     * Every preference method relies on initSharedPreference having run in onCreate; before that
     * the wrapper field is null.
     */
    public void setStringSP(String key,String value){
        centralisedSharedPreference.setString(key,value);
    }

    public String getStringSP(String key){
      return   centralisedSharedPreference.getString(key);
    }

    public void setBooleanSP(String key,boolean value){
        centralisedSharedPreference.setBoolean(key,value);
    }

    public boolean getBooleanSP(String key){
       return  centralisedSharedPreference.getBoolean(key);
    }

    /**
     * Clears through the same wrapper, so keys written by setStringSP and setBooleanSP are
     * affected.
     */
    public void clearSharedPreference(){
        centralisedSharedPreference.clearSharedPreference();
    }

    public void removeSharedPreferencesKey(String string){
        centralisedSharedPreference.removeSharedPreferencesKey(string);
    }

    /**
     * Each font method passes the view and Context unchanged to the font helper, and the method
     * name selects which helper method is used.
     */
    public void robotoTextView_Regular(TextView view, Context context) {
        custom.robotoTextView_Regular(view, context);
    }

    public void robotoTextView_Bold(TextView view, Context context) {
        custom.robotoTextView_Bold(view, context);
    }

    public void robotoTextView_Medium(TextView view, Context context) {
        custom.robotoTextView_Medium(view, context);
    }

    public void robotoEditText_Regular(EditText editText, Context context) {
        custom.robotoEditText_Regular(editText, context);
    }

    public void lattoTextView_Medium(TextView textView, Context context) {
        custom.lattoMediumTextView(textView, context);
    }

    public void lattoTextView_Regular(TextView textView, Context context) {
        custom.lattoRegularTextView(textView, context);
    }

    public void lattoTextView_Bold(TextView textView, Context context) {
        custom.lattoBoldTextView(textView, context);
    }

    public void lattoTextView_SemiBold(TextView textView, Context context) {
        custom.lattoSemiBoldTextView(textView, context);
    }

    public void lattoEditText_Medium(EditText editText, Context context) {
        custom.lattoMediumEditText(editText, context);
    }

    public void lattoEditText_Regular(EditText editText, Context context) {
        custom.lattoRegularEditText(editText, context);
    }
    /**
     * Forwards to the helper's TextView bold variant, which accepts the EditText because EditText
     * extends TextView.
     */
    public void lattoEditText_Bold(EditText editText, Context context) {
        custom.lattoBoldTextView(editText, context);
    }
    public void lattoEditText_SemiBold(EditText editText, Context context) {
        custom.lattoSemiBoldEditText(editText, context);
    }

    public void robotoEditText_Light(EditText editText, Context context) {
        custom.robotoEditText_Light(editText, context);
    }

    public void robotoButton_Regular(Button button, Context context) {
        custom.robotoButton_Regular(button, context);
    }

    public void sanfranciscodisplayTextInputLayout_Bold(TextInputLayout textInputLayout, Context context) {
        custom.sanfranciscodisplayTextInputLayout_Bold(textInputLayout, context);
    }

    public void sanfranciscodisplayTextInputLayout_SemiBold(TextInputLayout textInputLayout, Context context) {
        custom.sanfranciscodisplayTextInputLayout_SemiBold(textInputLayout, context);
    }
    public void sanfranciscoText_TextInputLayout_SemiBold(TextInputLayout textInputLayout, Context context) {
        custom.sanfranciscoText_TextInputLayout_SemiBold(textInputLayout, context);
    }

    public void sanfranciscodisplayTextInputLayout_Regular(TextInputLayout textInputLayout, Context context) {
        custom.sanfranciscodisplayTextInputLayout_Regular(textInputLayout, context);
    }

    public void sanfranciscodisplayTextInputLayout_Thin(TextInputLayout textInputLayout, Context context) {
        custom.sanfranciscodisplayTextInputLayout_Thin(textInputLayout, context);
    }
    public void sanfranciscotextTextInputLayout_BoldItalic(TextInputLayout textInputLayout, Context context) {
        custom.sanfranciscotextTextInputLayout_BoldItalic(textInputLayout, context);
    }

    public void sanfranciscodisplayTextView_Bold(TextView textView, Context context) {
        custom.sanfranciscodisplayTextView_Bold(textView,context);
    }

    public void sanfranciscodisplayTextView_Regular(TextView textView, Context context) {
        custom.sanfranciscodisplayTextView_Regular(textView,context);
    }

    public void sanfranciscodisplayTextView_Thin(TextView textView, Context context) {
        custom.sanfranciscodisplayTextView_Thin(textView,context);
    }
    public void sanfranciscotextTextView_BoldItalic(TextView textView, Context context) {
        custom.sanfranciscotextTextView_BoldItalic(textView,context);
    }
    public void sanfranciscotextTextView_Black(TextView textView, Context context) {
        custom.sanfranciscotextTextView_Black(textView,context);
    }
    public void sanfranciscotextTextView_Medium(TextView textView, Context context) {
        custom.sanfranciscotextTextView_Medium(textView,context);
    }
    public void robotoTextView_Light(TextView view, Context context) {
        custom.robotoTextView_Light(view, context);
    }

    public void robotoCheckBox_Light(CheckBox checkBox, Context context) {
        custom.robotoCheckBox_Light(checkBox, context);
    }

    public void sanfranciscodisplayEditText_Bold(EditText editText, Context context) {
        custom.sanfranciscodisplayEditText_Bold(editText,context);
    }

    public void sanfranciscodisplayEditText_Regular(EditText editText, Context context) {
        custom.sanfranciscodisplayEditText_Regular(editText,context);
    }

    public void sanfranciscodisplayEditText_Thin(EditText editText, Context context) {
        custom.sanfranciscodisplayEditText_Thin(editText,context);
    }
    /**
     * This and the next three display-named EditText methods forward to the helper's
     * sanfranciscotext variants, not the display ones.
     */
    public void sanfranciscodisplayEditText_BoldItalic(EditText editText, Context context) {
        custom.sanfranciscotextEditText_BoldItalic(editText,context);
    }
    public void sanfranciscodisplayEditText_Black(EditText editText, Context context) {
        custom.sanfranciscotextEditText_Black(editText,context);
    }
    public void sanfranciscodisplayEditText_Medium(EditText editText, Context context) {
        custom.sanfranciscotextEditText_Medium(editText,context);
    }
    public void sanfranciscodisplayEditText_Light(EditText editText, Context context) {
        custom.sanfranciscotextEditText_Light(editText,context);
    }

    public void sanfranciscodisplayTextView_SemiBold(TextView textView, Context context) {
        custom.sanfranciscodisplayTextView_SemiBold(textView,context);
    }

    public void sanfranciscoText_TextView_SemiBold(TextView textView, Context context) {
        custom.sanfranciscoText_TextView_SemiBold(textView,context);
    }

    public void segeoTextView_SemiBold(TextView textView, Context context) {
        custom.segeoTextView_SemiBold(textView,context);
    }
    public void sanfranciscodisplayButton_Bold(Button button, Context context) {
        custom.sanfranciscodisplayButton_Bold(button,context);
    }
    public void sanfranciscodisplayButton_SemiBold(Button button, Context context) {
        custom.sanfranciscodisplayButton_SemiBold(button,context);
    }
    public void sanfranciscoText_Button_SemiBold(Button button, Context context) {
        custom.sanfranciscoText_Button_SemiBold(button,context);
    }

    public void sanfranciscodisplayButton_Regular(Button button, Context context) {
        custom.sanfranciscodisplayButton_Regular(button,context);
    }

    public void sanfranciscodisplayButton_Thin(Button button, Context context) {
        custom.sanfranciscodisplayButton_Thin(button,context);
    }
    public void sanfranciscotextButton_BoldItalic(Button button, Context context) {
        custom.sanfranciscotextButton_BoldItalic(button,context);
    }

    /**
     * fontNormal, fontBold and fontLight accept any TextView, including buttons and edit texts,
     * since those extend TextView.
     */
    public void fontNormal(TextView textView, Context context) {
        custom.fontNormal(textView, context);
    }

    public void fontBold(TextView textView, Context context) {
        custom.fontBold(textView, context);
    }

    public void fontLight(TextView textView, Context context) {
        custom.fontLight(textView, context);
    }

    /**
     * A null layout is ignored, so screens without a loader can still call this.
     */
    public void StartLoaderView(RelativeLayout relativeLayout) {
        if (relativeLayout!=null)
            relativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loader also stops taking layout space.
     */
    public void StopLoaderView(RelativeLayout relativeLayout) {
        if (relativeLayout!=null)
            relativeLayout.setVisibility(View.GONE);
    }

    public void pdStarts(Context context, String msg) {
        // Every call creates a new dialog and replaces pDialog, so pdStop dismisses only the most
        // recent one.
        pDialog = new ProgressDialog(context);
        try {
            // show() throws BadTokenException when the Context's window is no longer valid, such
            // as a finishing Activity; the exception is reported and setup continues.
            pDialog.show();
        } catch (WindowManager.BadTokenException e) {
            CatchResponse.Report(e);
        }
        try {
            // Not cancelable, so the back key cannot close it and pdStop is the only way out.
            pDialog.setCancelable(false);
            // -1 is MATCH_PARENT for width and height and ColorDrawable(0) is fully transparent,
            // so the custom layout covers the screen over a clear window background.
            pDialog.getWindow().setLayout(-1, -1);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The custom layout is set after show(), inside its own try block, so a styling
            // failure is reported without undoing the show.
            pDialog.setContentView(R.layout.progress_dialog);

        } catch (Exception e) {
            CatchResponse.Report(e);
        }
    }

    /**
     * Uses the AppCompat alert style and displays msg; there is no try block, so a bad window
     * token throws to the caller.
     */
    public void showDefaultProgressDialog(Context context, String msg) {
        defaultProgressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        defaultProgressDialog.setMessage(msg);
        defaultProgressDialog.setCancelable(false);
        // Neither the back key nor a touch outside closes it, which leaves
        // hideDefaultProgressDialog as the only way to dismiss it.
        defaultProgressDialog.setCanceledOnTouchOutside(false);
        defaultProgressDialog.show();
    }

    public void hideDefaultProgressDialog() {
        // The null check covers a call made before any dialog was shown; the reference is kept
        // after dismiss, so repeated calls dismiss the same dialog again.
        if (defaultProgressDialog != null)
            defaultProgressDialog.dismiss();
    }

    public void pdStop() {
        // Dismisses only the dialog most recently created by pdStarts.
        if (pDialog != null)
            pDialog.dismiss();
    }

    public void DataMaker(Object... objects) {
        try {
            // Failures are logged under the tag DrawerExpSa, reported, and then swallowed.
            centraliseDataMakerClass.DataMaker(objects);
        }catch (Exception e){

            Log.e("DrawerExpSa","DrawerExpSa" + e);
            CatchResponse.Report(e);
        }
    }

    public String getUtcTime() {
        return centralizeDateTime.getUtcTime();
    }

    public String getUtcConvertTime(long timeStamp) {
        return centralizeDateTime.getUtcConvertTime(timeStamp);
    }

    public String getUtcConvertTimeChat(long timeStamp) {
        return centralizeDateTime.getUtcConvertTimeChat(timeStamp);
    }

    public String checkDate(String srtDate) {
        // Uses a static method of CentralizeDateTime rather than the instance field.
        return CentralizeDateTime.getFormattedDate(srtDate);
    }

    public String openCalender(Context context, String date) {
        return centralizeDateTime.openCalender(context, date);
    }

    public void introInline(TextView textView, Context context) {
        customFont.introInline(textView,context);
    }


    public void errorLayout(Object... objects){
        // Expects at least five arguments in this order: RelativeLayout, LinearLayout, TextView,
        // String, Integer. For example errorLayout(root, box, label, "No data", 3) maps position
        // by position onto the helper's parameters. Fewer arguments raise
        // ArrayIndexOutOfBoundsException, wrong types raise ClassCastException, and a null passes
        // each cast.
        centraliseErrorLayout.errorLayout((RelativeLayout) objects[0], (LinearLayout) objects[1], (TextView) objects[2], (String) objects[3], (Integer) objects[4]);
    }

    public void hideKeyBoard(Context context, View view) {
        try {
            // Keyboard helper errors are reported and not rethrown, unlike hideKeyboardAll, which
            // has no try block.
            keyboardFunction.hideKeyBoard(context,view);
        }catch (Exception ex){
            CatchResponse.Report(ex);
        }

    }

    /**
     * Each animation method passes the Context to CentraliseAnimation and does nothing else.
     */
    public void animAllForward(Context context) {
        centraliseAnimation.animAllForward(context);
    }

    public void animAllFadeInBack(Context context) {
        centraliseAnimation.animAllFadeInBack(context);
    }


    public void animFadeIn(Context context) {
        // Calls the same helper method as animAllFadeIn, so the two names behave identically.
        centraliseAnimation.animAllFadeIn(context);
    }

    public void animAllFadeIn(Context context) {
        centraliseAnimation.animAllFadeIn(context);
    }

    public void animAllBackward(Context context) {
        centraliseAnimation.animAllBackward(context);
    }

    public void animAllSlideUp(Context context) {
        centraliseAnimation.animAllSlideUp(context);
    }

    public void animAllSlideDown(Context context) {
        centraliseAnimation.animAllSlideDown(context);
    }

    public void socketInit(Context context, Object... objects) {
        // The three socket methods share one CentraliseSocketFunction instance, so emit and
        // disconnect act on whatever state socketInit left in that helper.
        centraliseSocketFunction.socketInit(context,objects);
    }

    public void socketEmit(Object... objects){
        centraliseSocketFunction.socketEmit(objects);
    }

    public void stopAudio(){

    }

    public void disconnectSocket() {
        centraliseSocketFunction.disconnectSocket();
    }

    public String getFilePath(String folder,String url){
        // The folder, url and fileName strings pass unchanged to the shared FileOperations
        // instance, so path building and existence checks follow that helper's rules.
        return fileOperations.getFilePath(folder,url);
    }

    public String getFileName(String folder,String fileName){
        return fileOperations.getFileName(folder,fileName);
    }
    public String getFilePathCache(String fileName){
        return fileOperations.getFilePathCache(fileName);
    }

    public boolean isFileExist(String folder,String url){
        return fileOperations.isFileExist(folder,url);
    }


    public boolean isFileExistInGallery(String folder,String url){
        return fileOperations.isFileExistInGallery(folder,url);
    }

    public String getFileNameFromGallery(String folder,String fileName){
        return fileOperations.getFileNameFromGallery(folder,fileName);
    }

    public String getFilePathOfGallery(String folder,String fileName){
        return fileOperations.getFilePathOfGallery(folder,fileName);
    }

    public String getDestinationPathVisibileToGallery(String style){
        return  fileOperations.getDestinationPathVisibileToGallery(style);
    }

    public  void savedImageArrayData(ArrayList<HashMap<String, String>> mImageArrayDataSaved){
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show through getImageArrayDataa; a null argument is stored as null.
        this.mImageArrayDataSaved = mImageArrayDataSaved;
    }

    public ArrayList<HashMap<String, String>> getImageArrayDataa(){
        // Returns the same list object last passed to savedImageArrayData, or null if none was
        // saved.
        return  mImageArrayDataSaved;
    }
}
