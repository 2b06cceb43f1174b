/*
 * Extension functions that start animations on views. Most play tween resources through
 * playAnimation, chaining steps by starting the next one from the previous step's onAnimationEnd
 * callback. Many set visibility, and some alpha, only when the last step ends. The card flips
 * instead inflate property animators and return the started set. The cup helpers run open, pause
 * and close, then hand off to the shake chains, and sedieLeftShake and sedieRightShake pass a
 * comma-separated count list back and forth.
 */
package app.animation

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.AnimRes
import com.rd7.xbb_game.R

fun View.bottomInAnimation() {
    playAnimation(R.anim.xbb_poker_anim_bottom_in)
}

/**
 * Hiding uses INVISIBLE rather than GONE, so the view keeps its place in the layout.
 */
fun View.setViewVisible(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.INVISIBLE
    }
}

/** The same, in the call form that takes the view first. */
@JvmName("setViewVisibleOf")
fun setViewVisible(view: View, state: Boolean) = view.setViewVisible(state)

/**
 * Alpha and visibility are set only once the fade has ended, so the view ends fully opaque and
 * shown.
 */
fun View.videoFadeIn() {
    playAnimation(R.anim.animation_fadein_1000, onAnimationEnd = {
        this.alpha = 1f
        this.visibility = View.VISIBLE
    })
}

fun View.gameQuickChangeTableInAnim1() {
    playAnimation(R.anim.animation_game_quick_chang_table_in_1, onAnimationEnd = {
        this.visibility = View.VISIBLE
    })
}

fun View.gameQuickChangeTableInAnim2() {
    playAnimation(R.anim.animation_game_quick_chang_table_in_2, onAnimationEnd = {
        this.visibility = View.VISIBLE
    })
}

/**
 * The view is marked INVISIBLE only after the out tween finishes.
 */
fun View.gameQuickChangeTableOutAnim() {
    playAnimation(R.anim.animation_game_quick_chang_table_out, onAnimationEnd = {
        this.visibility = View.INVISIBLE
    })
}

/**
 * An ask light: the cell shows while it blinks, then goes (unless another flash has begun on it meanwhile). A light
 * without an image stays dark: its road has no next cell yet (clearImages left it at the road view's corner).
 */
fun View.flashAnimation() {
    if (this is ImageView && drawable == null) return
    visibility = View.VISIBLE
    // A null animation counts as ended, so a cleared view still hides; a newer flash replaces the
    // view's animation with one not yet ended, so the older callback leaves it shown.
    playAnimation(R.anim.animation_flash, onAnimationEnd = { if (animation?.hasEnded() != false) visibility = View.INVISIBLE })
}

/**
 * Fade in, a hold from the sleep resource, then fade out; no visibility is set, so the end state
 * is whatever the last tween leaves.
 */
fun View.gameMsgFadeInAndOutAnimation() {
    playAnimation(R.anim.animation_fadein_250, onAnimationEnd = {
        playAnimation(R.anim.animation_sleep_3_sec, onAnimationEnd = {
            playAnimation(R.anim.animation_fadeout_250)
        })
    })
}

/**
 * Same three-step shape with the plain fade and one-second hold resources.
 */
fun View.fadInAndOutAnimation() {
    playAnimation(R.anim.animation_fadein, onAnimationEnd = {
        playAnimation(R.anim.animation_sleep_1_sec, onAnimationEnd = {
            playAnimation(R.anim.animation_fadeout)
        })
    })
}

fun View.fadeInAnimationHallRv() {
    playAnimation(R.anim.animation_fadein_hall_rv, onAnimationEnd = {
        this.alpha = 1f
        this.visibility = View.VISIBLE
    })
}

/**
 * Two fade-in steps run back to back; the view is made VISIBLE only after the second.
 */
fun View.fadInCircleMenu() {
    playAnimation(R.anim.animation_fadin_circlemenu_1, onAnimationEnd = {
        playAnimation(R.anim.animation_fadin_circlemenu_2, onAnimationEnd = {
            this.visibility = View.VISIBLE
        })
    })
}

fun View.fadeOutCircleMenu() {
    playAnimation(R.anim.animation_fadeout_circlemenu, onAnimationEnd = {
        this.visibility = View.INVISIBLE
    })
}

/**
 * The start delay is set before start, and the running set is returned so the caller can cancel it
 * or add listeners.
 */
