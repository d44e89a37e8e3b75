/*
 * Runs work on the main thread through a Handler bound to the main Looper, or serially through one
 * SerialExecutor wrapped around the executor given to the constructor.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import concurrent.SerialExecutor;

public class TaskExecutorImpl implements TaskExecutor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same executor instance is returned on every call, and it hands each runnable to
     * postToMainThread.
     */
    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            TaskExecutorImpl.this.postToMainThread(runnable);
        }
    };
    private final SerialExecutor serialExecutor;

    public TaskExecutorImpl(Executor input) {
        // executeSerially and getSerialExecutor share this one instance.
        this.serialExecutor = new SerialExecutor(input);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public void executeSerially(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return this.serialExecutor;
    }

    public void postToMainThread(Runnable runnable) {
        this.mainHandler.post(runnable);
    }
}
