package app.ui.base2;

import bbin.mobile.ui.fragment.SplashFragment;

/** Entry point of the Hilt component that injects {@link SplashFragment}. */
public interface SplashFragmentInjector {
  /**
   * The argument arrives through an unchecked cast, so it must really be a SplashFragment.
   */
  void inject(SplashFragment unsafeCastedFragment);
}
