package callBacks;

public interface ParentApiCallback {
    /**
     * objects[0] is the api name, objects[1] the result key, and any payload follows.
     */
    void Data_call_back(Object... objects);
}
