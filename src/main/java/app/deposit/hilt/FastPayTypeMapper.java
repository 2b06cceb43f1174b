/*
 * Holds a static lookup table indexed by DepositType ordinal: PayCheck reads 1, PayFast 2,
 * PayExtremelyFast 3, and every other constant reads 0.
 */
package app.deposit.hilt;

import app.data.deposit.DepositType;

// Switch table mapping DepositType ordinals to case labels.
public final class FastPayTypeMapper {
    public static final int[] $SwitchMap$app$data$deposit$DepositType = new int[DepositType.values().length];

    static {
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayCheck.ordinal()] = 1;
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayFast.ordinal()] = 2;
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayExtremelyFast.ordinal()] = 3;
    }
}
