package app.promotion.switchmap;

import bbin.mobile.viewmodel.promotion.PromotionViewModel;

/**
 * Maps PromotionViewModel.ActionState ordinals to case numbers 1 to 6. The array follows the
 * enum's length, so an added state still indexes in range and reads 0 until it is listed here.
 */
public final class PromotionStateSwitchMap {
    private PromotionStateSwitchMap() {}

    public static final int[] $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState = new int[PromotionViewModel.ActionState.values().length];

    static {
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActionState.Explain.ordinal()] = 1;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActionState.GetItNow.ordinal()] = 2;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActionState.AlreadyGet.ordinal()] = 3;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActionState.UnderReview.ordinal()] = 4;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActionState.Apply.ordinal()] = 5;
        $SwitchMap$bbin$mobile$viewmodel$promotion$PromotionViewModel$ActionState[PromotionViewModel.ActionState.Done.ordinal()] = 6;
    }
}
