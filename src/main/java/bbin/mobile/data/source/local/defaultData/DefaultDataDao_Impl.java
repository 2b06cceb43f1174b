/*
 * Stores and reads default game rows in default_data_entity through one shared column list, so the
 * insert and the read agree on column order. Inserts wait until the Single is subscribed and then
 * run in a transaction. Both reads go through the private read helper: once on the caller's
 * thread, or again by RxRoom after each change to the table. The img list becomes one text column
 * on the way in and a list again on the way out.
 */
package bbin.mobile.data.source.local.defaultData;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import bbin.mobile.data.source.local.Converters;

import java.util.ArrayList;
import java.util.List;

/** Room DAO for default_data_entity (img kept through Converters' list codec), as Room's processor would write it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultDataDao_Impl implements DefaultDataDao {
  // This order fixes both the bind positions in the insert and the cursor indices 0 to 8 in read;
  // for example img is the sixth column, so it binds at parameter 6 and is read at index 5.
  private static final String COLUMNS = "`gameKind`,`nameEn`,`nameCn`,`nameTw`,`open_method`,`img`,`categoryKey`,`shortcut`,`nameAbb`";

  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<DefaultDataEntity> __insertionAdapterOfDefaultDataEntity;

  public DefaultDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultDataEntity = new EntityInsertionAdapter<DefaultDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `default_data_entity` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultDataEntity value) {
        // All nine values are bound as text; a null member stays null here, and a null img list
        // skips the converter, so both end up as SQL NULL.
        final String[] values = {value.getGameKind(), value.getNameEn(), value.getNameCn(), value.getNameTw(), value.getOpen_method(),
            value.getImg() == null ? null : __converters.convertOrderList(value.getImg()), value.getCategoryKey(), value.getShortcut(), value.getNameAbb()};
        for (int i = 0; i < values.length; i++) {
          if (values[i] == null) {
            // SQLite parameters count from 1, so array slot i binds to parameter i + 1.
            stmt.bindNull(i + 1);
          } else {
            stmt.bindString(i + 1, values[i]);
          }
        }
      }
    };
  }

  // Acquires and releases its own statement on each call, so each emission and each direct read
  // stands alone.
  private List<DefaultDataEntity> read() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM default_data_entity", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<DefaultDataEntity> _result = new ArrayList<DefaultDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String img = _cursor.getString(5);
        _result.add(new DefaultDataEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3),
            _cursor.getString(4), img == null ? null : __converters.revertOrderList(img), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<Long>> insertAll(final List<DefaultDataEntity> defaultData) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // Rows whose gameKind is already stored are replaced; if any row throws, the transaction
        // ends without the success mark and none of the list is kept.
        final List<Long> _result = __insertionAdapterOfDefaultDataEntity.insertAndReturnIdsList(defaultData);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Observable<List<DefaultDataEntity>> getDefaultData() {
    // Emits the table on subscription and reads it again whenever default_data_entity changes.
    return RxRoom.createObservable(__db, false, new String[]{"default_data_entity"}, this::read);
  }

  @Override
  public List<DefaultDataEntity> getDefaultDataDirectly() {
    // Blocks the calling thread until the whole table is read.
    return read();
  }
}
