/*
 * Base activity whose lifecycle callbacks are final. Each one calls the framework's super first,
 * then an empty do* hook that subclasses override. Any Exception the hook throws is logged through
 * ErrorLogger instead of escaping. onCreate also injects the activity from DictionaryApp's object
 * graph before doCreate runs, so the hooks can rely on injectedResources and mContext.
 */
package com.zenlevio.dictionary.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.services.ErrorLogger;

import javax.inject.Inject;

public abstract class BaseActivity extends FragmentActivity {
    protected Handler mMainHandler;
    protected Resources mResources;

    protected final DictionaryApp getApp() {
    	return (DictionaryApp) getApplication();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Must come before doCreate. The subclass's members adapter runs here, and
	// DictionaryActivity's adapter also fills BaseActivity's fields through its supertype binding.
	DictionaryApp.getObjectGraph().inject(this);
	// Only Exception is caught: the hook's failure is logged and the lifecycle carries on, while
	// Errors still propagate.
	try {
	    doCreate(savedInstanceState);
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    @Override
    protected final void onStart() {
	super.onStart();
	try {
	    doStart();
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    @Override
    protected final void onRestart() {
	super.onRestart();
	try {
	    doRestart();
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    @Override
    protected final void onResume() {
	super.onResume();
	try {
	    doResume();
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    @Override
    protected final void onPostResume() {
	super.onPostResume();
	try {
	    doPostResume();
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    @Override
    protected final void onPause() {
	super.onPause();
	try {
	    doPause();
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    @Override
    protected final void onStop() {
	super.onStop();
	try {
	    doStop();
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    /**
     * super runs before every hook, so each hook sees the framework step already done.
     */
    @Override
    protected final void onDestroy() {
	super.onDestroy();
	try {
	    doDestroy();
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    @Override
    protected final void onSaveInstanceState(Bundle state) {
	// The hook adds its entries after the framework has saved view state into the same Bundle.
	super.onSaveInstanceState(state);
	try {
	    doSaveInstanceState(state);
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    @Override
    public final void onLowMemory() {
	super.onLowMemory();
	try {
	    doLowMemory();
	} catch (Exception e) {
	    ErrorLogger.processError(e);
	}
    }

    protected void doCreate(Bundle savedInstanceState) {
    }

    protected void doStart() {
    }

    protected void doRestart() {
    }

    protected void doPause() {
    }

    protected void doResume() {
    }

    protected void doStop() {
    }

    protected void doDestroy() {
    }

    protected void doSaveInstanceState(Bundle state) {
    }

    protected void doLowMemory() {
    }

    protected void doPostResume() {
    }

    @Inject
    Resources injectedResources;

    @Inject
    Context mContext;

    /**
     * Does the same cast as getApp, so the application must be a DictionaryApp.
     */
    protected final DictionaryApp getPriorityApp() {
	return (DictionaryApp) getApplication();
    }

}
