/*
 * Lists e-point matches and opens the URL of a chosen match externally. Each onResume sets the
 * toolbar and requests the match list. The match observer then shows either the list or the empty
 * container. Tapping an item asks the view model for that match's URL, and the matchUrl observer
 * launches it.
 */
package bbin.mobile.ui.fragment.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.EventObserver as ObserverWrapper
import app.deposit.hilt.EPointMatchBaseFragment
import app.deposit.hilt.MatchAdapter
import bbin.mobile.data.api.deposit.Match
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.deposit.EPointMatchViewModel
import app.ui.binding.EPointMatchBinding
import com.game6.`in`.r1.R
import timber.log.Timber

class EPointMatchFragment : EPointMatchBaseFragment<EPointMatchBinding, EPointMatchViewModel>() {

    private fun showNoData() {
        // containerLayout serves as the empty state and is shown in place of the list; showMatches
        // does the reverse.
        viewDataBinding.containerLayout.visibility = View.VISIBLE
        viewDataBinding.listView.visibility = View.GONE
    }

    private fun observeViewModel() {
        baseViewModel.match.observe(viewLifecycleOwner, ObserverWrapper { res ->
            if (res.list.isNotEmpty()) {
                showMatches(res.list)
            } else {
                showNoData()
            }
        })

        baseViewModel.matchUrl.observe(viewLifecycleOwner, ObserverWrapper { res ->
            launchUrl(res.url)
        })
    }

    private fun setupToolbar() {
        val config = ToolBarConfig(
            title = getString(R.string.epoint_search_match),
            type = ToolBarType.MEMBER_BACK_HOME_BALANCE,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(config)
    }

    private fun setupListeners() {

    }

    private fun showMatches(matches: List<Match>) {
        // A new adapter and layout manager are built on every match emission and replace the
        // previous ones. Item clicks pass matchId and matchUrl to requestMatchUrl, and the answer
        // arrives through the matchUrl observer.
        val adapter = MatchAdapter(matches) { matchId, matchUrl ->
            baseViewModel.requestMatchUrl(matchId, matchUrl)
        }

        val layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewDataBinding.containerLayout.visibility = View.GONE
        viewDataBinding.listView.visibility = View.VISIBLE
        // With no item animator, swapping in the new adapter shows no change animations.
        viewDataBinding.listView.itemAnimator = null
        viewDataBinding.listView.adapter = adapter
        viewDataBinding.listView.layoutManager = layoutManager
    }

    private fun launchUrl(url: String) {
        // Any failure to start the view intent is logged and not rethrown.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()

        setupToolbar()
        // The list is fetched again on every resume, including on return from the browser opened
        // by launchUrl.
        baseViewModel.requestMatch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        observeViewModel()
    }

    override val layoutId: Int = R.layout.fragment_epoint_match

    override val viewModelClass = EPointMatchViewModel::class.java
    override val bindingVariableId = 29

    companion object
}
