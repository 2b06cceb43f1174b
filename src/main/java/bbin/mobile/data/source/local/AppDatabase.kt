/*
 * Declares the app's Room database: the entity classes it holds, its schema version, the
 * Converters class and one abstract accessor per DAO. The companion's TABLES map is the working
 * schema. AppDatabase_Impl creates, drops, checks, clears and tracks exactly the tables named
 * there, in the map's insertion order. So a table added to or changed in an entity must be added
 * or changed in TABLES as well. VERSION is shared by the @Database annotation and by the open
 * helper in AppDatabase_Impl.
 */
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
import bbin.mobile.data.source.local.balance.BalanceDao
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.data.source.local.config.ConfigDao
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.domain.DomainDao
import bbin.mobile.data.source.local.domain.DomainEntity
import bbin.mobile.data.source.local.login.UserLoginDao
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.data.source.local.message.UserMsgEntity
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao
import bbin.mobile.data.source.local.message.UserNewsEntity
import bbin.mobile.data.source.local.banner.BannerDao
import bbin.mobile.data.source.local.banner.BannerEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActicityLabelDao
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity
import bbin.mobile.data.source.local.link.LinkDao
import bbin.mobile.data.source.local.link.LinkEntity
import bbin.mobile.data.source.local.lobbyType.LobbyTypeDao
import bbin.mobile.data.source.local.news.NewsDao
import bbin.mobile.data.source.local.news.NewsEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataDao
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingDao
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingEntity
import bbin.mobile.data.source.local.register.RegisterDao
import bbin.mobile.data.source.local.register.RegisterEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import bbin.mobile.data.source.local.deposit.DepositDao
import bbin.mobile.data.source.local.deposit.TransferListEntity
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataDao
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataEntity
import bbin.mobile.data.source.local.activity.ActivityDao
import bbin.mobile.data.source.local.activity.ActivityEntity
import bbin.mobile.data.source.local.activity.BBActivityDao
import bbin.mobile.data.source.local.activity.BBActivityEntity
import bbin.mobile.data.source.local.activity.PreActivityDao
import bbin.mobile.data.source.local.activity.PreActivityEntity
import bbin.mobile.data.source.local.casinosort.CasinoOrderDao
import bbin.mobile.data.source.local.casinosort.CasinoOrderEntity
import bbin.mobile.data.source.local.independent.IndependentDao
import bbin.mobile.data.source.local.independent.IndependentEntity
import bbin.mobile.data.source.local.lobby.ProductListDao
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.data.source.local.recommend.RecommendDao
import bbin.mobile.data.source.local.recommend.RecommendEntity

/**
 * The app's Room database "app-database". Room's processor does not run in this build:
 * AppDatabase_Impl, written by hand, creates the tables below and hands out the DAOs.
 */
