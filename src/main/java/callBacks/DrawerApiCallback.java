package callBacks;

public interface DrawerApiCallback {
    /**
     * Same payload as ParentApiCallback.
     */
    void Data_call_back(Object... objects);
}
