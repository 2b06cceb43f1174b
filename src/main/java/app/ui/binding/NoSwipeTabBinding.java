/*
 * Exposes a tab screen made of a ConstraintLayout container, a TabLayout and a NoSwipePager, each
 * stored once in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;

import com.google.android.material.tabs.TabLayout;

public abstract class NoSwipeTabBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final NoSwipePager viewPager;

    public NoSwipeTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout panel_tab
            , NoSwipePager noSwipePager
            , TabLayout tablayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contentLayout = panel_tab;
        // The pager argument comes before the tab layout in the signature, so callers pass
        // noSwipePager second and tablayout third.
        this.tabs = tablayout;
        this.viewPager = noSwipePager;
    }
}
