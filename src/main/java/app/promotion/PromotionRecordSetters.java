package app.promotion;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.view.promotion.PromotionRecordBtn;

/**
 * Each setter assigns one PromotionBaseFragment field directly, with no null check on either
 * argument.
 */
public final class PromotionRecordSetters {

    public static void setRecordData(PromotionBaseFragment fragment, UploadAttacher feedBack) {
        fragment.feedBack = feedBack;
    }

    public static void setRecordBtn(PromotionBaseFragment fragment, PromotionRecordBtn recordBtn) {
        fragment.promotionRecordBtn = recordBtn;
    }
}
