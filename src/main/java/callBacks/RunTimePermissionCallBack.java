package callBacks;

public interface RunTimePermissionCallBack {
    /**
     * objects[0] is the message that was passed with the granted permission request.
     */
    void GetPermissionResult(Object... objects);
}
