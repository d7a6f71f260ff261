/*
 * Holds process-wide static state: a string map any caller can store and later read, plus a
 * boolean flag with its setter and getter.
 */
package dalroRel;

import java.util.HashMap;

public class CentraliseDataManage {

    public static HashMap<String,String> dataMain;
    public static boolean isReviewAPIHIt;

    public static void setData(Object ...args) {   // Main Data

          // Keeps only args[0] and casts it without a check; a non-map throws ClassCastException.
          dataMain = (HashMap<String, String>) args[0];
    }

    public static HashMap<String,String> getData() {// Main Data
        return dataMain;
    }
    //Review api hit;
    public static void setReviewAPIHIt(boolean url) {
         isReviewAPIHIt = url;
    }
    public static boolean getDataReviewAPIHIt() {
        return isReviewAPIHIt;
    }


}
