/*
 * A handle to a process result: cancel it, check whether it is done, or block for the output.
 */
package com.zenlevio.dictionary.services.processes.interfaces;

public interface ProcessReturn<O> {

    void cancel();

    boolean isDone();

    O get() throws InterruptedException;

}
