/*
 * Connects a screen fragment to Hilt so its fields are filled in when it attaches. Either onAttach
 * overload calls initContext, which wraps the host context once and then runs inject. inject
 * fetches the component through getComponentManager, which builds the manager lazily under
 * componentLock, and passes this fragment to it as an EventWebFragment. After that, getContext and
 * the layout inflater expose wrapped contexts, and view models come from Hilt's fragment factory.
 */
package app.core.ui.fragment.event;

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
import event.web.EventWebFragment;
import app.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Base of EventWebFragment: wraps its context with the Hilt component and injects it on attach.
public abstract class EventWebInjectableFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends ScreenFragment<T, V>
        implements GeneratedComponentManager
{
    /**
     * Null until the first attach and never cleared here, so every later attach reuses the same
     * wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a thread that reads it as non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject run its body at most once for each fragment instance.
     */
    public boolean injected = false;

    public final void initContext()
    {
        if (contextWrapper == null)
        {
            // Uses super.getContext() because this class's getContext returns this field, which is
            // still null at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public void inject()
    {
        if (!injected)
        {
            injected = true;
            // The component is cast to EventWebFragmentInjector, so a component that lacks that
            // interface throws ClassCastException here.
            EventWebFragmentInjector injector = (EventWebFragmentInjector)generatedComponent();
            injector.injectFragment(UnsafeCasts.<EventWebFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext()
    {
        // Returns null before the first onAttach, because the wrapper is only created in
        // initContext.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        // Wraps the inflater's context as well, so views inflated for this fragment get a context
        // tied to its component rather than the bare host one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    // Double-checked lazy creation of the component manager.
    public final FragmentComponentManager getComponentManager()
    {
        if (componentManager == null)
            synchronized (componentLock)
            {
                // Checked again under the lock so that two threads passing the first check
                // together create only one manager.
                if (componentManager == null)
                    componentManager = createComponentManager();
            }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper contextwrapper = contextWrapper;
        // If a wrapper already exists, it must belong to the activity attaching now; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        // Does nothing when the wrapper already exists, so a repeat attach to the same activity
        // neither rewraps nor reinjects.
        initContext();
    }
}
