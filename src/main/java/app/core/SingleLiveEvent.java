/*
 * A LiveData that hands each value set on it to an observer at most once. setValue raises a shared
 * pending flag, and observe wraps every observer so it runs only when it can clear that flag. As a
 * result, a value is not replayed to an observer that registers again later.
 */
package app.core;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    // Passes the value on only if one was set since the last delivery.
    private static final <T> void deliverIfPending(SingleLiveEvent<T> event, Observer<? super T> observer, T value) {
        // compareAndSet lets only the first wrapped observer to run see the value; any others find
        // the flag already cleared and are skipped.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, value -> deliverIfPending(this, observer, value));
    }

    @Override
    public void setValue(T obj) {
        // The flag is raised before the parent dispatches, so the wrapped observers find it set
        // when they run.
        this.pending.set(true);
        super.setValue(obj);
    }
}
