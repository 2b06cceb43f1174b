/*
 * Fills a four-row pass/fail list from a registration check result and a RegisterViewModel. Each
 * setter stores its value, sets its own dirty bit and asks for a rebind. executeBindings then
 * reads both values and walks four items in a fixed order: e-mail, real name, phone and wallet.
 * For each item it asks the view model whether the item passed, then hands that answer to adapter
 * calls that set the row's background tint, image and name colour and fill its text. Nothing is
 * drawn until both the view model and the result are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.switchmap.RegisterBindingAdaptersKt;
import bbin.mobile.data.api.register.CheckCGPayResponse;
import bbin.mobile.data.model.RegisterCGPayResult;
import bbin.mobile.viewmodel.login.RegisterViewModel;

import com.game6.in.r1.R;

/**
 * Binds item_register_cgpay_binding_result: for each item of the CGPay result its form hands it
 * (e-mail, real name, phone, wallet), the row's fill, mark and name colour tell whether the item
 * passed, and a failed one's text tells why (RegisterBindingAdapters, with the view model's check).
 */
public class RegisterCGPayBinding extends ItemCgPayBindingResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id map stays empty, so every slot that mapBindings fills comes from the layout's
        // bound views rather than from view ids.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    // the rows, each of four views from binding_1 on: the row, its mark, its name and its failure
    private final View[] rowViews = new View[16];

    private long mDirtyFlags = -1L;

    public RegisterCGPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots hold the root at 0 and 16 row views at 1 to 16. The count has to stay one more
        // than rowViews.length, because the next constructor reads slot i + 1 for every i.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RegisterCGPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot i + 1 goes to rowViews[i], so the row for item k occupies rowViews[4k] to
        // rowViews[4k + 3]. Each tag is cleared once its view has been read.
        for (int i = 0; i < rowViews.length; i++) {
            rowViews[i] = (View) bindings[i + 1];
            rowViews[i].setTag(null);
        }
        setRootTag(root);
        // Marks the whole layout dirty, so a pass is pending from the start even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit. It is kept apart from 0x1 for the view model and 0x2
            // for the result, which the setters set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 139 routes to the view model and 109 to the result, and any other id returns false.
        // Each cast throws ClassCastException if the value has the wrong type.
        if (139 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else if (109 == variableId) {
            setCgPayResult((RegisterCGPayResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the values are read, so a setter that runs after this point
        // sets its bit again and schedules another pass. The dirty bits are never tested here, so
        // each pass redraws all four rows.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;
        RegisterCGPayResult result = mCgPayResult;
        // With either value null the pass ends here, and the rows keep whatever they showed
        // before.
        if (viewModel == null || result == null) return;
        // The order of this array decides which row each item lands in: e-mail in row 0, real name
        // in row 1, phone in row 2, wallet in row 3.
        CheckCGPayResponse.Data[] items = {result.getEmail(), result.getRealName(), result.getTel(), result.getWallet()};
        for (int i = 0; i < items.length; i++) {
            // Example: for i = 2 the phone item is checked, and its verdict styles rowViews[8]
            // (the row), [9] (the mark) and [10] (the name). rowViews[11] then gets the text
            // chosen from the item and the view model.
            boolean passed = viewModel.checkCgPayItem(items[i]);
            // The casts expect the first view of each row to be a LinearLayout, the second an
            // ImageView and the last two TextViews.
            RegisterBindingAdaptersKt.setCgPayBindingBackgroundTint((LinearLayout) rowViews[4 * i], passed);
            RegisterBindingAdaptersKt.setCgPayBindingImage((ImageView) rowViews[4 * i + 1], passed);
            RegisterBindingAdaptersKt.setCgPayBindingTextColor((TextView) rowViews[4 * i + 2], passed);
            RegisterBindingAdaptersKt.setCgPayBindingText((TextView) rowViews[4 * i + 3], items[i], viewModel);
        }
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting the bit, then notifying and requesting a rebind, defers the redraw to the
            // next binding pass instead of doing it here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setCgPayResult(@Nullable RegisterCGPayResult cgPayResult) {
        this.mCgPayResult = cgPayResult;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
}
