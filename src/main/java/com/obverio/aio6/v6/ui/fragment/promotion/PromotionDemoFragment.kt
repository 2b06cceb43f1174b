/*
 * Promotion demo screen whose behaviour all comes from its generated base; newInstance passes no
 * arguments.
 */
package com.obverio.aio6.v6.ui.fragment.promotion

import app.ui.base.promotion.Hilt_PromotionDemoFragment

class PromotionDemoFragment : Hilt_PromotionDemoFragment() {

    companion object {
        fun newInstance(): PromotionDemoFragment {
            return PromotionDemoFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
