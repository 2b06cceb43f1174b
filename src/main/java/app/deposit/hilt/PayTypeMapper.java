/*
 * Holds six static lookup tables that turn enum constants into small case numbers, all filled once
 * in the static initializer. Five are indexed by DepositType ordinal and one by
 * EPointChooseBankViewModel.BankOperation ordinal. Any constant a table does not list reads 0. For
 * example, CryptoDeposit reads 8, 2, 2 and 0 in the first four DepositType tables.
 */
package app.deposit.hilt;

import app.data.deposit.DepositType;
import app.viewmodel.bank.EPointChooseBankViewModel;

// Switch tables mapping enum ordinals to case labels.
public final class PayTypeMapper {
    /**
     * Covers ten constants, PayBank through EPointsDeposit, numbered 1 to 10 in the order they are
     * assigned below.
     */
    public static final int[] $SwitchMap$app$data$deposit$DepositType = new int[DepositType.values().length];
    /**
     * Left unassigned at declaration; the static block must allocate each of these blank finals
     * before writing into it.
     */
    public static final int[] $SwitchMap$app$data$deposit$DepositType$;
    public static final int[] $SwitchMap$app$data$deposit$DepositType$$;
    public static final int[] $SwitchMap$app$data$deposit$DepositType$$$;
    /**
     * Sized and indexed by EPointChooseBankViewModel.BankOperation ordinals, not DepositType:
     * BANK_DATA reads 1, BANK_BIND 2, and any other operation 0.
     */
    public static final int[] $SwitchMap$app$viewmodel$deposit$BankViewModel$BankAction;
    public static final int[] $SwitchMap$app$data$deposit$DepositType$$$$;

    static {
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayBank.ordinal()] = 1;
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayCard.ordinal()] = 2;
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayPhone.ordinal()] = 3;
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayQRCode.ordinal()] = 4;
        $SwitchMap$app$data$deposit$DepositType[DepositType.CGPayDeposit.ordinal()] = 5;
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayApp.ordinal()] = 6;
        $SwitchMap$app$data$deposit$DepositType[DepositType.GouBauPay.ordinal()] = 7;
        $SwitchMap$app$data$deposit$DepositType[DepositType.CryptoDeposit.ordinal()] = 8;
        $SwitchMap$app$data$deposit$DepositType[DepositType.PayDigitalDeposit.ordinal()] = 9;
        $SwitchMap$app$data$deposit$DepositType[DepositType.EPointsDeposit.ordinal()] = 10;
        // The second table distinguishes only GouBauPay (1) and CryptoDeposit (2); every other
        // DepositType reads 0.
        $SwitchMap$app$data$deposit$DepositType$ = new int[DepositType.values().length];
        $SwitchMap$app$data$deposit$DepositType$[DepositType.GouBauPay.ordinal()] = 1;
        $SwitchMap$app$data$deposit$DepositType$[DepositType.CryptoDeposit.ordinal()] = 2;
        // Third table: CGPayDeposit reads 1, CryptoDeposit 2, EPointsDeposit 3, and the rest 0.
        $SwitchMap$app$data$deposit$DepositType$$ = new int[DepositType.values().length];
        $SwitchMap$app$data$deposit$DepositType$$[DepositType.CGPayDeposit.ordinal()] = 1;
        $SwitchMap$app$data$deposit$DepositType$$[DepositType.CryptoDeposit.ordinal()] = 2;
        $SwitchMap$app$data$deposit$DepositType$$[DepositType.EPointsDeposit.ordinal()] = 3;
        $SwitchMap$app$data$deposit$DepositType$$$ = new int[DepositType.values().length];
        $SwitchMap$app$data$deposit$DepositType$$$[DepositType.EPointsDeposit.ordinal()] = 1;
        $SwitchMap$app$viewmodel$deposit$BankViewModel$BankAction = new int[EPointChooseBankViewModel.BankOperation.values().length];
        $SwitchMap$app$viewmodel$deposit$BankViewModel$BankAction[EPointChooseBankViewModel.BankOperation.BANK_DATA.ordinal()] = 1;
        $SwitchMap$app$viewmodel$deposit$BankViewModel$BankAction[EPointChooseBankViewModel.BankOperation.BANK_BIND.ordinal()] = 2;
        // Like the fourth table, this last one marks only EPointsDeposit, with 1.
        $SwitchMap$app$data$deposit$DepositType$$$$ = new int[DepositType.values().length];
        $SwitchMap$app$data$deposit$DepositType$$$$[DepositType.EPointsDeposit.ordinal()] = 1;
    }
}
