/*
 * Gets a data-bound screen fragment ready for Hilt field injection. Attaching through either
 * onAttach overload runs initContext. initContext wraps the host context a single time and calls
 * injectMembers, which gets the component from a lazily created manager and injects the fragment.
 * The same component context is handed out through getContext and the layout inflater.
 */
package app.member.transfer;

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

import bbin.mobile.ui.fragment.member.trans.TransFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Base of {@link TransFragment}: wraps its context for the component and injects its members once attached.
 */
public abstract class TransFragmentBase<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Raised before inject is called, so injection runs at most once per instance.
     */
    public boolean injected = false;
    /**
     * Volatile, paired with componentLock, so that the unlocked read in getComponentManager never
     * sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Uses super.getContext because the overridden getContext returns the still-null wrapper.
     * Because of the null check, the second onAttach overload does nothing here.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectMembers();
        }

    }

    public void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component implements TransFragmentInjector and
            // this object is a TransFragment.
            TransFragmentInjector injector = (TransFragmentInjector) this.generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((TransFragment) this);
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until the fragment is first attached.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the parent inflater's, so they can reach this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    /**
     * The first null check avoids locking after setup. The second, inside the lock, makes sure
     * only one manager is ever assigned.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if the fragment already holds a wrapper for another
        // activity. The first attach, or attaching again to the same activity, passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initContext();
    }
}
