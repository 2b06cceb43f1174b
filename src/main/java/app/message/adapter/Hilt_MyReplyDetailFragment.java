/*
 * Gives a ScreenFragment, required to be a MyReplyDetailFragment, its injected members. The first
 * attach wraps the context and triggers inject. inject obtains MyReplyDetailFragmentComponent via
 * generatedComponent and the lazily built manager. Afterwards getContext, inflated views and view
 * model creation all use the wrapped context, and moving to a different activity fails the attach
 * check.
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
import bbin.mobile.ui.fragment.member.message.MyReplyDetailFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyReplyDetailFragment<T extends ViewDataBinding,V extends BaseViewModel> extends ScreenFragment<T,V> implements GeneratedComponentManager<Object> {
    /**
     * Unset until the first attach, so getContext returns null before then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;

    /**
     * Set first so the component's inject can only run once.
     */
    public boolean injected;

    public Hilt_MyReplyDetailFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    public final void initializeInjector() {
        if (componentContext == null) {
            // The null check keeps one wrapper and one injection even when both attach callbacks
            // run.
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
        // View models created through this factory can receive injected dependencies.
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
        // Views inflated here receive a context able to reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second check inside the lock, on a volatile field, ensures a single manager
            // under concurrent first access.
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
            MyReplyDetailFragmentComponent component = (MyReplyDetailFragmentComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Requires the concrete class to be MyReplyDetailFragment; otherwise
            // ClassCastException.
            component.inject(((MyReplyDetailFragment) (this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when the stored wrapper maps to a different activity. For
        // example, an attach to A followed by an attach to B fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeInjector();
    }
}
