/*
 * Stores recommend_entity rows over a RoomDatabase. One insertion adapter serves both the deferred
 * list insert and the blocking single insert, and one shared compiled statement serves the delete.
 * __entityFromCursor rebuilds each row for both reads. getRecommendList emits through RxRoom and
 * getCarouselList through LiveData, and each reruns its query when recommend_entity changes while
 * someone listens. category and domainCode sit outside the entity's constructor, so they are bound
 * on write and set through setters on read.
 */
package bbin.mobile.data.source.local.recommend;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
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

/** Room DAO for recommend_entity, as Room's processor would write it from RecommendDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendDao_Impl implements RecommendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecommendEntity> __insertionAdapterOfRecommendEntity;

  // Compiled once and handed out through acquire and release, so repeated deletes reuse the same
  // statement instead of compiling it each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCasinoCarouselList;

  public RecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendEntity = new EntityInsertionAdapter<RecommendEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns in the order bind fills them, from 1 for seriesName to 14 for
        // domainCode.
        return "INSERT OR REPLACE INTO `recommend_entity` (`seriesName`,`tag`,`name`,`gameNo`,`gameKind`,`externalID`,`demoVer`,`gameType`,`iconPath`,`appName`,`gameHall`,`gameStatus`,`category`,`domainCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendEntity value) {
        // Non-null properties are bound directly; each nullable one goes through a null check and
        // becomes SQL NULL when absent.
        stmt.bindString(1, value.getSeriesName());
        stmt.bindString(2, value.getTag());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGameNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGameNo());
        }
        stmt.bindString(5, value.getGameKind());
        if (value.getExternalID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExternalID());
        }
        if (value.getDemoVer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDemoVer());
        }
        stmt.bindString(8, value.getGameType());
        if (value.getIconPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconPath());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppName());
        }
        // An answer without the hall leaves it null (Gson sets no default): it is stored as no hall.
        stmt.bindString(11, value.getGameHall() == null ? "" : value.getGameHall());
        if (value.getGameStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGameStatus());
        }
        // category and domainCode are bound from the properties set outside the constructor; left
        // unset, they are stored as empty strings, their defaults.
        stmt.bindString(13, value.getCategory());
        stmt.bindString(14, value.getDomainCode());
      }
    };
    this.__preparedStmtOfDeleteCasinoCarouselList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recommend_entity WHERE category = ? AND domainCode = ?";
      }
    };
  }

  @Override
  public Observable<List<RecommendEntity>> getRecommendList(final String category, final String domainCode) {
    final String _sql = "SELECT * FROM recommend_entity WHERE category = ? AND domainCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null category or domainCode binds SQL NULL, which never equals anything, so such a query
    // returns an empty list.
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    if (domainCode == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, domainCode);
    }
    // RxRoom emits the list once on subscription and again after each change to recommend_entity,
    // until the subscriber disposes.
    return RxRoom.createObservable(__db, false, new String[]{"recommend_entity"}, new Callable<List<RecommendEntity>>() {
      @Override
      public List<RecommendEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<RecommendEntity> _result = new ArrayList<RecommendEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound for the Observable's lifetime and goes back to the pool only
      // when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecommendEntity>> getCarouselList(final String category, final String domainCode) {
    final String _sql = "SELECT * FROM recommend_entity WHERE category = ? AND domainCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    if (domainCode == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, domainCode);
    }
    // Same query as getRecommendList but delivered as LiveData, so it reruns only while the
    // LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recommend_entity"}, false, new Callable<List<RecommendEntity>>() {
      @Override
      public List<RecommendEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<RecommendEntity> _result = new ArrayList<RecommendEntity>(_cursor.getCount());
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
  public Single<List<Long>> insertRecommendList(final List<RecommendEntity> list) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so one failing row rolls back the rest;
          // the returned ids follow the list's order.
          final List<Long> _result = __insertionAdapterOfRecommendEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteCasinoCarouselList(final String category, final String domainCode) {
    // Unlike the reads, no null check is made here; the Kotlin parameters of this method are
    // non-null.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCasinoCarouselList.acquire();
    _stmt.bindString(1, category);
    _stmt.bindString(2, domainCode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The statement goes back to the shared slot after the transaction ends, whether or not the
      // delete succeeded.
      __db.endTransaction();
      __preparedStmtOfDeleteCasinoCarouselList.release(_stmt);
    }
  }

  @Override
  public long insertCasinoCarouselList(final RecommendEntity entity) {
    // Runs on the calling thread and returns the row id; INSERT OR REPLACE overwrites any row with
    // a conflicting key.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRecommendEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks each column up by name on every row, so SELECT * works whatever the table's column
  // order; a missing column throws IllegalArgumentException.
  private RecommendEntity __entityFromCursor(Cursor _cursor) {
    final String _tmpSeriesName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName"));
    final String _tmpTag = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tag"));
    final String _tmpName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name"));
    final String _tmpGameNo = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameNo"));
    final String _tmpGameKind = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameKind"));
    final String _tmpExternalID = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "externalID"));
    final String _tmpDemoVer = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "demoVer"));
    final String _tmpGameType = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameType"));
    final String _tmpIconPath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath"));
    final String _tmpAppName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "appName"));
    // gameHall comes back as stored, so a hall that was null on insert reads back as an empty
    // string.
    final String _tmpGameHall = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameHall"));
    final String _tmpGameStatus = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus"));
    final RecommendEntity _item = new RecommendEntity(_tmpSeriesName, _tmpTag, _tmpName, _tmpGameNo, _tmpGameKind, _tmpExternalID, _tmpDemoVer, _tmpGameType, _tmpIconPath, _tmpAppName, _tmpGameHall, _tmpGameStatus);
    // category and domainCode are not constructor parameters, so they are filled in after
    // construction.
    _item.setCategory(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category")));
    _item.setDomainCode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "domainCode")));
    return _item;
  }
}
