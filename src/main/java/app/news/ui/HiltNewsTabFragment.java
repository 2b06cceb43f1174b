/*
 * Injects dependencies into a NewsTabFragment screen built on a data-binding ScreenFragment. The
 * first onAttach stores a FragmentComponentManager wrapper around the host context, then asks the
 * lazily created component, cast to NewsFragmentComponentInjector, to inject this instance.
 * getContext hands out only that stored wrapper, and inflated views get a wrapper of their own.
 * Reattaching is accepted only when the host activity stays the same.
 */
package app.news.ui;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNewsTabFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext() {
        if (componentContext == null) {
            // super.getContext is used because this class's getContext returns componentContext,
            // which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public void injectFragment() {
        if (injected) {
            return;
        }
        // The flag is set before injection starts, so a call that re-enters during injection
        // returns early.
        injected = true;
        NewsFragmentComponentInjector injector = ((NewsFragmentComponentInjector) (generatedComponent()));
        UnsafeCasts.unsafeCast(this);
        injector.inject(((NewsTabFragment) (this)));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach. After that it returns the wrapper, not the raw
        // host context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the parent's inflater context around this fragment, so views inflated here resolve
        // dependencies through the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper wrapper = componentContext;
        // On the first attach the wrapper is null and the check passes. Later, the activity found
        // from the kept wrapper must be the very same instance, or checkState fails.
        Preconditions.checkState((wrapper == null || (FragmentComponentManager.findActivity(wrapper) == activity)), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
