package dalroRel;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jaldenex.R;

import org.json.JSONObject;

import callBacks.SocketCallBack;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The live chat connection: a socket.io client on the backend's host, one port above the server
 * setting's. Every event reaches the SocketCallBack on the main thread, under the string resource
 * named after it.
 */
public class CentraliseSocketFunction {

    private static final int[] EVENTS = {R.string.connect_socket, R.string.disconnect_socket,
            R.string.connection_error, R.string.connection_timeout, R.string.event_error, R.string.socket_error,
            R.string.connect_user_socket, R.string.disconnect_user_socket, R.string.get_message_socket,
            R.string.blocked_user_socket, R.string.message_read, R.string.typing_socket};

    private Socket socket;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * objects are the SocketCallBack, the user id and the chat's group or other user id. A
     * connection that is already open is kept.
     */
    public void socketInit(Context context, Object... objects) {
        SocketCallBack callBack = (SocketCallBack) objects[0];
        if (socket != null && socket.connected()) {
            return;
        }
        disconnectSocket();
        try {
            Uri server = Uri.parse(ApiClient.SERVER);
            socket = IO.socket("http://" + server.getHost() + ":" + (server.getPort() + 1));
        } catch (Exception e) {
            CatchResponse.Report(e);
            return;
        }
        for (int event : EVENTS) {
            String key = context.getString(event);
            socket.on(key, args -> main.post(() -> callBack.socketCallBack(key, args)));
        }
        socket.connect();
    }

    /**
     * objects are the event name and its JSONObject.
     */
    public void socketEmit(Object... objects) {
        if (socket != null) {
            socket.emit((String) objects[0], (JSONObject) objects[1]);
        }
    }

    public void disconnectSocket() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
            socket = null;
        }
    }
}
