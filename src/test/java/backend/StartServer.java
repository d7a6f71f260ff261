package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the backend replacement on a free port before the tests and points the app's server
 * setting at it, unless server.url already names a running one.
 */
public class StartServer extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("server.url") == null) {
            Server server = Server.start(0);
            System.setProperty("server.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }
}
