/*
 * A collapsible bottom drawer in which a toggle button shows or hides the content area and a
 * TabLayout chooses the category. loadTab creates each tab with its map key as the tag. Selecting
 * a tab calls updateTab with that key, and only while the drawer is open does it also report
 * analytics and tell the adapter. Opening the drawer reports the tab that is already selected, so
 * the category shown is tracked whether the user reaches it by opening or by switching.
 */
package com.obverio.aio6.v6.ui.fragment.main.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics.AnalyticsTracker
import app.common.BottomDrawerData
import bbin.mobile.ui.fragment.main.drawer.BaseBottomDrawerView
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout

class BottomDrawerView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBottomDrawerView(context, attrs, defStyleAttr) {

	override fun initViews() {
		// Tapping the header flips the drawer toggle
		binding?.rootLayout?.setOnClickListener {
			// Inverts the checked state, and the change listener below then shows or hides the
			// content.
			binding?.toggleButton?.isChecked = binding?.toggleButton?.isChecked != true
		}

		binding?.toggleButton?.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				binding?.drawerContent?.visibility = View.VISIBLE
				// Falls back to index 0 when the binding or the tab layout is missing.
				val tabIndex = binding?.tabCategory?.selectedTabPosition ?: 0
				AnalyticsTracker.trackMenuTab(
					tabIndex,
					binding?.tabCategory?.getTabAt(tabIndex)?.text.toString()
				)
			} else {
				binding?.drawerContent?.visibility = View.GONE
				AnalyticsTracker.retryPendingNavigation()
			}
		}
	}

	override fun initData() {
		binding?.tabCategory?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {

				// The cast requires every tab to carry a String tag, which tabs created in loadTab
				// do.
				updateTab(tab?.tag as String)

				// While the drawer is closed, selecting a tab only updates the category, and
				// opening the drawer reports it later.
				if (binding?.drawerContent?.isVisible == true) {
					AnalyticsTracker.trackMenuTab(tab!!.position, tab.text.toString())
					adapter.setTab(tab.position, tab.text.toString())
				}
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {}

			override fun onTabReselected(tab: TabLayout.Tab?) {}
		})

	}

	override fun setupListeners() {
		// Removes every tab and every tab-selected listener, including the one initData adds.
		binding?.tabCategory?.removeAllTabs()
		binding?.tabCategory?.clearOnTabSelectedListeners()
	}

	override fun setData(map: Map<String, BottomDrawerData>) {
		super.setData(map)
		refresh()
		// After the refresh, the first tab's key selects its category, and nothing happens if no
		// tab exists.
		binding?.tabCategory?.getTabAt(0)?.tag?.let { updateTab(it as String) }
	}

	override fun loadTab(sort: String) {
		val data = map[sort]

		// The !! throws if the binding or the tab layout is null.
		val tab = binding?.tabCategory?.newTab()!!.apply {
			text = data?.categoryName
			tag = sort
		}
		// Members get a different background selector on each tab.
		tab.view.background = ContextCompat.getDrawable(context,
			if (isMember) R.drawable.selector_bottom_drawer_tab_bg_member
			else R.drawable.selector_bottom_drawer_tab_bg
		)

		binding?.tabCategory?.addTab(tab)
	}

	override fun closeDrawer(animated: Boolean) {
		binding?.drawerContent?.visibility = View.GONE
		// setChecked fires the listener only on a change, so the close branch and its retry run
		// only if the drawer was open.
		binding?.toggleButton?.isChecked = false
	}

}
