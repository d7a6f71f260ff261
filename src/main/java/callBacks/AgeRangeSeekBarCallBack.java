/*
 * Callback receiving range values as varargs; AgeRangeSeekBarChangeClass sends min and max
 * strings.
 */
package callBacks;

public interface AgeRangeSeekBarCallBack {
    void getPriceRange(Object...obj);
}
