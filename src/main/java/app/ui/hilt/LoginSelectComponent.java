package app.ui.hilt;

import com.obverio.aio6.v6.ui.fragment.login.LoginSelectFragment;

/**
 * Hilt_LoginSelectFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface LoginSelectComponent {

    void inject(LoginSelectFragment fragment);
}
