/*
 * Makes a data-bound screen fragment ready for Hilt field injection. Both onAttach overloads run
 * initContext. initContext wraps the host context a single time and calls injectMembers, which
 * gets the component from a component manager created lazily under a lock and then injects the
 * fragment. Callers of getContext and views inflated through this fragment's inflater both see
 * wrapped contexts linked to that component.
 */
package app.ui.withdrawalpwd.hilt;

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

import bbin.mobile.ui.fragment.member.personal.withdrawalpwd.WithdrawalPwdFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Base of {@link WithdrawalPwdFragment}: wraps its context for the component and injects its members once attached.
 */
public abstract class WithdrawalPwdFragmentBase<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set before inject is called, so injection never runs twice for the same instance.
     */
    public boolean injected = false;
    /**
     * Volatile so that the fast path in getComponentManager reads only a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Calls super.getContext because this class's getContext returns the wrapper, which is not yet
     * assigned. Once the wrapper exists, calls from the other onAttach overload do nothing.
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
            // The casts need the component to implement WithdrawalPwdFragmentInjector and this
            // object to be a WithdrawalPwdFragment. Otherwise they throw ClassCastException.
            WithdrawalPwdFragmentInjector injector = (WithdrawalPwdFragmentInjector) this.generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((WithdrawalPwdFragment) this);
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until the fragment is attached.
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
        // The parent inflater's context is wrapped, so inflated views are tied to this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner one keeps the manager from being built twice.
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
        // Throws IllegalStateException when a wrapper already exists for a different activity. The
        // first attach, or attaching again to the same activity, goes through.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initContext();
    }
}
