package app.ui.base.main;

import com.obverio.aio6.v6.ui.fragment.main.PasswordEditorFragment;

/**
 * Hilt_PasswordEditorFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface PasswordEditorFragmentInjector {

    void inject(PasswordEditorFragment fragment);
}
