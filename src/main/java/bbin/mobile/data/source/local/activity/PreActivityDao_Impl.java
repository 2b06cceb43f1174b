/*
 * Carries out PreActivityDao on the given RoomDatabase, with an insertion adapter and a shared
 * delete statement built once in the constructor. getPreActivityList maps every row through
 * __entityFromCursor and runs again after each committed change to pre_activity_entity. Replacing
 * the list takes deleteAll, which runs at once on the caller's thread, followed by a subscription
 * to insertPreActivityList. These are separate transactions, so an open Observable can see the
 * empty table between them.
 */
package bbin.mobile.data.source.local.activity;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for pre_activity_entity, as Room's processor would write it from PreActivityDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreActivityDao_Impl implements PreActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreActivityEntity> __insertionAdapterOfPreActivityEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PreActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreActivityEntity = new EntityInsertionAdapter<PreActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // All nine columns are bound as text. A stored row whose key clashes with an inserted
        // entity is replaced rather than kept.
        return "INSERT OR REPLACE INTO `pre_activity_entity` (`preview_id`,`gameKind`,`game_kind_nickname`,`title`,`reward`,`start_date`,`end_date`,`countdown`,`remind`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreActivityEntity value) {
        // preview_id is bound without a null check. Each other field binds NULL when absent, and
        // __entityFromCursor reads that back as null.
        stmt.bindString(1, value.getPreview_id());
        if (value.getGameKind() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameKind());
        }
        if (value.getGame_kind_nickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGame_kind_nickname());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getReward() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReward());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnd_date());
        }
        if (value.getCountdown() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountdown());
        }
        if (value.getRemind() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemind());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM pre_activity_entity";
      }
    };
  }

  @Override
  public Observable<List<PreActivityEntity>> getPreActivityList() {
    final String _sql = "SELECT * FROM pre_activity_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array is what Room's invalidation tracker watches. Each commit that touches
    // pre_activity_entity makes the Observable query again.
    return RxRoom.createObservable(__db, false, new String[]{"pre_activity_entity"}, new Callable<List<PreActivityEntity>>() {
      @Override
      public List<PreActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // An empty table gives an empty list, never null.
          final List<PreActivityEntity> _result = new ArrayList<PreActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the RoomSQLiteQuery pool only at collection, because every
      // re-query reuses this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // acquire hands out the prepared DELETE. The finally block gives it back and ends the
    // transaction, which rolls back if the delete threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Long>> insertPreActivityList(final List<PreActivityEntity> list) {
    // Nothing is written until the Single is subscribed. Each subscription inserts the list again,
    // replacing the same rows.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so an exception on any entity rolls back every
          // row of the call. The returned ids follow list order.
          final List<Long> _result = __insertionAdapterOfPreActivityEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Columns are looked up by name on each row, so their order in the table does not matter. A
  // column missing from the cursor throws IllegalArgumentException.
  private PreActivityEntity __entityFromCursor(Cursor _cursor) {
    final String _tmpPreview_id = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "preview_id"));
    final String _tmpGameKind = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameKind"));
    final String _tmpGame_kind_nickname = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "game_kind_nickname"));
    final String _tmpTitle = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title"));
    final String _tmpReward = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "reward"));
    final String _tmpStart_date = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "start_date"));
    final String _tmpEnd_date = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "end_date"));
    final String _tmpCountdown = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "countdown"));
    final String _tmpRemind = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "remind"));
    // The constructor takes the nine values in the table's column order.
    final PreActivityEntity _item = new PreActivityEntity(_tmpPreview_id, _tmpGameKind, _tmpGame_kind_nickname, _tmpTitle, _tmpReward, _tmpStart_date, _tmpEnd_date, _tmpCountdown, _tmpRemind);
    return _item;
  }
}
