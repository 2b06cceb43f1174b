/*
 * A drawer overlay that lists string options as radio buttons and filters them by a search query.
 * setItems stores the full list in allItems and builds one RadioButton per entry in filterGroup.
 * setCategoryTabListener restores the remembered check and reports the tag of each newly checked
 * button. The search listener rebuilds the buttons from the filtered list. show and hide switch
 * both the inner drawerLayout and this view. The view starts hidden, with the search box and
 * resultText also hidden.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.DispensingDrawerBinding
import app.util.getDimen
import com.game6.`in`.r1.R
import java.util.Locale

class DispensingDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: DispensingDrawerBinding? = null

    /**
     * Position of the last checked child in filterGroup, counted among the buttons shown at that
     * time. The default 0 marks the first option when the listener is attached.
     */
    private var selectedCategoryIndex: Int = 0

    init {
        inflateBinding(context)
        setupClickListeners()
        setVisibility(View.GONE)
    }

    /**
     * Clearing before adding keeps the group an exact match of dataList, with no buttons left over
     * from an earlier list or query.
     */
    private fun setCategoryTab(dataList: List<String>) {
        clearCategoryTabs()
        addCategoryTabs(dataList)
    }

    /**
     * 动态添加 TextView 列表的方法
     */
    fun addCategoryTabs(dataList: List<String>) {
        dataList.forEach { categoryName ->
            addCategoryTab(categoryName)
        }
    }

    private var filteredItems: List<String>? = null

    private var allItems: List<String>? = null

    /**
     * 动态添加单个 TextView 的方法
     */
    fun addCategoryTab(categoryName: String) {
        val checkBox = RadioButton(context)

        // Full width with weight 1 inside the group, plus 10 and 5 dimen margins. The padding
        // below leaves 15 on the left and none on the right.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        ).apply {
            setMargins(
                context.getDimen(R.dimen.dp_10),
                context.getDimen(R.dimen.dp_5),
                context.getDimen(R.dimen.dp_10),
                context.getDimen(R.dimen.dp_5)
            )
        }

        checkBox.gravity = Gravity.CENTER_VERTICAL
        checkBox.layoutParams = layoutParams
        checkBox.setPadding(
            context.getDimen(R.dimen.dp_15),
            context.getDimen(R.dimen.dp_5),
            0,
            context.getDimen(R.dimen.dp_5)
        )
        // 设置文本大小
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        // 设置文本颜色
        checkBox.setTextColor(ContextCompat.getColorStateList(context, R.color.black))

        checkBox.buttonDrawable = ContextCompat.getDrawable(context, R.drawable.checkbox_style_gray)

        checkBox.text = categoryName
        // The name is also stored as the tag, which is what the checked-change listener reads back
        // and passes to the callback.
        checkBox.tag = categoryName

        binding?.filterGroup?.addView(checkBox)
    }

    /**
     * 清除所有分类选项
     */
    fun clearCategoryTabs() {
        binding?.filterGroup?.removeAllViews()
    }

    fun show() {

        binding?.drawerLayout?.visibility = View.VISIBLE

        setVisibility(View.VISIBLE)
    }

    fun hide() {

        binding?.drawerLayout?.visibility = View.GONE

        setVisibility(View.GONE)
    }

    fun setCategoryTabListener(onItemClickListener: (String) -> Unit) {
        (binding?.filterGroup?.getChildAt(selectedCategoryIndex) as? RadioButton)?.isChecked = true
        binding?.filterGroup?.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group?.findViewById<RadioButton>(checkedId)
            val typeName = radioButton?.tag as String
            // 记录当前索引
            selectedCategoryIndex = group.indexOfChild(radioButton)
            onItemClickListener(typeName)
        }

        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens only as the text changes.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // An empty query restores the full list. Otherwise the match is a case-insensitive
                // substring test in the default locale, so "ban" keeps "Bank A" and drops
                // "Wallet".
                filteredItems = if (newText.isNullOrEmpty()) {
                    allItems
                } else {
                    allItems?.filter { item ->
                        item.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault()))
                    }
                }

                // Every button is replaced, so after a query change none is checked until the user
                // picks again, while selectedCategoryIndex keeps its old value.
                setCategoryTab(filteredItems!!)

                return true
            }
        })
    }

    /**
     * Each call replaces the click listener on resultText, so only the latest callback runs.
     */
    fun setNewBank(callBack: () -> Unit) {
        val resultText = binding?.resultText
        resultText?.run {
            visibility = View.VISIBLE
            setOnClickListener { callBack() }
        }
    }

    private fun inflateBinding(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view puts the inflated layout inside this ConstraintLayout.
        binding = DispensingDrawerBinding.inflate(inflater, this, true)
        binding?.searchView?.visibility = View.GONE
        binding?.resultText?.visibility = View.GONE
    }

    /**
     * Both close paths only change visibility, so the tabs, the search text and
     * selectedCategoryIndex stay as they were for the next show.
     */
    private fun setupClickListeners() {
        // 点击抽屉背景关闭
        binding?.drawerLayout?.setOnClickListener {
            hide()
        }

        // 关闭按钮点击事件
        binding?.headerText?.setOnClickListener {
            hide()
        }
    }

    fun setItems(dataList: List<String>, title: String) {
        // allItems keeps the unfiltered list that every search filters from. The title goes to
        // footerText.
        allItems = dataList as MutableList<String>
        setCategoryTab(dataList)
        binding?.footerText?.text = title
    }
}
