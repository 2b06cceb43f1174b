package app.lobby.recommend.preactivity;

/** Entry point of the Hilt component that injects {@link BindingFragment}. */
public interface ScreenFragmentInjector {
  /**
   * The argument arrives through an unchecked cast, so it must really be a BindingFragment.
   */
  void inject(BindingFragment unsafeCastedFragment);
}
