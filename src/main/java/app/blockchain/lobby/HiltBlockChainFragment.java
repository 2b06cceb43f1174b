/*
 * Base class that runs Hilt injection when a block chain screen fragment first attaches. On the
 * first onAttach, initContext wraps the host context with this fragment, keeps the wrapper in
 * baseContext and calls injectFragment. injectFragment casts the generated component to
 * BlockChainFragmentInjector and passes this fragment in as a BlockChainFragment. The component
 * comes from a FragmentComponentManager that is built lazily under componentLock. Layout inflation
 * and the default ViewModel factory also go through Hilt helpers.
 */
package app.blockchain.lobby;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bbin.mobile.ui.fragment.blockchain.BlockChainFragment;

import app.ui.base2.ScreenFragment;
import app.viewmodel.BaseViewModel;


/**
 * 區塊鏈遊戲 Fragment 的 Hilt 基底類別。
 * 繼承自 ScreenFragment，並實作 Hilt 元件介面提供依賴注入功能。
 *
 * @param <T> DataBinding 的 ViewDataBinding 類型
 * @param <V> ViewModel 型別
 */
public abstract class HiltBlockChainFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends ScreenFragment<T, V>
        implements GeneratedComponentManager {

    // ==================== 內部狀態 ====================
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper baseContext;
    /**
     * Set to true before inject runs, so an inject that throws is not tried again on a later
     * attach.
     */
    public boolean injected = false;

    // ==================== 生命週期方法 ====================

    @Override
    public Context getContext() {
        // Null before the first initContext, then the wrapper; nothing in this class resets it on
        // detach.
        return baseContext;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, a later attach must be to the activity the wrapper was built
        // over; otherwise the state check fails.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.",
                new Object[0]);
        initContext();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads reach initContext, and its null check on baseContext turns every call
        // after the first wrap into a no-op.
        initContext();
    }

    public final void initContext() {
        if (baseContext == null) {
            // super.getContext gives the real host context, because this class overrides
            // getContext to return the wrapper.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            BlockChainFragmentInjector fragmentInjector = (BlockChainFragmentInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            fragmentInjector.inject((BlockChainFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check, read under the lock from the volatile field, keeps
                    // createComponentManager to one call per instance.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
