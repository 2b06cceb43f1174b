/*
 * Carries out ActivityDao on the given RoomDatabase. The constructor builds one insertion adapter
 * and one shared delete statement, and later calls reuse them. The two list reads return
 * Observables that run their SELECT on subscribe and again after each committed change to
 * activity_entity, mapping rows through __entityFromCursor. deleteAll runs at once on the caller's
 * thread, while insertActivityList writes only when its Single is subscribed; both wrap their work
 * in a transaction.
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

/** Room DAO for activity_entity, as Room's processor would write it from ActivityDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActivityEntity> __insertionAdapterOfActivityEntity;

  // Prepared once; acquire hands it out and release gives it back after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an entity whose (activityID, domainCode) matches a stored row deletes
        // that row and writes the new one, so inserting the same activity twice leaves one row.
        return "INSERT OR REPLACE INTO `activity_entity` (`domainCode`,`bossClassID`,`activityID`,`title`,`subTitle`,`addDate`,`sort`,`status`,`imgSrc`,`specialUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        // Parameters are numbered from 1 in column order. domainCode, activityID and status are
        // non-null in ActivityEntity and are bound without a null check; each other field binds
        // NULL when absent.
        stmt.bindString(1, value.getDomainCode());
        if (value.getBossClassID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBossClassID());
        }
        stmt.bindString(3, value.getActivityID());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubTitle());
        }
        if (value.getAddDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddDate());
        }
        if (value.getSort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSort());
        }
        stmt.bindLong(8, value.getStatus());
        if (value.getImgSrc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImgSrc());
        }
        if (value.getSpecialUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSpecialUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM activity_entity";
      }
    };
  }

  @Override
  public Observable<List<ActivityEntity>> getActivityList(final String gameKind) {
    final String _sql = "SELECT * FROM activity_entity WHERE bossClassID = ? ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null gameKind binds NULL, and bossClassID = NULL is never true in SQL, so the query then
    // yields an empty list.
    if (gameKind == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gameKind);
    }
    // The false means the query runs outside a transaction. The table name array tells Room's
    // invalidation tracker which changes make the Observable query again and emit a fresh list.
    return RxRoom.createObservable(__db, false, new String[]{"activity_entity"}, new Callable<List<ActivityEntity>>() {
      @Override
      public List<ActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getCount sizes the list to the row count, so an empty table yields an empty list
          // rather than null.
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound statement serves each re-query, so it goes back to RoomSQLiteQuery's pool
      // only when the callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ActivityEntity>> getAllActivityList() {
    final String _sql = "SELECT * FROM activity_entity ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"activity_entity"}, new Callable<List<ActivityEntity>>() {
      @Override
      public List<ActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement takes no arguments and deletes every row. The commit is what lets open
    // Observables query again, and here they get empty lists.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back if setTransactionSuccessful was not reached. The statement is
      // released either way, so the next deleteAll can acquire it.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Long>> insertActivityList(final List<ActivityEntity> list) {
    // fromCallable defers the write: nothing is inserted until the Single is subscribed, and each
    // subscription inserts the list again.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so an exception on any entity rolls all of
          // them back. The ids come back in list order, one per entity.
          final List<Long> _result = __insertionAdapterOfActivityEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Columns are found by name, not position, so the column order of SELECT * does not matter. A
  // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
  private ActivityEntity __entityFromCursor(Cursor _cursor) {
    final String _tmpDomainCode = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "domainCode"));
    final String _tmpBossClassID = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bossClassID"));
    final String _tmpActivityID = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "activityID"));
    final String _tmpTitle = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title"));
    final String _tmpSubTitle = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle"));
    final String _tmpAddDate = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "addDate"));
    final String _tmpSort = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sort"));
    final int _tmpStatus = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status"));
    final String _tmpImgSrc = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc"));
    final String _tmpSpecialUrl = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "specialUrl"));
    final ActivityEntity _item = new ActivityEntity(_tmpDomainCode, _tmpBossClassID, _tmpActivityID, _tmpTitle, _tmpSubTitle, _tmpAddDate, _tmpSort, _tmpStatus, _tmpImgSrc, _tmpSpecialUrl);
    return _item;
  }
}
