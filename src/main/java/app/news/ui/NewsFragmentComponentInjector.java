package app.news.ui;

/**
 * HiltNewsTabFragment.injectFragment casts its component to this, so the component must implement
 * it.
 */
public interface NewsFragmentComponentInjector {
    void inject(NewsTabFragment fragment);
}
