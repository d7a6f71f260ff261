package dalroRel;

import android.content.Context;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class CentraliseToast {

    public void toastShow(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    public void snackBarShows(ConstraintLayout constraintLayout, String string) {
        Snackbar.make(constraintLayout, string, Snackbar.LENGTH_LONG).show();
    }

    public void snackBarShow(CoordinatorLayout coordinatorLayout, String string) {
        Snackbar.make(coordinatorLayout, string, Snackbar.LENGTH_LONG).show();
    }
}
