/*
 * Contract for running work on the main thread or serially through a SerialExecutor.
 */
package app.executor;

import java.util.concurrent.Executor;

import concurrent.SerialExecutor;

public interface TaskExecutor {
    Executor getMainThreadExecutor();

    void executeSerially(Runnable runnable);

    SerialExecutor getSerialExecutor();
}
