package app.ui.base.promotion;

import com.obverio.aio6.v6.ui.fragment.promotion.PromotionFragment;

/**
 * Hilt_PromotionFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface PromotionFragmentInjector {
    /**
     * 向 Fragment 注入依赖
     *
     * @param instance 目标 Fragment
     */
    void inject(PromotionFragment instance);
}
