/*
 * Base class that wires a YourBankFragment into Hilt on its first attach. Both onAttach overloads
 * call initContext, which creates the context wrapper once and then runs injectFragment.
 * injectFragment casts the component of a lazily created FragmentComponentManager to
 * YourBankInjector and injects this fragment. getContext then returns the wrapper, and the
 * ViewModel factory comes from Hilt's fragment factories.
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
import bbin.mobile.ui.fragment.deposit.YourBankFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class YourBankHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V>  implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so a thread that sees it non-null in getComponentManager without locking also sees
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment; it turns true before inject is called, so inject runs at most once
     * through this method.
     */
    public boolean injected = false;

    public final void initContext() {
        if(contextWrapper == null) {
            // super.getContext() is the host context; calling this class's getContext here would
            // give the still-null wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            injectFragment();
        }

    }
    public void injectFragment(){
        if(!injected){
            injected = true;
            // Throws ClassCastException if the component does not implement YourBankInjector.
            YourBankInjector component = (YourBankInjector)generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Throws ClassCastException unless the concrete subclass is a YourBankFragment.
            component.inject((YourBankFragment)this);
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
        // The first attach passes because no wrapper exists; a later attach passes only if the
        // wrapper resolves to the same activity.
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
