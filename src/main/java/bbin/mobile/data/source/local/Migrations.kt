/*
 * Upgrades the Room database by rebuilding tables rather than converting rows. Each
 * RebuildMigration step, whatever version pair it is built with, takes each entry of
 * AppDatabase.TABLES, drops that table and runs the entry's create statement. The file then
 * defines one such step for each version from 1 to 23, and Java code reads them as static fields.
 */
package bbin.mobile.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Older schemas are not kept: a step from one version to the next drops this database's tables
 * and creates them anew. The rows are copies of server data and are fetched again.
 */
class RebuildMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        AppDatabase.TABLES.forEach { (table, create) ->
            database.execSQL("DROP TABLE IF EXISTS `$table`")
            // Dropping first keeps this create from failing on a table that already exists, and
            // the new table starts empty.
            database.execSQL(create)
        }
    }
}

/**
 * Each field covers one version step. A database at version 20 reaches 23 through 20_21, 21_22 and
 * 22_23, and each of those steps rebuilds the tables again.
 */
@JvmField val MIGRATION_1_2 = RebuildMigration(1, 2)
@JvmField val MIGRATION_2_3 = RebuildMigration(2, 3)
@JvmField val MIGRATION_3_4 = RebuildMigration(3, 4)
@JvmField val MIGRATION_4_5 = RebuildMigration(4, 5)
@JvmField val MIGRATION_5_6 = RebuildMigration(5, 6)
@JvmField val MIGRATION_6_7 = RebuildMigration(6, 7)
@JvmField val MIGRATION_7_8 = RebuildMigration(7, 8)
@JvmField val MIGRATION_8_9 = RebuildMigration(8, 9)
@JvmField val MIGRATION_9_10 = RebuildMigration(9, 10)
@JvmField val MIGRATION_10_11 = RebuildMigration(10, 11)
@JvmField val MIGRATION_11_12 = RebuildMigration(11, 12)
@JvmField val MIGRATION_12_13 = RebuildMigration(12, 13)
@JvmField val MIGRATION_13_14 = RebuildMigration(13, 14)
@JvmField val MIGRATION_14_15 = RebuildMigration(14, 15)
@JvmField val MIGRATION_15_16 = RebuildMigration(15, 16)
@JvmField val MIGRATION_16_17 = RebuildMigration(16, 17)
@JvmField val MIGRATION_17_18 = RebuildMigration(17, 18)
@JvmField val MIGRATION_18_19 = RebuildMigration(18, 19)
@JvmField val MIGRATION_19_20 = RebuildMigration(19, 20)
@JvmField val MIGRATION_20_21 = RebuildMigration(20, 21)
@JvmField val MIGRATION_21_22 = RebuildMigration(21, 22)
@JvmField val MIGRATION_22_23 = RebuildMigration(22, 23)
