/*
 * Each public method passes a fixed pair of enter and exit animation resources to play, and the
 * two fade methods pass the same pair.
 */
package dalroRel;

import android.app.Activity;
import android.content.Context;

import com.jaldenex.R;

/**
 * Plays the screen transition that follows startActivity or finish. A context that is not an
 * Activity has no transition to play.
 */
public class CentraliseAnimation {

    private void play(Context context, int enter, int exit) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enter, exit);
        }
    }

    public void animAllForward(Context context) {
        play(context, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void animAllBackward(Context context) {
        play(context, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void animAllFadeIn(Context context) {
        play(context, R.anim.fade_in, R.anim.fade_out);
    }

    public void animAllFadeInBack(Context context) {
        play(context, R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The new screen slides up while the old one stays still beneath it; animAllSlideDown is the
     * reverse, keeping the revealed screen still while the leaving one slides down.
     */
    public void animAllSlideUp(Context context) {
        play(context, R.anim.slide_up, R.anim.stay);
    }

    public void animAllSlideDown(Context context) {
        play(context, R.anim.stay, R.anim.slide_down);
    }
}
