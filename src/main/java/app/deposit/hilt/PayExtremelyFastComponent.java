/*
 * Declares a single bind operation that takes a PayExtremelyFastFragment and returns nothing.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.PayExtremelyFastFragment;

public interface PayExtremelyFastComponent {
    void bind(PayExtremelyFastFragment fragment);
}
