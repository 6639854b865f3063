package com.zenlevio.dictionary.services;

import com.zenlevio.dictionary.DictionaryApp;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public abstract class BaseManager
{
	/**
	 * A static counter shared by every manager, starting at 1000; the method that reads it is
	 * static synchronized, so it locks the class, as the counter is the class's.
	 */
	private static int sNextEventSequence = 1000;

	
	public static final int TIMEOUT = 0;

	protected static synchronized int nextEventSequence()
	{
		return sNextEventSequence++;
	}

	@Inject Bus mBus;


	public BaseManager()
	{
		// Each manager injects itself when built, so the application graph has to exist before any
		// manager is made.
		DictionaryApp.getObjectGraph().inject(this);
	}

	public <T> T post(T event)
	{
		mBus.post(event);
		// Gives the event back so callers can post and keep it in one expression.
		return event;
	}
}
