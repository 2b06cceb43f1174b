/*
 * Reads and writes the casino lobby menu rows of casino_order_entity through Room. The reads and
 * the delete all filter by domainCode and gameKind. The constructor prepares an INSERT OR REPLACE
 * adapter keyed by uid and one shared delete statement. The list read and the insert are deferred
 * Singles, while the single-row read and the delete run at once on the caller's thread. Both reads
 * map rows through __entityFromCursor.
 */
package bbin.mobile.data.source.local.casinosort;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for casino_order_entity, as Room's processor would write it from CasinoOrderDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CasinoOrderDao_Impl implements CasinoOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CasinoOrderEntity> __insertionAdapterOfCasinoOrderEntity;

  // One compiled DELETE is reused across calls. acquire hands it out, and release in
  // deleteByGameKind's finally returns it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGameKind;

  public CasinoOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCasinoOrderEntity = new EntityInsertionAdapter<CasinoOrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `casino_order_entity` (`uid`,`domainCode`,`gameKind`,`id`,`categoryName`,`sort`,`games`,`num`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // The four key columns are bound with bindString. categoryName, sort and games may be null
      // and then become SQL NULL, and num is bound as a long.
      @Override
      public void bind(SupportSQLiteStatement stmt, CasinoOrderEntity value) {
        stmt.bindString(1, value.getUid());
        stmt.bindString(2, value.getDomainCode());
        stmt.bindString(3, value.getGameKind());
        stmt.bindString(4, value.getId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryName());
        }
        if (value.getSort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSort());
        }
        if (value.getGames() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGames());
        }
        stmt.bindLong(8, value.getNum());
      }
    };
    this.__preparedStmtOfDeleteByGameKind = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM casino_order_entity WHERE domainCode = ? AND gameKind = ?";
      }
    };
  }

  @Override
  public Single<List<CasinoOrderEntity>> getCasinoOrderList(final String domainCode, final String gameKind) {
    final String _sql = "SELECT * FROM casino_order_entity WHERE domainCode = ? AND gameKind = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null argument is bound as SQL NULL. Because = NULL is never true in SQLite, the query then
    // returns an empty list instead of failing.
    if (domainCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, domainCode);
    }
    if (gameKind == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, gameKind);
    }
    // The callable keeps the bound statement, so every subscription re-runs the same query.
    return Single.fromCallable(new Callable<List<CasinoOrderEntity>>() {
      @Override
      public List<CasinoOrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<CasinoOrderEntity> _result = new ArrayList<CasinoOrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement returns to RoomSQLiteQuery's pool only when the callable is
      // garbage-collected, not after each run, so the Single can be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread and returns null when no row matches. The statement is released in
  // finally because it serves this one call only.
  @Override
  public CasinoOrderEntity getProductListByOrder(final String domainCode, final String gameKind, final String orderID) {
    final String _sql = "SELECT * FROM casino_order_entity WHERE domainCode = ? AND gameKind = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (domainCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, domainCode);
    }
    if (gameKind == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, gameKind);
    }
    if (orderID == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, orderID);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // id is not the primary key, so several rows may match; only the first row the cursor yields
      // is returned.
      if (_cursor.moveToFirst()) {
        return __entityFromCursor(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByGameKind(final String domainCode, final String gameKind) {
    // The shared statement is rebound with both values on each call. It is released in finally
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameKind.acquire();
    _stmt.bindString(1, domainCode);
    _stmt.bindString(2, gameKind);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByGameKind.release(_stmt);
    }
  }

  // A row that shares a uid with a stored row replaces it. The result is one SQLite row id per
  // entity, in list order.
  @Override
  public Single<List<Long>> insertCasinoOrderList(final List<CasinoOrderEntity> list) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCasinoOrderEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Column indexes are found by name for each row, so the table's column order does not matter,
  // but a missing column throws.
  private CasinoOrderEntity __entityFromCursor(Cursor _cursor) {
    final String _tmpUid = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid"));
    final String _tmpDomainCode = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "domainCode"));
    final String _tmpGameKind = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameKind"));
    final String _tmpId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
    final String _tmpCategoryName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName"));
    final String _tmpSort = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sort"));
    final String _tmpGames = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "games"));
    final int _tmpNum = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "num"));
    final CasinoOrderEntity _item = new CasinoOrderEntity(_tmpUid, _tmpDomainCode, _tmpGameKind, _tmpId, _tmpCategoryName, _tmpSort, _tmpGames, _tmpNum);
    return _item;
  }
}
