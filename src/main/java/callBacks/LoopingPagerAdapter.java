/*
 * Declares getRealCount, which returns an int count for implementers.
 */
package callBacks;

public interface LoopingPagerAdapter {

    int getRealCount();

}
