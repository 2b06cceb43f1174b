/*
 * Gives typed access to the views of the bottom drawer layout and inflates that layout through the
 * data binding library. The constructor, called by a concrete subclass, only stores the views it
 * is given. Both inflate methods end in inflateInternal with the drawer layout resource; the
 * shorter one fills in the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;
import com.google.android.material.tabs.TabLayout;

public abstract class BottomDrawerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout drawerContent;
    @NonNull
    public final ToggleButton toggleButton;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabCategory;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    /**
     * Parameter names do not match the fields: control becomes toggleButton, category becomes
     * recyclerView, table becomes tabCategory, middle becomes titleText and bottom becomes
     * divider, so callers must pass the views strictly in this order.
     */
    public BottomDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RelativeLayout root, LinearLayout drawer, ToggleButton control, LinearLayout tabs,
                               RecyclerView category, TabLayout table, TextView middle, View bottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.drawerContent = drawer;
        this.toggleButton = control;
        this.tabContainer = tabs;
        this.recyclerView = category;
        this.tabCategory = table;
        this.titleText = middle;
        this.divider = bottom;
    }

    @NonNull
    public static BottomDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the component set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when attachToRoot is true, and root may be null
        // for detached inflation.
        return ViewDataBinding.<BottomDrawerBinding>inflateInternal(inflater, R.layout.view_bottom_drawer, root, attachToRoot, component);
    }

}
