/*
 * Defines a bottom drawer that shows game categories, keyed by sort string, one tab at a time in a
 * shared recycler adapter. Construction inflates the binding, then runs the subclass's initViews,
 * then attaches the adapter, so the binding exists before either step. Callers fill the category
 * map with setData, then call refresh to wire listeners, load every tab and run initData.
 * updateTab swaps the adapter's games for one key, or shows a placeholder message when that key
 * has no games. setColor switches the drawer between member and default colour sets.
 */
package bbin.mobile.ui.fragment.main.drawer

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.BottomDrawerData
import app.ui.home.list.CasinoCategoryAdapter
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout
import app.ui.binding.BottomDrawerBinding

abstract class BaseBottomDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which happens in attachAdapter during construction, so every tab
     * reuses this single adapter.
     */
    val adapter by lazy { CasinoCategoryAdapter() }
    var binding: BottomDrawerBinding? = null
    /**
     * A mutableMapOf keeps insertion order, which sets the order in which loadAllTabs visits the
     * other keys.
     */
    var map = mutableMapOf<String, BottomDrawerData>()
    /**
     * Records the last value passed to setColor, even when setColor returns before applying
     * colours.
     */
    var isMember = true
        private set

    /**
     * initViews runs inside this constructor, before any subclass property initializers, so
     * overrides must not depend on subclass fields.
     */
    init {
        inflateLayout(context)
        initViews()
        attachAdapter()
    }

    abstract fun initViews()
    abstract fun setupListeners()
    abstract fun initData()
    abstract fun loadTab(topKey: String)
    abstract fun closeDrawer(animated: Boolean = true)

    fun loadAllTabs() {
        // Sort "1" (recently played) is loaded before all others
        if (map.containsKey("1")) loadTab("1")
        // For keys "3", "1", "2", the calls go "1", then "3", then "2".
        for (key in map.keys) {
            if (key == "1") continue
            loadTab(key)
        }
    }

    fun updateTab(sort: String) {
        val category = map[sort]
        // A missing key and an empty or null game list both fall through to the placeholder and
        // leave the adapter's previous list in place.
        if (category == null || category.gameList.isNullOrEmpty()) {
            binding?.recyclerView?.isVisible = false
            binding?.titleText?.isVisible = true
            if (sort == "1") {
                binding?.titleText?.setText(R.string.no_recently_played)
            } else {
                binding?.titleText?.setText(R.string.empty_game_try_another_page)
            }
            return
        }
        adapter.setCategories(category.gameList)
        binding?.titleText?.isVisible = false
        binding?.recyclerView?.isVisible = true
        // Resets to the top so a newly selected tab does not keep the previous tab's scroll
        // position.
        binding?.recyclerView?.scrollToPosition(0)
    }

    fun attachAdapter() {
        binding?.recyclerView?.adapter = adapter
    }

    fun checkToggle() {
        binding?.toggleButton?.isChecked = true
    }

    /**
     * Listeners are set before tabs load and initData runs last, so the data loaded here is what
     * initData sees.
     */
    fun refresh() {
        setupListeners()
        loadAllTabs()
        initData()
    }

    fun setColor(isMember: Boolean) {
        this.isMember = isMember
        // Inlined skin check: the v4 skin keeps its default drawer colours
        if ("v6" == "v4") return
        val binding = binding ?: return
        val knobColor = if (isMember) {
            R.color.bottom_drawer_knob_member
        } else {
            R.color.bottom_drawer_knob
        }
        val knobTextColor = if (isMember) {
            R.color.bottom_drawer_knob_text_member
        } else {
            R.color.bottom_drawer_knob_text
        }
        val backgroundColor = if (isMember) {
            R.color.bottom_drawer_background_member
        } else {
            R.color.bottom_drawer_background
        }
        val tabBgUnselectColor = if (isMember) {
            R.color.bottom_drawer_tab_bg_unselect_member
        } else {
            R.color.bottom_drawer_tab_bg_unselect
        }
        val tabTxtSelectColor = if (isMember) {
            R.color.bottom_drawer_tab_txt_select_member
        } else {
            R.color.bottom_drawer_tab_txt_select
        }
        val tabTxtUnselectColor = if (isMember) {
            R.color.bottom_drawer_tab_txt_unselect_member
        } else {
            R.color.bottom_drawer_tab_txt_unselect
        }
        binding.toggleButton.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(context, knobColor)
            )
        binding.divider.setBackgroundColor(ContextCompat.getColor(context, knobColor))
        binding.toggleButton.setTextColor(ContextCompat.getColor(context, knobTextColor))
        binding.drawerContent.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        binding.tabCategory.apply {
            // Colours apply only when the bound tab view is a TabLayout; any other view type is
            // left unchanged.
            if (this is TabLayout) {
                setBackgroundColor(ContextCompat.getColor(context, tabBgUnselectColor))
                setTabTextColors(
                    ContextCompat.getColor(context, tabTxtUnselectColor),
                    ContextCompat.getColor(context, tabTxtSelectColor)
                )
            }
        }
        // The placeholder text reuses the unselected tab text colour.
        binding.titleText.setTextColor(ContextCompat.getColor(context, tabTxtUnselectColor))
    }

    /**
     * A non-empty map overwrites matching keys and keeps keys it does not contain: with {"1","2"}
     * stored, passing {"2","3"} leaves "1", "2" and "3". Only an empty map removes entries.
     */
    open fun setData(map: Map<String, BottomDrawerData>) {
        if (map.isEmpty()) {
            this.map.clear()
        } else {
            map.keys.forEach { it ->
                this.map[it] = map[it] ?: BottomDrawerData("", "", emptyList())
            }
        }
    }

    fun setViewModel(mainViewModel: MainViewModel) {
        adapter.setMainViewModel(mainViewModel)
    }

    fun inflateLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout directly under this LinearLayout.
        binding = BottomDrawerBinding.inflate(inflater, this, true)
    }
}
