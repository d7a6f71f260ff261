// Replacement for a BreadcrumbsView step indicator: a row of step bars, those up to the current step highlighted.
package breadcrumbs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows 6 steps unless the layout gives a "numberOfSteps" attribute. Steps count from 0.
 */
public class BreadcrumbsView extends LinearLayout {
    private static final int ACTIVE = Color.DKGRAY;
    private static final int INACTIVE = Color.LTGRAY;
    private int currentStep;

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int steps = Math.max(1, stepsAttribute(attrs, 6));
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < steps; i++) {
            View step = new View(context);
            LayoutParams params = new LayoutParams(0, Math.round(4 * density), 1f);
            params.setMargins(Math.round(2 * density), 0, Math.round(2 * density), 0);
            addView(step, params);
        }
        refresh();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Kept within 0 and the last step. */
    public void setCurrentStep(int step) {
        currentStep = Math.max(0, Math.min(getChildCount() - 1, step));
        refresh();
    }

    /** Stays on the last step once there. */
    public void nextStep() {
        setCurrentStep(currentStep + 1);
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i <= currentStep ? ACTIVE : INACTIVE);
        }
    }

    /** Reads the attribute by its name in any namespace, so no declared styleable is needed. */
    private static int stepsAttribute(AttributeSet attrs, int fallback) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("numberOfSteps".equals(attrs.getAttributeName(i))) {
                    try {
                        return Integer.parseInt(attrs.getAttributeValue(i));
                    } catch (NumberFormatException e) {
                        return fallback;
                    }
                }
            }
        }
        return fallback;
    }
}
