/*
 * A runtime, inherited class annotation read by ProcessExecutorImpl: MainThread posts the process
 * to its Handler, and OffMainThread starts a new thread.
 */
package com.zenlevio.dictionary.services.processes.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ProcessTrack {

   public static enum Tag {
        MainThread, OffMainThread,
    }

    Tag value();
}
