package callBacks;

public interface RecyclerViewCallBack {
    /**
     * objects[0] names the action taken on a row; the row data follows.
     */
    void dataGet(Object... objects);
}
