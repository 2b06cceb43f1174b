/*
 * Abstract binding holding a root ConstraintLayout, a TabLayout and a NoSwipePager as final
 * fields. The constructor initialises ViewDataBinding with the component, root and observed-field
 * count first. It then stores three of its four view arguments, skipping the plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutPagerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NoSwipePager viewPager;

    public TabLayoutPagerBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TabLayout tabLayout
        , View topInset
        , NoSwipePager noSwipePager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = noSwipePager;
    }
}
