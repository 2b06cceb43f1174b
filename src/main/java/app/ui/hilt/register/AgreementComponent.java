package app.ui.hilt.register;

import com.obverio.aio6.v6.ui.fragment.login.register.AgreementFragment;

/**
 * Hilt_AgreementFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface AgreementComponent {

    void inject(AgreementFragment fragment);
}
