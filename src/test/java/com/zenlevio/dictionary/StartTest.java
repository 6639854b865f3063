/*
 * Follows the start path by hand. AppStartup must start DictionaryActivity with the fadein enter
 * animation and finish itself, and the activity must then show the SearchFragment in
 * drawer_content with the search field focused.
 */
package com.zenlevio.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlevio.dictionary.app.ui.fragments.SearchFragment;
import com.zenlevio.dictionary.ui.DictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensTheSearchScreenWhoseButtonFollowsTheField() {
        AppStartup startup = Robolectric.buildActivity(AppStartup.class).setup().get();
        ShadowActivity shadow = shadowOf(startup);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.fadein, shadow.getPendingTransitionEnterAnimationResourceId());
        assertTrue(startup.isFinishing());
        // The activity is built from the intent AppStartup sent, just as StartApp.launchController
        // does.
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class, next).setup().get();
        StartApp.idle(200);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.drawer_content);
        assertTrue(search.isVisible());
        EditText edit = activity.findViewById(R.id.search_edit);
        TextView button = activity.findViewById(R.id.button);
        assertTrue(edit.hasFocus());
        // The Search button stays disabled while the field is empty and follows every change of
        // its text, in both directions.
        assertFalse(button.isEnabled());
        edit.setText("fever");
        assertTrue(button.isEnabled());
        edit.setText("");
        assertFalse(button.isEnabled());
    }
}
