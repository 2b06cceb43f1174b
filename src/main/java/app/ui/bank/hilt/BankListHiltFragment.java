/*
 * Gives the bank list screen fragment its dependency injection. On the first attach it wraps the
 * host context and builds a fragment component on demand. It then passes the fragment to that
 * component's BankListInjector method. The attach callbacks drive the chain injectIfNeeded,
 * inject, generatedComponent, componentManager, so no component exists before the fragment has a
 * context. Afterwards, getContext and layout inflation use the wrapped context, and view models
 * come from the Hilt fragment factory.
 */
package app.ui.bank.hilt;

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

import bbin.mobile.ui.fragment.member.personal.banklist.BankListFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Every concrete subclass must be a BankListFragment, because inject casts this to that type and
 * any other subclass would throw ClassCastException.
 */
public abstract class BankListHiltFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach. Once it is set, injectIfNeeded skips its body, so the
     * wrapping and injection run once.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * A separate guard from componentContext, so a later direct call to inject does nothing after
     * the first injection.
     */
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // This uses super.getContext() because this class's getContext returns the wrapper,
            // which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The cast holds only if the generated component implements BankListInjector;
            // otherwise it throws ClassCastException.
            BankListInjector injector = (BankListInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.injectBankListFragment((BankListFragment) this);
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because the wrapper is created only in
        // injectIfNeeded.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two threads that both read null create only
                // one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that super.getContext() already returns the host context.
        injectIfNeeded();
    }

    // A repeated attach must come from the same activity as the wrapped context.
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet, or when the activity behind the wrapper is the one
        // attaching now; otherwise checkState throws with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.",
                new Object[0]);
        injectIfNeeded();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a new inflater on a wrapper made from the parent inflater and this fragment, so
        // inflated views get the same fragment wrapping.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),
                this));
    }
}
