/*
 * Runs a Process on the thread named by its class's ProcessTrack tag and returns a latch-backed
 * result. perform wraps the process in a ProcessReturnImpl, whose prepare stores the input and
 * calls back into the executor's synchronized queue. selectDelegateAndExecute then either posts
 * the wrapper to the injected Handler or starts a new Thread for it. The wrapper's run stores the
 * output, logs any Throwable and releases the latch, which isDone and get read.
 */
package com.zenlevio.dictionary.services.processes.impl;

import android.os.Handler;

import com.zenlevio.dictionary.services.ErrorLogger;
import com.zenlevio.dictionary.services.processes.interfaces.PendingProcessReturn;
import com.zenlevio.dictionary.services.processes.interfaces.Process;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessReturn;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessTrack;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@SuppressWarnings("rawtypes")
@Singleton
public class ProcessExecutorImpl implements ProcessExecutor {

    /**
     * Comes from the Dagger binding for android.os.Handler; MainThread processes are posted to it.
     */
    private Handler mainHandler;

    @Inject
    public ProcessExecutorImpl(Handler mainHandler) {
	this.mainHandler = mainHandler;
    }

    protected <I, O> void selectDelegateAndExecute(ProcessReturnImpl<I, O> future) {
	Class<? extends Process> taskClass = future.getTaskClass();
	// The process class, or a superclass since ProcessTrack is @Inherited, must carry
	// ProcessTrack, because its value picks the thread.
	ProcessTrack anot = taskClass.getAnnotation(ProcessTrack.class);
	switch (anot.value()) {
	case MainThread:
	    executeOnMainThread(future);
	    break;
	case OffMainThread:
	    executeOffMainThread(future);
	    break;
	default:
	    executeOnMainThread(future);
	    break;
	}
    }

    private <I, O> void executeOnMainThread(ProcessReturnImpl<I, O> future) {
	mainHandler.post(future);
    }

    private <I, O> void executeOffMainThread(ProcessReturnImpl<I, O> future) {
	new Thread(future).start();
    }

    /**
     * Synchronized on the executor, so dispatches from several threads pass through one at a time.
     */
    private synchronized <I, O> void queue(ProcessReturnImpl<I, O> future) {
	selectDelegateAndExecute(future);
    }

    @Override
    public <I, O> ProcessReturn<O> perform(Process<I, O> process, I input) {
	ProcessReturnImpl<I, O> future = new ProcessReturnImpl<I, O>(process, this);
	future.prepare(input);
	return future;
    }

    private static class ProcessReturnImpl<I, O> implements PendingProcessReturn<I, O>, Runnable {

	private volatile I input;
	private volatile O output;

	private CountDownLatch completionLatch = new CountDownLatch(1);
	private final Class<? extends Process> mTaskClass;
	private final ProcessExecutorImpl mExecutor;
	private final Process<I, O> mProcess;

	ProcessReturnImpl(Process<I, O> process, ProcessExecutorImpl executor) {
	    mProcess = process;
	    mTaskClass = mProcess.getClass();
	    mExecutor = executor;
	}

	@Override
	public void prepare(I input) {
	    this.input = input;
	    mExecutor.queue(this);
	}

	@Override
	public void cancel() {
	    // Only releases waiters. A queued or running process still runs and may set output later,
	    // and get returns whatever output holds at that moment.
	    completionLatch.countDown();
	}

	@Override
	public boolean isDone() {
	    return completionLatch.getCount() == 0;
	}

	@Override
	public O get() throws InterruptedException {
	    completionLatch.await();
	    return getNow();
	}

	private O getNow() {
	    return output;
	}

	private Class<? extends Process<I, O>> getTaskClass() {
	    return (Class<? extends Process<I, O>>) mTaskClass;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
	    try {
		output = mProcess.execute(input);
	    } catch (Throwable e) {
		// A failing process leaves output unset, and the finally block still counts down, so get
		// does not wait on a failure.
		ErrorLogger.processError(e);
	    } finally {
		completionLatch.countDown();
	    }
	}

    }

}
