/*
 * Publishes on the shared closeSubject so every subscriber to it, such as RecordWebDialog, closes.
 */
package app.game.switchmap

import android.view.View

import app.roadmap.core.TableStateHolder

object ExitClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        TableStateHolder.getInstance().closeSubject.onNext(true)
    }
}
