/*
 * Shows auto-promotion mission progress, sharing an AutoPromotionViewModel owned by the parent
 * fragment. A radio group writes the chosen filter into the view model, and list updates flow back
 * through observers into a TaskProgressAdapter. Review and rule-explanation updates each replace
 * whatever single view sits in containerFrame. A recommend-member task detail starts QR
 * generation, whose outcome sets up the share actions and the filterEnabled flag. Observers are
 * attached in onResume and detached in onPause, so updates reach the screen only while the
 * fragment is resumed.
 */
package app.promotion.reward

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.Event
import app.common.ImageUtils
import app.common.EventObserver as ObserverWrapper
import app.navigation.CoroutineLauncher
import app.ui.binding.PromotionFilterBinding
import app.util.getDimen
import app.util.setSafeOnClickListener
import app.util.showQRCode
import bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView
import bbin.mobile.ui.fragment.promotion.autopromotion.RuleExplanationView
import bbin.mobile.data.api.promotion.RecommendMemberDetailResponse
import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.api.promotion.TaskDetail
import bbin.mobile.data.api.promotion.TaskProgress
import bbin.mobile.data.model.promotion.ReviewProgress
import app.promotion.TaskProgressAdapter
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel
import com.game6.`in`.r1.R

class MissionProgressFragment : HiltMissionProgressFragment() {
  // Shared with the parent fragment
  private val viewModel: AutoPromotionViewModel by viewModels({ requireParentFragment() })
  /**
   * Assigned in onCreateView and dereferenced with !! everywhere, so every use must happen after
   * onCreateView.
   */
  private var binding: PromotionFilterBinding? = null
  /**
   * Created in setupAdapter; onDestroyView clears it along with its commit callback.
   */
  private var adapter: TaskProgressAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_auto_promotion_mission_progress,
      container,
      false
    )
    // Setting lifecycleOwner lets LiveData expressions in the layout refresh themselves, and
    // executePendingBindings applies the first values before the root view is returned.
    binding!!.viewModel = viewModel
    binding!!.lifecycleOwner = this
    binding!!.executePendingBindings()
    return binding!!.root
  }

  override fun onDestroyView() {
    // Dropping the callback stops a late list commit from posting a scroll to a view that is being
    // torn down.
    adapter?.commitCallback = null
    adapter = null
    super.onDestroyView()
  }

  override fun onPause() {
    // Paired with onResume, so the same observer instances are never registered twice.
    removeObservers()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    observeViewModel()
    // If another button was checked, this fires the listener and resets the filter to ALL; if All
    // is already checked, no callback runs.
    binding!!.btnMissionProgressAll.isChecked = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupFilterListener()
    setupAdapter()
  }

  private fun observeViewModel() {
    // These are the same observer objects that removeObservers detaches, which is why a pause and
    // resume cycle is safe.
    viewModel.taskDetail.observe(viewLifecycleOwner, recommendDetailObserver)
    viewModel.taskProgressList.observe(viewLifecycleOwner, taskProgressObserver)

    viewModel.reviewProgressData.observe(viewLifecycleOwner, reviewProgressObserver)
    viewModel.rewardResultData.observe(viewLifecycleOwner, ruleExplanationObserver)
  }

  private fun setupFilterListener() {
    // Any id that matches none of the three buttons falls back to ALL; for example, checking the
    // review button publishes REVIEW.
    binding!!.radioGroup.setOnCheckedChangeListener { _, checkedId ->
      viewModel.refreshRequested = true
      viewModel.missionFilter.value = when (checkedId) {
        binding!!.btnMissionProgressApply.id -> AutoPromotionViewModel.MissionFilter.APPLY
        binding!!.btnMissionReviewProgress.id -> AutoPromotionViewModel.MissionFilter.REVIEW
        binding!!.btnMissionProgressGetItNow.id -> AutoPromotionViewModel.MissionFilter.GET_IT_NOW
        else -> AutoPromotionViewModel.MissionFilter.ALL
      }
    }
  }

  private fun setupAdapter() {
    adapter = TaskProgressAdapter(viewModel).apply {
      commitCallback = Runnable {
        // Scroll back to the top once the new list has been committed
        binding!!.recyclerView.post {
          binding!!.recyclerView.scrollToPosition(0)
        }
      }
    }
    val layoutManager = LinearLayoutManager(context)
    binding!!.recyclerView.adapter = adapter
    binding!!.recyclerView.layoutManager = layoutManager
  }

  private fun bindRecommendActions(){
    // Installs click handlers that do nothing on both share rows when the QR could not be
    // produced.
    binding!!.autoPromotionRecommendMember.clCopyLinkInfo.setSafeOnClickListener { }
    binding!!.autoPromotionRecommendMember.clSaveQrCodeInfo.setSafeOnClickListener { }
  }

  private fun removeObservers() {
    viewModel.taskDetail.removeObserver(recommendDetailObserver)
    viewModel.taskProgressList.removeObserver(taskProgressObserver)
    viewModel.reviewProgressData.removeObserver(reviewProgressObserver)
    viewModel.rewardResultData.removeObserver(ruleExplanationObserver)
  }

  /**
   * 載入推薦 QR Code
   */
  private fun loadRecommendQr(url: String) {
    CoroutineLauncher.launch {
      // Any exception from QR rendering lands in onFailure, which disables the filter; success
      // passes the returned bitmap on to the share actions.
      runCatching {
        binding!!.autoPromotionRecommendMember.ivRecommendMemberQRCode.showQRCode(
          url,
          requireContext().getDimen(R.dimen.dp_90),
          requireContext().getDimen(R.dimen.dp_90)
        )
      }.onSuccess {
        bindShareActions(url, it)
        binding!!.filterEnabled = true
      }.onFailure {
        bindRecommendActions()
        binding!!.filterEnabled = false
      }
    }
  }

  private fun bindShareActions(url:String, bitmap: Bitmap){
    // Copies the raw url as plain text to the clipboard, then posts a toast through the shared
    // view model.
    binding!!.autoPromotionRecommendMember.clCopyLinkInfo.setSafeOnClickListener {
      val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText("Address", url)
      clipboard.setPrimaryClip(clip)
      viewModel.toastMessage.value = Event(requireContext().getString(R.string.promotion_recommend_member_share_promo_link))
    }

    binding!!.autoPromotionRecommendMember.clSaveQrCodeInfo.setSafeOnClickListener {
      val result = ImageUtils().saveToGallery(requireActivity(), bitmap)
      // saveToGallery returns a boolean that selects the success or failure message.
      viewModel.toastMessage.value = Event(getString(if (result) R.string.imageSave_success else R.string.imageSave_failed))
    }
  }

  // Observers
  private val taskProgressObserver: Observer<List<TaskProgress>> = Observer { data ->
    adapter?.submitList(data)
  }

  private val reviewProgressObserver: ObserverWrapper<ReviewProgress> = ObserverWrapper {
    // Clearing first keeps at most one detail view in containerFrame; the rule-explanation
    // observer shares this frame.
    binding!!.containerFrame.removeAllViews()
    ReviewProgressView(it, viewModel.detailType, requireContext()).apply {
      binding!!.containerFrame.addView(this)
    }
  }

  private val ruleExplanationObserver: ObserverWrapper<Triple<Boolean, TaskProgress, RewardTask>> = ObserverWrapper {
    binding!!.containerFrame.removeAllViews()
    // The Triple's first, second and third values are passed to the view in that order.
    RuleExplanationView(it.first, it.second, it.third, requireContext()).apply {
      binding!!.containerFrame.addView(this)
    }
  }

  private val recommendDetailObserver: Observer<TaskDetail> = Observer { detail ->
    if (detail is RecommendMemberDetailResponse) {
      loadRecommendQr(detail.recommend.url)
    }
  }
}
