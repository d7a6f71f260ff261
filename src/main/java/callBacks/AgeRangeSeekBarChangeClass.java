/*
 * Bridges a PriceRangeSeekBar to an AgeRangeSeekBarCallBack: getSeekBarValue forwards each range
 * change, and setPriceRangeValue sets the selected range directly, both logging the values.
 */
package callBacks;

import android.util.Log;

import dalroRel.PriceRangeSeekBar;

public class AgeRangeSeekBarChangeClass {

    public void getSeekBarValue(PriceRangeSeekBar priceRangeSeekBar, final AgeRangeSeekBarCallBack pricerangeseekBarCallBack)
    {

        //  SeekBar range defininng
        priceRangeSeekBar.setOnRangeSeekBarChangeListener(new PriceRangeSeekBar.OnPriceRangeSeekBarChangeListener()
        {

            @Override
            public void onPriceRangeSeekBarValuesChanged(PriceRangeSeekBar bar, Object minValue, Object maxValue)
            {
                // Passes two strings, min at index 0 and max at index 1; String.valueOf turns a
                // null value into the text null.
                pricerangeseekBarCallBack.getPriceRange(String.valueOf(minValue),String.valueOf(maxValue));
                Log.e("filter","getPriceRange- "+ minValue +" - "+ maxValue);
            }
        });
    }


    public void setPriceRangeValue(PriceRangeSeekBar pricerangeseekBar,int min_value,int max_value)
    {
        // Min is set before max, and both ints are passed on unchanged.
        pricerangeseekBar.setSelectedMinValue(min_value);
        pricerangeseekBar.setSelectedMaxValue(max_value);
        Log.e("filter","setPriceRangeValue- "+ String.valueOf(min_value) +" - "+ String.valueOf(max_value));

    }


}
