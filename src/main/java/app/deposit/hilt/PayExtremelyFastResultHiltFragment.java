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
import bbin.mobile.ui.fragment.deposit.PayExtremelyFastResultFragment;

/**
 * Base for PayExtremelyFastResultFragment. The cast in injectFragment throws for any other
 * subclass when it first attaches.
 */
public abstract class PayExtremelyFastResultHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements v.a.c.c {
    public ContextWrapper contextWrapper;
    /**
     * volatile makes the unlocked read in getComponentManager see only a fully constructed
     * instance.
     */
    public volatile v.a.b.c.d.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Reached from both onAttach overloads. The null check lets only the first call wrap the
     * context and bind.
     */
    public final void initContext() {
        if(contextWrapper == null) {
            contextWrapper = v.a.b.c.d.f.a(super.getContext(),this);
            injectFragment();
        }

    }
    public void injectFragment(){
        if(!injected){
            // Set before bind, so a call that re-enters during binding cannot bind twice.
            injected = true;
            // The object returned by e() must implement PayExtremelyFastResultComponent, or this
            // cast throws.
            PayExtremelyFastResultComponent component = (PayExtremelyFastResultComponent )e();
            v.a.c.e.a(this);
            component.bind((PayExtremelyFastResultFragment)this);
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
     * The lock is held only while the field is null, and the inner check means creation happens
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
        // The check passes on first attach, or when the stored wrapper resolves back to the same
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
