package app.ui.hilt;

import com.obverio.aio6.v6.ui.fragment.login.LoginQRScanFragment;

/**
 * Hilt_LoginQRScanFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface LoginQRScanComponent {

    void inject(LoginQRScanFragment fragment);
}
