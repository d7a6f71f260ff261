/*
 * Calendar callback taking any number of values as varargs.
 */
package callBacks;

public interface CalenderCallBack {
    void Calender_call_back(Object...obj);
}
