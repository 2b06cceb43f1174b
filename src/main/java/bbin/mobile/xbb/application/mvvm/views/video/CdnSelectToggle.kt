/*
 * Click listener that flips the clicked view's selection and publishes the opposite value to
 * processing.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import android.view.View

import app.roadmap.core.UIStateHall

object CdnSelectToggle: View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
        UIStateHall.instance.processing.onNext(!v.isSelected)
    }
}
