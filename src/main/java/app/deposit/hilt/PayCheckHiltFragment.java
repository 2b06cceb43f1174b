/*
 * Base class that hooks a PayCheckFragment into Hilt on first attach. Both onAttach overloads call
 * initContext, which wraps the host context once and then runs injectFragment. injectFragment
 * casts the component to PayCheckInjector and hands it this fragment. The component comes from a
 * lazily built FragmentComponentManager, and getContext exposes the wrapper rather than the raw
 * host context.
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
import bbin.mobile.ui.fragment.deposit.PayCheckFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PayCheckHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V>  implements GeneratedComponentManager<Object>  {
    /**
     * Null until the first initContext call; getContext returns it, so callers see null before
     * attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager set
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Reads super.getContext() because this class's own getContext returns the wrapper, which is
     * still null at this point.
     */
    public final void initContext() {
        if(contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            injectFragment();
        }

    }
    public void injectFragment(){
        if(!injected){
            // The flag is set before inject runs, so an inject that throws is not retried by later
            // calls.
            injected = true;
            PayCheckInjector component = (PayCheckInjector)generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // This cast throws ClassCastException unless the concrete subclass is a
            // PayCheckFragment.
            component.inject((PayCheckFragment)this);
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

    /**
     * Double-checked locking: a manager is created at most once, under componentLock, and later
     * calls return it without locking.
     */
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
