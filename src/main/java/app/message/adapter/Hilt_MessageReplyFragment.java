/*
 * Adds injection to a ScreenFragment that must be a MessageReplyFragment. Attaching creates one
 * wrapped context, then inject fills the fragment's members through MessageReplyFragmentComponent.
 * That component is obtained from a manager built lazily and only once. The wrapped context also
 * serves getContext, layout inflation and view model creation, and a second attach with a
 * different activity throws.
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
import bbin.mobile.ui.fragment.member.message.MessageReplyFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageReplyFragment<T extends ViewDataBinding,V extends BaseViewModel> extends ScreenFragment<T,V> implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach; getContext hands back this value unchanged.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Marked true before injecting, which keeps injection to a single run per instance.
     */
    public boolean injected;

    public Hilt_MessageReplyFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    public final void initializeInjector() {
        if (componentContext == null) {
            // The wrapper is made once; any later attach callback finds it set and neither rewraps
            // nor reinjects.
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
        // Lets view models obtained for this fragment receive their dependencies by injection.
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
        // The inflater is rebuilt over a component-aware wrapper so inflated views can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // With a volatile field and a re-check under the lock, concurrent first callers still
            // end up with one manager.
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
            MessageReplyFragmentComponent component = (MessageReplyFragmentComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // This cast throws ClassCastException unless the concrete class is
            // MessageReplyFragment.
            component.inject(((MessageReplyFragment) (this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A prior wrapper must resolve to the attaching activity. For example, a fragment attached
        // to A and then to B throws IllegalStateException here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeInjector();
    }
}
