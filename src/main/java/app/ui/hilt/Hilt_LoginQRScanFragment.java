/*
 * Wires the QR-scan login fragment into Hilt. On first attach, initContext builds a Hilt context
 * wrapper around the host context, keeps it in baseContext and then injects once. inject uses the
 * LoginQRScanComponent obtained from a FragmentComponentManager. getComponentManager creates that
 * manager lazily under componentLock. After attach, getContext, layout inflation and the default
 * ViewModel factory all resolve through Hilt. The two onAttach overloads can both run, because
 * initContext does its work only while baseContext is null.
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

import com.obverio.aio6.v6.ui.fragment.login.LoginQRScanFragment;

import app.ui.login.LoginQRScanBaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_LoginQRScanFragment extends LoginQRScanBaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    /**
     * Marked volatile so the unlocked read in getComponentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Keeps inject to a single run per instance.
     */
    public boolean injected;

    public Hilt_LoginQRScanFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final FragmentComponentManager getComponentManager() {
        // This is a double-checked lock: the outer test is the fast path and the inner test
        // decides the race.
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
        // The inflater from the parent is wrapped again so views inflated here get the Hilt
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // If a wrapper already exists, the activity it resolves to must equal the new one. A
        // retained fragment reattached to a recreated activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initContext();
    }

    public final void initContext() {
        // Only the first attach wraps and injects; later attaches skip both.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }
    }

    // Injects this fragment's dependencies once, on first attach.
    public void inject() {
        if (!this.injected) {
            // The flag is set before calling the component, so any re-entry into inject does
            // nothing.
            this.injected = true;
            ((LoginQRScanComponent)this.generatedComponent()).inject(((LoginQRScanFragment)UnsafeCasts.unsafeCast(this)));
        }
    }
}
