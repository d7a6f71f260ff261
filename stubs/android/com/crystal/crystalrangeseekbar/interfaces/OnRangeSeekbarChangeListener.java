// Replacement for crystalrangeseekbar's OnRangeSeekbarChangeListener: told the selected pair whenever it changes.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
