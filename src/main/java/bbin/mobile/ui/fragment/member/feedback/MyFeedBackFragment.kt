/*
 * Shows the feedback entries loaded by MyFeedBackViewModel and reloads them on every resume. Each
 * result replaces the adapter data and switches between the list and llNoData. It also reports a
 * read flag to the parent-scoped FeedBackViewModel, which receives this page's error messages as
 * well. Tapping an item navigates to feedBackDetailFragment with that item's id and title.
 */
package bbin.mobile.ui.fragment.member.feedback

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.ListContainerBinding
import app.feedback.adapter.FeedbackListAdapter
import app.feedback.adapter.MyFeedBackFragmentBase
import app.common.AppExtraKey
import app.common.toApiBoolean
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.member.feedback.FeedBackViewModel
import bbin.mobile.viewmodel.member.feedback.MyFeedBackViewModel
import com.game6.`in`.r1.R

class MyFeedBackFragment : MyFeedBackFragmentBase<ListContainerBinding, MyFeedBackViewModel>() {

    /**
     * Scoped to the parent fragment, so the read flag and errors posted here reach that parent's
     * observers.
     */
    private val feedBackViewModel: FeedBackViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private fun setupRecycler() {
        val layoutManager = FixedLinearLayoutManager(context)
        with(viewDataBinding.rvFeedBack) {
            this.layoutManager = layoutManager
            // With no item animator, the updates from updateData appear without change animations.
            this.itemAnimator = null
            this.adapter = FeedbackListAdapter { feedback ->
                val bundle = bundleOf(
                    AppExtraKey.MyReplyId.name to feedback.id,
                    AppExtraKey.MyReplyTitle.name to feedback.title,
                )
                // The detail screen gets the id and title under the AppExtraKey names MyReplyId
                // and MyReplyTitle.
                mainViewModel.navigate(R.id.feedBackDetailFragment, bundle)
            }
        }
    }


    private fun observeFeedBacks() {
        // The cast relies on setupRecycler having installed a FeedbackListAdapter. This observer
        // is registered first in onViewCreated, but LiveData delivers to it only after the view
        // lifecycle starts, by which point both calls have run.
        viewModel.feedBack.observe(viewLifecycleOwner) { myFeedBackRes ->
            val adapter = viewDataBinding.rvFeedBack.adapter as FeedbackListAdapter
            adapter.updateData(myFeedBackRes)

            // A list that is null or empty hides the RecyclerView and shows the no-data layout
            // instead.
            if (myFeedBackRes.list.isNullOrEmpty()) {
                viewDataBinding.rvFeedBack.visibility = View.GONE
                viewDataBinding.llNoData.visibility = View.VISIBLE
            } else {
                viewDataBinding.rvFeedBack.visibility = View.VISIBLE
                viewDataBinding.llNoData.visibility = View.GONE
            }
            // allRead is true when no item reads false through toApiBoolean, which includes an
            // empty list. It is posted to the parent's hasRead.
            val allRead = myFeedBackRes.list.find {!it.read.toApiBoolean()} == null
            feedBackViewModel.hasRead.postValue(allRead)
        }

        // Load errors are not shown here; they are passed on to the parent's errorMessage.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            feedBackViewModel.errorMessage.postValue(it)
        }
    }

    override fun onPause() {
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The list is requested again on every resume, for example when returning from the detail
        // screen, so the read state is refreshed.
        viewModel.loadFeedBack()
        bottomDrawerViewModel.showDrawer(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFeedBacks()
        setupRecycler()
    }

    override val viewModelClass: Class<MyFeedBackViewModel> get() = MyFeedBackViewModel::class.java

    override val bindingVariableId: Int get() = 80

    override val layoutId: Int get() = R.layout.fragment_my_feedback

    companion object {
        fun newInstance(): MyFeedBackFragment {
            return MyFeedBackFragment()
        }
    }
}
