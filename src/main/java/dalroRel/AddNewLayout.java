/*
 * Builds one labelled icon row from the my_view layout and appends it to the given frame; the text
 * comes from valueToBeAdded and the icon from the type string.
 */
package dalroRel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldenex.R;

public class AddNewLayout {

    public void addLayout(Context applicationContext, String valueToBeAdded, FrameLayout parentFrame, String type) {

        try {
            LayoutInflater view = LayoutInflater.from(applicationContext);
            // Passing the parent with attachToRoot false lets the row's layout params resolve
            // against the frame, while the actual attach happens later through addView.
            View child = view.inflate(R.layout.my_view, parentFrame, false);
            TextView textView = (TextView) child.findViewById(R.id.text_item);
            ImageView imageView = (ImageView) child.findViewById(R.id.img_item);

            // A type matching none of these strings leaves the image as inflated, while a null
            // type throws here, is caught below, and adds nothing.
            if (type.equals("surveyHeight")) {
                imageView.setBackground(applicationContext.getResources().getDrawable(R.drawable.ic_height_white));
            } else if (type.equals("surveyBodyType")) {
                imageView.setBackground(applicationContext.getResources().getDrawable(R.drawable.ic_body_type_white));
            } else if (type.equals("surveyDiet")) {
                imageView.setBackground(applicationContext.getResources().getDrawable(R.drawable.ic_diet_white));
            } else if (type.equals("surveyFitness")) {
                imageView.setBackground(applicationContext.getResources().getDrawable(R.drawable.ic_fitness_white));
            } else if (type.equals("surveyMusicGenre")) {
                imageView.setBackground(applicationContext.getResources().getDrawable(R.drawable.ic_guitar_white));
            } else if (type.equals("surveyReligion")) {
                imageView.setBackground(applicationContext.getResources().getDrawable(R.drawable.ic_religion_white));
            }


            textView.setText(valueToBeAdded);

            parentFrame.addView(child);
        } catch (Exception e) {
            // Any failure is only printed, so the caller gets no signal, and a throw before
            // addView leaves the frame unchanged.
            e.printStackTrace();
        }
    }
}
