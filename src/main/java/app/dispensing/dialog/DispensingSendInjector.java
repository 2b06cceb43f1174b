package app.dispensing.dialog;

import bbin.mobile.ui.fragment.withdrawal.DispensingSendFragment;

/**
 * The fragment's e() result is cast to this type before injecting.
 */
public interface DispensingSendInjector {
   void injectDispensingSend(DispensingSendFragment fragment);
}
