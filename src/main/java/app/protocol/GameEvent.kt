/*
 * Maps the integer codes that identify protocol events to named constants. Codes 21, 46 and 56
 * have no entry, and ExtraResponse sits apart at 99. fromValue turns an incoming code back into
 * its event, or null when the code is unknown.
 */
package app.protocol

enum class GameEvent (val value: Int){
  OnConnect(1),
  InitialTable(2),
  EnterSeat(3),
  ReceivedBet(4),
  GameBegin(5),
  PokerInfo(6),
  RoundResult(7),
  LeaveSeat(8),
  OtherEnterSeat(9),
  OtherLeaveSeat(10),
  Payoff(11),
  ChangeBoots(12),
  ChangeDealer(13),
  PoolInfo(14),
  ChangeVCCMarquee(15),
  AddTable(16),
  UpdateVCCInfo(17),
  Shuffle(18),
  ChangeVideoStreaming(19),
  ChangeCdnLink(20),
  ChangeGameTime(22),
  RoundCanceled(23),
  ChangeTableActive(24),
  ChangeTableMaintain(25),
  ChangeTableName(26),
  ChangeTableMarquee(27),
  SetNickname(28),
  SetChips(29),
  SetBrareRen(30),
  UpdateTableInfo(31),
  EnterSeatCount(32),
  VccDisConnect(33),
  UpdatePlayersCredit(34),
  HeadCard(35),
  GamePlayInfo(36),
  HistoryInfo(37),
  NotOpenSForTR(38),
  VCCTableMaintain(39),
  TableGroup(40),
  CCTableHistory(41),
  UpdatePlayerCredit(42),
  BlockChainShoe(43),
  DiscardCardInfo(44),
  LastRound(45),
  CurrentBCHash(47),
  InsuranceBet(48),
  UsualMarquee(49),
  ChangeSettlementTime(50),
  StartAutoBet(51),
  StopAutoBet(52),
  TableTier(53),
  ChangeDefaultZenlarelBigSmallDenyRound(54),
  AllowAutoBetGames(55),
  ChangeAllowAutoBetGames(57),
  ChangeCustomZenlarelBigSmallDenyRound(58),
  CustomZenlarelBigSmallDenyRoundGroups(59),
  ChangeDefaultAutoBetAllowGames(60),
  ChangeCustomAutoBetAllowGames(61),
  CustomAutoBetAllowGamesGroups(62),
  UserGroupRuleSetting(63),
  ChangePlayerUserGroups(64),
  AddCurrency(65),
  ChangeCurrency(66),
  ExtraResponse (99);

  companion object {
    /**
     * values() builds a new array on every call, so it is cached once and reused for each lookup.
     */
    val allValues = GameEvent.values()
    /**
     * This is a linear search, so fromValue(22) gives ChangeGameTime and fromValue(21) gives null.
     */
    fun fromValue(value: Int): GameEvent? {
      allValues.find {
        it.value == value
      }.apply {
        // This return exits fromValue itself and hands back the found entry, or null when there is
        // none.
        return this
      }
    }
  }

}
