/*
 * Provides Hilt field injection for a fragment that it injects as a ValidBetAmountFragment. Both
 * onAttach overloads end in initInjection. That method wraps the host context once and then calls
 * inject, which casts the lazily built component to ValidBetAmountFragmentInjector and passes it
 * this fragment. The contextWrapper field and the injected flag limit both steps to one run per
 * instance. The layout inflater is wrapped the same way, and view models come from Hilt's fragment
 * factory.
 */
package app.bet.adapter;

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
import bbin.mobile.ui.fragment.member.validbet.ValidBetAmountFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltValidBetAmountFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach, and getContext returns it, so callers get null before
     * then.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before the component is asked to inject, so the injector runs at most once.
     */
    public boolean injected = false;

    // Ensures Fragment is injected when it gets attached to an Activity.
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a first attach the wrapper is null and the check passes. On a later attach the
        // wrapper's Activity must be this same Activity instance, or checkState fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.",
                new Object[0]);
        initInjection();
    }

    // Ensures Fragment is injected when it gets attached to a Context.
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
    }

    // Returns the Hilt context wrapper instead of the host context.
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    public final void initInjection() {
        if (contextWrapper == null) {
            // super.getContext() is needed here because this class's getContext would return the
            // still-null wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ValidBetAmountFragmentInjector) generatedComponent()).inject(((ValidBetAmountFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which componentManager builds on first use.
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * volatile lets the unlocked first check in componentManager see a fully built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater's context with one tied to this fragment, so views
        // inflated here get a Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory lets view models fetched through ViewModelProvider be created with
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
