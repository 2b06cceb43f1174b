/*
 * Declares one bind operation that takes a PayCompanyFragment and returns nothing.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.PayCompanyFragment;

public interface PayCompanyComponent {
    void bind(PayCompanyFragment fragment);
}
