package app.promotion;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.view.promotion.PromotionRecordBtn;

/**
 * Each setter assigns one PromotionFragment3 field directly, with no null check on either
 * argument.
 */
public final class PromotionRecordSetters {

    public static void setRecordData(PromotionFragment3 fragment, UploadAttacher feedBack) {
        fragment.feedBack = feedBack;
    }

    public static void setRecordBtn(PromotionFragment3 fragment, PromotionRecordBtn recordBtn) {
        fragment.promotionRecordBtn = recordBtn;
    }
}
