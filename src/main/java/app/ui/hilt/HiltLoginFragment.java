/*
 * Attaches a password-login fragment to Hilt injection. The first onAttach runs initContext, which
 * wraps the host context once, keeps it as baseContext and triggers inject. inject casts the
 * component to LoginPasswordTabComponent and fills this fragment's fields. The component is held
 * by a FragmentComponentManager that getComponentManager creates lazily with double-checked
 * locking. Both onAttach overloads end in initContext, and its null test makes only the first call
 * do any work.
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

import app.ui.login.LoginPasswordTabFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class HiltLoginFragment
    extends LoginPasswordTabFragment
    implements GeneratedComponentManager<Object> {
  public ContextWrapper baseContext;

  /**
   * Written once under componentLock and read without the lock, which needs volatile visibility.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject so dependencies are supplied at most once per instance.
   */
  public boolean injected;

  /** Creates the component manager. Subclasses may override this. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Gets the component managing the generated component.
   */
  public final FragmentComponentManager getComponentManager() {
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

  public HiltLoginFragment() {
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
    // Passes when nothing is wrapped yet, or when the wrapper still resolves to this same
    // activity; otherwise attaching to a different activity fails the check.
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
    // Because of this check, calling onAttach(Context) and then onAttach(Activity) wraps the
    // context and injects only once.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Wraps the inflater so that views inflated by this fragment get the Hilt-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  /** Injects this fragment's dependencies once, on first attach. */
  public void inject() {
    if (!injected) {
      // The flag is set before the inject call, so a nested call into inject during injection does
      // nothing.
      injected = true;
      ((LoginPasswordTabComponent)generatedComponent()).inject((LoginFragment)UnsafeCasts.unsafeCast(this));
    }
  }
}
