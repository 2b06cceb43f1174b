/*
 * Shows a draggable view inside a host ViewGroup and ties it to the LifecycleOwner passed to show.
 * On resume it polls the AwardAdv list every five minutes, but only when the stored currency is
 * "RMB". It also either fetches VIP countdown data or switches straight to the reduced layout. On
 * pause it clears the list and disposes both subscriptions, and on destroy it removes the view and
 * unregisters its observer. The view is built in stages: runAfterLayout adds it on the parent's
 * next layout pass, then a second listener waits until the view is measured before installing drag
 * and tap handling. Position and drag limits sit in the companion object, so they outlive any one
 * instance.
 */
package bbin.mobile.ui.view.evtetor

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.Observable
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.AwardAdvRoute
import app.evtetor.dialog.EvteTorHost
import app.home.menu.FetchAwardAdvUseCase
import app.home.menu.FetchVipCountdownUseCase
import app.ui.binding.FloatGiftBinding
import bbin.mobile.data.api.home.AwardAdvResponse
import bbin.mobile.data.api.home.VipCountdownResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.function.loadImage
import bbin.mobile.extension.view.setOnTouchListener
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import java.util.concurrent.TimeUnit

/**
 * Most work waits until show has stored the owner, parent and view model; until then showEvteTor
 * and dismiss only record the requested visibility.
 */
