package app.game

enum class GameType(val code: String) {
    Unknown(""),
    BlockChain("bc"),
    InsuranceZenlarel("3330"),
    BcInsuranceZenlarel("3340"),
    Zenlarel("3310"),
    SuperPairZenlarel("331001"),
    MultiplePairZenlarel("331002"),
    DragonBaoZenlarel("331003"),
    OddEvenZenlarel("331004"),
    SuitsZenlarel("331005"),
    BlockchainZenlarel("3320"),
    SuperPairBlockchainZenlarel("332001"),
    MultiplePairBlockchainZenlarel("332002"),
    DragonBaoBlockchainZenlarel("332003"),
    OddEvenBlockchainZenlarel("332004"),
    SuitsBlockchainZenlarel("332005"),
    DragonTiger("3311"),
    BlockchainDragonTiger("3321"),
    Belsator("3312"),
    BlockchainBelsator("3322"),
    Roulette("3313"),
    BlockchainRoulette("3323"),
    Sedie("3316"),
    BlockchainSedie("3326"),
    BullBull("3315"),
    BlockChainBullBull("3325"),
    Fantan("3317"),
    BlockChainFantan("3327"),
    FishPrawnCrab("3318"),
    BlockChainFishPrawnCrab("3328"),
    ThaiFishPrawnCrab("3333"),
    BlockChainThaiFishPrawnCrab("3343"),
    ThreeCard("3319"),
    BlockChainThreeCard("3329"),
    ThreeFace("3314"),
    BlockchainThreeFace("3324"),
    Fenrevex("3331"),
    BlockchainFenrevex("3341");

    companion object {
        /**
         * Matches the code exactly, so "3310" does not match "331001". All codes are distinct, so
         * at most one type matches. Returns null when nothing matches.
         */
        fun fromCode(value: String): GameType? {
            return values().firstOrNull { it.code == value }
        }

        /** The type of a numeric game code, as the table's video id carries it. */
        fun fromId(id: String) = fromCode(id)
    }

    /**
     * Each listed type is followed by its blockchain counterpart one tier higher; for example,
     * Belsator is 9 and BlockchainBelsator is 10. Every unlisted type falls to 1. That includes Unknown,
     * the six-digit zenlarel variants, both Thai fish-prawn-crab types and BlockchainFenrevex.
     */
    fun getTier(): Int{
        return when(this){
            BlockChain -> 2
            Zenlarel -> 3
            BlockchainZenlarel -> 4
            InsuranceZenlarel -> 5
            BcInsuranceZenlarel -> 6
            DragonTiger -> 7
            BlockchainDragonTiger -> 8
            Belsator -> 9
            BlockchainBelsator -> 10
            Roulette -> 11
            BlockchainRoulette -> 12
            Sedie -> 13
            BlockchainSedie -> 14
            ThreeCard -> 15
            BlockChainThreeCard -> 16
            BullBull -> 17
            BlockChainBullBull -> 18
            Fantan -> 19
            BlockChainFantan -> 20
            FishPrawnCrab -> 21
            BlockChainFishPrawnCrab -> 22
            ThreeFace -> 23
            BlockchainThreeFace -> 24
            Fenrevex -> 25

            else -> 1
        }
    }
}
