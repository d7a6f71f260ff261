// Replacement for crystalrangeseekbar's CrystalRangeSeekbar: a bar with two draggable thumbs selecting a whole-number range.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * The range is 0 to 100 unless the layout gives "min_value" / "max_value" attributes. Start
 * values take effect on apply(). Listeners get Integer values.
 */
public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float minValue;
    private final float maxValue;
    private float minStartValue;
    private float maxStartValue;
    private float selectedMin;
    private float selectedMax;
    private int dragging; // 0 none, 1 the min thumb, 2 the max thumb
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
        minValue = floatAttribute(attrs, "min_value", 0f);
        maxValue = Math.max(minValue, floatAttribute(attrs, "max_value", 100f));
        // Start values come only from the two setters here and apply(). The min_start_value and
        // max_start_value layout attributes are not read, unlike the library, which reads them
        // from the layout.
        minStartValue = selectedMin = minValue;
        maxStartValue = selectedMax = maxValue;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /** Moves the thumbs to the start values (kept within the range) and reports the pair. */
    public void apply() {
        selectedMin = clamp(minStartValue, minValue, maxValue);
        selectedMax = clamp(maxStartValue, selectedMin, maxValue);
        invalidate();
        reportChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint);
        canvas.drawCircle(xOf(selectedMin), y, radius, paint);
        canvas.drawCircle(xOf(selectedMax), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - xOf(selectedMin));
                float toMax = Math.abs(x - xOf(selectedMax));
                // Thumbs on one spot: the side touched decides which one moves.
                dragging = toMin < toMax || (toMin == toMax && x < xOf(selectedMin)) ? 1 : 2;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                drag(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    drag(x);
                    dragging = 0;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                    if (finalValueListener != null) {
                        finalValueListener.finalValue(Math.round(selectedMin), Math.round(selectedMax));
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void drag(float x) {
        float width = right() - left();
        float value = width <= 0 ? minValue
                : Math.round(minValue + (x - left()) / width * (maxValue - minValue));
        if (dragging == 1) {
            value = clamp(value, minValue, selectedMax);
            if (value == selectedMin) {
                return;
            }
            selectedMin = value;
        } else if (dragging == 2) {
            value = clamp(value, selectedMin, maxValue);
            if (value == selectedMax) {
                return;
            }
            selectedMax = value;
        }
        invalidate();
        reportChange();
    }

    private void reportChange() {
        if (changeListener != null) {
            changeListener.valueChanged(Math.round(selectedMin), Math.round(selectedMax));
        }
    }

    private float left() {
        return getPaddingLeft() + radius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - radius;
    }

    private float xOf(float value) {
        float span = maxValue - minValue;
        return span == 0 ? left() : left() + (value - minValue) / span * (right() - left());
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    /** Reads an attribute by its name in any namespace, so no declared styleable is needed. */
    private static float floatAttribute(AttributeSet attrs, String name, float fallback) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    try {
                        return Float.parseFloat(attrs.getAttributeValue(i));
                    } catch (NumberFormatException e) {
                        return fallback;
                    }
                }
            }
        }
        return fallback;
    }
}
