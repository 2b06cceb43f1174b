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
import bbin.mobile.ui.fragment.member.message.MessageMainFragment;

/**
 * Subclass must be MessageMainFragment, or the cast in inject() throws ClassCastException.
 */
public abstract class Hilt_MessageMainFragment<T extends ViewDataBinding,V extends BaseViewModel> extends ScreenFragment<T,V> implements v.a.c.c {
    public ContextWrapper componentContext;
    public volatile v.a.b.c.d.f componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_MessageMainFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * Guarded by componentContext, so calling it from both onAttach overloads injects only once.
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
     * Stays null until attach has wrapped the base context.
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
     * createComponentManager runs at most once, under componentManagerLock, even with concurrent
     * callers.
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
        // Setting the flag first makes later or nested calls return without injecting again.
        if (!injected) {
            injected = true;
            MessageMainFragmentComponent component = (MessageMainFragmentComponent) e();
            v.a.c.e.a(this);
            component.inject(((MessageMainFragment) (this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeInjector so the check sees the state from any earlier attach.
        ContextWrapper contextWrapper = componentContext;
        // Fails when a previous attach stored a context for a different activity instance.
        v.a.c.d.a(contextWrapper == null || v.a.b.c.d.f.a(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeInjector();
    }
}
