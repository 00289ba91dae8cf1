package stubserver;

import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.function.BiFunction;

/**
 * Stand-in for the app's backend: an HTTP server on 127.0.0.1 at the port of the app's
 * string server_interface. Backend holds the bookkeeping, Naming the naming content; catalogue
 * and naming data come from the files in stubserver/ on the class path.
 * <p>
 * One server runs per JVM. Robolectric loads this class once per sandbox, so the running
 * backend is kept in the system properties (under a JDK type) where every copy finds it.
 */
public final class StubServer {
    /** The port of server_interface ("http://127.0.0.1:18080/"). */
    static final int PORT = 18080;
    private static final String KEY = "stubserver.backend";
    private static StubServer instance;

    private final BiFunction<String, String, String> backend;

    private StubServer(BiFunction<String, String, String> backend) {
        this.backend = backend;
    }

    /** Starts the server unless this JVM runs it already. Waits while another process holds the port. */
    public static synchronized StubServer ensureStarted() {
        if (instance == null) {
            instance = new StubServer(backend(true));
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private static BiFunction<String, String, String> backend(boolean waitForPort) {
        Properties properties = System.getProperties();
        synchronized (properties) {
            Object backend = properties.get(KEY);
            if (backend == null) {
                backend = Backend.start(PORT, waitForPort);
                properties.put(KEY, backend);
            }
            return (BiFunction<String, String, String>) backend;
        }
    }

    /** Test only: marks the order paid, as the payment provider's notice would. */
    public void markOrderPaid(String orderSerial) {
        backend.apply("markOrderPaid", orderSerial);
    }

    /** Test only: the last SMS code sent to mobile, or null. */
    public String lastSmsCode(String mobile) {
        return backend.apply("lastSmsCode", mobile);
    }

    /** Starts the server and blocks; SMS codes appear on stdout. */
    public static void main(String[] args) throws InterruptedException {
        backend(false);
        System.out.println("Stub server on http://127.0.0.1:" + PORT + "/");
        new CountDownLatch(1).await();
    }
}
