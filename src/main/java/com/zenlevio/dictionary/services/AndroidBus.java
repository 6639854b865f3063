/*
 * Event bus that delivers every event on the main thread. A post made on the main thread goes
 * straight to subscribers, while a post from any other thread is re-posted through a main-looper
 * handler.
 */
package com.zenlevio.dictionary.services;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

class AndroidBus extends Bus
{
    final private static String TAG = AndroidBus.class.getSimpleName();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public AndroidBus()
    {
        // ThreadEnforcer.ANY stops the bus from rejecting calls made off the main thread before
        // post can hop threads.
        super(ThreadEnforcer.ANY);
    }
    
    @Override 
    public void post(final Object event) 
    {
        Log.d(TAG, "posting event "+event.getClass().getSimpleName());

        if(Looper.myLooper() == Looper.getMainLooper())
        {
            super.post(event);
        }
        else
        {
            Log.d(TAG, "jumping to ui thread "+event.getClass().getSimpleName());

            mainHandler.post(new Runnable()
            {
                @Override 
                public void run() 
                {
                    // On the main thread this repeated post passes the looper check and delivers
                    // directly.
                    post(event);
                }
            });
        }
    }
}
