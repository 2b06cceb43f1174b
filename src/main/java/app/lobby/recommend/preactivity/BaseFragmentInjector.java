package app.lobby.recommend.preactivity;

/** Entry point of the Hilt component that injects {@link PreActivityFragment}. */
public interface BaseFragmentInjector {
  /**
   * The argument arrives through an unchecked cast, so it must really be a PreActivityFragment.
   */
  void inject(PreActivityFragment unsafeCastedFragment);
}
