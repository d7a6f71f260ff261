package callBacks;

public interface SocketCallBack {
    /**
     * socketKey is one of the socket event strings; obj holds the event's payload.
     */
    void socketCallBack(String socketKey, Object... obj);
}
