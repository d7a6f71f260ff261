package callBacks;

public interface DialogCallBack {
    /**
     * objects[0] is the label of the option the user chose; some dialogs add an id after it.
     */
    void dialogDataCallback(Object... objects);
}
