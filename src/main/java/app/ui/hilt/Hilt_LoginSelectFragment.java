/*
 * Connects the login-method selection fragment to Hilt injection. The first attach makes a Hilt
 * context wrapper from the host context, stores it as baseContext and calls inject. inject casts
 * the component to LoginSelectComponent and hands it this fragment. The component comes from a
 * FragmentComponentManager that getComponentManager creates once under componentLock. getContext
 * exposes only the wrapper, so callers get null before attach. Inflation and the default ViewModel
 * factory also go through Hilt.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.obverio.aio6.v6.ui.fragment.login.LoginSelectFragment;

import app.ui.login.LoginSelectBaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_LoginSelectFragment extends LoginSelectBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once in initContext and never reset here; onAttach(Activity) compares against it on
     * later attaches.
     */
    public ContextWrapper baseContext;
    /**
     * Volatile for the lock-free first read in getComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_LoginSelectFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final FragmentComponentManager getComponentManager() {
        // The manager is checked twice: first without the lock for speed, then under componentLock
        // so only one thread builds it.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Re-wraps the inherited inflater so layouts inflated by this fragment get the Hilt-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // The check passes on first attach, when nothing is stored yet, or when the stored wrapper
        // still resolves to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initContext();
    }

    public final void initContext() {
        if (this.baseContext == null) {
            // super.getContext() is needed here since this class's getContext returns the null
            // baseContext.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }
    }

    // Injects this fragment's dependencies once, on first attach.
    public void inject() {
        if (!this.injected) {
            // The flag is set first, so injection happens at most once even if inject is
            // re-entered.
            this.injected = true;
            ((LoginSelectComponent)this.generatedComponent()).inject(((LoginSelectFragment)UnsafeCasts.unsafeCast(this)));
        }
    }
}
