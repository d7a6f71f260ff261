package dalroRel;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a profile link through the apps the device offers for text.
 */
public class ShareLinkAds {

    public static void shareItemUpdate(String title, String url, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
