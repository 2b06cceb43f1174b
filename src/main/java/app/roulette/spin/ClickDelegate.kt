package app.roulette.spin

import android.view.View

/** A click listener that hands the click to the given handler. */
class ClickDelegate(private val handler: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = handler(v)
}
