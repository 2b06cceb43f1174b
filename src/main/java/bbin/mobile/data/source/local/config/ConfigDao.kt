/*
 * Declares the Room access for each domain's lobby configuration and its footer, middle and side
 * menus. The configuration can be observed, read once as a Single or read synchronously. The menus
 * are inserted and read synchronously, and inserts replace rows that share a primary key.
 */
package bbin.mobile.data.source.local.config

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

/** The lobby configuration and the three menus, each row under a domain key. */
@Dao
interface ConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfig(config: ConfigEntity): Single<Long>

    /**
     * The LiveData emits again whenever config_entity changes, and emits null while the domain has
     * no row.
     */
    @Query("SELECT * FROM config_entity WHERE domainCode = :domainKey")
    fun getConfig(domainKey: String): LiveData<ConfigEntity>

    @Query("SELECT * FROM config_entity WHERE domainCode = :domainKey")
    fun getConfigforSingle(domainKey: String): Single<ConfigEntity>

    /**
     * Returns null when the domain has no configuration row, whereas the Single from
     * getConfigforSingle fails in that case.
     */
    @Query("SELECT * FROM config_entity WHERE domainCode = :domainKey")
    fun getDirectConfig(domainKey: String): ConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFooterMenu(menus: List<FooterMenuEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMiddleMenu(menus: List<MiddleMenuEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSideMenu(menus: List<SideMenuEntity>)

    @Query("SELECT * FROM footer_menu_entity WHERE domainCode = :domainKey")
    fun getFooterMenuDirectly(domainKey: String): List<FooterMenuEntity>

    @Query("SELECT * FROM middle_menu_entity WHERE domainCode = :domainKey")
    fun getMiddleMenuDirectly(domainKey: String): List<MiddleMenuEntity>

    @Query("SELECT * FROM side_menu_entity WHERE domainCode = :domainKey")
    fun getSideMenuDirectly(domainKey: String): List<SideMenuEntity>

    /**
     * Clears the table for every domain; none of the menu deletes takes a domain key.
     */
    @Query("DELETE FROM footer_menu_entity")
    fun deleteAllFooterMenuInfo()

    @Query("DELETE FROM middle_menu_entity")
    fun deleteAllMiddleMenuInfo()

    @Query("DELETE FROM side_menu_entity")
    fun deleteAllSideMenuInfo()
}
