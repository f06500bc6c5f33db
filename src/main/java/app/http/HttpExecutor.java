package app.http;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's requests off the main thread; HttpClient keeps the one shared instance.
 */
public final class HttpExecutor implements Executor {

    public static HttpExecutor instance;

    /**
     * A cached pool starts a new thread when none is idle, so requests never wait behind each
     * other.
     */
    public final ExecutorService threads = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable runnable) {
        threads.execute(runnable);
    }
}
