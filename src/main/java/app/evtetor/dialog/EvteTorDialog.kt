/*
 * Shows a full-screen, cancelable list of award entries built on CommonDialog. Callers chain
 * showAwards and setOnClickAward, then call show, but the list is bound only when the builder
 * invokes the listener set in showAwards. A button click dismisses the dialog and reads the entity
 * from the row. Invalid entries are reported to Crashlytics; valid ones are routed by event_key
 * and their full web URL and name are passed to the award callback.
 */
package app.evtetor.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AwardAdvRoute
import app.analytics.AwardUrlBuilder
import app.dialog.CommonDialog
import app.util.setSafeOnClickListener
import app.di.AppConfig
import app.dialog2.BaseDialog
import app.binding.ViewClickListener
import bbin.mobile.data.api.home.AwardAdvResponse
import com.bumptech.glide.Glide
import app.ui.binding.DialogEvteTorBinding
import com.game6.`in`.r1.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EvteTorDialog(private val activity: Activity, val gameKind: String?) : BaseDialog() {

    /**
     * The two literals differ, so this is always 3: the more-arrow shows only when there are more
     * than three entries.
     */
    private val maxVisibleItems = if ("v6" == "v4") 1 else 3

    private val dialogBuilder = CommonDialog.DialogBuilder(activity)
    private val rootView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_golden_egg, null)
    private val viewDataBinding = DialogEvteTorBinding.bind(rootView)
    private var awardClickListener: ((String, String) -> Unit)? = null

    private val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        EvteTorAdapter()
    }

    private var dialog: CommonDialog? = null


    init {
        dialogBuilder.apply {
            setCustomView(rootView)
            setCancelableOnTouchOutside(true)
            setCancelable(true)
            setHeightPercent(1f)
            setWidthPercent(1f)
        }
        Glide.with(activity)
            .load(R.drawable.golden_egg_dialog_arrow)
            .into(viewDataBinding.imgMore)
    }

    /**
     * The callback's three arguments are ignored. The list binding, the arrow visibility and both
     * close handlers are set up only once the builder invokes it.
     */
    @Suppress("UNUSED")
    fun showAwards(response: List<AwardAdvResponse.AwardAdvEntity>): EvteTorDialog {
        dialogBuilder.apply {
            setOnItemClickListener { _, _, _ ->
                bindAwardList(response)
                viewDataBinding.imgMore.visibility = if (response.size > maxVisibleItems) View.VISIBLE else View.GONE
                viewDataBinding.btnClose.setSafeOnClickListener {
                    dismiss()
                }

                viewDataBinding.clAll.setSafeOnClickListener {
                    dismiss()
                }
            }
        }
        return this
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }

    @Suppress("UNUSED")
    fun setOnClickAward(onClickAward: (url: String, activityName: String) -> Unit): EvteTorDialog {
        awardClickListener = onClickAward
        return this
    }

    override fun dismiss() {
        dialog?.dismiss()
    }


    /**
     * Each call sets a new LinearLayoutManager and replaces any earlier click listener, and only
     * then submits the list.
     */
    private fun bindAwardList(list: List<AwardAdvResponse.AwardAdvEntity>) {
        val linearLayoutManager = LinearLayoutManager(activity)
        with(viewDataBinding.rvList) {
            itemAnimator = null
            adapter = this@EvteTorDialog.adapter
            layoutManager = linearLayoutManager
        }

        adapter.itemClickListener = object : ViewClickListener {
            override fun onClick(view: View) {
                // Dismisses before validating, so the dialog closes even when the entry is invalid
                // or the parent tag is not an entity.
                dismiss()
                view?.let { itemView ->
                    (itemView.parent as View).let {
                        val tag = it.tag
                        if (tag is AwardAdvResponse.AwardAdvEntity) {
                            // An entry missing url, event_url or name is only reported: no route
                            // runs and the award callback is not called.
                            if (tag.url == null || tag.event_url == null || tag.name == null) {
                                FirebaseCrashlytics.getInstance().recordException(Exception("Invalid awardAdv value: ${tag}"))
                            } else {
                                // isPass decides whether the pass or fail route is taken for this
                                // event_key; an entry without one takes no route.
                                tag.event_key?.let { key ->
                                    val route = if (tag.isPass) AwardAdvRoute.PassRoute(key) else AwardAdvRoute.FailRoute(key)
                                    AwardAdvRoute.navigator.navigate(it.context, route)
                                }
                                // The built path is appended to AppConfig.webUrl by plain string
                                // concatenation, then passed with the entry's name.
                                val fullUrl = AwardUrlBuilder.build(tag.event_url, gameKind)
                                awardClickListener?.invoke(AppConfig.webUrl + fullUrl, tag.name)
                            }
                        }
                    }
                }

            }
        }

        adapter.submitAwards(list)
    }
}
