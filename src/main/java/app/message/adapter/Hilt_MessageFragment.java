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
import bbin.mobile.ui.fragment.member.message.MessageFragment;

/**
 * inject() casts this to MessageFragment, so only that subclass can extend this base.
 */
public abstract class Hilt_MessageFragment<T extends ViewDataBinding,V extends BaseViewModel> extends ScreenFragment<T,V> implements v.a.c.c {

    public ContextWrapper componentContext;
    public volatile v.a.b.c.d.f componentManager;

    public final Object componentManagerLock;

    public boolean injected;

    public Hilt_MessageFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * A non-null componentContext means this already ran; both onAttach overloads call it, and
     * only the first does work.
     */
    public final void initializeInjector() {
        if (componentContext == null) {
            componentContext = v.a.b.c.d.f.a(super.getContext(), this);
            inject();
        }
    }

    @Override
    final public Object e() {
        return getComponentManager().e();
    }

    /**
     * Returns null before attach, not the host's context.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return v.a.b.c.c.a.a(this);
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
        return LayoutInflater.from(v.a.b.c.d.f.a(inflater, this));
    }

    /**
     * The volatile read plus a second check under the lock keep creation to a single manager per
     * instance.
     */
    public final v.a.b.c.d.f getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public v.a.b.c.d.f createComponentManager() {
        return new v.a.b.c.d.f(this);
    }

    public void inject() {
        if (!injected) {
            // Flag flips before injection starts, so a second call never injects twice.
            injected = true;
            MessageFragmentComponent component = (MessageFragmentComponent) e();
            v.a.c.e.a(this);
            component.inject(((MessageFragment) (this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes when nothing is stored yet, or when the stored wrapper resolves to this very
        // activity; compared by identity.
        v.a.c.d.a(contextWrapper == null || v.a.b.c.d.f.a(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeInjector();
    }
}
