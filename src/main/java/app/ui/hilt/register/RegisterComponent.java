package app.ui.hilt.register;

import com.obverio.aio6.v6.ui.fragment.login.register.RegisterFragment;

/**
 * Hilt_RegisterFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface RegisterComponent {

    void inject(RegisterFragment fragment);
}
