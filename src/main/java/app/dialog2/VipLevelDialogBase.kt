/*
 * Abstract base for a full-height VIP level dialog built on a data-binding layout. Construction
 * inflates and binds the layout and runs setupDialog, which gives it to the builder as a view that
 * closes on an outside tap. bindVipData fills the offer area, reveals a short-term or long-term
 * tab for each non-empty level group, and clicks the first visible tab so its list appears at
 * once. bindSingleVipInfo instead shows one group directly, without tabs. After binding,
 * setListener attaches the close and offer actions and show displays the builder's dialog.
 */
package app.dialog2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.common.formatCurrency
import app.dialog.CommonDialog
import app.member.vip.VipLevelAdapter
import app.ui.binding.MultipleUserlevelDialogBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.member.user.MemberResponse
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import com.game6.`in`.r1.R

abstract class VipLevelDialogBase(
    protected val activity: Activity
) {

    internal val builder = CommonDialog.DialogBuilder(activity)
    
    protected val rootView: View = LayoutInflater.from(activity)
        .inflate(R.layout.layout_multiple_userlevel_dialog, null)
    
    protected val viewDataBinding = MultipleUserlevelDialogBinding.bind(rootView)

    init {
        setupDialog(activity)
    }

    /**
     * Because the base init calls this, an override runs before the subclass's own property
     * initializers have run.
     */
    protected open fun setupDialog(activity: Activity) {

        builder.setCustomView(rootView)
        builder.setCancelableOnTouchOutside(true)
        builder.setHeightPercent(1f)

    }

    /**
     * Besides the background, this gives the list a fresh vertical layout manager. Both bind
     * methods call it, and each call replaces the manager.
     */
    fun setListBackground(id: Int) {
        val mRecycleView = viewDataBinding.rvLevels
        val fixedLinearLayoutManager = FixedLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mRecycleView.setHasFixedSize(true)
        mRecycleView.layoutManager = fixedLinearLayoutManager
        viewDataBinding.rvLevels.setBackgroundResource(id)
    }


    fun setShortTermButtonStyle(id: Int, color: Int):VipLevelDialogBase {
        viewDataBinding.btnShortTerm.setBackgroundResource(id)
        viewDataBinding.btnShortTerm.setTextColor(ContextCompat.getColorStateList(activity, color))
        return this
    }

    fun setLongTermButtonStyle(id: Int, color: Int):VipLevelDialogBase {
        viewDataBinding.btnLongTerm.setBackgroundResource(id)
        viewDataBinding.btnLongTerm.setTextColor(ContextCompat.getColorStateList(activity, color))
        return this
    }

    /**
     * The views are found on the view the builder passes to its callback. onClose is optional, and
     * each action runs before the dialog is dismissed.
     */
    fun setListener(goOffer:()->Unit, onClose:(()->Unit)? = null):VipLevelDialogBase {
        builder.setOnItemClickListener { iDialog, view, _ ->
            view.findViewById<ImageButton>(R.id.imgClose).setOnClickListener{
                onClose?.invoke()
                iDialog.dismiss()
            }

            view.findViewById<ConstraintLayout>(R.id.clGetOffer).setOnClickListener{
                goOffer()
                iDialog.dismiss()
            }
        }
        return this
    }
    fun show(): VipLevelDialogBase {
         builder.show()
        return this
    }


    /**
     * isSelected is set on both tabs, so only the tab whose id matches is selected. An id that
     * matches neither tab deselects both.
     */
    protected fun highlightSelectedLevel(selectedId: Int) {
       if(viewDataBinding.btnShortTerm.id == selectedId){
            viewDataBinding.btnShortTerm.isSelected = true

        }else{
            viewDataBinding.btnShortTerm.isSelected = false
        }
        if(viewDataBinding.btnLongTerm.id == selectedId){
            viewDataBinding.btnLongTerm.isSelected = true
        }else{
            viewDataBinding.btnLongTerm.isSelected = false
        }

    }


    /**
     * offerTotal is compared as a string. For "0", the whole offer block and the get-offer control
     * are hidden and the text is left untouched. For "1200", the text shows as "1,200". A switch
     * of "N" hides only the get-offer control.
     */
    protected fun bindOffer(resp: MemberResponse.VipData, switch: String) {
        if(resp.offerTotal == "0"){
            viewDataBinding.clOffer.visibility = View.GONE
        }else{
            viewDataBinding.tvOfferTotal.text = resp.offerTotal.formatCurrency("###,###,##0")
        }

        viewDataBinding.clGetOffer.visibility = if(resp.offerTotal == "0" || switch == "N") View.GONE else View.VISIBLE
    }

    protected fun showVipInfo(activity: Activity, info: MemberResponse.VipInfo, currency: String) {
        val adapter = VipLevelAdapter(activity, info, currency)
        viewDataBinding.rvLevels.adapter = adapter
    }


    /**
     * If vipInfo is empty, the tab row is hidden and the method returns early, so no adapter is
     * set and the list stays empty.
     */
    fun bindVipData(vipData: MemberResponse.VipData, offerSwitch: String, currency: String): VipLevelDialogBase {
        setListBackground(R.drawable.rounded_bottom_corner_white)
        bindOffer(vipData, offerSwitch)
        
        if (vipData.vipInfo.isEmpty()) {
            viewDataBinding.clUserLevelTitleBtnInfo.visibility = View.GONE
            return this
        }
        
        viewDataBinding.clUserLevelTitleBtnInfo.visibility = View.VISIBLE
        // Groups with an empty list are skipped. If two groups share the same short-term flag, the
        // later one overwrites that tab's text and click handler.
        vipData.vipInfo.forEach { info ->
            if (info.list.isEmpty()) return@forEach
            
            if (info.isShortTermVip) {
                viewDataBinding.btnShortTerm.visibility = View.VISIBLE
                viewDataBinding.btnShortTerm.text = info.title
                viewDataBinding.btnShortTerm.setSafeOnClickListener {
                    highlightSelectedLevel(viewDataBinding.btnShortTerm.id)
                    showVipInfo(activity, info, currency)
                }
            } else {
                viewDataBinding.btnLongTerm.visibility = View.VISIBLE
                viewDataBinding.btnLongTerm.text = info.title
                viewDataBinding.btnLongTerm.setSafeOnClickListener {
                    highlightSelectedLevel(viewDataBinding.btnLongTerm.id)
                    showVipInfo(activity, info, currency)
                }
            }
        }
        
        // Children are checked in layout order, and only Buttons count. If every group was
        // skipped, no tab is clicked and no list is shown.
        val firstVisibleButton = viewDataBinding.clUserLevelTitleBtnInfo.children.firstOrNull { 
            it is Button && it.visibility == View.VISIBLE 
        }
        // This fires the tab's own click handler, which highlights the tab and sets the adapter
        // for its group.
        firstVisibleButton?.performClick()
        
        return this
    }

    /**
     * Single-group variant with a different background. It leaves the tab row and tab selection
     * untouched.
     */
    fun bindSingleVipInfo(
        vipData: MemberResponse.VipData,
        vipInfo: MemberResponse.VipInfo,
        offerSwitch: String,
        currency: String
    ): VipLevelDialogBase {
        setListBackground(R.drawable.rounded_corner_white2)
        bindOffer(vipData, offerSwitch)
        showVipInfo(activity, vipInfo, currency)
        return this
    }
}
