/*
 * Shows short messages: a short Toast on a Context, or a long-lasting Snackbar attached to the
 * given view's hierarchy.
 */
package dalroRel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;


import com.google.android.material.snackbar.Snackbar;

public class CentraliseToast {

    public void toastShow(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    public void snackBarShow(View view, String string) {
        Snackbar.make(view, string, Snackbar.LENGTH_LONG).show();
    }
}
