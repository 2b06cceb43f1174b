/*
 * Declares one inject method for a PayMethodFragment; PayMethodHiltFragment casts its component to
 * this type.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.PayMethodFragment;

public interface PayMethodInjector {
    void inject(PayMethodFragment fragment);
}
