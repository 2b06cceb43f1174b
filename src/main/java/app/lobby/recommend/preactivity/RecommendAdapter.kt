/*
 * Shows a list of upcoming activities in a RecyclerView and wires each row's reminder button and
 * tap-to-lobby gesture. updateData swaps in a new list and a shared remind flag, then picks a full
 * or ranged refresh. ViewHolder.bind fills the row text, colours the countdown through an HTML
 * font tag, and picks the remind icon. After layout, it moves the date-info block below the date
 * when the two no longer fit side by side. Reminder requests go through mainViewModel.checkLogin
 * before reaching RecommendTabViewModel.
 */
package app.lobby.recommend.preactivity

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PreActivityInfoBaseBinding
import bbin.mobile.data.source.local.activity.PreActivityEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.recommend.RecommendTabViewModel
import com.blankj.utilcode.util.ToastUtils
import com.game6.`in`.r1.R
import java.lang.ref.WeakReference

class RecommendAdapter(
    private val mainViewModel: MainViewModel,
    private val viewModel: RecommendTabViewModel
) : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {
    /**
     * Replaced whole by updateData; onBindViewHolder indexes it by position, so it must stay in
     * step with getItemCount.
     */
    var preActivities: List<PreActivityEntity> = ArrayList()
    /**
     * Applies to every row; unless it is true, each remind icon uses the _n drawable whatever the
     * entry's remind value.
     */
    var showRemind: Boolean? = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(WeakReference(parent))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(preActivities[position], showRemind, mainViewModel, viewModel)
    }

    override fun getItemCount(): Int = preActivities.size

    fun updateData(preActivityList: List<PreActivityEntity>, showRemind: Boolean?) {
        // Read before the assignment because itemCount is computed from preActivities.
        val oldCount = itemCount
        preActivities = preActivityList
        this.showRemind = showRemind
        // Example: a list of 3 replaced by another 3 calls notifyItemRangeChanged(0, 3), while a
        // change to 5 rows or to an empty list refreshes everything.
        if (preActivityList.isNullOrEmpty() || oldCount != itemCount) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
    }
    class ViewHolder(val binding: PreActivityInfoBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the freshly inflated layout, so a recycled holder whose margin was pushed
         * down can be put back to this value.
         */
        private val defaultTopMargin =
            (binding.clComingDateInfo.layoutParams as ConstraintLayout.LayoutParams).topMargin

        @SuppressLint("SetTextI18n")
        fun bind(preActivityEntity: PreActivityEntity?, showRemind: Boolean?, mainViewModel: MainViewModel, viewModel: RecommendTabViewModel) {
            // A null entry leaves the views showing whatever was bound before.
            preActivityEntity ?: return

            val context = binding.root.context

            binding.setRewordText(preActivityEntity.game_kind_nickname)
            binding.tvTitle.text = preActivityEntity.title

            if (preActivityEntity.reward.isNullOrBlank()) {
                binding.tvReword.visibility = View.GONE
            } else {
                binding.tvReword.visibility = View.VISIBLE
            }

            binding.tvReword.text = preActivityEntity.reward
            binding.tvDate.text =
                preActivityEntity.start_date + " ~ " + preActivityEntity.end_date

            //daysLeft
            val highLightColor = ContextCompat.getColor(context, R.color.pre_activity_countdown_day)
            // The resolved colour int goes into the font tag so HtmlCompat renders only the
            // countdown value in the highlight colour.
            val daysLeftHtml = "<font color ='$highLightColor'>${preActivityEntity.countdown}</font>"
            binding.tvCountdownDays.text =  HtmlCompat.fromHtml(daysLeftHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // With showRemind true, remind "0" gives the _n icon and any other value the _h icon.
            if (showRemind == true) {
                if (preActivityEntity.remind == "0") {
                    binding.btnRemind.setImageResource(R.drawable.btn_remind_message_n)
                } else {
                    binding.btnRemind.setImageResource(R.drawable.btn_remind_message_h)
                }
            } else {
                binding.btnRemind.setImageResource(R.drawable.btn_remind_message_n)
            }

            //接續開賽時間文字位置
            binding.tvDate.measure(0, 0)
            binding.tvStatus.measure(0, 0)
            binding.clPreActivityInfo.measure(0, 0)
            // Widths and the left edge are only final after layout, so the check runs in a
            // one-shot global-layout callback that unregisters itself at the end.
            itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    val tvStatus_W = binding.tvDate.measuredWidth + binding.clComingDateInfo.measuredWidth
                    // If the date text plus clComingDateInfo is wider than the room to the right
                    // of tvDate's left edge, the info block is pushed down by twice the date's
                    // height. Otherwise it keeps its top margin from the layout.
                    if (tvStatus_W > binding.clPreActivityInfo.measuredWidth - binding.tvDate.left) {
                        val params = binding.clComingDateInfo.layoutParams as ConstraintLayout.LayoutParams
                        params.setMargins(params.leftMargin, binding.tvDate.measuredHeight * 2, params.rightMargin, params.bottomMargin)
                        binding.clComingDateInfo.layoutParams = params
                    } else {
                        val params = binding.clComingDateInfo.layoutParams as ConstraintLayout.LayoutParams
                        if (params.topMargin != defaultTopMargin) {
                            params.setMargins(params.leftMargin, defaultTopMargin, params.rightMargin, params.bottomMargin)
                            binding.clComingDateInfo.layoutParams = params
                        }
                    }
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            //防快速點擊
            var flag_remind = false
            if(preActivityEntity.remind=="1") flag_remind = true
            binding.btnRemind.setOnClickListener {
                // The entry's remind field is read at click time, not at bind time.
                if(preActivityEntity.remind=="0"){
                    // A repeat tap after a request was sent shows the wait-and-retry toast instead
                    // of sending again.
                    if(flag_remind){
                        ToastUtils.cancel()
                        ToastUtils.setBgColor(ContextCompat.getColor(context,R.color.black))
                        ToastUtils.setMsgColor(ContextCompat.getColor(context,R.color.white))
                        ToastUtils.setGravity(Gravity.CENTER,0,0)
                        ToastUtils.showShort(context.getString(R.string.pre_activity_wait_to_try))
                    }else{
                        flag_remind = true
                        // checkLogin gets two lambdas: one sends the reminder for preview_id and
                        // shows a confirmation toast, the other navigates to the login fragment.
                        // toInt throws if preview_id is not numeric.
                        mainViewModel.checkLogin({ viewModel.remindPreActivity(preActivityEntity.preview_id.toInt())
                            ToastUtils.cancel()
                            ToastUtils.setBgColor(ContextCompat.getColor(context,R.color.black))
                            ToastUtils.setMsgColor(ContextCompat.getColor(context,R.color.white))
                            ToastUtils.setGravity(Gravity.CENTER,0,0)
                            ToastUtils.showShort(context.getString(R.string.pre_activity_added_send_notice))
                        }, {
                            mainViewModel.navigate(R.id.action_RecommendFragment_to_loginFragment)
                        })
                    }
                }else{
                    ToastUtils.cancel()
                    ToastUtils.setBgColor(ContextCompat.getColor(context,R.color.black))
                    ToastUtils.setMsgColor(ContextCompat.getColor(context,R.color.white))
                    ToastUtils.setGravity(Gravity.CENTER,0,0)
                    ToastUtils.showShort(R.string.pre_activity_added_reminder_notice)

                }
            }
            // ACTION_UP opens the lobby for the entry's gameKind unless the remind button has
            // focus. It then pops the back stack to mainTabFragment and consumes the event. Other
            // listed actions return false, and any remaining action goes to the view's own
            // onTouchEvent.
            itemView.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            if (!binding.btnRemind.hasFocus()) {
                                val kind = preActivityEntity.gameKind
                                if (kind != null) {
                                    mainViewModel.goLobby(kind)
                                    itemView.findNavController().popBackStack(R.id.mainTabFragment, false)
                                    return true
                                }
                            }
                            return false
                        }
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_HOVER_EXIT -> {
                            return false
                        }
                        else -> {
                            return v.onTouchEvent(event)
                        }
                    }
                }
            })
        }

        companion object {
            fun create(parentReference: WeakReference<ViewGroup>): ViewHolder {
                // The parent comes from onCreateViewHolder and is still reachable here; a cleared
                // reference would make !! throw.
                val parent = parentReference.get()!!
                return ViewHolder(
                    PreActivityInfoBaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
