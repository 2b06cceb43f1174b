/*
 * Abstract binding that stores its three view arguments in order, after ViewDataBinding has been
 * built from the component, root and observed-field count. The TabLayout becomes tlFeedBack, the
 * TextView tvMaintain and the NoSwipePager viewPager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding4 extends ViewDataBinding {
    @NonNull
    public final TabLayout tlFeedBack;
    @NonNull
    public final TextView tvMaintain;
    @NonNull
    public final NoSwipePager viewPager;

    public TabPagerBinding4(Object bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , TextView titleText
        , NoSwipePager noSwipePager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tlFeedBack = tabLayout;
        this.tvMaintain = titleText;
        this.viewPager = noSwipePager;
    }
}
