/*
 * Attaches dependency injection to a ScreenFragment that must be a MessageDetailFragment. The
 * first attach wraps the host context, and the injection path then runs inject, generatedComponent
 * and the lazily built component manager. getContext, the layout inflater and the default view
 * model factory then hand that component-aware context to the rest of the screen. Attaching to a
 * second activity is rejected.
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
import bbin.mobile.ui.fragment.member.message.MessageDetailFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageDetailFragment<T extends ViewDataBinding,V extends BaseViewModel> extends ScreenFragment<T,V> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach, so getContext returns null before then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set before the component call so that a repeated inject does nothing.
     */
    public boolean injected;

    public Hilt_MessageDetailFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    public final void initializeInjector() {
        if (componentContext == null) {
            // Creating the wrapper only while it is null keeps one wrapper, and one injection,
            // across both attach callbacks.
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
        // Goes through the fragment so that view models built here can receive injected
        // dependencies.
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
        // Views inflated through this inflater get a context tied to the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The volatile field plus the lock gives a double-checked creation, so concurrent
            // callers share one manager.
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
            MessageDetailFragmentComponent component = (MessageDetailFragmentComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Throws ClassCastException unless the concrete class is MessageDetailFragment.
            component.inject(((MessageDetailFragment) (this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when a wrapper already exists for another activity. For
        // example, a fragment attached to activity A and later attached to B fails here, because
        // the wrapper still resolves to A.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeInjector();
    }
}
