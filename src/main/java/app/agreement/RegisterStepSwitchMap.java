/*
 * Turns each RegisterField constant into a small case number for two separate switches, one over
 * registration fields and one over verification fields. Both tables are indexed by ordinal and
 * sized to the whole enum, so every constant has a slot, and constants not listed keep the default
 * 0. For example, EMAIL maps to 15 in REGISTER_FIELD_INDEX and to 1 in VERIFY_FIELD_INDEX, while
 * PASSPORT appears only in the verify table, as 6.
 */
package app.agreement;

import app.register.check.RegisterField;

/**
 * Ordinal-to-case tables for switches over {@link RegisterField}.
 */
public final class RegisterStepSwitchMap {

    /**
     * Case numbers here run from 1 to 18: INTRO is 1 and CGPay_CODE is 18.
     */
    public static final int[] REGISTER_FIELD_INDEX = new int[RegisterField.values().length];
    /**
     * Blank final, so the static block below must assign it exactly once.
     */
    public static final int[] VERIFY_FIELD_INDEX;

    static {
        REGISTER_FIELD_INDEX[RegisterField.INTRO.ordinal()] = 1;
        REGISTER_FIELD_INDEX[RegisterField.ACCOUNT.ordinal()] = 2;
        REGISTER_FIELD_INDEX[RegisterField.NICKNAME.ordinal()] = 3;
        REGISTER_FIELD_INDEX[RegisterField.PASSWORD.ordinal()] = 4;
        REGISTER_FIELD_INDEX[RegisterField.CKPASSWORD.ordinal()] = 5;
        REGISTER_FIELD_INDEX[RegisterField.REAL_NAME.ordinal()] = 6;
        REGISTER_FIELD_INDEX[RegisterField.ENGLISH_NAME.ordinal()] = 7;
        REGISTER_FIELD_INDEX[RegisterField.BIRTHDAY.ordinal()] = 8;
        REGISTER_FIELD_INDEX[RegisterField.COUNTRY.ordinal()] = 9;
        REGISTER_FIELD_INDEX[RegisterField.ID_CODE.ordinal()] = 10;
        REGISTER_FIELD_INDEX[RegisterField.PHONE.ordinal()] = 11;
        REGISTER_FIELD_INDEX[RegisterField.WECHAT.ordinal()] = 12;
        REGISTER_FIELD_INDEX[RegisterField.WITHDRAWAL_PWD.ordinal()] = 13;
        REGISTER_FIELD_INDEX[RegisterField.QQ_NUM.ordinal()] = 14;
        REGISTER_FIELD_INDEX[RegisterField.EMAIL.ordinal()] = 15;
        REGISTER_FIELD_INDEX[RegisterField.SECURE_CODE.ordinal()] = 16;
        REGISTER_FIELD_INDEX[RegisterField.CGPay_MAIL.ordinal()] = 17;
        REGISTER_FIELD_INDEX[RegisterField.CGPay_CODE.ordinal()] = 18;
        VERIFY_FIELD_INDEX = new int[RegisterField.values().length];
        // Numbered independently from 1, so one field can carry different numbers in the two
        // tables; REAL_NAME is 6 above and 2 here.
        VERIFY_FIELD_INDEX[RegisterField.EMAIL.ordinal()] = 1;
        VERIFY_FIELD_INDEX[RegisterField.REAL_NAME.ordinal()] = 2;
        VERIFY_FIELD_INDEX[RegisterField.PHONE.ordinal()] = 3;
        VERIFY_FIELD_INDEX[RegisterField.WECHAT.ordinal()] = 4;
        VERIFY_FIELD_INDEX[RegisterField.ID_CODE.ordinal()] = 5;
        VERIFY_FIELD_INDEX[RegisterField.PASSPORT.ordinal()] = 6;
        VERIFY_FIELD_INDEX[RegisterField.DRIVER.ordinal()] = 7;
        VERIFY_FIELD_INDEX[RegisterField.INSURANCE.ordinal()] = 8;
        VERIFY_FIELD_INDEX[RegisterField.HEALTH.ordinal()] = 9;
    }
}
