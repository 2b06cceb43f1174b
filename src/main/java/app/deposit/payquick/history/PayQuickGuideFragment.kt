/*
 * Shows five guide images in a vertical list with three step buttons kept in sync with it. Tapping
 * a step button smooth-scrolls to that step's first image (0, 2 or 4). A scroll listener maps the
 * first visible position back to a step and selects only that button. onViewCreated sets the view
 * model to GUIDE mode before setting up views. GuideAdapter chooses each image by position and app
 * language when the row is bound.
 */
package app.deposit.payquick.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.deposit.PayQuickViewModel
import com.game6.`in`.r1.R
import app.ui.binding.PayQuickBinding2 as FragmentPayQuickGuideBinding
import app.ui.binding.ImageListItemBinding as LayoutImageListItemBinding

class PayQuickGuideFragment : PayQuickGuideInjectableFragment<FragmentPayQuickGuideBinding, PayQuickViewModel>() {
  companion object {
    fun create(): PayQuickGuideFragment =
      PayQuickGuideFragment()
  }

  override val layoutId: Int = R.layout.fragment_pay_quick_guide

  // generated data binding variable id
  override val bindingVariableId: Int = 97

  /**
   * Outlives the view: onDestroyView detaches it, and setupViews attaches it again to each new
   * RecyclerView.
   */
  private val guideAdapter: GuideAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GuideAdapter() }
  /**
   * Steps are image ranges: step one is positions 0–1, step two is 2–3, step three is 4 onward.
   */
  private var stepOnePosition: Int = 0
  private val stepTwoPosition: Int = 2
  private val stepThreePosition: Int = 4

  override val viewModelClass: Class<PayQuickViewModel> = PayQuickViewModel::class.java

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    baseViewModel.mode = PayQuickViewModel.Mode.GUIDE
    setupViews()
  }

  override fun onDestroyView() {
    viewDataBinding.recyclerView.adapter = null
    super.onDestroyView()
  }

  private fun setupViews() {
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    viewDataBinding.recyclerView.layoutManager = layoutManager
    viewDataBinding.recyclerView.adapter = guideAdapter
    viewDataBinding.btnStepOne.setOnClickListener {
      viewDataBinding.recyclerView.smoothScrollToPosition(stepOnePosition)
    }
    viewDataBinding.btnStepTwo.setOnClickListener {
      viewDataBinding.recyclerView.smoothScrollToPosition(stepTwoPosition)
    }
    viewDataBinding.btnStepThree.setOnClickListener {
      viewDataBinding.recyclerView.smoothScrollToPosition(stepThreePosition)
    }
    /*
     * 判斷當前 RecyclerView 滑動位置，並更新按鈕狀態
     */
    viewDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With first visible position 3, the value is not below 2 but is below 4, so step two is
        // selected. When nothing is shown, NO_POSITION (-1) falls into step one.
        val position = layoutManager.findFirstVisibleItemPosition()
        when {
          position < stepTwoPosition -> updateStepButtons(1)
          position < stepThreePosition -> updateStepButtons(2)
          else -> updateStepButtons(3)
        }
      }
    })
    // Selects step one up front so a button is highlighted before any scroll callback arrives.
    updateStepButtons(1)
  }

  /*
   * 步驟Icon狀態更新
   */
  private fun updateStepButtons(position: Int) {
    // Each case sets isSelected on exactly one button. Any other value leaves all three buttons
    // unchanged.
    when (position) {
      1 -> {
        viewDataBinding.btnStepOne.isSelected = true
        viewDataBinding.btnStepTwo.isSelected = false
        viewDataBinding.btnStepThree.isSelected = false
      }

      2 -> {
        viewDataBinding.btnStepOne.isSelected = false
        viewDataBinding.btnStepTwo.isSelected = true
        viewDataBinding.btnStepThree.isSelected = false
      }

      3 -> {
        viewDataBinding.btnStepOne.isSelected = false
        viewDataBinding.btnStepTwo.isSelected = false
        viewDataBinding.btnStepThree.isSelected = true
      }
    }
  }

  class GuideAdapter : RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {
    /**
     * Five matches the five drawable names built in bindImage.
     */
    private var imageCount = 5

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
      holder.bindImage(position)
    }

    override fun getItemCount(): Int = imageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
      return GuideViewHolder.create(parent)
    }

    class GuideViewHolder(val binding: LayoutImageListItemBinding) :
      RecyclerView.ViewHolder(binding.root) {
      companion object {
        fun create(parent: ViewGroup): GuideViewHolder {
          val itemBinding: LayoutImageListItemBinding = LayoutImageListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
          )
          return GuideViewHolder(itemBinding)
        }
      }

      fun bindImage(position: Int) {
        // The language code becomes a resource-name suffix: "en" gives en, "zh-tw" gives tw, and
        // any other code falls back to cn.
        val prefix = when (AppCtrlUtils.appCtrlGetLanguage()) {
          "en" -> "en"
          "zh-tw" -> "tw"
          else -> "cn"
        }
        // Position 2 with language "zh-tw" gives pay_quick_03_tw. Positions past 4 give an empty
        // name.
        val drawableResourcesName = when (position) {
          0 -> "pay_quick_01_${prefix}"
          1 -> "pay_quick_02_${prefix}"
          2 -> "pay_quick_03_${prefix}"
          3 -> "pay_quick_04_${prefix}"
          4 -> "pay_quick_05_${prefix}"
          else -> ""
        }
        // getIdentifier resolves the name at runtime and returns 0 when no drawable has that name.
        val resourceId = binding.imageView.context.resources.getIdentifier(
          drawableResourcesName,
          "drawable",
          binding.imageView.context.packageName
        )
        // When no drawable is found, the image is not updated, so a recycled holder keeps its
        // previous picture.
        if (resourceId > 0) {
          binding.imageView.setImageResource(resourceId)
        }
      }
    }
  }
}
