/*
 * Base class for PayExtremelyFastFragment that performs Hilt setup on first attach. initContext,
 * run from both onAttach overloads, creates a context wrapper once. It then calls injectFragment,
 * which binds this fragment through the component of a lazily built FragmentComponentManager.
 * getContext returns that wrapper, and getDefaultViewModelProviderFactory hands ViewModel creation
 * to Hilt's fragment factory.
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
import bbin.mobile.ui.fragment.deposit.PayExtremelyFastFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PayExtremelyFastHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V>  implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object for getComponentManager; it is final so every thread synchronizes on the same
     * instance.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext() {
        // The null check makes this method idempotent: any repeat call skips both the wrapping and
        // the injection.
        if(contextWrapper == null) {
            // Uses super.getContext(), the unwrapped host context; this class's getContext would
            // return the still-null wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            injectFragment();
        }

    }
    public void injectFragment(){
        if(!injected){
            // The flag goes up before bind, so an exception thrown by bind leaves it set and the
            // bind is not retried.
            injected = true;
            // The object returned by generatedComponent() must implement PayExtremelyFastComponent, or the cast
            // throws.
            PayExtremelyFastComponent component = (PayExtremelyFastComponent)generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Throws ClassCastException unless the concrete subclass is a
            // PayExtremelyFastFragment.
            component.bind((PayExtremelyFastFragment)this);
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
        // Double-checked creation: at most one manager is built per fragment, and once it is set
        // it is returned without locking.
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
        // Allows a repeat attach only to the activity the existing wrapper resolves to; when no
        // wrapper exists yet, the check passes.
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
