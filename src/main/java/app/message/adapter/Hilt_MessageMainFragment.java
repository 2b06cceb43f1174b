/*
 * Makes a ScreenFragment, which must be a MessageMainFragment, injectable. The first attach wraps
 * the base context and calls inject. inject fetches MessageMainFragmentComponent through
 * generatedComponent, which goes through a single lazily created manager. The same wrapped context
 * backs getContext and the layout inflater, and attaching to another activity after the first one
 * throws.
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
import bbin.mobile.ui.fragment.member.message.MessageMainFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageMainFragment<T extends ViewDataBinding,V extends BaseViewModel> extends ScreenFragment<T,V> implements GeneratedComponentManager<Object> {
    /**
     * Remains null until an attach callback runs, so getContext is null before attachment.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Flipped before injecting so repeated inject calls are ignored.
     */
    public boolean injected;

    public Hilt_MessageMainFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    public final void initializeInjector() {
        if (componentContext == null) {
            // Only the first attach creates the wrapper and injects; later attach callbacks see it
            // set and skip.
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
        // The returned factory can supply injected dependencies to this fragment's view models.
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
        // Inflated views receive a context that can find the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Checking the volatile field again inside the lock stops two threads from creating
            // separate managers.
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
            MessageMainFragmentComponent component = (MessageMainFragmentComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // A ClassCastException is thrown here if the concrete class is not
            // MessageMainFragment.
            component.inject(((MessageMainFragment) (this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If a wrapper already exists, its activity must be the one now attaching. For example, a
        // fragment first attached to A and then to B throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeInjector();
    }
}
