package app.promotion.switchmap;

import bbin.mobile.viewmodel.promotion.PromotionViewModel;

/**
 * Maps PromotionViewModel.ActivityStatusFilter ordinals to case numbers 1 to 6. The array follows the
 * enum's length, so an added state still indexes in range and reads 0 until it is listed here.
 */
public final class PromotionStateSwitchMap {
    private PromotionStateSwitchMap() {}

    public static final int[] $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState = new int[PromotionViewModel.ActivityStatusFilter.values().length];

    static {
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActivityStatusFilter.Explain.ordinal()] = 1;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActivityStatusFilter.GetItNow.ordinal()] = 2;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActivityStatusFilter.AlreadyGet.ordinal()] = 3;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActivityStatusFilter.UnderReview.ordinal()] = 4;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActivityStatusFilter.Apply.ordinal()] = 5;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActivityStatusFilter.Done.ordinal()] = 6;
    }
}
