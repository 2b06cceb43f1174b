/*
 * Abstract binding for a screen with an included title bar binding, a TabLayout and a ViewPager2.
 * The constructor stores the three and registers the title bar as a contained binding, so its
 * rebind requests are forwarded to this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPager2Binding extends ViewDataBinding {
    @NonNull
    public final LoadingBinding2 titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public TabPager2Binding(Object dataBindingComponent, View root, int localFieldCount
            , LoadingBinding2 titleBar
            , TabLayout tabs
            , ViewPager2 pager) {

        super(dataBindingComponent, root, localFieldCount);

        this.titleBar = titleBar;
        // Without this link the included title bar would not be tied to this binding's rebinds.
        setContainedBinding(titleBar);
        this.tabLayout = tabs;
        this.viewPager = pager;
    }
}
