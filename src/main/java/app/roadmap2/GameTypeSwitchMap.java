/*
 * Maps GameType constants to case numbers 1 to 3 by ordinal; both arrays hold the same numbering,
 * and every other GameType reads 0.
 */
package app.roadmap2;

import app.game.GameType;

// Maps enum ordinals to switch case indices.
public final class GameTypeSwitchMap {
	public static final int[] gameTypeMap = new int[GameType.values().length];

	public static final int[] gameTypeMap2;

	static {
		gameTypeMap[GameType.Zenlarel.ordinal()] = 1;
		gameTypeMap[GameType.DragonTiger.ordinal()] = 2;
		gameTypeMap[GameType.ThreeCard.ordinal()] = 3;

		// This array is allocated separately from gameTypeMap, so the two arrays do not share
		// storage.
		gameTypeMap2 = new int[GameType.values().length];
		gameTypeMap2[GameType.Zenlarel.ordinal()] = 1;
		gameTypeMap2[GameType.DragonTiger.ordinal()] = 2;
		gameTypeMap2[GameType.ThreeCard.ordinal()] = 3;
	}
}
