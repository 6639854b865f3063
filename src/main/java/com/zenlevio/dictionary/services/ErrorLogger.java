/*
 * Logs a throwable's message at error level, or fallback text when the message is null, then
 * prints its stack trace.
 */
package com.zenlevio.dictionary.services;

import android.util.Log;

import javax.inject.Singleton;

@Singleton
public class ErrorLogger
{
	public static void processError(Throwable throwable)
	{
		Log.e("PriorityApp", throwable.getMessage() == null ? "Unknown Exception!" : throwable.getMessage());
		throwable.printStackTrace();
	}
}
