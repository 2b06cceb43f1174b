/*
 * Adds Hilt field injection to a ScreenFragment subtype whose concrete class must be
 * PreActivityFragment. Either onAttach overload calls injectIfNeeded, which on its first run wraps
 * the host context and then injects through the component held by a lazily built, cached
 * FragmentComponentManager. The wrapper also serves as the attached flag and is what getContext
 * returns. Layout inflaters and the default view model factory are routed through Hilt too.
 */
package app.lobby.recommend.preactivity;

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
 * Base fragment that injects {@link PreActivityFragment} from the Hilt component once it is
 * attached.
 */
public abstract class BaseInjectFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager {
  /**
   * Null until the first attach; injectIfNeeded tests it so its work runs only once, and
   * getContext returns it, so getContext yields null before attach.
   */
  public ContextWrapper contextWrapper;
  /**
   * Volatile so the unlocked read in componentManager sees a fully built manager once another
   * thread has stored it.
   */
  public volatile FragmentComponentManager componentManagerCache;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext returns contextWrapper, which is
      // still null here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so a re-entrant call cannot inject twice. The cast fails at runtime
      // unless this is a PreActivityFragment.
      injected = true;
      ((BaseFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.<PreActivityFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking: the inner null test stops two threads that both passed the outer test
   * from each building a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A repeat attach is accepted only for the activity the wrapper was built over; another
    // activity fails this check, because the wrapper and injected fields are never rebuilt for it.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    injectIfNeeded();
  }
}
