/*
 * Base class that ties Hilt injection to the attach of BlankFragment screens. The first onAttach
 * wraps the host context with this fragment in baseContext and injects once through
 * BlankFragmentInjector. A later attach to a different activity fails the state check. getContext
 * returns null whenever the underlying fragment has no context. The component manager is built
 * lazily, and inflation and ViewModel creation go through Hilt helpers.
 */
package app.ui.blank;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bbin.mobile.ui.fragment.blank.BlankFragment;

import app.ui.base2.ScreenFragment;
import app.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBlankFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends ScreenFragment<T, V>
        implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper baseContext;
    public boolean injected = false;

    //region LifeCycle
    @Override
    public Context getContext() {
        // Null while detached, and until the first onAttach has run initContext.
        if (super.getContext() == null) {
            return null;
        }
        // Inside onAttach, between super.onAttach and initContext, super already has a context
        // while baseContext is still null, so this also returns null in that window.
        return baseContext;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.",
                new Object[0]);
        initContext();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(Context) may itself reach onAttach(Activity), and the baseContext null
        // check keeps initContext to one wrap and one inject.
        initContext();
    }

    public final void initContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            // The generated component must be castable to BlankFragmentInjector, and this must be
            // a BlankFragment, or these casts throw ClassCastException.
            BlankFragmentInjector fragmentInjector = (BlankFragmentInjector) this.generatedComponent();
            UnsafeCasts.unsafeCast(this);
            fragmentInjector.inject((BlankFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // If two threads both see null outside the lock, the second to enter finds the
                // field already set here and reuses that manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped with it, not the context held by
        // super's inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
    //endregion
}
