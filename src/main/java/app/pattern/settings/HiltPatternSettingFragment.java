/*
 * Base fragment that attaches a Hilt fragment component to a ScreenFragment and injects the
 * concrete PatternSettingFragment. On the first onAttach it wraps the host context once, lazily
 * builds a FragmentComponentManager, casts the component to PatternSettingInjector and injects the
 * fragment. getContext, the layout inflater and the default ViewModel factory all go through this
 * Hilt wrapper. onAttach must therefore run before the context or any injected member is used.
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
import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSettingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPatternSettingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends ScreenFragment<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first onAttach. Being non-null is what makes initContextIfNeeded wrap only
     * once, and it is the value getContext returns.
     */
    public ContextWrapper baseContext;

    /**
     * Set to true before injecting, so a later call from either onAttach path skips injection.
     */
    public boolean injected = false;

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
            // generatedComponent builds the component on first use; the cast throws
            // ClassCastException unless that component implements PatternSettingInjector.
            PatternSettingInjector patternSettingInjector = (PatternSettingInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // 将 fragment 注入 dagger 依赖中
            patternSettingInjector.inject((PatternSettingFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    // 懒加载
    public volatile FragmentComponentManager componentManager;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once it is set. The
     * second null check inside componentLock stops two threads from each creating a manager.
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

    // 借助一个 Object 对象进行阻塞同步
    public final Object componentLock = new Object();

    /**
     * Returns the Hilt wrapper rather than the host context, and null before the first onAttach.
     */
    @Override
    public Context getContext() {
        return baseContext;
    }

    /**
     * ViewModelProvider lookups with no explicit factory get Hilt's fragment factory, so
     * ViewModels can receive injected arguments.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 再次调用 onAttach 时，已包装的上下文必须来自同一个 Activity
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

    /**
     * Wraps the inflater's context so that views inflated for this fragment see the fragment's
     * Hilt component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
