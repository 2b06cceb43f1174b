/*
 * Contract the component implements so that HiltOrderFragment can inject an OrderFragment.
 */
package app.ui.hilt.order;

import bbin.mobile.ui.fragment.member.order.OrderFragment;

public interface OrderFragmentInjector {
    void inject(OrderFragment fragment);
}
