/*
 * Adapts a CrystalRangeSeekbar for callers: the listener also receives the bar that changed, and
 * the int setters move one thumb's start value and then call apply() on the chained result.
 */
package dalroRel;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/**
 * A two-thumb range bar that reports its selected bounds as they change.
 */
public class PriceRangeSeekBar extends CrystalRangeSeekbar {

    public interface OnPriceRangeSeekBarChangeListener {
        void onPriceRangeSeekBarValuesChanged(PriceRangeSeekBar bar, Object minValue, Object maxValue);
    }

    public PriceRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeSeekBarChangeListener(OnPriceRangeSeekBarChangeListener listener) {
        // The lambda captures this bar, and the bounds are passed through as the library's Object
        // values without conversion.
        setOnRangeSeekbarChangeListener((minValue, maxValue) -> listener.onPriceRangeSeekBarValuesChanged(this, minValue, maxValue));
    }

    public void setSelectedMinValue(int value) {
        setMinStartValue(value).apply();
    }

    public void setSelectedMaxValue(int value) {
        setMaxStartValue(value).apply();
    }
}
