/*
 * Adds Hilt member injection to a plain androidx Fragment. On the first onAttach it wraps the host
 * context, builds the FragmentComponentManager on demand and passes this object, cast to
 * ExplanationFragment, to the component's inject method. The wrapped context then backs getContext
 * and inflation, and view models come from Hilt's fragment factory.
 */
package app.promotion.reward;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltExplanationFragment extends Fragment implements GeneratedComponentManager
{

    /**
     * Volatile, so the double-checked creation in componentManager() publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Stays null until the first attach; a non-null value means wrapping and injection are done.
     */
    public ContextWrapper baseContext;

    /**
     * Keeps inject() from running the component twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext()
    {
        // Returns null before the first attach.
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // View models obtained through the default provider get their dependencies from Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    public final FragmentComponentManager componentManager()
    {
        if (componentManager == null)
        {
            // The second null check inside the lock covers a thread that created the manager in
            // the meantime.
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    public final void injectIfNeeded()
    {
        if (baseContext == null)
        {
            // Uses super.getContext() because the overridden getContext would return the
            // still-null wrapper.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public void inject()
    {
        if (!injected)
        {
            // The flag is set before injecting. A component or object of the wrong type makes the
            // casts throw ClassCastException.
            injected = true;
            ((ExplanationFragmentInjector) generatedComponent()).inject((ExplanationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        final Context baseContext = this.baseContext;
        // Fails only when an earlier attach bound the fragment to another activity.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads call this method; the baseContext check limits the work to the
        // first call.
        injectIfNeeded();
    }
}
