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

import app.ui.login.LoginQRScanFragment2;

import v.a.b.c.d.f;

public abstract class Hilt_LoginQRScanFragment extends LoginQRScanFragment2 implements v.a.c.c {
    /**
     * Null until the first attach. getContext hands out this field directly, and this class never
     * resets it.
     */
    public ContextWrapper baseContext;
    public volatile f componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_LoginQRScanFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final f getComponentManager() {
        // Double-checked locking. The volatile read avoids the lock once initialized, and the
        // inner check keeps createComponentManager to one call per instance.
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

    public f createComponentManager() {
        return new f(this);
    }

    @Override
    public final Object e() {
        return this.getComponentManager().e();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return v.a.b.c.c.a.a(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach. When both overloads fire for one attach, the second
        // initContext call is a no-op.
        this.initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(f.a(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // The check holds only if nothing is held yet, or if f.a of the held context is the same
        // activity instance.
        v.a.c.d.a(contextWrapper == null || f.a(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initContext();
    }

    public final void initContext() {
        if (this.baseContext == null) {
            this.baseContext = f.a(super.getContext(), this);
            this.inject();
        }
    }

    // Injects this fragment's dependencies once, on first attach.
    public void inject() {
        if (!this.injected) {
            // Set before calling the component, so injection never runs twice, even after an
            // exception or reentry.
            this.injected = true;
            ((LoginQRScanComponent)this.e()).inject(((LoginQRScanFragment)v.a.c.e.a(this)));
        }
    }
}
