/*
 * Connects the shared registration screen to this app's navigation: the base view model's events
 * and the pattern-bind status each lead to a navigation action. A true agreementConfirmed, posted
 * by AgreementFragment through mainViewModel, ticks the treaty checkbox when the user comes back
 * to this screen. The currency and ID code spinners are built with this app's own item layout.
 */
package com.obverio.aio6.v6.ui.fragment.login.register

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.common.EventObserver
import app.common.PatternBindResult
import app.ui.hilt.register.Hilt_RegisterFragment
import app.ui.binding.RegisterBinding3
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.data.api.register.RegisterInitResponse
import com.game6.`in`.r1.R

class RegisterFragment : Hilt_RegisterFragment() {

	/**
	 * The submit click opens the resend-email screen rather than submitting anything here.
	 */
	private val resendEmailListener: View.OnClickListener = View.OnClickListener {
		mainViewModel.navigate(R.id.action_registerFragment_to_resentEmailFragment)
	}

	override fun getSubmitClickListener(): View.OnClickListener {
		return resendEmailListener
	}

	/**
	 * Maps each bind result to a screen. SUCCESS connects push before opening the main tab, and
	 * the two bind cases differ only in the AfterLoginEvent name passed to pattern settings.
	 */
	private val eventObserver = EventObserver<PatternBindResult> { status ->
		when(status) {
			PatternBindResult.SUCCESS -> {
				mainViewModel.connectPushInner()
				mainViewModel.navigate(R.id.action_registerFragment_to_mainTabFragment)
			}

			PatternBindResult.BIND_PATTERN -> {
				val bundle = bundleOf("AfterLoginEvent" to AfterLoginEvent.BindPattern.name)
				// Pops loginFragment and every entry above it before opening pattern settings, so
				// back from there does not return to those screens.
				navController?.popBackStack(R.id.loginFragment, true)
				navController?.navigate(R.id.patternSettingFragment, bundle)
			}

			PatternBindResult.BIND_WITH_EXIST_PATTERN -> {
				val bundle = bundleOf("AfterLoginEvent" to AfterLoginEvent.BindWithExistPattern.name)
				navController?.popBackStack(R.id.loginFragment, true)
				navController?.navigate(R.id.patternSettingFragment, bundle)
			}

			// FAIL only leaves this screen, and any other value is ignored.
			PatternBindResult.FAIL -> {
				navController?.popBackStack()
			}

			else -> Unit
		}
	}

	override fun getStatusObserver(): EventObserver<PatternBindResult> = eventObserver

	override fun setupSubmitButton() {
		// Agreement accepted on the agreement page ticks the treaty checkbox here
		mainViewModel.agreementConfirmed.observe(viewLifecycleOwner, Observer { visible ->
			if (visible) {
				// Any true on agreementConfirmed does this, not only the agreement confirm; the view
				// model flag and checkbox are set together so they stay in step.
				baseViewModel.agreementChecked = true
				(viewDataBinding as RegisterBinding3).cbTreaty.isChecked = true
			}
		})
	}

	override fun setupCaptcha() {
		// The article Bundle becomes the agreement page's arguments, and that page's confirm sets
		// the flag observed in setupSubmitButton.
		baseViewModel.articleLive.observe(viewLifecycleOwner, EventObserver<Bundle> {
			mainViewModel.navigate(R.id.action_registerFragment_to_agreementFragment, it)
		})

		// Only the arrival of the event matters, because its Boolean value is not read.
		baseViewModel.agreementLive.observe(viewLifecycleOwner, EventObserver<Boolean> {
			mainViewModel.navigate(R.id.action_registerFragment_to_unicodeFragment)
		})

		// The success Bundle is passed on unchanged to the email verification screen.
		baseViewModel.successBundleLive.observe(viewLifecycleOwner, EventObserver<Bundle> {
			mainViewModel.navigate(R.id.action_registerFragment_to_emailVerifyFragment, it)
		})
	}

	/**
	 * Both adapters share one item layout, and ArrayAdapter shows each item's toString().
	 */
	override fun createCurrencyAdapter(currencyList: List<String>): ArrayAdapter<String> {
		return ArrayAdapter(
			requireContext(),
			R.layout.layout_register_spinner_item,
			currencyList
		)
	}

	override fun createIdCodeAdapter(
		list: List<RegisterInitResponse.IdCodeOption>
	): ArrayAdapter<RegisterInitResponse.IdCodeOption> {
		return ArrayAdapter(
			requireContext(),
			R.layout.layout_register_spinner_item,
			list
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Resets the password check state each time the view is created, and the toolbar is set up
		// afterwards.
		baseViewModel.resetPasswordCheck()
		setupToolbar()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