class EvteTorImpl(
  private val fetchAwardAdvUseCase: FetchAwardAdvUseCase,
  private val fetchVipCountdownUseCase: FetchVipCountdownUseCase,
  private val sharedSource: SharedPreferenceDataSource
) : EvteTorHost {

  private val tag: String = "EvteTorImpl"

  private var lifecycleOwner: LifecycleOwner? = null

  private var parent: ViewGroup? = null

  private lateinit var evteTorView: LinearLayout

  /**
   * Gap between the view's position and the raw touch point, taken at ACTION_DOWN. ACTION_MOVE
   * adds it back so the point that was grabbed stays under the finger.
   */
  private var offsetX: Float? = null
  private var offsetY: Float? = null
  /**
   * Float copies of maxX and maxY, set in attachTouchHandling or resetLayout. boundY stays 0 until
   * one of those runs.
   */
  private var boundX: Float = 0f
  private var boundY: Float = 0f
  /**
   * Picks the right edge (boundX) or the left edge (0) when no position is stored yet. It is
   * seeded from sharedSource.isRightHand during touch setup.
   */
  private var rightHand: Boolean = true

  /**
   * Last visibility requested, so a view inflated later starts in that state.
   */
  private var visibility: Int = VISIBLE

  /**
   * Holds the five-minute polling subscription. fetchAwardAdv starts a request only while
   * awardAdvDisposable is null or reports disposed.
   */
  private var timerDisposable: Disposable? = null
  private var awardAdvDisposable: Disposable? = null

  /**
   * Last list accepted from a fetch. A fetched list equal to it is filtered out, so an unchanged
   * list does not reload the image.
   */
  private var awardAdvList: List<AwardAdvResponse.AwardAdvEntity>? = null

  /**
   * Set once no countdown list is available. After that, attachTouchHandling takes the resetLayout
   * path, which sizes the drag area from a fixed dimension instead of the measured view.
   */
  private var expanded: Boolean = false

  private var onAwardAdvViewClick: ((List<AwardAdvResponse.AwardAdvEntity>, String?) -> Unit)? = null

  private var mainViewModel: MainViewModel? = null

  private lateinit var viewDataBinding: FloatGiftBinding

  /**
   * currentPageGameKind is passed to the AwardAdv click callback. currentTouchView is set at
   * ACTION_DOWN by the child icons' listener and cleared at every ACTION_UP.
   */
  private var currentPageGameKind: String? = null
  private var currentTouchView: View? = null

  override fun show(
    lifecycleOwner: LifecycleOwner,
    parent: ViewGroup,
    mainViewModel: MainViewModel,
    onAwardAdvViewClick: (List<AwardAdvResponse.AwardAdvEntity>, String?) -> Unit
  ) {
    this.lifecycleOwner = lifecycleOwner
    this.parent = parent
    this.onAwardAdvViewClick = onAwardAdvViewClick
    this.mainViewModel = mainViewModel

    // The anonymous observer captures the arguments of show. On destroy it therefore removes the
    // view from the parent passed here, even though this.parent is cleared right after.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

      @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
      fun onResume() {
        schedulePolling()
        // If loginResult is not true, or isApiHallGroup() holds, no request is made and
        // applyVipCountdown(null) switches to the reduced layout.
        if (mainViewModel.loginResult.value != true || sharedSource.isApiHallGroup()) {
          applyVipCountdown(null)
        } else {
          fetchVipCountdown()
        }
      }

      @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
      fun onPause() {
        releaseTimers()
      }

      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun onDestroy() {
        // With the callback and parent cleared, later taps and refreshAwardAdv calls no longer
        // reach the old screen. Resetting expanded makes the next show measure the view again.
        this@EvteTorImpl.onAwardAdvViewClick = null
        removeEvteTorView(parent)
        lifecycleOwner.lifecycle.removeObserver(this)
        this@EvteTorImpl.parent = null
        this@EvteTorImpl.expanded = false
      }
    })
  }

  override fun showEvteTor(gameKind: String?) {
    currentPageGameKind = gameKind
    visibility = VISIBLE
    if (::evteTorView.isInitialized) {
      evteTorView.visibility = VISIBLE
    }
  }

  override fun dismiss() {
    visibility = GONE
    if (::evteTorView.isInitialized) {
      evteTorView.visibility = GONE
    }
  }

  override fun setCancelable(cancelable: Boolean) {
    // Does nothing until boundY has been set by touch setup or resetLayout, both of which run
    // after evteTorView exists. The argument selects the right or left edge.
    if (rightHand != cancelable && boundY != 0f) {
      rightHand = cancelable
      posX = if (rightHand) boundX else 0f
      posY = if (boundY != 0f) boundY else posY
      evteTorView.x = posX!!
      evteTorView.y = posY!!
    }
  }

  /**
   * For any currency other than "RMB", a running timer is disposed and the list is cleared. For
   * "RMB", doOnSubscribe fetches at once and the interval fetches again later, for example at 0, 5
   * and 10 minutes.
   */
  private fun schedulePolling() {
    if (sharedSource.currency != "RMB" && timerDisposable?.isDisposed?.not() == true) {
      timerDisposable!!.dispose()
      awardAdvList = null
      refreshAwardAdv(null)
      return
    }
    if (sharedSource.currency != "RMB") {
      awardAdvList = null
      refreshAwardAdv(null)
      return
    }
    // A null or disposed timer both count as stopped, so a resume after a pause starts a fresh
    // interval.
    if (timerDisposable?.isDisposed != false) {

      timerDisposable =
        Observable.interval(5L, TimeUnit.MINUTES).doOnSubscribe(Consumer<Disposable> { fetchAwardAdv() })
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(Consumer<Long> { fetchAwardAdv() })
    }
  }

  /**
   * Disposes the in-flight fetch as well as the timer, so a response that arrives after pause is
   * dropped.
   */
  private fun releaseTimers() {
    awardAdvList = null
    refreshAwardAdv(null)
    awardAdvDisposable?.dispose()
    timerDisposable?.dispose()
  }

  private fun fetchAwardAdv() {
    if (awardAdvDisposable?.isDisposed != false) {

      // The fetch runs on the io scheduler and is delivered on the main thread. Errors are only
      // printed, and awardAdvList keeps its previous value.
      awardAdvDisposable =
        fetchAwardAdvUseCase.execute().subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .filter(Predicate<List<AwardAdvResponse.AwardAdvEntity>> { awardAdvList != it })
          .subscribe(Consumer<List<AwardAdvResponse.AwardAdvEntity>> {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("fetchAwardAdv", it.toString())
            awardAdvList = it
            refreshAwardAdv(awardAdvList)
          }, Consumer<Throwable> { it.printStackTrace() })

    }
  }

  /**
   * Acts only when a parent is stored and the list is non-null. An invalid list is reported to
   * Crashlytics and hides the AwardAdv image if the binding exists. A valid list waits for the
   * next layout pass, which also makes sure the view is added, and then loads its first entry's
   * image.
   */
  private fun refreshAwardAdv(awardAdvList: List<AwardAdvResponse.AwardAdvEntity>?) {
    parent?.let { parent ->
      if (awardAdvList != null) {
        if (isInvalidAwardAdv(awardAdvList)) {
          com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(Exception("Invalid awardAdv value: $awardAdvList"))
          if (::viewDataBinding.isInitialized) {
            viewDataBinding.ivAwardAdv.visibility = GONE
          }
        } else {
          lifecycleOwner?.run {
            runAfterLayout(lifecycleOwner = this, group = parent) {
              showAwardAdv(this, awardAdvList)
            }
          }
        }
      }
    }
  }

  /**
   * Only the first entry is checked. A list whose first item has url, event_url and name passes
   * even if later items lack them.
   */
  private fun isInvalidAwardAdv(awardAdvList: List<AwardAdvResponse.AwardAdvEntity>?): Boolean {
    return awardAdvList.isNullOrEmpty()
        || awardAdvList[0].url == null
        || awardAdvList[0].event_url == null
        || awardAdvList[0].name == null
  }

  /**
   * requestLayout makes a global-layout callback follow. The listener adds the view before running
   * onLayout, so onLayout can rely on the binding, and then removes itself so each call runs once.
   */
  private fun runAfterLayout(
    lifecycleOwner: LifecycleOwner,
    group: ViewGroup,
    onLayout: () -> Unit
  ) {
    val observer = group.viewTreeObserver
    group.requestLayout()
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        addEvteTorView(lifecycleOwner, group)

        onLayout()

        removeLayoutListener(observer, group, this)
      }

    })
  }

  /**
   * Inflates again when the view was never created or is no longer a child of group, for example
   * after close-all or destroy. Both the binding and evteTorView are replaced. Touch setup waits
   * for the new view's own layout, because its measured size is 0 until then.
   */
  private fun addEvteTorView(owner: LifecycleOwner, group: ViewGroup) {
    if (!::evteTorView.isInitialized || group.indexOfChild(evteTorView) == -1) {

      val ggv = FloatGiftBinding.inflate(LayoutInflater.from(group.context), group, false)
      viewDataBinding = ggv
      // Applies the last showEvteTor or dismiss call that came before the view existed.
      ggv.llFloatView.visibility = visibility
      evteTorView = ggv.llFloatView
      group.addView(evteTorView)

      // Starts with showContainer false, the same state collapseEgg sets.
      ggv.showContainer = false

      val observer = ggv.llFloatView.viewTreeObserver
      observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          attachTouchHandling(owner, group)

          val current = viewDataBinding.llFloatView
          removeLayoutListener(observer, current, this)
        }

      })
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun attachTouchHandling(
    owner: LifecycleOwner,
    group: ViewGroup
  ) {
    // Limits are parent size minus view size. Example: a parent 1080 wide and a view 200 wide give
    // maxX 880, so a stored posX of 950 becomes 880. Only the upper bound is clamped here.
    if (!expanded) {
      maxX = group.measuredWidth - evteTorView.measuredWidth
      maxY = group.measuredHeight - evteTorView.measuredHeight
      boundX = maxX!!.toFloat()
      boundY = maxY!!.toFloat()
      rightHand = sharedSource.isRightHand
      if (posX != null) {
        posX = if (posX!! > maxX!!) boundX else posX!!
      } else {
        posX = if (rightHand) maxX!!.toFloat() else 0f
      }
      if (posY != null) {
        posY = if (posY!! > maxY!!) boundY else posY!!
      } else {
        posY = boundY
      }
    } else {
      // Once expanded is set, limits come from resetLayout instead of the measured view.
      resetLayout()
    }

    // Remembers which child icon the gesture started on
    val resetListener = View.OnTouchListener { v: View, event: MotionEvent ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        currentTouchView = v
      }

      false
    }
    viewDataBinding.ivClose.setOnTouchListener(resetListener)
    viewDataBinding.ivVipCountdown.setOnTouchListener(resetListener)
    viewDataBinding.ivAwardAdv.setOnTouchListener(resetListener)
    viewDataBinding.ivExpand.setOnTouchListener(resetListener)
    viewDataBinding.ivCloseAll.setOnTouchListener(resetListener)

    // Places the view at the clamped or default position before any drag.
    evteTorView.x = posX!!
    evteTorView.y = posY!!
    evteTorView.setOnTouchListener(owner) { v, event ->
      val currentX: Float
      val currentY: Float
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          // Example: a view at x 100 touched at rawX 150 gives offsetX -50. Moving the finger to
          // rawX 400 then puts the view at 350.
          offsetX = v.x - event.rawX
          offsetY = v.y - event.rawY
        }

        MotionEvent.ACTION_UP -> {
          // A short press counts as a click on the icon touched first
          if (event.eventTime - event.downTime < 150) {
            if (currentTouchView == viewDataBinding.ivClose) {
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("$tag", "[action: ACTION_UP_ivClose, view: $v, parent: $group]")
              collapseEgg(v, group)
            } else if (currentTouchView == viewDataBinding.ivVipCountdown) {
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(
                "$tag",
                "[action: ACTION_UP_ivVipCountdown, mainViewModel: $mainViewModel]"
              )
              mainViewModel!!.showCountdown()
            } else if (currentTouchView == viewDataBinding.ivAwardAdv) {
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(
                "$tag",
                "[action: ACTION_UP_ivAwardAdv, awardAdvList: $awardAdvList, parent: $group, onAwardViewClick: $onAwardAdvViewClick,currentPageGameKind: $currentPageGameKind]"
              )
              val list = awardAdvList
              if (list != null) {
                // Only a single entry with an event key navigates by its pass state. The callback
                // gets any non-null list. A tap while the list is null does nothing.
                if (list.size == 1) {
                  list[0].let {
                    it.event_key?.let { key ->
                      val route = if (it.isPass) AwardAdvRoute.PassRoute(key) else AwardAdvRoute.FailRoute(key)
                      AwardAdvRoute.navigate(group.context, route)
                    }
                  }
                }
                onAwardAdvViewClick!!.invoke(list, currentPageGameKind)
              }
            } else if (currentTouchView == viewDataBinding.ivExpand) {
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(
                "$tag",
                "[action: ACTION_UP_ivExpand, showContainer: ${viewDataBinding.showContainer}, parent: $group]"
              )
              if (viewDataBinding.showContainer == true) {
                collapseEgg(v, group)
              } else {
                expandEgg(v, group)
              }
            } else if (currentTouchView == viewDataBinding.ivCloseAll) {
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("$tag", "[action: ACTION_UP_ivCloseAll, parent: $group,mainViewModel: $mainViewModel]")
              removeEvteTorView(group)
              mainViewModel!!.setCountdownActive(true)
            } else {
              if (currentTouchView == null) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(tag, "currentTouchView is null")
              }
            }
          }
          // Cleared so the next gesture starts with no icon recorded until a child sees
          // ACTION_DOWN again.
          currentTouchView = null
        }

        MotionEvent.ACTION_MOVE -> {
          // Records the state in Crashlytics before the non-null assertions below read these
          // fields.
          if (offsetX == null || offsetY == null || maxX == null || maxY == null) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(
              "$tag",
              "[action: ACTION_MOVE, offSetX: $offsetX, offsetY: $offsetY, moveMaxX: $maxX, moveMaxY: $maxY]"
            )
          }

          currentX = event.rawX + offsetX!!
          currentY = event.rawY + offsetY!!
          // Clamps each axis to the range 0 to maxX (or maxY). Example: with maxX 880, a currentX
          // of -30 gives 0 and a currentX of 900 gives 880.
          posX = if (currentX < 0) 0f else if (currentX > maxX!!) maxX!!.toFloat() else currentX
          v.x = posX!!
          posY = if (currentY < 0) 0f else if (currentY > maxY!!) maxY!!.toFloat() else currentY
          v.y = posY!!
        }
      }
      // Returning true consumes every event, so the whole gesture keeps arriving at this listener.
      true
    }
  }

  @SuppressLint("CheckResult")
  private fun fetchVipCountdown() {
    fetchVipCountdownUseCase.execute()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(Consumer<VipCountdownResponse> {
        applyVipCountdown(it)
      }, Consumer<Throwable> {
        applyVipCountdown(null)
        throw it
      })
  }

  /**
   * Does nothing before show has stored a parent and owner. The work runs after layout, so
   * resetLayout finds the binding already inflated.
   */
  private fun applyVipCountdown(vipCountdownResponse: VipCountdownResponse?) {
    if (parent != null && lifecycleOwner != null) {
      runAfterLayout(lifecycleOwner = lifecycleOwner!!, group = parent!!) {
        if (vipCountdownResponse?.list?.isNotEmpty() == true) {
          mainViewModel!!.setVipCountdown(vipCountdownResponse)
        } else {
          expanded = true
          resetLayout()
        }
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun removeEvteTorView(parent: ViewGroup) {
    if (::evteTorView.isInitialized && parent.indexOfChild(evteTorView) != -1) {
      try {
        evteTorView.setOnTouchListener(null)
        parent.removeView(evteTorView)
      } catch (e: Exception) {
      }
    }
  }

  /**
   * Hides every icon except the AwardAdv and expand-container parts, and bounds dragging with a
   * fixed square of wh pixels. Example: a parent of 1080 by 1920 with wh of 210 gives maxX 870 and
   * maxY 1710. A stored position beyond those limits is pulled back to them.
   */
  private fun resetLayout() {
    if (::viewDataBinding.isInitialized && parent != null) {
      viewDataBinding.showContainer = true
      viewDataBinding.ivExpand.visibility = GONE
      viewDataBinding.ivClose.visibility = GONE
      viewDataBinding.ivCloseAll.visibility = GONE
      viewDataBinding.ivVipCountdown.visibility = GONE
      viewDataBinding.layoutLeft.setBackgroundResource(0)
      val wh = parent!!.resources.getDimensionPixelSize(R.dimen.dp_70)
      maxX = parent!!.measuredWidth - wh
      maxY = parent!!.measuredHeight - wh
      boundX = maxX!!.toFloat()
      boundY = maxY!!.toFloat()
      if (posX != null) {
        posX = if (posX!! > maxX!!) maxX!!.toFloat() else posX!!
      } else {
        posX = if (rightHand) boundX else 0f
      }
      if (posY != null) {
        posY = if (posY!! > maxY!!) boundY else posY!!
      } else {
        posY = boundY
      }

      evteTorView.x = posX!!
      evteTorView.y = posY!!
    }
  }

  /**
   * Keeps the bottom edge fixed while the content shrinks. Example: if the height drops from 600
   * to 200 after relayout, y grows by 400. Drag limits are recomputed from the new size.
   */
  private fun collapseEgg(view: View, parent: ViewGroup) {
    val oldHeight = view.measuredHeight
    val observer = viewDataBinding.llFloatView.viewTreeObserver
    viewDataBinding.showContainer = false
    viewDataBinding.ivExpand.setImageResource(R.drawable.vip_countdown_treasure_n)
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        view.y = view.y + (oldHeight - view.measuredHeight)
        maxX = parent.measuredWidth - view.measuredWidth
        maxY = parent.measuredHeight - view.measuredHeight

        val current = viewDataBinding.llFloatView
        removeLayoutListener(observer, current, this)
      }

    })
  }

  /**
   * Mirrors collapseEgg: y moves up by the height gained, so the bottom edge stays put while the
   * container animates in.
   */
  private fun expandEgg(view: View, parent: ViewGroup) {
    val oldHeight = view.measuredHeight
    val observer = viewDataBinding.llFloatView.viewTreeObserver
    viewDataBinding.showContainer = true
    viewDataBinding.ivExpand.setImageResource(R.drawable.vip_countdown_treasure_h)
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        view.y = view.y - (view.measuredHeight - oldHeight)
        maxX = parent.measuredWidth - view.measuredWidth
        maxY = parent.measuredHeight - view.measuredHeight

        val current = viewDataBinding.llFloatView
        removeLayoutListener(observer, current, this)
      }

    })

    val animation = AnimationUtils.loadAnimation(view.context, R.anim.vip_countdown_home)
    viewDataBinding.layoutLeft.startAnimation(animation)
  }

  /**
   * The image only becomes visible in loadImage's completion callback, so it stays in its earlier
   * state until the load finishes.
   */
  private fun showAwardAdv(
    lifecycleOwner: LifecycleOwner,
    awardAdvList: List<AwardAdvResponse.AwardAdvEntity>
  ) {
    if (::viewDataBinding.isInitialized && parent != null) {
      viewDataBinding.ivAwardAdv.let { imageView ->
        imageView.loadImage(
          lifecycleOwner,
          awardAdvList[0].url!!
        ) { imageView.visibility = VISIBLE }
      }
    }
  }

  /**
   * If the observer captured earlier is no longer alive, removal falls back to the view's current
   * observer. Any exception is ignored.
   */
  private fun removeLayoutListener(
    observer: ViewTreeObserver,
    group: ViewGroup,
    listener: ViewTreeObserver.OnGlobalLayoutListener
  ) {
    try {
      if (observer.isAlive) observer.removeOnGlobalLayoutListener(listener)
      else group.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    } catch (e: Exception) {
    }
  }

  companion object {
    // Last position and drag limits of the floating view, shared by all instances
    private var posX: Float? = null
    private var posY: Float? = null
    /**
     * ACTION_MOVE needs these limits set, either by attachTouchHandling, resetLayout, or the
     * collapse and expand listeners.
     */
    private var maxX: Int? = null
    private var maxY: Int? = null
  }
}
