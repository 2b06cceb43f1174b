/*
 * Holds the root and the category name text of a lobby category item layout and inflates that
 * layout through the data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class LobbyCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView categoryName;

    /**
     * root becomes rootLayout and category becomes categoryName; callers pass them in that order.
     */
    public LobbyCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout root, TextView category) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.categoryName = category;
    }

    @NonNull
    public static LobbyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LobbyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; root may be null for
        // detached inflation.
        return ViewDataBinding.<LobbyCategoryBinding>inflateInternal(inflater, R.layout.layout_item_lobby_category, root, attachToRoot, component);
    }

}
