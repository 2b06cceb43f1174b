/*
 * Password editor screen whose only addition to its base is a title-only toolbar with the
 * editor_title text, set on each refreshData call.
 */
package com.obverio.aio6.v6.ui.fragment.main

import app.ui.base.main.Hilt_PasswordEditorFragment
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class PasswordEditorFragment: Hilt_PasswordEditorFragment() {

	override fun refreshData() {
		setToolbarConfig(ToolBarConfig(
			getString(R.string.editor_title),
			ToolBarType.ONLY_TITLE
		))
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
