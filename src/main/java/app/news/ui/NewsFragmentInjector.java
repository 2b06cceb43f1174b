/*
 * Contract the component implements so that HiltNewsFragment can inject a NewsFragment.
 */
package app.news.ui;

import bbin.mobile.ui.fragment.member.news.NewsFragment;

public interface NewsFragmentInjector {
    void inject(NewsFragment fragment);
}
