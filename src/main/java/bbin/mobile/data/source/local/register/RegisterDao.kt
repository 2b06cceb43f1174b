package bbin.mobile.data.source.local.register

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface RegisterDao {

    /** A newer form for the same domain code replaces the stored one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRegisterInfo(registerEntity: RegisterEntity): Single<Long>

    @Query("SELECT * FROM register_entity WHERE domainCode = :domainCode")
    fun getRegisterInfo(domainCode: String): LiveData<RegisterEntity>
}
