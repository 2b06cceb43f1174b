/*
 * Supplies Hilt injection for MemberBaseFragment. On the first onAttach it wraps the host context,
 * gets the fragment's component from a lazily made FragmentComponentManager, and injects the
 * concrete MemberFragment once via MemberFragmentInjector. Afterwards getContext, the layout
 * inflater and the default ViewModel factory all draw on that component. Both onAttach overloads
 * lead to attachContext, and baseContext and injected carry the shared attach and inject state.
 */
package app.ui.base.member;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.obverio.aio6.v6.ui.fragment.member.MemberFragment;

import app.member.ui.MemberBaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Because componentManager is volatile, a manager assigned under the lock is seen complete by
 * unlocked readers. baseContext remains null until the first attach, then acts as both the attach
 * marker and the getContext result.
 */
public abstract class Hilt_MemberFragment extends MemberBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * 组件管理器
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * 组件管理器加锁锁定对象
     */
    public final Object componentLock = new Object();
    /**
     * 注册上下文包装类
     */
    public ContextWrapper baseContext;
    /**
     * 是否已注入
     */
    public boolean injected;

    public Hilt_MemberFragment() {
        super();
        this.injected = false;
    }

    /**
     * 获取组件管理器（双重检查加锁）
     */
    public final FragmentComponentManager getComponentManager() {
        // The lock is taken only while the field is still null. After creation every call takes
        // the fast path, and createComponentManager runs at most once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * 创建组件管理器
     *
     * @return 组件管理器
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * 首次附加时创建上下文包装并注入依赖
     */
    public final void attachContext() {
        if (this.baseContext == null) {
            // super.getContext() is the host context that the base class received in
            // super.onAttach, so this must follow that call.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    /**
     * 仅注入一次依赖
     */
    public void injectFragment() {
        if (!this.injected) {
            // injected flips to true before inject runs, so a nested call is skipped and an inject
            // that throws is not retried.
            this.injected = true;
            MemberFragmentInjector injector = ((MemberFragmentInjector) generatedComponent());
            UnsafeCasts.unsafeCast(this);
            // Throws ClassCastException unless the component implements MemberFragmentInjector and
            // the runtime object is a MemberFragment.
            injector.inject(((MemberFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, and afterwards the Hilt wrapper, not the raw host
        // context.
        return this.baseContext;
    }

    /**
     * 默认 ViewModel 工厂
     *
     * @return Factory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachContext();
    }

    /**
     * 用组件上下文包装布局填充器
     *
     * @param savedInstanceState Bundle
     * @return LayoutInflater
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * 校验未以不同的 Activity 重复附加
     *
     * @param activity Activity
     */
    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Holds on the first attach; after that, the given activity must be FragmentComponentManager.findActivity(baseContext).
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        // After a passing check, a repeat attach sees baseContext set and skips both wrapping and
        // injection.
        this.attachContext();
    }
}
