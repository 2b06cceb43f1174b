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

/**
 * Base for a fragment that gets its members once, on first attach. The subclass must be a
 * BankPayFragment, because injectFragment casts this to that type.
 */
public abstract class ProcessHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V>  implements v.a.c.c {
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the unlocked read in getComponentManager see a fully built instance.
     */
    public volatile v.a.b.c.d.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both onAttach overloads call this. The null check lets only the first call build the wrapper
     * and inject.
     */
    public final void initContext() {
        if(contextWrapper == null) {
            contextWrapper = v.a.b.c.d.f.a(super.getContext(),this);
            injectFragment();
        }

    }
    public void injectFragment(){
        if(!injected){
            // The flag is set before injecting, so a nested call made during injection returns at
            // once.
            injected = true;
            ProcessFragmentInjector component = (ProcessFragmentInjector)e();
            v.a.c.e.a(this);
            component.inject((BankPayFragment)this);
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
     * The lock is taken only while the field is still null, so at most one instance is ever
     * created.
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
        // The check passes on first attach, when the wrapper is null, or when the stored wrapper
        // resolves to this same activity.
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
