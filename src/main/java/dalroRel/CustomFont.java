/*
 * Loads the INTRO_INLINE.OTF typeface from the app's assets and applies it to the given TextView,
 * reading the asset again on every call.
 */
package dalroRel;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class CustomFont
{

    public void introInline(TextView textView, Context context)
    {
        Typeface type = Typeface.createFromAsset(context.getAssets(),"INTRO_INLINE.OTF");
        textView.setTypeface(type);
    }
}
