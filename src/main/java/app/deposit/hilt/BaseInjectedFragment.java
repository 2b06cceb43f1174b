package app.deposit.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base2.BindingDialogFragment;
import app.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Dialog base that injects itself as EPointBankDialog on first attach. A subclass that is not one
 * fails the cast in inject().
 */
public abstract class BaseInjectedFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BindingDialogFragment<T, V> implements GeneratedComponentManager {


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ContextWrapper contextWrapper;

    public boolean injected;

    public void inject() {
        if (!injected) {
            // Set first, so a reentrant call skips, and a failed injection is never retried.
            injected = true;
            // Throws ClassCastException if the component does not implement BankInfoInjector.
            BankInfoInjector injector = (BankInfoInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((EPointBankDialog) this);
        }
    }

    /**
     * Volatile for the double-checked lazy init in componentManager().
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public Context getContext() {
        // Returns null before the first onAttach.
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call makes a new wrapper, so inflated views can reach this fragment's Hilt
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    // Override the following method to override how the FragmentComponent is created
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Both onAttach variants may be called; the context is set up and injected only once.
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext2();
    }

    // Lazily initializes the FragmentComponentManager.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check stops two threads from each creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link ContextWrapper} for this fragment if it is {@code null}
     * and injects the fragment.
     */
    public final void initContext2() {
        if (contextWrapper == null) {
            // This must call super.getContext(), because this class's getContext() still returns
            // null here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            inject();
        }
    }

    /**
     * Although declared below its use, it is initialized at construction, before
     * componentManager() can run.
     */
    public final Object componentLock = new Object();

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment already attached under a different activity is rejected.
        Context currentParentContext = contextWrapper == null
                ? null
                : FragmentComponentManager.findActivity(contextWrapper);
        // Compares by identity and throws IllegalStateException on a mismatch. It runs before
        // initContext2, which keeps an existing wrapper unchanged.
        Preconditions.checkState(
                currentParentContext == null || currentParentContext == activity,
                "onAttach called multiple times with different Context! Hilt "
                        + "Fragments should not be retained.");
        initContext2();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory lets view models created here receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
