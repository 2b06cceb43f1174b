/*
 * Abstract binding that pairs a ViewPager from androidx.viewpager with a TabLayout and stores both
 * for callers. Its constructor takes the pager before the tabs, and unlike TabPager2Binding it has
 * no title bar.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;

    public TabPagerBinding2(Object dataBindingComponent, View root, int localFieldCount
            , ViewPager pager
            , TabLayout tabs) {

        super(dataBindingComponent, root, localFieldCount);

        this.viewPager = pager;
        this.tabLayout = tabs;
    }
}
