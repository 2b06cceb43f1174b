/*
 * Lets a data-bound screen fragment receive Hilt field injection. Either onAttach overload runs
 * initContext. initContext wraps the host context at most once and then calls injectMembers, which
 * fetches the component from a lazily built manager and injects the fragment into it. The wrapped
 * context is what getContext returns, and the layout inflater uses its own wrapper, so views and
 * callers both reach the component.
 */
package app.ui.pushnotification.hilt;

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

import bbin.mobile.ui.fragment.member.pushnotification.PushNotificationSettingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Base of {@link PushNotificationSettingFragment}: wraps its context for the component and injects its members once attached.
 */
public abstract class PushNotificationSettingFragmentBase<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set to true ahead of the inject call, so a nested or repeated call does not inject again.
     */
    public boolean injected = false;
    /**
     * Volatile so that a thread skipping the lock in getComponentManager still sees a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Must read super.getContext, since this class's getContext returns the wrapper being created,
     * which is still null. Later calls, including the second onAttach overload, find the wrapper
     * set and return at once.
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
            // The component has to implement PushNotificationSettingFragmentInjector, and this
            // object has to be a PushNotificationSettingFragment. Otherwise the casts throw
            // ClassCastException.
            PushNotificationSettingFragmentInjector injector = (PushNotificationSettingFragmentInjector) this.generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((PushNotificationSettingFragment) this);
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Stays null until onAttach has run.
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
        // The parent inflater's context is wrapped, so views inflated by this fragment see its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    /**
     * Double-checked locking: after the first assignment the lock is never taken, and the inner
     * check stops a second manager from being created.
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
        // The check passes on a first attach or when attaching again to the same activity. A
        // wrapper bound to another activity makes it throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initContext();
    }
}
