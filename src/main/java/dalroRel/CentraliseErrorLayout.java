/*
 * Shows the error panel with the given message and sets the content layout to the caller's
 * visibility value, such as View.GONE, then logs the message.
 */
package dalroRel;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CentraliseErrorLayout {

    public void errorLayout(RelativeLayout errorLayout, LinearLayout linearLayout, TextView errorText, String error, int contentVisibility) {

        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(error);
        linearLayout.setVisibility(contentVisibility);
        Log.e("MyDraftEvent","errorLayout: " + error);

    }
}
