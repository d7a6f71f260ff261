/*
 * Hides the soft keyboard from the window that holds the given view, using that view's window
 * token and no flags.
 */
package dalroRel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardFunction {

    public void hideKeyBoard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
