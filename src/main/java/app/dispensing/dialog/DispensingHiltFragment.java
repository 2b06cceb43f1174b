/*
 * Ties a ScreenFragment subclass to Hilt injection. On first attach, injectIfNeeded wraps the host
 * context into componentContext and calls inject. Inject gets the component from the lazily built
 * FragmentComponentManager and passes this instance, as a DispensingFragment, to
 * DispensingInjector.injectDispensing. The componentContext null check and the injected flag keep
 * injection to one run per instance, even though both onAttach overloads request it.
 */
package app.dispensing.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bbin.mobile.ui.fragment.withdrawal.DispensingFragment;

import app.ui.base2.ScreenFragment;
import app.viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class DispensingHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   /**
    * Volatile so that a thread seeing a non-null manager in the unlocked check of
    * getComponentManager also sees it fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public DispensingHiltFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void injectIfNeeded() {
      if (this.componentContext == null) {
         // Reads super.getContext() because this class's getContext returns componentContext,
         // which is still null at this point.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.inject();
      }
   }

   public void inject() {
      // generatedComponent() must return a DispensingInjector, or the cast below throws ClassCastException.
      if (!this.injected) {
         // Set before the injection call, so a repeat call does nothing and an injection that
         // throws is not retried.
         this.injected = true;
         ((DispensingInjector)this.generatedComponent()).injectDispensing((DispensingFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null until the first onAttach has run injectIfNeeded.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this);
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // If the other onAttach overload already injected, componentContext is non-null and this
      // call does nothing.
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Throws IllegalStateException when the instance already holds a wrapper whose activity
      // differs from this one, for example attached to activity A and then to activity B.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
      this.injectIfNeeded();
   }

   // Lazily creates the component manager using double-checked locking.
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}
