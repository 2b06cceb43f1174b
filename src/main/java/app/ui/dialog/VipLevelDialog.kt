package app.ui.dialog

import android.app.Activity
import app.dialog2.VipLevelDialogBase

/** The site's VIP level dialog: the shared level dialog as it is, opened by the member and promotion screens. */
class VipLevelDialog(activity: Activity) : VipLevelDialogBase(activity)