fun View.startCardFrontFlip(delay: Long = 0L): AnimatorSet {
    val set = AnimatorInflater.loadAnimator(context, R.animator.flip_cardfront_animation) as AnimatorSet
    set.setTarget(this)
    set.startDelay = delay
    set.start()
    return set
}

fun View.startCardBackFlip(delay: Long = 0L): AnimatorSet {
    val set = AnimatorInflater.loadAnimator(context, R.animator.flip_cardback_animation) as AnimatorSet
    set.setTarget(this)
    set.startDelay = delay
    set.start()
    return set
}

/**
 * A fresh Animation is loaded on each call, so every call has its own listener; startAnimation
 * replaces any tween already on the view, which is why chains start the next step only from the
 * end callback.
 */
fun View.playAnimation(@AnimRes animRes: Int,
                       onAnimationRepeat: () -> Unit = {},
                       onAnimationStart: () -> Unit = {},
                       onAnimationEnd: () -> Unit = {}) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    animation.setAnimationListener(
        ViewAnimationListener(
            onAnimationRepeat,
            onAnimationStart,
            onAnimationEnd
        )
    )
    startAnimation(animation)
}

fun View.bottomInAnimationForCard() {
    // The receiver must contain a card_back ImageView; if none is found the !! throws.
    val cardBack = findViewById<ImageView>(R.id.card_back)!!
    cardBack.playAnimation(R.anim.xbb_poker_anim_bottom_in)
}

/**
 * Runs shake2 to shake5 in order, each from the previous one's end.
 */
fun View.fenrevexShake() {
    this.playAnimation(R.anim.animation_bc_fenrevex_shake2, onAnimationEnd = {
        this.playAnimation(R.anim.animation_bc_fenrevex_shake3, onAnimationEnd = {
            this.playAnimation(R.anim.animation_bc_fenrevex_shake4, onAnimationEnd = {
                this.playAnimation(R.anim.animation_bc_fenrevex_shake5, onAnimationEnd = {})
            })
        })
    })
}

fun View.belsatorShack() {
    this.playAnimation(R.anim.animation_bc_belsator_shake1, onAnimationEnd = {
        this.playAnimation(R.anim.animation_bc_belsator_shake2, onAnimationEnd = {
            this.playAnimation(R.anim.animation_bc_belsator_shake3, onAnimationEnd = {
                this.playAnimation(R.anim.animation_bc_belsator_shake4, onAnimationEnd = {
                    this.playAnimation(R.anim.animation_bc_belsator_shake5, onAnimationEnd = {})
                })
            })
        })
    })
}

/**
 * Plays the shadow versions of the belsator shake steps; belsatorOpen starts it together with
 * belsatorShack.
 */
fun View.sicboshackShadow() {
    this.playAnimation(R.anim.animation_bc_belsator_shake_shadow1, onAnimationEnd = {
        this.playAnimation(R.anim.animation_bc_belsator_shake_shadow2, onAnimationEnd = {
            this.playAnimation(R.anim.animation_bc_belsator_shake_shadow3, onAnimationEnd = {
                this.playAnimation(R.anim.animation_bc_belsator_shake_shadow4, onAnimationEnd = {
                    this.playAnimation(R.anim.animation_bc_belsator_shake_shadow5, onAnimationEnd = {})
                })
            })
        })
    })
}

/**
 * playOrder is a comma-separated list of round counts. Each round plays the shake-up step and
 * three right steps, then lowers the first count. Splitting "" yields one empty entry, so the ==
 * "" test is what stops the chain. An entry that is not an integer throws from toInt inside the
 * end callback. A first count of 1 or less still plays one round before switching sides.
 */
