/*
 * Lays out six single-digit EditTexts of equal width. Typing a digit moves focus to the next box,
 * and every text change reports to the optional listener. getValue joins the boxes in order, and
 * requestFocus always lands on the first box.
 */
package dalroRel;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of six one-digit boxes for a code; focus moves on as each digit is typed.
 */
public class Pinview extends LinearLayout {

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private final EditText[] pins = new EditText[6];
    private PinViewEventListener listener;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < pins.length; i++) {
            EditText pin = new EditText(context);
            pin.setInputType(InputType.TYPE_CLASS_NUMBER);
            pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            pin.setGravity(Gravity.CENTER);
            // Each watcher keeps its own next index; the last box gets 6, which is past the array,
            // so typing there leaves focus in place.
            int next = i + 1;
            pin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Deleting a digit leaves length 0, so focus stays where it is, but the
                    // listener is still called, always with fromUser true.
                    if (s.length() == 1 && next < pins.length) {
                        pins[next].requestFocus();
                    }
                    if (listener != null) {
                        listener.onDataEntered(Pinview.this, true);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row's width evenly among the six boxes.
            addView(pin, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            pins[i] = pin;
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText pin : pins) {
            // Empty boxes add nothing, so the value is shorter than six digits until every box is
            // filled.
            value.append(pin.getText());
        }
        return value.toString();
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        for (EditText pin : pins) {
            pin.setTextColor(color);
        }
    }

    public void setHint(String hint) {
        for (EditText pin : pins) {
            pin.setHint(hint);
        }
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // The direction and the previous rectangle are ignored, so focus entering the view always
        // starts at the first box.
        return pins[0].requestFocus();
    }
}
