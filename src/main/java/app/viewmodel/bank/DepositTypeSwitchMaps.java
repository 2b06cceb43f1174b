/*
 * Holds six int tables, each indexed by a DepositType ordinal and giving a case number that starts
 * at 1, for switches that act on a subset of deposit kinds. Every table is sized from
 * values().length, so any constant is a valid index. Constants a table leaves unassigned read 0
 * and fall to the switch's default branch. The same constant can carry different numbers in
 * different tables, so a number is only meaningful with the table it came from. All six are filled
 * once in the static initializer.
 */
package app.viewmodel.bank;

import app.data.deposit.DepositType;

/**
 * Ordinal lookup tables for switches over {@link DepositType}.
 */
public final class DepositTypeSwitchMaps {
    /**
     * CGPayDeposit 1, GouBauPay 2, CryptoDeposit 3, EPointsDeposit 4; every other type, for
     * example PayBank, reads 0.
     */
    public static final int[] $SwitchMap$app$model$deposit$DepositType = new int[DepositType.values().length];
    public static final int[] $SwitchMap$app$model$deposit$DepositType$;
    public static final int[] $SwitchMap$app$model$deposit$DepositType$$;
    public static final int[] $SwitchMap$app$model$deposit$DepositType$$$;
    public static final int[] $SwitchMap$app$model$deposit$DepositType$$$$;
    public static final int[] $SwitchMap$app$model$deposit$DepositType$$$$$;

    static {
        $SwitchMap$app$model$deposit$DepositType[DepositType.CGPayDeposit.ordinal()] = 1;
        $SwitchMap$app$model$deposit$DepositType[DepositType.GouBauPay.ordinal()] = 2;
        $SwitchMap$app$model$deposit$DepositType[DepositType.CryptoDeposit.ordinal()] = 3;
        $SwitchMap$app$model$deposit$DepositType[DepositType.EPointsDeposit.ordinal()] = 4;
        // Only CryptoDeposit is set, so this table separates CryptoDeposit (1) from every other
        // type (0).
        $SwitchMap$app$model$deposit$DepositType$ = new int[DepositType.values().length];
        $SwitchMap$app$model$deposit$DepositType$[DepositType.CryptoDeposit.ordinal()] = 1;
        // Eleven types get 1 through 11 in the order listed below, from PayBank 1 to OtherDeposit
        // 11; for example PayCheck reads 8 and GouBauPay reads 0.
        $SwitchMap$app$model$deposit$DepositType$$ = new int[DepositType.values().length];
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayBank.ordinal()] = 1;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayCard.ordinal()] = 2;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayQRCode.ordinal()] = 3;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayPhone.ordinal()] = 4;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayApp.ordinal()] = 5;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayDigitalDeposit.ordinal()] = 6;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayExtremelyFast.ordinal()] = 7;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayCheck.ordinal()] = 8;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.CGPayDeposit.ordinal()] = 9;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.PayFast.ordinal()] = 10;
        $SwitchMap$app$model$deposit$DepositType$$[DepositType.OtherDeposit.ordinal()] = 11;
        // CryptoDeposit reads 1 and PayDigitalDeposit reads 2; all other types read 0.
        $SwitchMap$app$model$deposit$DepositType$$$ = new int[DepositType.values().length];
        $SwitchMap$app$model$deposit$DepositType$$$[DepositType.CryptoDeposit.ordinal()] = 1;
        $SwitchMap$app$model$deposit$DepositType$$$[DepositType.PayDigitalDeposit.ordinal()] = 2;
        // This table and the next hold the same three types in different orders: CGPayDeposit is 1
        // here but 2 in the next, and CryptoDeposit is 2 here but 1 there.
        $SwitchMap$app$model$deposit$DepositType$$$$ = new int[DepositType.values().length];
        $SwitchMap$app$model$deposit$DepositType$$$$[DepositType.CGPayDeposit.ordinal()] = 1;
        $SwitchMap$app$model$deposit$DepositType$$$$[DepositType.CryptoDeposit.ordinal()] = 2;
        $SwitchMap$app$model$deposit$DepositType$$$$[DepositType.PayDigitalDeposit.ordinal()] = 3;
        $SwitchMap$app$model$deposit$DepositType$$$$$ = new int[DepositType.values().length];
        $SwitchMap$app$model$deposit$DepositType$$$$$[DepositType.CryptoDeposit.ordinal()] = 1;
        $SwitchMap$app$model$deposit$DepositType$$$$$[DepositType.CGPayDeposit.ordinal()] = 2;
        $SwitchMap$app$model$deposit$DepositType$$$$$[DepositType.PayDigitalDeposit.ordinal()] = 3;
    }
}
