/*
 * Callback taking time values as varargs through getTimes.
 */
package callBacks;

public interface Times_filter_callback {
    void  getTimes(Object ...obj);
}
