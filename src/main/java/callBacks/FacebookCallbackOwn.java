/*
 * Callback taking any number of values as varargs in facebookdataget.
 */
package callBacks;

public interface FacebookCallbackOwn {


    void facebookdataget(Object ...obj);
}
