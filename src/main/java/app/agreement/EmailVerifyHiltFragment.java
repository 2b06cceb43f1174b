/*
 * Injects an EmailVerifyFragment subclass as soon as it first attaches, and gives it a context and
 * inflater tied to its own component. On attach, initComponentContext wraps the host context once
 * and then calls inject. inject asks the lazily built FragmentComponentManager for the component,
 * casts it to EmailVerifyInjector and passes this fragment in. getContext returns only that
 * wrapper, so it is null before the first attach. The manager is published across threads through
 * a volatile field guarded by componentLock.
 */
package app.agreement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bbin.mobile.ui.fragment.login.register.EmailVerifyFragment;

import app.ui.base2.ScreenFragment;
import app.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EmailVerifyHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; this class assigns it only when it is still null, so later
     * attaches keep the first host's wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so a thread that reads it without taking componentLock still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Makes injection happen once, even when both onAttach overloads reach initComponentContext.
     */
    public boolean injected = false;

    /**
     * Idempotent because of the null check: inject runs only on the call that creates the wrapper.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The component must implement EmailVerifyInjector and this object must be an
            // EmailVerifyFragment, otherwise these casts throw ClassCastException.
            EmailVerifyInjector hiltInjector = ((EmailVerifyInjector) generatedComponent());
            UnsafeCasts.unsafeCast(this);
            hiltInjector.inject((EmailVerifyFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not the host context, so callers get null before onAttach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory so ViewModels from the default provider can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated by this fragment see a context bound to its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // In case a Fragment is using a ContextWrapper, we enforce that the injected component
        // matches the component in the base Context (could be an Activity) of the ContextWrapper.
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException with this message if a wrapper already exists for a
        // different activity, for example when a retained instance is attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained."
        );
        initComponentContext();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs at most once, under componentLock, from getComponentManager; a subclass may override it
     * to supply another manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
