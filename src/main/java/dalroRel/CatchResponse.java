package dalroRel;

import android.util.Log;

public class CatchResponse {

    /**
     * Logs an exception that a caller caught and chose not to rethrow.
     */
    public static void Report(Exception e) {
        Log.e("CatchResponse", String.valueOf(e), e);
    }
}
