package app.lobby.recommend.preactivity;

/** Entry point of the Hilt component that injects {@link RecommendTabFragment}. */
public interface ScreenFragmentInjector {
  /**
   * The argument arrives through an unchecked cast, so it must really be a RecommendTabFragment.
   */
  void inject(RecommendTabFragment unsafeCastedFragment);
}