@Database(
    entities = [MemberEntity::class, MailEntity::class, CommonInfoEntity::class, PushSwitchEntity::class,
        MemberUrlEntity::class, CasinoCategoryEntity::class, RecentlyPlayedEntity::class, DomainEntity::class,
        BalanceEntity::class, UserLoginEntity::class, ConfigEntity::class, UserMsgEntity::class, UserNewsEntity::class,
        BannerEntity::class, LinkEntity::class, NewsEntity::class, ActivityLabelEntity::class, DefaultDataImgEntity::class,
        DefaultDataEntity::class, GameNameMappingEntity::class, RegisterEntity::class, ActivityEntity::class, BBActivityEntity::class,
        PreActivityEntity::class, CasinoOrderEntity::class, IndependentEntity::class, ProductListEntity::class, RecommendEntity::class,
        TransferListEntity::class, PayCompanyUserDataEntity::class],
    version = AppDatabase.VERSION
)
/**
 * Converters is registered for the whole database, and in TABLES every column is TEXT or INTEGER.
 * Several tables keep a single NOT NULL text column per key: member_entity.basicData per account,
 * common_info_entity.dataCommonInfo per userID, and config_entity.configData and
 * register_entity.registerData per domainCode. Whatever such a column holds is stored and read
 * back as one text value.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * AppDatabase_Impl gives each accessor one instance, built with the database itself on the
     * first call and returned again on every later call. Callers therefore get the same DAO each
     * time and may keep it.
     */
    abstract fun memberDao(): MemberDao
    abstract fun casinoCategoryDao(): CasinoCategoryDao
    abstract fun recentlyPlayedDao(): RecentlyPlayedDao
    /**
     * From this accessor on, AppDatabase_Impl takes the database lock on every call, even after
     * the DAO exists. The three accessors above skip the lock once their DAO is made.
     */
    abstract fun domainDao(): DomainDao
    abstract fun balanceDao(): BalanceDao
    abstract fun userLoginDao(): UserLoginDao
    abstract fun configDao(): ConfigDao
    /**
     * The accessor is named messageDao but returns UserNewsAndMessageDao. Its package also holds
     * the UserMsgEntity and UserNewsEntity classes listed among the entities.
     */
    abstract fun messageDao(): UserNewsAndMessageDao
    abstract fun bannerDao(): BannerDao
    abstract fun linkDao(): LinkDao
    abstract fun newsDao(): NewsDao
    abstract fun activityLabelDao(): ActicityLabelDao
    abstract fun defaultDataImgDao(): DefaultDataImgDao
    abstract fun lobbyTypeDao(): LobbyTypeDao
    abstract fun defaultDataDao(): DefaultDataDao
    abstract fun gameNameMappingDao(): GameNameMappingDao
    abstract fun registerDao(): RegisterDao
    abstract fun activityDao(): ActivityDao
    abstract fun bbActivityDao(): BBActivityDao
    abstract fun preActivityDao(): PreActivityDao
    abstract fun casinoOrderDao(): CasinoOrderDao
    abstract fun independentDao(): IndependentDao
    abstract fun productListDao(): ProductListDao
    abstract fun recommendDao(): RecommendDao
    /**
     * The deposit package also holds TransferListEntity. transfer_list_entity keeps one NOT NULL
     * transferList text per userID.
     */
    abstract fun depositDao(): DepositDao
    /**
     * The payCompany package also holds PayCompanyUserDataEntity. pay_company_user_data_entity
     * keeps one listRecentBank text per key, and that key column is spelled userId, unlike the
     * userID of the other tables.
     */
    abstract fun payCompanyUserDataDao(): PayCompanyUserDataDao

    /**
     * The primary keys in TABLES set what one row stands for. recently_played_entity is keyed by
     * gameTag alone even though it has a userID column, so a game has a single row.
     * casino_category_entity, config_entity, link_entity, register_entity and bb_activity_entity
     * are keyed per domainCode. product_list_entity is keyed by tag, productType and domainCode,
     * and recommend_entity by tag, category and domainCode. user_news_entity is keyed by
     * createTime. balance_entity and casino_order_entity use a uid column.
     */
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
            "domain_entity" to "CREATE TABLE IF NOT EXISTS `domain_entity` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`))",
            "balance_entity" to "CREATE TABLE IF NOT EXISTS `balance_entity` (`uid` TEXT NOT NULL, `userID` TEXT NOT NULL, `gameKind` TEXT NOT NULL, `balance` TEXT NOT NULL, `gameTypeName` TEXT NOT NULL, `gameTypeNameCN` TEXT NOT NULL, `gameTypeNameEN` TEXT NOT NULL, `gameTypeNameTW` TEXT NOT NULL, `maintain` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
            "user_login_entity" to "CREATE TABLE IF NOT EXISTS `user_login_entity` (`userID` TEXT NOT NULL, `userName` TEXT NOT NULL, `domain` INTEGER NOT NULL, `state` TEXT NOT NULL, `hasPattern` INTEGER NOT NULL, `isPing` INTEGER NOT NULL, `cancelAskPattern` INTEGER, `usePattern` INTEGER NOT NULL, `domainCode` TEXT NOT NULL, PRIMARY KEY(`userID`))",
            "config_entity" to "CREATE TABLE IF NOT EXISTS `config_entity` (`domainCode` TEXT NOT NULL, `configData` TEXT NOT NULL, PRIMARY KEY(`domainCode`))",
            "footer_menu_entity" to "CREATE TABLE IF NOT EXISTS `footer_menu_entity` (`item` TEXT NOT NULL, `domainCode` TEXT NOT NULL, `iconPressUrl` TEXT NOT NULL, `iconType` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `isCustom` TEXT NOT NULL, `regex` TEXT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`item`, `domainCode`))",
            "middle_menu_entity" to "CREATE TABLE IF NOT EXISTS `middle_menu_entity` (`item` TEXT NOT NULL, `domainCode` TEXT NOT NULL, `isCustom` TEXT NOT NULL, `regex` TEXT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`item`, `link`, `domainCode`))",
            "side_menu_entity" to "CREATE TABLE IF NOT EXISTS `side_menu_entity` (`item` TEXT NOT NULL, `domainCode` TEXT NOT NULL, `isCustom` TEXT NOT NULL, `regex` TEXT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`item`, `domainCode`))",
            "user_msg_entity" to "CREATE TABLE IF NOT EXISTS `user_msg_entity` (`msgId` INTEGER NOT NULL, `isBanned` TEXT NOT NULL, `subject` TEXT NOT NULL, `content` TEXT NOT NULL, `detailContent` TEXT NOT NULL, `startTime` TEXT NOT NULL, `dateTo` TEXT NOT NULL, `readStatus` TEXT NOT NULL, `msgType` TEXT NOT NULL, `userID` TEXT NOT NULL, `canReply` TEXT NOT NULL, `dataSource` TEXT NOT NULL, PRIMARY KEY(`msgId`))",
            "user_news_entity" to "CREATE TABLE IF NOT EXISTS `user_news_entity` (`createTime` TEXT NOT NULL, `contents` TEXT NOT NULL, `userID` TEXT NOT NULL, `latest` INTEGER NOT NULL, `history` INTEGER NOT NULL, PRIMARY KEY(`createTime`))",
            "banner_entity" to "CREATE TABLE IF NOT EXISTS `banner_entity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `domainCode` TEXT NOT NULL, `subGameId` TEXT, `imgUrlTw` TEXT, `imgUrlCn` TEXT, `imgUrlUs` TEXT, `openLink` TEXT, `path` TEXT NOT NULL, `openType` TEXT, `delay` TEXT, PRIMARY KEY(`id`))",
            "link_entity" to "CREATE TABLE IF NOT EXISTS `link_entity` (`domainCode` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`domainCode`))",
            "news_entity" to "CREATE TABLE IF NOT EXISTS `news_entity` (`id` TEXT NOT NULL, `msgDataName` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "activity_label_entity" to "CREATE TABLE IF NOT EXISTS `activity_label_entity` (`id` INTEGER NOT NULL, `gameKind` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `currency` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `blockHall` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "default_data_img_entity" to "CREATE TABLE IF NOT EXISTS `default_data_img_entity` (`mainKey` TEXT NOT NULL, `gameKind` TEXT NOT NULL, `imgIndex` INTEGER, `img_URL` TEXT, PRIMARY KEY(`mainKey`))",
            "default_data_entity" to "CREATE TABLE IF NOT EXISTS `default_data_entity` (`gameKind` TEXT NOT NULL, `nameEn` TEXT, `nameCn` TEXT, `nameTw` TEXT, `open_method` TEXT, `img` TEXT, `categoryKey` TEXT, `shortcut` TEXT, `nameAbb` TEXT, PRIMARY KEY(`gameKind`))",
            "game_name_mapping_entity" to "CREATE TABLE IF NOT EXISTS `game_name_mapping_entity` (`gameKind` TEXT NOT NULL, `nameAbb` TEXT, PRIMARY KEY(`gameKind`))",
            "register_entity" to "CREATE TABLE IF NOT EXISTS `register_entity` (`domainCode` TEXT NOT NULL, `registerData` TEXT NOT NULL, PRIMARY KEY(`domainCode`))",
            "activity_entity" to "CREATE TABLE IF NOT EXISTS `activity_entity` (`domainCode` TEXT NOT NULL, `bossClassID` TEXT, `activityID` TEXT NOT NULL, `title` TEXT, `subTitle` TEXT, `addDate` TEXT, `sort` TEXT, `status` INTEGER NOT NULL, `imgSrc` TEXT, `specialUrl` TEXT, PRIMARY KEY(`activityID`, `domainCode`))",
            "bb_activity_entity" to "CREATE TABLE IF NOT EXISTS `bb_activity_entity` (`domainCode` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`domainCode`))",
            "pre_activity_entity" to "CREATE TABLE IF NOT EXISTS `pre_activity_entity` (`preview_id` TEXT NOT NULL, `gameKind` TEXT, `game_kind_nickname` TEXT, `title` TEXT, `reward` TEXT, `start_date` TEXT, `end_date` TEXT, `countdown` TEXT, `remind` TEXT, PRIMARY KEY(`preview_id`))",
            "casino_order_entity" to "CREATE TABLE IF NOT EXISTS `casino_order_entity` (`uid` TEXT NOT NULL, `domainCode` TEXT NOT NULL, `gameKind` TEXT NOT NULL, `id` TEXT NOT NULL, `categoryName` TEXT, `sort` TEXT, `games` TEXT, `num` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
            "independent_entity" to "CREATE TABLE IF NOT EXISTS `independent_entity` (`productType` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`productType`))",
            "product_list_entity" to "CREATE TABLE IF NOT EXISTS `product_list_entity` (`tag` TEXT NOT NULL, `domainCode` TEXT NOT NULL, `gameType` TEXT NOT NULL, `gameKind` TEXT NOT NULL, `externalID` TEXT, `appName` TEXT, `gameHall` TEXT NOT NULL, `gameStatus` TEXT, `iconPathUrl` TEXT, `productType` TEXT NOT NULL, `productName` TEXT, `productIsActive` TEXT, `productIcon` TEXT, `productBalance` TEXT, `productBalanceDetail` TEXT, `productSort` TEXT, PRIMARY KEY(`tag`, `productType`, `domainCode`))",
            "recommend_entity" to "CREATE TABLE IF NOT EXISTS `recommend_entity` (`seriesName` TEXT NOT NULL, `tag` TEXT NOT NULL, `name` TEXT, `gameNo` TEXT, `gameKind` TEXT NOT NULL, `externalID` TEXT, `demoVer` TEXT, `gameType` TEXT NOT NULL, `iconPath` TEXT, `appName` TEXT, `gameHall` TEXT NOT NULL, `gameStatus` TEXT, `category` TEXT NOT NULL, `domainCode` TEXT NOT NULL, PRIMARY KEY(`tag`, `category`, `domainCode`))",
            "transfer_list_entity" to "CREATE TABLE IF NOT EXISTS `transfer_list_entity` (`userID` TEXT NOT NULL, `transferList` TEXT NOT NULL, PRIMARY KEY(`userID`))",
            "pay_company_user_data_entity" to "CREATE TABLE IF NOT EXISTS `pay_company_user_data_entity` (`userId` TEXT NOT NULL, `listRecentBank` TEXT NOT NULL, PRIMARY KEY(`userId`))",
        )
    }
}
