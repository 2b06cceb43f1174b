package app.game.message;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for a ScreenFragment injected through the object from generatedComponent(); the concrete subclass must be a
 * GameTabFragment.
 */
public abstract class HiltMemberFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {
    /** Cached component manager. */
    public volatile FragmentComponentManager componentManager;

    /** Lock guarding the creation of the component manager. */
    public final Object componentLock = new Object();

    /** Component context wrapping the host's context. */
    public ContextWrapper componentContext;

    public boolean injected = false;


    /* Creates the component context on the first attach and injects this fragment. */
    public final void initComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() returns componentContext,
            // which is still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    /**
     * Injects this fragment through the generated component. Called from {@code onAttach} after a
     * Context is available, and only once.
     */
    public void injectIfNeeded() {
        if (injected){
            return;
        }
        // Set before injecting, so a re-entrant or failed inject is never retried.
        injected = true;
        // Throws ClassCastException unless the object from generatedComponent() implements MemberFragmentInjector.
        MemberFragmentInjector appInjector = ((MemberFragmentInjector) generatedComponent()) ;
        UnsafeCasts.unsafeCast(this);
        appInjector.inject((GameTabFragment) this);
    }
    @Override
    public final Object generatedComponent() {
            return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    /** Creates the component manager cached by {@link #getComponentManager()}. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call this; the null check makes the second call a no-op.
        initComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }


    /**
     * Returns the cached component manager instance or creates it if it doesn't exist.
     *
     * @return The cached component manager if it exists or a new instance.
     */
    public final FragmentComponentManager getComponentManager() {
        // The volatile read plus a re-check under the lock means createComponentManager runs at
        // most once per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This holds on the first attach, while componentContext is null; afterwards the activity
        // must be the identical object derived from componentContext.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.",
                new Object[0]);
        initComponentContext();
    }
}
