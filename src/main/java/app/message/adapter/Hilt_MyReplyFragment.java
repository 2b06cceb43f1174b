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
import bbin.mobile.ui.fragment.member.message.MyReplyFragment;

/**
 * The cast in inject() throws unless this instance is a MyReplyFragment.
 */
public abstract class Hilt_MyReplyFragment<T extends ViewDataBinding,V extends BaseViewModel> extends ScreenFragment<T,V> implements v.a.c.c {
    public ContextWrapper componentContext;
    public volatile v.a.b.c.d.f componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_MyReplyFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * Does work only while componentContext is null, so the two onAttach overloads cause one
     * injection.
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
     * Null before onAttach has run.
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
     * At most one manager per instance: a volatile read, then a re-check under
     * componentManagerLock.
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
        // Flag set before injection, making repeat calls no-ops.
        if (!injected) {
            injected = true;
            MyReplyFragmentComponent component = (MyReplyFragmentComponent) e();
            v.a.c.e.a(this);
            component.inject(((MyReplyFragment) (this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // First attach passes on null; a later attach passes only for the same activity object, by
        // identity.
        v.a.c.d.a(contextWrapper == null || v.a.b.c.d.f.a(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeInjector();
    }
}
