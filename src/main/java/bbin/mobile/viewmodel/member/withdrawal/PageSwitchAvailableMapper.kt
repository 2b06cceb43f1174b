/*
 * Turns a page-info response into one flag that is true only when CG Pay is "Y" and the withdraw,
 * GouBau and crypto switches are each exactly "N".
 */
package bbin.mobile.viewmodel.member.withdrawal

import androidx.arch.core.util.Function
import bbin.mobile.data.api.deposit.PageInfoResponse

object PageSwitchAvailableMapper : Function<PageInfoResponse, Boolean> {
    override fun apply(input: PageInfoResponse): Boolean {
        // The strings are compared exactly and the e-points switch is ignored. For example
        // cgPaySwitch "Y" with cryptoSwitch "Y" gives false, and "y" for CG Pay also gives false.
        return input.cgPaySwitch == "Y"
                && input.withdrawSwitch == "N"
                && input.gouBauPaySwitch == "N"
                && input.cryptoSwitch == "N"
    }
}
