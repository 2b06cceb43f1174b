/*
 * Declares the views and nested bindings of a main screen with a drawer. Subclasses call the
 * constructor with inflated views. The three nested bindings are stored and registered as
 * contained bindings of this one, so their rebinds go through this parent binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainContainerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCloseFullScreen;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerLayoutBinding drawerLeft;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FooterBinding drawerRight;
    @NonNull
    public final AbstractToolbarBinding toolbar;

    /**
     * The int i is passed to ViewDataBinding as its count of observed local fields.
     */
    public MainContainerBinding(Object obj, View view, int i, Button btnCloseFullScreen, ConstraintLayout constraintLayout, DrawerLayout drawerLayout, RecyclerLayoutBinding recyclerLayoutBinding, FooterBinding drawerRight, FragmentContainerView fragmentContainerView, AbstractToolbarBinding abstractToolbarBinding) {
        super(obj, view, i);
        this.btnCloseFullScreen = btnCloseFullScreen;
        this.container = constraintLayout;
        this.drawerLayout = drawerLayout;
        this.drawerLeft = recyclerLayoutBinding;
        // setContainedBinding records this binding as the container of the drawer list. Rebind
        // requests from the drawer list then run through this binding. The same is done for the
        // right drawer and the toolbar below.
        setContainedBinding(recyclerLayoutBinding);
        this.drawerRight = drawerRight;
        setContainedBinding(drawerRight);
        this.toolbar = abstractToolbarBinding;
        setContainedBinding(abstractToolbarBinding);
    }
}
