/*
 * Shows four strings in a layout of two images and two texts. The title and subtitle go to text
 * views, while the amount and button strings are handed to BindingAdapters for arrowImage and
 * iconImage. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the views tied to bits that
 * changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;

public class TitleContentBinding2 extends CasinoGameBinding  {

	@Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = null;
	/**
	 * Bit 0x1 is amount, 0x2 subtitle, 0x4 title, 0x8 button and 0x10 full invalidate. The value
	 * -1 keeps a bind pending until the first pass.
	 */
	public long dirtyFlags = -1L;
	
	public TitleContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        // Each setter notifies with the property id that setVariable maps to it, here 6 for the
        // title.
        this.mTitleText = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setAmountText(@Nullable String AmountText) {
        this.mAmountText = AmountText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
	@Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		String amountText = mAmountText;
		String subtitleText = mSubtitleText;
		String titleText = mTitleText;
		String buttonText = mButtonText;
		int subtitleVisibility = 0;
		// 0x12 means subtitle or invalidate. Example: setSubtitleText("") sets 0x2 and the string
		// is empty, so visibility becomes 8 (GONE). A null subtitle is not empty and stays 0
		// (VISIBLE).
		if ((dirtyFlagsLocal & 0x12L) != 0) {
			boolean subtitleEmpty = subtitleText != null ? subtitleText.isEmpty() : false;
			dirtyFlagsLocal |= subtitleEmpty ? 0x40L : 0x20L;
			// an empty subtitle is hidden
			if (subtitleEmpty) {
				subtitleVisibility = 8;
			}
		}

            if ((dirtyFlagsLocal & 0x12L) != 0) {
        // Text and visibility are written together, so a subtitle that goes from empty to
        // non-empty shows the view again.
        TextViewBindingAdapter.setText(this.valueText, subtitleText);
        this.valueText.setVisibility(subtitleVisibility);
            }

    // 0x11 means amount or invalidate, so a change to the subtitle alone (0x2) does not touch
    // arrowImage.
    if ((dirtyFlagsLocal & 0x11L) != 0) {
        BindingAdapters.bindGameIconRibbon(this.arrowImage, amountText);
            }

    if ((dirtyFlagsLocal & 0x18L) != 0) {
        BindingAdapters.loadGameIcon(this.iconImage, buttonText);
            }

    if ((dirtyFlagsLocal & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, titleText);
            }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 passes every mask in executeBindings (0x12, 0x11, 0x18 and 0x14), so all
                // four views are refreshed.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type for a known id fails the String
        // cast.
        if (40 == variableId) {
            setAmountText((String) variable);
        }
        else if (38 == variableId) {
            setSubtitleText((String) variable);
        }
        else if (6 == variableId) {
            setTitleText((String) variable);
        }
        else if (45 == variableId) {
            setButtonText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public TitleContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so no observables are registered and onFieldChange never has a
        // field to report.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
