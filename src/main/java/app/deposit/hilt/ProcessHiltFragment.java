/*
 * Base class that injects a BankPayFragment through Hilt when it is first attached. initContext,
 * shared by both onAttach overloads, wraps the host context once and then calls injectFragment.
 * injectFragment casts the component to ProcessFragmentInjector and injects this fragment as a
 * BankPayFragment. The component comes from a FragmentComponentManager created lazily under a
 * lock.
 */
package app.deposit.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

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

public abstract class ProcessHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V>  implements GeneratedComponentManager<Object> {
    /**
     * Assigned only inside initContext, under a null check, so it is set at most once; getContext
     * returns it.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Once true, injectFragment does nothing; it flips before inject, so a failed inject is not
     * repeated.
     */
    public boolean injected = false;

    public final void initContext() {
        if(contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            injectFragment();
        }

    }
    public void injectFragment(){
        if(!injected){
            injected = true;
            // Throws ClassCastException if the component does not implement
            // ProcessFragmentInjector.
            ProcessFragmentInjector component = (ProcessFragmentInjector)generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // The cast requires the concrete subclass to be a BankPayFragment, or it throws
            // ClassCastException.
            component.inject((BankPayFragment)this);
        }

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned inflater get a context wrapped around this fragment
        // rather than the superclass inflater's own.
        return android.view.LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager(){
        if(componentManager == null){
            synchronized (this.componentLock){
                if(componentManager == null){
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }



    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        final ContextWrapper wrapper = this.contextWrapper;
        // With no wrapper yet this passes; otherwise the wrapper must resolve to this same
        // activity, or checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.", new Object[0]);
        initContext();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public FragmentComponentManager createComponentManager(){
        return new FragmentComponentManager(this);
    }
}