fun View.sedieRightShake(playOrder: String) {
    val f = playOrder.split(",")
    if (f.isEmpty() || playOrder == "") {
        return
    }
    this.playAnimation(R.anim.animation_bc_sedie_shake_up, onAnimationEnd = {
        this.playAnimation(R.anim.animation_bc_sedie_right1, onAnimationEnd = {
            this.playAnimation(R.anim.animation_bc_sedie_right2, onAnimationEnd = {
                this.playAnimation(R.anim.animation_bc_sedie_right3, onAnimationEnd = {
                    // Count down the first entry; once it is used up, the rest goes to the left side
                    var nextPlayOrder: String
                    val index = f[0].toInt() - 1
                    if (index > 0) {
                        // First count still above zero: keep it, re-append the other entries and
                        // play another right round.
                        nextPlayOrder = index.toString()
                        if (f.size > 1) {
                            for (i in 1 until f.size) {
                                // For "3,2", this builds "2" and then "2,2".
                                nextPlayOrder = String.format("%s,%s", nextPlayOrder, f[i])
                            }
                        }
                        this.sedieRightShake(nextPlayOrder)

                    } else {
                        // The first count is used up: the remaining entries go to the left side.
                        // With a single entry the string stays "", so the left call returns at
                        // once and the sequence ends.
                        nextPlayOrder = ""
                        if (f.size > 1) {
                            for (i in 1 until f.size) {
                                // Starting from "" gives a leading comma, for example ",2,3" from
                                // "1,2,3"; removeFirstChar is applied to it before it is passed
                                // on.
                                nextPlayOrder = String.format("%s,%s", nextPlayOrder, f[i])
                            }
                            nextPlayOrder = nextPlayOrder.removeFirstChar()
                        }
                        this.sedieLeftShake(nextPlayOrder)
                    }
                })
            })
        })

    })
}

/**
 * Mirror of sedieRightShake: the same rounds with the left steps, and leftover entries go to the
 * right side.
 */
fun View.sedieLeftShake(playOrder: String) {
    val f = playOrder.split(",")
    if (f.isEmpty() || playOrder == "") {
        return
    }
    this.playAnimation(R.anim.animation_bc_sedie_shake_up, onAnimationEnd = {
        this.playAnimation(R.anim.animation_bc_sedie_left1, onAnimationEnd = {
            this.playAnimation(R.anim.animation_bc_sedie_left2, onAnimationEnd = {
                this.playAnimation(R.anim.animation_bc_sedie_left3, onAnimationEnd = {
                    // Count down the first entry; once it is used up, the rest goes to the right side
                    var nextPlayOrder: String
                    val index = f[0].toInt() - 1
                    if (index > 0) {
                        nextPlayOrder = index.toString()
                        if (f.size > 1) {
                            for (i in 1 until f.size) {
                                nextPlayOrder = String.format("%s,%s", nextPlayOrder, f[i])
                            }
                        }
                        this.sedieLeftShake(nextPlayOrder)

                    } else {
                        nextPlayOrder = ""
                        if (f.size > 1) {
                            for (i in 1 until f.size) {
                                nextPlayOrder = String.format("%s,%s", nextPlayOrder, f[i])
                            }
                            nextPlayOrder = nextPlayOrder.removeFirstChar()
                        }
                        this.sedieRightShake(nextPlayOrder)
                    }
                })
            })
        })

    })
}

fun View.sedieShack() {
    // Trace: two left rounds ("2,2,3", then "1,2,3"), then "2,3" goes right for two rounds, then
    // "3" goes left for three rounds, and "" ends it.
    this.sedieLeftShake("2,2,3")
}

/**
 * The shake on sedieShackView starts only after the cup-close step has finished.
 */
fun View.sedieOpen(sedieShackView: View, shadow: View? = null) {
    this.playAnimation(R.anim.animation_bc_cup_open, onAnimationEnd = {
        this.playAnimation(R.anim.animation_bc_sedie_sleep3sec, onAnimationEnd = {
            this.playAnimation(R.anim.animation_bc_cup_close, onAnimationEnd = {
                sedieShackView.sedieShack()
            })
        })
    })
}

/**
 * Both shakes start in the same end callback; a null shadow just skips the shadow shake.
 */
fun View.belsatorOpen(belsatorShackView: View, shadow: View?) {
    this.playAnimation(R.anim.animation_bc_cup_open, onAnimationEnd = {
        this.playAnimation(R.anim.animation_bc_belsator_sleep5sec, onAnimationEnd = {
            this.playAnimation(R.anim.animation_bc_cup_close, onAnimationEnd = {
                belsatorShackView.belsatorShack()
                shadow?.sicboshackShadow()
            })
        })
    })
}

/**
 * No shake follows here; playCloseSound is called once the close step ends.
 */
fun View.fantanOpen(playCloseSound: () -> Unit) {
    this.playAnimation(R.anim.animation_bc_cup_open, onAnimationEnd = {
        this.playAnimation(R.anim.animation_bc_fantan_sleep9sec, onAnimationEnd = {
            this.playAnimation(R.anim.animation_bc_cup_close, onAnimationEnd = {
                playCloseSound()
            })
        })
    })
}
