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

/**
 * Base for YourBankFragment. The cast in injectFragment throws for any other subclass on its first
 * attach.
 */
public abstract class YourBankHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V>  implements v.a.c.c {
    public ContextWrapper contextWrapper;
    /**
     * volatile is needed for the unlocked read in getComponentManager to see a complete instance.
     */
    public volatile v.a.b.c.d.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Called by both onAttach overloads. Once the wrapper is set, later calls do nothing.
     */
    public final void initContext() {
        if(contextWrapper == null) {
            contextWrapper = v.a.b.c.d.f.a(super.getContext(),this);
            injectFragment();
        }

    }
    public void injectFragment(){
        if(!injected){
            // Set first, so a call that re-enters during injection returns instead of injecting
            // again.
            injected = true;
            YourBankInjector component = (YourBankInjector)e();
            v.a.c.e.a(this);
            component.inject((YourBankFragment)this);
        }

    }

    @Override
    public final Object e() {
        return getComponentManager().e();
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
        return android.view.LayoutInflater.from(v.a.b.c.d.f.a(layoutInflater, this));
    }

    /**
     * The lock is entered only while the field is null, and the inner check keeps creation to
     * once.
     */
    public final v.a.b.c.d.f getComponentManager(){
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
        // The check passes when no wrapper exists yet, or when the stored one resolves to this
        // activity.
        v.a.c.d.a(wrapper == null || v.a.b.c.d.f.a(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.", new Object[0]);
        initContext();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return v.a.b.c.c.a.a(this);
    }

    public v.a.b.c.d.f createComponentManager(){
        return new v.a.b.c.d.f(this);
    }
}
