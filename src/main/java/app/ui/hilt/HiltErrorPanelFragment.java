/*
 * Connects a login fragment to Hilt dependency injection. On the first onAttach, initContext wraps
 * the host context in a Hilt context wrapper and stores it in baseContext. It then calls inject,
 * which asks the component for this fragment's dependencies once. getComponentManager builds the
 * FragmentComponentManager lazily under componentLock, and both generatedComponent and inject go
 * through it. getContext returns only the stored wrapper, so it is null until attach; layout
 * inflation and the default ViewModel factory also go through Hilt helpers.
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

import app.ui.login.GestureLoginFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class HiltErrorPanelFragment
    extends GestureLoginFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach and never cleared in this class, which is how onAttach(Activity)
   * tells a repeat attach from the first one.
   */
  public ContextWrapper baseContext;

  /**
   * Volatile so that a thread reading it outside the lock in getComponentManager sees a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected;

  /** Creates the component manager. Subclasses may override this. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Gets the component managing the generated component.
   */
  public final FragmentComponentManager getComponentManager() {
    // The outer test skips locking once the manager exists; the inner test stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override // Generated component getter
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public HiltErrorPanelFragment() {
    injected = false;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = baseContext;
    // On a repeat attach, the activity found behind the stored wrapper must be this same activity.
    // A fragment kept across activity recreation fails here.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.",
        new Object[0]);
    initContext();
  }

  @Override
  public Context getContext() {
    return baseContext;
  }

  public final void initContext() {
    if (baseContext == null) {
      // Reads super.getContext() because this class's getContext returns baseContext, which is
      // still null at this point.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  /** Injects this fragment's dependencies once, on first attach. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((GestureFragmentComponent)generatedComponent()).inject((ErrorPanelFragment)UnsafeCasts.unsafeCast(this));
    }
  }
}
