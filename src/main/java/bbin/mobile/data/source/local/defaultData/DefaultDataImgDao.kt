/*
 * Declares storage for saved game images: a replacing insert of one image row, a LiveData view of
 * all image rows, and a blocking read of the same rows.
 */
package bbin.mobile.data.source.local.defaultData

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface DefaultDataImgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dataImg: DefaultDataImgEntity): Single<Long>

    @Query("SELECT * FROM default_data_img_entity")
    fun getDefaultDataImgList(): LiveData<List<DefaultDataImgEntity>>

    @Query("SELECT * FROM default_data_img_entity")
    fun getDefaultDataImgListDirectly(): List<DefaultDataImgEntity>
}
