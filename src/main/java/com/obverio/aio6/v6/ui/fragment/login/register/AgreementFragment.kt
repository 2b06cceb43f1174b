/*
 * Shows the agreement page with a back-only toolbar, clearing agreementConfirmed on setup and
 * setting it true when the button is tapped before returning to the previous screen.
 */
package com.obverio.aio6.v6.ui.fragment.login.register

import app.ui.hilt.register.Hilt_AgreementFragment
import app.util.setSafeOnClickListener
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType

class AgreementFragment : Hilt_AgreementFragment() {

	override fun initViews() {
		// Clears any earlier confirmation, so only a tap on this visit's button counts.
		mainViewModel.agreementConfirmed.postValue(false)
	}

	override fun refreshData() {
		toolbarViewModel.setToolBarConfig(ToolBarConfig(title.toString(), ToolBarType.ONLY_BACK))
	}

	override fun initListeners() {
		viewDataBinding.buttonView.setSafeOnClickListener {
			mainViewModel.agreementConfirmed.postValue(true)
			navController?.popBackStack()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
