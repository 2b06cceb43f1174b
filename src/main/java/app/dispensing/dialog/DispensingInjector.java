/*
 * The component type that DispensingHiltFragment.inject casts to before injecting.
 */
package app.dispensing.dialog;

import bbin.mobile.ui.fragment.withdrawal.DispensingFragment;

public interface DispensingInjector {
   void injectDispensing(DispensingFragment fragment);
}
