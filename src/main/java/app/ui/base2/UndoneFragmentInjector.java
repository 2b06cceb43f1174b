package app.ui.base2;

import bbin.mobile.ui.fragment.UndoneFragment;

/** Entry point of the Hilt component that injects {@link UndoneFragment}. */
public interface UndoneFragmentInjector {
  /**
   * The argument arrives through an unchecked cast, so it must really be an UndoneFragment.
   */
  void inject(UndoneFragment unsafeCastedFragment);
}
