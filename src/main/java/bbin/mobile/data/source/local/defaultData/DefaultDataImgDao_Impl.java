/*
 * Keeps per-game image rows in default_data_img_entity, keyed by mainKey. A single insert runs in
 * a transaction once its Single is subscribed. Both reads share the read helper, which maps cursor
 * columns by position. The LiveData read reuses one statement for every recomputation, while the
 * direct read acquires a statement and releases it once the rows are built.
 */
package bbin.mobile.data.source.local.defaultData;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** Room DAO for default_data_img_entity, as Room's processor would write it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultDataImgDao_Impl implements DefaultDataImgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DefaultDataImgEntity> __insertionAdapterOfDefaultDataImgEntity;

  public DefaultDataImgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultDataImgEntity = new EntityInsertionAdapter<DefaultDataImgEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `default_data_img_entity` (`mainKey`,`gameKind`,`imgIndex`,`img_URL`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultDataImgEntity value) {
        // mainKey and gameKind are bound without a null check because the Kotlin entity makes them
        // non-null; imgIndex and img_URL may be null and become SQL NULL.
        stmt.bindString(1, value.getMainKey());
        stmt.bindString(2, value.getGameKind());
        if (value.getImgIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getImgIndex());
        }
        if (value.getImg_URL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg_URL());
        }
      }
    };
  }

  // Positions 0 to 3 follow the SELECT lists in both callers; imgIndex is checked with isNull
  // first, since getInt alone would never give null.
  private List<DefaultDataImgEntity> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<DefaultDataImgEntity> _result = new ArrayList<DefaultDataImgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new DefaultDataImgEntity(_cursor.getString(0), _cursor.getString(1),
            _cursor.isNull(2) ? null : _cursor.getInt(2), _cursor.getString(3)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Single<Long> insert(final DefaultDataImgEntity dataImg) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // A row whose mainKey is already stored is replaced, and the Single emits the new row id.
        final long _result = __insertionAdapterOfDefaultDataImgEntity.insertAndReturnId(dataImg);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public LiveData<List<DefaultDataImgEntity>> getDefaultDataImgList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `mainKey`,`gameKind`,`imgIndex`,`img_URL` FROM default_data_img_entity", 0);
    // Recomputed while observed and again whenever default_data_img_entity changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"default_data_img_entity"}, false, () -> read(_statement));
  }

  @Override
  public List<DefaultDataImgEntity> getDefaultDataImgListDirectly() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `mainKey`,`gameKind`,`imgIndex`,`img_URL` FROM default_data_img_entity", 0);
    try {
      // Blocks the calling thread; the statement is released even when the read throws.
      return read(_statement);
    } finally {
      _statement.release();
    }
  }
}
