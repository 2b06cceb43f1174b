package app.ui.hilt;

import com.obverio.aio6.v6.ui.fragment.login.LoginMainFragment;

/**
 * Hilt_LoginMainFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface LoginMainComponent {

    void inject(LoginMainFragment fragment);
}
