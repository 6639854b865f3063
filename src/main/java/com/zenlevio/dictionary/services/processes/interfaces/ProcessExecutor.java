/*
 * Starts a Process on an input and returns a handle to its pending result.
 */
package com.zenlevio.dictionary.services.processes.interfaces;

public interface ProcessExecutor {

    <I, O> ProcessReturn<O> perform(Process<I, O> process, I input);

}
