package app.casino.lobby;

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

import bbin.mobile.ui.fragment.casino.XBBCasinoSDKGameFragment;

import app.ui.base2.ScreenFragment;
import app.viewmodel.BaseViewModel;


/**
 * 娛樂城 SDK Fragment 的 Hilt 基底類別。
 * 繼承自 ScreenFragment，並實作 Hilt 元件介面提供依賴注入功能。
 * 供 XBB SDK 整合使用。
 *
 * <p>與其他 HiltXXXGameFragment 基底類別功能完全對等。
 *
 * @param <T> DataBinding 的 ViewDataBinding 類型
 * @param <V> ViewModel 型別
 */
public abstract class HiltCasinoGameFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends ScreenFragment<T, V>
        implements GeneratedComponentManager {

    // ==================== 內部狀態 ====================

    /** Hilt 元件管理器，延遲初始化以確保執行緒安全 */
    public volatile FragmentComponentManager componentManager;

    /** 元件管理器的同步鎖物件 */
    public final Object componentLock = new Object();

    /** 包裝過的 Context，用於 Hilt 依賴注入環境 */
    public ContextWrapper baseContext;

    /** 標記是否已完成依賴注入 */
    public boolean injected = false;

    // ==================== 生命週期方法 ====================

    /**
     * 取得 Context。
     * 回傳包裝過的 Context，確保在 Hilt 環境中正常運作。
     *
     * @return ContextWrapper 上下文包裝物件
     */
    @Override
    public Context getContext() {
        // Null before the first onAttach, because baseContext starts unset.
        return baseContext;
    }

    /**
     * Fragment 附加到 Activity 時的回呼。
     * 驗證 Context 一致性並初始化依賴注入。
     *
     * @param activity 附加到的 Activity 實例
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition always holds on the first attach, while baseContext is still null.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.",
                new Object[0]);
        initContext();
    }

    /**
     * Fragment 附加到 Context 時的回呼。
     * 初始化依賴注入環境。
     *
     * @param context 附加到的 Context 實例
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // When both overloads run for one attach, the second initContext call finds baseContext
        // set and does nothing.
        initContext();
    }

    /**
     * 初始化 Context：將原始 Context 包裝成 Hilt 可用的 ContextWrapper，
     * 並觸發依賴注入。
     */
    public final void initContext() {
        if (baseContext == null) {
            // Assigned before injectFragment so getContext is already non-null while fields are
            // injected.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    /**
     * 執行依賴注入。
     * 透過元件將依賴注入至此 Fragment，只執行一次。
     */
    public void injectFragment() {
        if (!injected) {
            // Set before the inject call, so a re-entrant or repeated call returns early and a
            // failed injection is never retried.
            injected = true;
            // The concrete subclass must be an XBBCasinoSDKGameFragment, or the cast on the inject
            // call throws ClassCastException.
            CasinoGameFragmentInjector fragmentInjector = (CasinoGameFragmentInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            fragmentInjector.inject((XBBCasinoSDKGameFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * 建立元件管理器。
     * 子類可覆寫此方法以自訂元件管理器的建立方式。
     *
     * @return 新建的元件管理器實例
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * 取得（或延遲建立）元件管理器，使用雙重檢查鎖定確保執行緒安全。
     *
     * @return 元件管理器實例
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Called at most once per fragment instance, under componentLock, unless it
                    // throws.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // ==================== UI 方法 ====================

    /**
     * 取得 LayoutInflater。
     * 覆寫此方法以確保在 Hilt 環境中正確建立 View。
     *
     * @param savedInstanceState Fragment 的保存狀態
     * @return LayoutInflater 包裝過 Context 的 LayoutInflater
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // LayoutInflater.from takes a Context, so views are inflated with the result of createContextWrapper
        // instead of the inflater that super returned.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * 取得預設的 ViewModel Provider Factory。
     *
     * @return ViewModelProvider.Factory ViewModel 工廠實例
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
