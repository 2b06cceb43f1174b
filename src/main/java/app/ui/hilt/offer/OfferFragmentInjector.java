/*
 * Contract the component implements so that HiltOfferFragment can inject an OfferFragment.
 */
package app.ui.hilt.offer;

import bbin.mobile.ui.fragment.member.offer.OfferFragment;

public interface OfferFragmentInjector {
    void inject(OfferFragment fragment);
}
