/*
 * Abstract binding that exposes a Button, two ConstraintLayouts and a BottomNavigationView from
 * its layout as final fields, plus a @Bindable MainTabViewModel slot. The constructor builds
 * ViewDataBinding first, then assigns the fields by argument position: the second Button becomes
 * actionButton, and the third and fourth arguments become clApiBottom and bottomLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.main.MainTabViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainTabBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout clApiBottom;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final BottomNavigationView navView;
    @Bindable
    public MainTabViewModel mMainTab;

    public MainTabBinding(Object bindingComponent, View root, int localFieldCount
        , Button button
        , Button actionButton2
        , ConstraintLayout topLayout
        , ConstraintLayout bottomLayout
        , FrameLayout frameLayout
        , BottomNavigationView bottomNav
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton2;
        this.clApiBottom = topLayout;
        this.bottomLayout = bottomLayout;
        this.navView = bottomNav;
    }
}
