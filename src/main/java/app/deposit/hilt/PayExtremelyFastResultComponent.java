/*
 * Declares a single bind operation taking a PayExtremelyFastResultFragment, with no return value.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.PayExtremelyFastResultFragment;

public interface PayExtremelyFastResultComponent {
    void bind(PayExtremelyFastResultFragment fragment);
}
