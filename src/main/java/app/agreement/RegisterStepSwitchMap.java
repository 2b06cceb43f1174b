package app.agreement;

import app.model.register.RegisterFieldType;

/**
 * Ordinal-to-case tables for switches over {@link RegisterFieldType}.
 */
public final class RegisterStepSwitchMap {

    /**
     * Sized to every enum constant. Constants not listed keep 0, which matches no case, so their
     * switches fall to default.
     */
    public static final int[] REGISTER_FIELD_INDEX = new int[RegisterFieldType.values().length];
    public static final int[] VERIFY_FIELD_INDEX;

    static {
        // Case numbers start at 1. ACCOUNT maps to 2 whatever its ordinal is, so reordering the
        // enum keeps switches correct.
        REGISTER_FIELD_INDEX[RegisterFieldType.INTRO.ordinal()] = 1;
        REGISTER_FIELD_INDEX[RegisterFieldType.ACCOUNT.ordinal()] = 2;
        REGISTER_FIELD_INDEX[RegisterFieldType.NICKNAME.ordinal()] = 3;
        REGISTER_FIELD_INDEX[RegisterFieldType.PASSWORD.ordinal()] = 4;
        REGISTER_FIELD_INDEX[RegisterFieldType.CKPASSWORD.ordinal()] = 5;
        REGISTER_FIELD_INDEX[RegisterFieldType.REAL_NAME.ordinal()] = 6;
        REGISTER_FIELD_INDEX[RegisterFieldType.ENGLISH_NAME.ordinal()] = 7;
        REGISTER_FIELD_INDEX[RegisterFieldType.BIRTHDAY.ordinal()] = 8;
        REGISTER_FIELD_INDEX[RegisterFieldType.COUNTRY.ordinal()] = 9;
        REGISTER_FIELD_INDEX[RegisterFieldType.ID_CODE.ordinal()] = 10;
        REGISTER_FIELD_INDEX[RegisterFieldType.PHONE.ordinal()] = 11;
        REGISTER_FIELD_INDEX[RegisterFieldType.WECHAT.ordinal()] = 12;
        REGISTER_FIELD_INDEX[RegisterFieldType.WITHDRAWAL_PWD.ordinal()] = 13;
        REGISTER_FIELD_INDEX[RegisterFieldType.QQ_NUM.ordinal()] = 14;
        REGISTER_FIELD_INDEX[RegisterFieldType.EMAIL.ordinal()] = 15;
        REGISTER_FIELD_INDEX[RegisterFieldType.SECURE_CODE.ordinal()] = 16;
        REGISTER_FIELD_INDEX[RegisterFieldType.CGPay_MAIL.ordinal()] = 17;
        REGISTER_FIELD_INDEX[RegisterFieldType.CGPay_CODE.ordinal()] = 18;
        // The tables are independent: EMAIL is 15 in the register table but 1 in this one.
        VERIFY_FIELD_INDEX = new int[RegisterFieldType.values().length];
        VERIFY_FIELD_INDEX[RegisterFieldType.EMAIL.ordinal()] = 1;
        VERIFY_FIELD_INDEX[RegisterFieldType.REAL_NAME.ordinal()] = 2;
        VERIFY_FIELD_INDEX[RegisterFieldType.PHONE.ordinal()] = 3;
        VERIFY_FIELD_INDEX[RegisterFieldType.WECHAT.ordinal()] = 4;
        VERIFY_FIELD_INDEX[RegisterFieldType.ID_CODE.ordinal()] = 5;
        // PASSPORT through HEALTH appear only in this table, so register switches send them to
        // default.
        VERIFY_FIELD_INDEX[RegisterFieldType.PASSPORT.ordinal()] = 6;
        VERIFY_FIELD_INDEX[RegisterFieldType.DRIVER.ordinal()] = 7;
        VERIFY_FIELD_INDEX[RegisterFieldType.INSURANCE.ordinal()] = 8;
        VERIFY_FIELD_INDEX[RegisterFieldType.HEALTH.ordinal()] = 9;
    }
}
