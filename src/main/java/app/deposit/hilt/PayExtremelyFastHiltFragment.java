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

/**
 * Base for PayExtremelyFastFragment. injectFragment casts this to that type, and any other
 * subclass throws on its first attach.
 */
public abstract class PayExtremelyFastHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V>  implements v.a.c.c {
    public ContextWrapper contextWrapper;
    /**
     * volatile is needed for the unlocked first read in getComponentManager to see a complete
     * instance.
     */
    public volatile v.a.b.c.d.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both onAttach overloads call this. Only the first call, made while the wrapper is null,
     * wraps and injects.
     */
    public final void initContext() {
        if(contextWrapper == null) {
            contextWrapper = v.a.b.c.d.f.a(super.getContext(),this);
            injectFragment();
        }

    }
    public void injectFragment(){
        if(!injected){
            // Set before binding, so re-entry during bind returns without binding again.
            injected = true;
            // The object returned by e() must implement PayExtremelyFastComponent, or the cast
            // throws.
            PayExtremelyFastComponent component = (PayExtremelyFastComponent)e();
            v.a.c.e.a(this);
            component.bind((PayExtremelyFastFragment)this);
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
     * Double-checked locking. The lock is entered only while the field is null, so one instance is
     * built.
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
        // The check holds when no wrapper exists yet, or when the existing wrapper resolves to
        // this same activity.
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
