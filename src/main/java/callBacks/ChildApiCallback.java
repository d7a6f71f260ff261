package callBacks;

public interface ChildApiCallback {
    /**
     * Same payload as ParentApiCallback.
     */
    void Data_call_back(Object... objects);
}
