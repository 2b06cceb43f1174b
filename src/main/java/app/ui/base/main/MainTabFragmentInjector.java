package app.ui.base.main;

import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment;

/**
 * MainTabFragmentBase casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface MainTabFragmentInjector {

    void inject(MainTabFragment fragment);
}
