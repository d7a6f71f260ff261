/*
 * Single no-argument callback that the intro fragments invoke on their host activity.
 */
package callBacks;

public interface CallBackListener {

    void onCallBack();
}
