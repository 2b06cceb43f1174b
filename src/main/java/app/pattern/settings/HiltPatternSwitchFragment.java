/*
 * Base fragment that gives a ScreenFragment its Hilt fragment component and injects the concrete
 * PatternSwitchFragment. Whichever onAttach runs first wraps the host context, creates the
 * FragmentComponentManager on demand and passes the fragment to PatternSwitchInjector. Afterwards
 * getContext, inflation and the default ViewModel factory use the wrapped context. Calls that need
 * the context or injected fields are valid only after attach.
 */
package app.pattern.settings;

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
import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSwitchFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPatternSwitchFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until attach. initContextIfNeeded treats null as "not yet wrapped", and
     * getContext returns this field as it is.
     */
    public ContextWrapper baseContext;

    /**
     * Flipped before the inject call, so repeated attach callbacks inject at most once.
     */
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * 为了在实例化 FragmentComponent 之前就拿到上下文，单独封装一个方法进行判断和创建ContextWrapper.
     * 两个 onAttach 都会调用此方法，所以需要确保只进行一次Context的包装
     */
    public final void initContextIfNeeded() {
        if (baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // 若没有注入的话，在此也进行注入，将 FragmentComponent 提前实例化
            inject();
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Asking for the component creates it if needed; it must implement
            // PatternSwitchInjector, or the cast fails.
            PatternSwitchInjector patternSwitchInjector = (PatternSwitchInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            patternSwitchInjector.inject((PatternSwitchFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The volatile read avoids locking after creation. The re-check under componentLock keeps
     * concurrent first calls from creating two managers.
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

    @Override
    public Context getContext() {
        // Null if read before onAttach; after that it is the Hilt-wrapped context.
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different Activity fails this state check, because the wrapped
        // context already belongs to the first one.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0]);
        initContextIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewrapping the inflater's context lets inflated views reach the fragment component
        // instead of only the activity's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
