/*
 * Declares one inject method for a PayCheckFragment; PayCheckHiltFragment casts its component to
 * this type.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.PayCheckFragment;

public interface PayCheckInjector {
    void inject(PayCheckFragment fragment);
}
