package app.lobby.recommend.preactivity;

/** Entry point of the Hilt component that injects {@link BaseInjectedFragment}. */
public interface BaseFragmentInjector {
  /**
   * The argument arrives through an unchecked cast, so it must really be a BaseInjectedFragment.
   */
  void inject(BaseInjectedFragment unsafeCastedFragment);
}
