/*
 * Acts as a pass-through entry screen: after the base activity's creation work runs, it starts the
 * dictionary screen with a fade transition and then closes itself.
 */
package com.zenlevio.dictionary;

import android.content.Intent;
import android.os.Bundle;

import com.zenlevio.dictionary.ui.BaseActivity;
import com.zenlevio.dictionary.ui.DictionaryActivity;

/**
 * Right now this activity's job is to launch
 * the DictionaryActivity.
 */
public class AppStartup extends BaseActivity
{
    public static final String TAG = AppStartup.class.getSimpleName();

    @Override
    public void doCreate(Bundle savedInstanceState)
    {
        super.doCreate(savedInstanceState);

        Intent dictionaryIntent = new Intent(this, DictionaryActivity.class);
        startActivity(dictionaryIntent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        // Finishing removes this screen from the back stack, so pressing Back on the dictionary
        // does not return here.
        finish();
    }
}
