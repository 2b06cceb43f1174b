package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Abstract base for the main container binding. Subclasses supply the binding logic; this class
 * only holds the views and the included layout bindings.
 */
public abstract class MainContainerBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerLayoutBinding drawerBinding;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FooterBinding footerBinding;
    @NonNull
    public final AbstractToolbarBinding navBinding;

    public MainContainerBinding(Object obj, View view, int i, Button button, ConstraintLayout constraintLayout, DrawerLayout drawerLayout, RecyclerLayoutBinding recyclerLayoutBinding, FooterBinding footerBinding, FragmentContainerView fragmentContainerView, AbstractToolbarBinding abstractToolbarBinding) {
        super(obj, view, i);
        this.button = button;
        this.contentLayout = constraintLayout;
        this.drawerLayout = drawerLayout;
        this.drawerBinding = recyclerLayoutBinding;
        // Each included layout binding is registered as contained, so its rebind requests pass
        // through this binding. The fragment container view is accepted but not kept as a field.
        setContainedBinding(recyclerLayoutBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(footerBinding);
        this.navBinding = abstractToolbarBinding;
        setContainedBinding(abstractToolbarBinding);
    }
}
