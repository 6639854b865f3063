/*
 * Extends the Otto bus so that events posted from any thread are delivered on the Android main
 * thread. A post made on the main looper goes straight to the base bus. A post from any other
 * thread is queued on a main-looper Handler and retried there.
 */
package com.zenlevio.dictionary.modules;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

class AndroidBus extends Bus {

    private static final String TAG = AndroidBus.class.getSimpleName();

    @SuppressWarnings("ParameterHidesMemberVariable")
    @Override
    public void post(final Object event) {
        // The event must be non-null, because its class name is read here before any delivery.
        Log.d(TAG, "posting event " + event.getClass().getSimpleName());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            Log.d(TAG, "jumping to ui thread " + event.getClass().getSimpleName());
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            // This runs on the main thread, so the repeated post takes the direct
                            // branch and the event is logged twice in all.
                            post(event);
                        }
                    });
        }
    }

    public AndroidBus() {
        // ThreadEnforcer.ANY turns off Otto's own thread check, because post() does the thread
        // switch itself.
        super(ThreadEnforcer.ANY);
    }
}
