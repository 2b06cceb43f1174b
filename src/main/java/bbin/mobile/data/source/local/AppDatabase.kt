package bbin.mobile.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import bbin.mobile.data.source.local.basic.MailEntity
import bbin.mobile.data.source.local.basic.MemberDao
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.data.source.local.basic.MemberUrlEntity
import bbin.mobile.data.source.local.basic.PushSwitchEntity
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryDao
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedDao
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity

/**
 * The app's Room database "app-database". Room's processor does not run in this build:
 * AppDatabase_Impl, written by hand, creates the tables below and hands out the DAOs.
 */
@Database(
    entities = [MemberEntity::class, MailEntity::class, CommonInfoEntity::class, PushSwitchEntity::class,
        MemberUrlEntity::class, CasinoCategoryEntity::class, RecentlyPlayedEntity::class],
    version = AppDatabase.VERSION
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun memberDao(): MemberDao
    abstract fun casinoCategoryDao(): CasinoCategoryDao
    abstract fun recentlyPlayedDao(): RecentlyPlayedDao

    companion object {
        const val VERSION = 23

        /** Table name to its CREATE statement, as Room writes them for the entities above. */
        @JvmField
        val TABLES: Map<String, String> = linkedMapOf(
            "member_entity" to "CREATE TABLE IF NOT EXISTS `member_entity` (`account` TEXT NOT NULL, `basicData` TEXT NOT NULL, PRIMARY KEY(`account`))",
            "mail_entity" to "CREATE TABLE IF NOT EXISTS `mail_entity` (`userID` TEXT NOT NULL, `message` TEXT, `status` TEXT, `timeNow` TEXT, `maintain` TEXT, `emailAddress` TEXT, `emailStatus` INTEGER NOT NULL, `unfreezeTime` TEXT, `dateTime` TEXT, PRIMARY KEY(`userID`))",
            "common_info_entity" to "CREATE TABLE IF NOT EXISTS `common_info_entity` (`userID` TEXT NOT NULL, `dataCommonInfo` TEXT NOT NULL, PRIMARY KEY(`userID`))",
            "PushSwitchEntity" to "CREATE TABLE IF NOT EXISTS `PushSwitchEntity` (`userID` TEXT NOT NULL, `swMain` TEXT, `swAccount` TEXT, `swOffer` TEXT, PRIMARY KEY(`userID`))",
            "member_url_entity" to "CREATE TABLE IF NOT EXISTS `member_url_entity` (`webkey` TEXT NOT NULL, `url` TEXT, PRIMARY KEY(`webkey`))",
            "casino_category_entity" to "CREATE TABLE IF NOT EXISTS `casino_category_entity` (`tag` TEXT NOT NULL, `domainCode` TEXT NOT NULL, `type` TEXT, `sort` TEXT, `categoryName` TEXT, `gameType` TEXT, `gameKind` TEXT, `externalID` TEXT, `appName` TEXT, `gameHall` TEXT, `gameStatus` TEXT, `iconPathUrl` TEXT, `isTitle` INTEGER NOT NULL, PRIMARY KEY(`tag`, `domainCode`))",
            "recently_played_entity" to "CREATE TABLE IF NOT EXISTS `recently_played_entity` (`gameTag` TEXT NOT NULL, `userID` TEXT NOT NULL, `gameKind` TEXT, `gameType` TEXT, `externalID` TEXT, `appName` TEXT, `gameHall` TEXT, `gameStatus` TEXT, `iconPathUrl` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`gameTag`))",
        )
    }
}
