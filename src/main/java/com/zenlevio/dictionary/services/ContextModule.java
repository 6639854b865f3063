/*
 * Declares how the app's shared services are built: a content manager, preferences, the
 * application context and resources, an event bus, a main-thread handler and a process executor.
 * The injects list names the classes the graph may fill, and the static inject helper lets any of
 * them inject itself through the application's graph.
 */
package com.zenlevio.dictionary.services;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.zenlevio.dictionary.AppStartup;
import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.model.ContentManager;
import com.zenlevio.dictionary.model.ContentManagerImpl;
import com.zenlevio.dictionary.services.processes.impl.ProcessExecutorImpl;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor;
import com.zenlevio.dictionary.ui.BaseActivity;
import com.zenlevio.dictionary.ui.DictionaryActivity;
import com.zenlevio.dictionary.ui.fragments.CardFragment;
import com.zenlevio.dictionary.ui.fragments.SearchFragment;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

//@formatter:off
@dagger.Module(
    injects = {
            DictionaryApp.class,
            AppStartup.class,
            BaseActivity.class,
            DictionaryActivity.class,
            SearchFragment.class,
            ContentManagerImpl.class,
            CardFragment.class
        }            
    )
//@formatter:on
public class ContextModule
{
	private static final String THE_URL = "www.google.com";

	private final DictionaryApp application;

	public ContextModule(DictionaryApp application)
	{
		// The application is held for the module's lifetime and supplies the application context.
		this.application = application;
	}
	
	public static <T> void inject(T object)
	{
		DictionaryApp.getObjectGraph().inject(object);
	}

	@Provides
	@Singleton
	ContentManager provideContentManager()
	{
		return new ContentManagerImpl();
	}

	@Provides
	@Singleton
	SharedPrefs provideSharedPrefs(Context context)
	{
		// Every SharedPrefs value lives in this one preferences file, opened in private mode for
		// this app.
		return new SharedPrefs(context.getSharedPreferences("PRIORITY_PREFERENCES", Context.MODE_PRIVATE));
	}

	@Provides
	Context provideAndroidContext()
	{
		return application.getApplicationContext();
	}

	@Provides
	Resources provideAndroidResources()
	{
		return application.getApplicationContext().getResources();
	}

	@Provides
	@Singleton
	Bus provideBus()
	{
		return new AndroidBus();
	}

	@Provides
	@Singleton
	Handler provideMainHandler()
	{
		// Bound to the main looper, so work posted to it runs on the UI thread. The executor below
		// receives this same handler.
		return new Handler(Looper.getMainLooper());
	}

	@Provides
	@Singleton
	ProcessExecutor provideProcessExecutor(Handler mainHandler)
	{
		return new ProcessExecutorImpl(mainHandler);
	}
}
