/*
 * Component type that WithdrawalHiltFragment.inject casts to before injecting.
 */
package app.dispensing.dialog;

import bbin.mobile.ui.fragment.withdrawal.WithdrawalFragment;

public interface WithdrawalInjector {
   void injectWithdrawal(WithdrawalFragment fragment);
}
