/*
 * Builds five lookup tables that turn protocol enum constants into small numbers by ordinal: one
 * each for ErrorCode, LobbyEvent, GameType, GameEvent and app.room.BuildEnvironment. Each array is
 * sized from its enum's values(), so it has a slot for every constant, and any constant not listed
 * reads 0. All five are filled once, in order, by the single static initializer when the class
 * first loads.
 */
package app.protocol;

import app.game.GameType;

public final class ProtocolSwitchMap {
    /**
     * Only this array is allocated at its declaration; the other four are blank finals that the
     * static block must allocate before writing any entry into them.
     */
    public static final int[] $SwitchMap$protocol$ErrorCode = new int[ErrorCode.values().length];
    public static final int[] $SwitchMap$protocol$LobbyEvent;
    public static final int[] $SwitchMap$model$GameType;
    public static final int[] $SwitchMap$protocol$GameEvent;
    public static final int[] $SwitchMap$sdk$api$core$build$app$network$ServerEnvironment;

    static {
        // Thirteen error codes are numbered 1 to 13 in the order listed, e.g. GateIsMaintain 5 and
        // CNTIsIpReject 12, and an ErrorCode not listed here, if the enum has any, reads 0.
        $SwitchMap$protocol$ErrorCode[ErrorCode.LobbyUserIsKick.ordinal()] = 1;
        $SwitchMap$protocol$ErrorCode[ErrorCode.GameVCCDisconnect.ordinal()] = 2;
        $SwitchMap$protocol$ErrorCode[ErrorCode.GameLongPeriodNoBet.ordinal()] = 3;
        $SwitchMap$protocol$ErrorCode[ErrorCode.LobbyUserIsNotActive.ordinal()] = 4;
        // The three maintenance codes after GateIsMaintain take 6 to 8, so gate, all, company and
        // game maintenance sit in one run from 5 to 8.
        $SwitchMap$protocol$ErrorCode[ErrorCode.GateIsMaintain.ordinal()] = 5;
        $SwitchMap$protocol$ErrorCode[ErrorCode.LobbyAllIsMaintain.ordinal()] = 6;
        $SwitchMap$protocol$ErrorCode[ErrorCode.LobbyCompanyIsMaintain.ordinal()] = 7;
        $SwitchMap$protocol$ErrorCode[ErrorCode.LobbyGameIsMaintain.ordinal()] = 8;
        $SwitchMap$protocol$ErrorCode[ErrorCode.LobbyDuplicateConnected.ordinal()] = 9;
        $SwitchMap$protocol$ErrorCode[ErrorCode.CNTNoSessionID.ordinal()] = 10;
        $SwitchMap$protocol$ErrorCode[ErrorCode.CNTLocationFAIL.ordinal()] = 11;
        $SwitchMap$protocol$ErrorCode[ErrorCode.CNTIsIpReject.ordinal()] = 12;
        $SwitchMap$protocol$ErrorCode[ErrorCode.GameCurrencyInactive.ordinal()] = 13;
        // Allocated here rather than at its declaration because the field is a blank final, and
        // moving a write into this array above this line would not compile.
        $SwitchMap$protocol$LobbyEvent = new int[LobbyEvent.values().length];
        // The three lobby maintenance events take 1 to 3, ahead of OnlineUser 4 and GameList 5.
        $SwitchMap$protocol$LobbyEvent[LobbyEvent.MaintainAll.ordinal()] = 1;
        $SwitchMap$protocol$LobbyEvent[LobbyEvent.MaintainCompany.ordinal()] = 2;
        $SwitchMap$protocol$LobbyEvent[LobbyEvent.MaintainGame.ordinal()] = 3;
        $SwitchMap$protocol$LobbyEvent[LobbyEvent.OnlineUser.ordinal()] = 4;
        $SwitchMap$protocol$LobbyEvent[LobbyEvent.GameList.ordinal()] = 5;
        // Only DragonTiger (1) and Zenlarel (2) are mapped, and every other GameType reads 0.
        // Zenlarel is 2 here but 1 or 5 in other maps, so numbers from different arrays must never
        // be compared.
        $SwitchMap$model$GameType = new int[GameType.values().length];
        // DragonTiger is 1 here, while BlockchainGameTypeSwitchMap gives it 7.
        $SwitchMap$model$GameType[GameType.DragonTiger.ordinal()] = 1;
        $SwitchMap$model$GameType[GameType.Zenlarel.ordinal()] = 2;
        // GameEvent gets the largest table, with 51 events numbered 1 to 51 in listed order, e.g.
        // OnConnect 1, RoundResult 11 and ChangePlayerUserGroups 51.
        $SwitchMap$protocol$GameEvent = new int[GameEvent.values().length];
        $SwitchMap$protocol$GameEvent[GameEvent.OnConnect.ordinal()] = 1;
        $SwitchMap$protocol$GameEvent[GameEvent.GamePlayInfo.ordinal()] = 2;
        $SwitchMap$protocol$GameEvent[GameEvent.HistoryInfo.ordinal()] = 3;
        $SwitchMap$protocol$GameEvent[GameEvent.InitialTable.ordinal()] = 4;
        $SwitchMap$protocol$GameEvent[GameEvent.EnterSeat.ordinal()] = 5;
        $SwitchMap$protocol$GameEvent[GameEvent.LeaveSeat.ordinal()] = 6;
        $SwitchMap$protocol$GameEvent[GameEvent.ReceivedBet.ordinal()] = 7;
        // Each event keeps the number given here wherever it sits in the GameEvent enum, because
        // the slot is found by ordinal while the value is fixed by this list.
        $SwitchMap$protocol$GameEvent[GameEvent.NotOpenSForTR.ordinal()] = 8;
        $SwitchMap$protocol$GameEvent[GameEvent.GameBegin.ordinal()] = 9;
        $SwitchMap$protocol$GameEvent[GameEvent.PokerInfo.ordinal()] = 10;
        $SwitchMap$protocol$GameEvent[GameEvent.RoundResult.ordinal()] = 11;
        $SwitchMap$protocol$GameEvent[GameEvent.Payoff.ordinal()] = 12;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeBoots.ordinal()] = 13;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeDealer.ordinal()] = 14;
        $SwitchMap$protocol$GameEvent[GameEvent.PoolInfo.ordinal()] = 15;
        $SwitchMap$protocol$GameEvent[GameEvent.Shuffle.ordinal()] = 16;
        $SwitchMap$protocol$GameEvent[GameEvent.SetChips.ordinal()] = 17;
        $SwitchMap$protocol$GameEvent[GameEvent.SetBrareRen.ordinal()] = 18;
        $SwitchMap$protocol$GameEvent[GameEvent.HeadCard.ordinal()] = 19;
        $SwitchMap$protocol$GameEvent[GameEvent.LastRound.ordinal()] = 20;
        $SwitchMap$protocol$GameEvent[GameEvent.DiscardCardInfo.ordinal()] = 21;
        $SwitchMap$protocol$GameEvent[GameEvent.BlockChainShoe.ordinal()] = 22;
        $SwitchMap$protocol$GameEvent[GameEvent.CCTableHistory.ordinal()] = 23;
        $SwitchMap$protocol$GameEvent[GameEvent.RoundCanceled.ordinal()] = 24;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeTableActive.ordinal()] = 25;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeTableMaintain.ordinal()] = 26;
        $SwitchMap$protocol$GameEvent[GameEvent.VCCTableMaintain.ordinal()] = 27;
        $SwitchMap$protocol$GameEvent[GameEvent.TableGroup.ordinal()] = 28;
        $SwitchMap$protocol$GameEvent[GameEvent.UpdatePlayerCredit.ordinal()] = 29;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeCdnLink.ordinal()] = 30;
        $SwitchMap$protocol$GameEvent[GameEvent.CurrentBCHash.ordinal()] = 31;
        $SwitchMap$protocol$GameEvent[GameEvent.InsuranceBet.ordinal()] = 32;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeGameTime.ordinal()] = 33;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeTableMarquee.ordinal()] = 34;
        $SwitchMap$protocol$GameEvent[GameEvent.UsualMarquee.ordinal()] = 35;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeSettlementTime.ordinal()] = 36;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeDefaultZenlarelBigSmallDenyRound.ordinal()] = 37;
        // Auto-bet events are spread over the list: StartAutoBet 38, StopAutoBet 41,
        // AllowAutoBetGames 43 and ChangeAllowAutoBetGames 44, then the default and custom
        // allow-games events at 47 to 49.
        $SwitchMap$protocol$GameEvent[GameEvent.StartAutoBet.ordinal()] = 38;
        $SwitchMap$protocol$GameEvent[GameEvent.AddCurrency.ordinal()] = 39;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeCurrency.ordinal()] = 40;
        $SwitchMap$protocol$GameEvent[GameEvent.StopAutoBet.ordinal()] = 41;
        $SwitchMap$protocol$GameEvent[GameEvent.TableTier.ordinal()] = 42;
        $SwitchMap$protocol$GameEvent[GameEvent.AllowAutoBetGames.ordinal()] = 43;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeAllowAutoBetGames.ordinal()] = 44;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeCustomZenlarelBigSmallDenyRound.ordinal()] = 45;
        $SwitchMap$protocol$GameEvent[GameEvent.CustomZenlarelBigSmallDenyRoundGroups.ordinal()] = 46;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeDefaultAutoBetAllowGames.ordinal()] = 47;
        $SwitchMap$protocol$GameEvent[GameEvent.ChangeCustomAutoBetAllowGames.ordinal()] = 48;
        $SwitchMap$protocol$GameEvent[GameEvent.CustomAutoBetAllowGamesGroups.ordinal()] = 49;
        $SwitchMap$protocol$GameEvent[GameEvent.UserGroupRuleSetting.ordinal()] = 50;
        // ChangePlayerUserGroups 51 is the highest GameEvent number, and a GameEvent constant not
        // listed above, including any added to the enum, reads 0.
        $SwitchMap$protocol$GameEvent[GameEvent.ChangePlayerUserGroups.ordinal()] = 51;
        // The server environment (BuildEnvironment) is fully qualified because it is not imported
        // in this file. DEV, QA
        // and PROD get 1 to 3, and any other environment reads 0.
        $SwitchMap$sdk$api$core$build$app$network$ServerEnvironment = new int[app.room.BuildEnvironment.values().length];
        // The array is indexed by BuildEnvironment ordinals even though the field name mentions
        // ServerEnvironment.
        $SwitchMap$sdk$api$core$build$app$network$ServerEnvironment[app.room.BuildEnvironment.DEV.ordinal()] = 1;
        $SwitchMap$sdk$api$core$build$app$network$ServerEnvironment[app.room.BuildEnvironment.QA.ordinal()] = 2;
        $SwitchMap$sdk$api$core$build$app$network$ServerEnvironment[app.room.BuildEnvironment.PROD.ordinal()] = 3;
    }
}
