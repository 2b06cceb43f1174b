/*
 * Implemented by the object that inject() casts the Hilt component to.
 */
package app.dispensing.dialog;

import bbin.mobile.ui.fragment.withdrawal.DispensingInfoFragment;

public interface DispensingInfoInjector {
   void injectDispensingInfo(DispensingInfoFragment fragment);
}
