/*
 * Abstract ViewDataBinding base for a confirmation form layout with account, amount, bank card,
 * fee, order, time, remark and tip rows. Its constructor lists the layout's submit button, bank
 * image, row and divider ConstraintLayouts and label and value TextViews. Of these arguments it
 * forwards only the binding component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

public abstract class ConfirmFormBinding extends androidx.databinding.ViewDataBinding {
    
    /**
     * A subclass must pass the views in this exact parameter order, because they are matched by
     * position, not by name. The many TextView parameters sit next to each other, so a swapped
     * pair still compiles.
     */
    public ConfirmFormBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.Button btnSubmit, androidx.constraintlayout.widget.ConstraintLayout content, androidx.constraintlayout.widget.ConstraintLayout footContent, androidx.constraintlayout.widget.ConstraintLayout layoutAccountInfo, androidx.constraintlayout.widget.ConstraintLayout layoutAmount, androidx.constraintlayout.widget.ConstraintLayout layoutBankcard, android.widget.ImageView ivBank, androidx.constraintlayout.widget.ConstraintLayout layoutDividerAccountInfo, androidx.constraintlayout.widget.ConstraintLayout layoutDividerAccountInfoPk3, androidx.constraintlayout.widget.ConstraintLayout layoutDividerAmount, androidx.constraintlayout.widget.ConstraintLayout layoutDividerPk3, androidx.constraintlayout.widget.ConstraintLayout layoutDividerTransType, androidx.constraintlayout.widget.ConstraintLayout layoutName, androidx.constraintlayout.widget.ConstraintLayout layoutnoEarn, androidx.constraintlayout.widget.ConstraintLayout layoutTip, android.widget.TextView tvAccountInfo, android.widget.TextView tvAccountInfoLable, android.widget.TextView tvAccountInfoPk3, android.widget.TextView tvAmount, android.widget.TextView tvAmountLable, android.widget.TextView tvBankCardDescribe, android.widget.TextView tvBankName, android.widget.TextView tvConversionLable, android.widget.TextView tvCurrency, android.widget.TextView tvCurrencyLable, android.widget.TextView tvName, android.widget.TextView tvNameLable, android.widget.TextView tvRealAmount, android.widget.TextView tvRealAmountITwo, android.widget.TextView tvRealAmountLable, android.widget.TextView tvTipAmount, android.widget.TextView tvTipLable, android.widget.TextView tvTipLable1, android.widget.TextView tvTipLable2, android.widget.TextView tvTitleLabel, android.widget.TextView tvTransType, android.widget.TextView tvTypeLabel, android.widget.TextView tvBankAccount, android.widget.TextView tvBankAccountLable, android.widget.TextView tvFee, android.widget.TextView tvFeeLable, android.widget.TextView tvOrderNo, android.widget.TextView tvOrderNoLable, android.widget.TextView tvTime, android.widget.TextView tvTimeLable, android.widget.TextView tvRemark, android.widget.TextView tvRemarkLable, android.widget.TextView tvTipLable3) {
        // The local field count tells ViewDataBinding how many observable fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
