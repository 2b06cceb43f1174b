package app.ui.base.recommend;

import com.obverio.aio6.v6.ui.fragment.recommend.RecommendFragment;

/**
 * RecommendFragmentBase casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface RecommendFragmentInjector {
    /**
     * 向 Fragment 注入依赖
     *
     * @param instance 目标 Fragment
     */
    void inject(RecommendFragment instance);
}
