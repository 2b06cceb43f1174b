package app.ui.base.main;

import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment;

/**
 * Hilt_MainTabFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface MainTabFragmentInjector {

    void inject(MainTabFragment fragment);
}
