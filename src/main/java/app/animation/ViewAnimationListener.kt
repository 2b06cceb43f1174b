/*
 * Adapts Animation.AnimationListener to three no-argument lambdas, taken in repeat, start, end
 * order, so no callback sees which Animation fired.
 */
package app.animation

import android.view.animation.Animation

/** An animation listener made of three callbacks. */
class ViewAnimationListener(
    private val onRepeat: () -> Unit,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) = onRepeat()
    override fun onAnimationStart(animation: Animation?) = onStart()
    override fun onAnimationEnd(animation: Animation?) = onEnd()
}
