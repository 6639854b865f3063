/*
 * A ProcessReturn whose input arrives through prepare, which ProcessReturnImpl also uses to queue
 * the work.
 */
package com.zenlevio.dictionary.services.processes.interfaces;

public interface PendingProcessReturn<I, O> extends ProcessReturn<O> {

    void prepare(I input);

}
