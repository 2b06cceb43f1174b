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

import bbin.mobile.ui.fragment.withdrawal.DispensingInfoFragment;

import app.ui.base2.ScreenFragment;
import app.viewmodel.BaseViewModel;

import v.a.b.c.d.f;
import v.a.c.c;
import v.a.c.e;

/**
 * Each instance injects at most once, on its first attach.
 */
public abstract class DispensingInfoHiltFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements c {
   public ContextWrapper componentContext;
   public volatile f componentManager;
   public final Object componentLock;
   public boolean injected;

   public DispensingInfoHiltFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void injectIfNeeded() {
      // A null componentContext marks the first attach; later attaches skip injection.
      if (this.componentContext == null) {
         // Uses the superclass context, because the getContext override still returns null here.
         this.componentContext = f.a(super.getContext(), this);
         this.inject();
      }
   }

   public void inject() {
      // e() must return a DispensingInfoInjector, or the cast below throws ClassCastException.
      if (!this.injected) {
         // Set before injecting, so a failed injection is not retried here.
         this.injected = true;
         ((DispensingInfoInjector)this.e()).injectDispensingInfo((DispensingInfoFragment)e.a(this));
      }
   }

   @Override
   public final Object e() {
      return this.getComponentManager().e();
   }

   @Override
   public Context getContext() {
      // Returns null before the first attach.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return v.a.b.c.c.a.a(this);
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      return LayoutInflater.from(f.a(super.onGetLayoutInflater(bundle), this));
   }

   public f createComponentManager() {
      return new f(this);
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Checked before injectIfNeeded, so it sees the context kept from an earlier attach.
      v.a.c.d.a(this.componentContext == null || f.a(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
      this.injectIfNeeded();
   }

   // Lazily creates the component manager using double-checked locking.
   public final f getComponentManager() {
      // volatile lets this unlocked read see a fully built manager.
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
