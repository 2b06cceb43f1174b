/*
 * Keeps a ConstraintLayout container and a RecyclerView list for a panel layout, after passing the
 * binding setup to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * contentLayout becomes containerLayout and scrollViewWallet becomes listView. The
     * AppCompatImageView argument sits between them, so the order matters.
     */
    public ListPanelBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout contentLayout, AppCompatImageView btnClose,
                                RecyclerView scrollViewWallet) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = contentLayout;
        this.listView = scrollViewWallet;
    }
}
