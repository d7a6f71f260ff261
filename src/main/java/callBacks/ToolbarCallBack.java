package callBacks;

public interface ToolbarCallBack {
    /**
     * objects[0] names the toolbar view that was clicked.
     */
    void toolBarClick(Object... objects);
}
