/*
 * Indexes BetState by ordinal: BankerInsurance reads 1, PlayerInsurance reads 2, and every other
 * bet state reads 0.
 */
package app.game.betting.round;

import app.protocol.BetState;

public final class InsuranceSwitchMap {
    public static final int[] insuranceMap = new int[BetState.values().length];

    static {
        insuranceMap[BetState.BankerInsurance.ordinal()] = 1;
        insuranceMap[BetState.PlayerInsurance.ordinal()] = 2;
    }
}
