/*
 * Component that depends on NetComponent and uses UserModule, with one inject overload per target
 * type. In the generated implementation the activity and fragment overloads fill fields, while the
 * application, adapter and view holder overloads assign nothing.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.adapters.DefinitionsAdapter;
import com.zenlevio.dictionary.adapters.holders.DefinitionsViewHolder;
import com.zenlevio.dictionary.ui.DictionaryActivity;
import com.zenlevio.dictionary.app.ui.fragments.CardFragment;
import com.zenlevio.dictionary.app.ui.fragments.SearchFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(DictionaryApp dictionaryApp);

    void inject(DictionaryActivity dictionaryActivity);

    void inject(SearchFragment searchFragment);

    void inject(CardFragment cardFragment);

    void inject(DefinitionsAdapter definitionsAdapter);

    void inject(DefinitionsViewHolder dictionariesHolder);
}
