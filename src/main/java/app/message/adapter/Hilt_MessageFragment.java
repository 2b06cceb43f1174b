/*
 * Sets up injection for a ScreenFragment whose concrete class must be MessageFragment. On attach
 * it builds one component-aware context wrapper and injects the fragment through
 * MessageFragmentComponent. The component comes from a manager that is created once and then
 * shared. The wrapped context also reaches getContext, inflated views and view model creation, and
 * reattachment to a different activity is refused.
 */
package app.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.ScreenFragment;
import app.viewmodel.BaseViewModel;
import bbin.mobile.ui.fragment.member.message.MessageFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageFragment<T extends ViewDataBinding,V extends BaseViewModel> extends ScreenFragment<T,V> implements GeneratedComponentManager<Object> {

    /**
     * Null before the first attach; getContext returns this field as is.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Guards inject so the component's inject runs at most once per instance.
     */
    public boolean injected;

    public Hilt_MessageFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    public final void initializeInjector() {
        if (componentContext == null) {
            // The null check makes a second attach callback a no-op instead of injecting again.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    final public Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through this factory can have their dependencies injected.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeInjector();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper lets views created from this inflater reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking on a volatile field: the manager is built once, even under
            // concurrent first calls.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            MessageFragmentComponent component = (MessageFragmentComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Succeeds only if this object really is a MessageFragment; any other subclass throws
            // ClassCastException.
            component.inject(((MessageFragment) (this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails with IllegalStateException if the existing wrapper belongs to a different
        // activity. For example, attaching first to A and then to B reaches this check with a
        // wrapper resolving to A.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeInjector();
    }
}
