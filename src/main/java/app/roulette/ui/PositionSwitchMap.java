/*
 * Holds two lookup tables over BetPosition ordinals, each sized from values() and filled in its
 * own static block at class load. Both give the same nine positions the codes 1 to 9 in the same
 * order, from BOTTOM_RIGHT as 1 to MIDDLE as 9. Any other BetPosition constant reads 0.
 */
package app.roulette.ui;

public final class PositionSwitchMap {
    public static final int[] positionMap = new int[BetPosition.values().length];
    /**
     * Holds the same codes as positionMap; TOP reads 5 in both, so either array gives the same
     * case for a position.
     */
    public static final int[] positionMapCopy = new int[BetPosition.values().length];

    static {
        positionMap[BetPosition.BOTTOM_RIGHT.ordinal()] = 1;
        positionMap[BetPosition.BOTTOM_LEFT.ordinal()] = 2;
        positionMap[BetPosition.TOP_RIGHT.ordinal()] = 3;
        positionMap[BetPosition.TOP_LEFT.ordinal()] = 4;
        positionMap[BetPosition.TOP.ordinal()] = 5;
        positionMap[BetPosition.BOTTOM.ordinal()] = 6;
        positionMap[BetPosition.LEFT.ordinal()] = 7;
        positionMap[BetPosition.RIGHT.ordinal()] = 8;
        positionMap[BetPosition.MIDDLE.ordinal()] = 9;
    }

    static {
        positionMapCopy[BetPosition.BOTTOM_RIGHT.ordinal()] = 1;
        positionMapCopy[BetPosition.BOTTOM_LEFT.ordinal()] = 2;
        positionMapCopy[BetPosition.TOP_RIGHT.ordinal()] = 3;
        positionMapCopy[BetPosition.TOP_LEFT.ordinal()] = 4;
        positionMapCopy[BetPosition.TOP.ordinal()] = 5;
        positionMapCopy[BetPosition.BOTTOM.ordinal()] = 6;
        positionMapCopy[BetPosition.LEFT.ordinal()] = 7;
        positionMapCopy[BetPosition.RIGHT.ordinal()] = 8;
        positionMapCopy[BetPosition.MIDDLE.ordinal()] = 9;
    }
}
