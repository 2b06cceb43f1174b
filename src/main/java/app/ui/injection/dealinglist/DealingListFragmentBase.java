/*
 * Adds Hilt injection to a data-binding ScreenFragment whose concrete class must be a
 * DealingListFragment. Either onAttach overload calls initializeContext, which wraps the host
 * context in a component ContextWrapper and then injects once through DealingListFragmentInjector,
 * using a FragmentComponentManager created lazily under a lock. getContext and onGetLayoutInflater
 * expose the wrapper, and default ViewModels come from Hilt's fragment factory.
 */
package app.ui.injection.dealinglist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bbin.mobile.ui.fragment.member.dealinglist.DealingListFragment;

import app.ui.base2.ScreenFragment;
import app.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DealingListFragmentBase<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;

    /**
     * 创建ContextWrapper
     */
    public final void initializeContext() {
        // Reached from both onAttach overloads; once the wrapper is stored, later calls do
        // nothing.
        if (componentContext == null) {
            // Uses super.getContext() because the overridden getContext returns null until
            // componentContext is assigned.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }
    /**
     * 执行依赖注入（仅一次）
     */
    public void injectFragment() {
        if (!injected) {
            // Setting the flag first makes a reentrant call skip, and a throwing inject leaves it
            // true with no retry. The casts require the component to implement
            // DealingListFragmentInjector and this to be a DealingListFragment; otherwise
            // ClassCastException.
            injected = true;
            ((DealingListFragmentInjector) generatedComponent()).inject(UnsafeCasts.<DealingListFragment>unsafeCast(this));
        }
    }
    /**
     * 返回生成的组件
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach and after detach instead of the host's unwrapped context.
        if (componentContext == null || super.getContext() == null)
            return null;

        return componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without an explicit factory are built by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
    }
    /**
     * 使用组件上下文包装LayoutInflater
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterInternal = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflaterInternal, this));
    }
    /**
     * 创建与该上下文关联的组件
     */
    public final FragmentComponentManager getComponentManager() {
        // The volatile read skips locking after the first build, and the second check inside
        // componentLock stops racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeContext, so it is null on first attach and the check passes; a
        // repeat attach to a different activity makes checkState throw.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
    }
}
