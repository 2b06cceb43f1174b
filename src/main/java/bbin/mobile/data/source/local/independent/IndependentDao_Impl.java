/*
 * Implements IndependentDao over the RoomDatabase passed to the constructor. Both reads bind the
 * game kind into the same productType query and build an IndependentEntity from the first row
 * through __entityFromCursor. getIndependent defers its query into an Rx Single, while
 * getDirectIndependent runs it at once on the calling thread. Inserts use an insertion adapter
 * that is built once in the constructor and run inside a transaction.
 */
package bbin.mobile.data.source.local.independent;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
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

/** Room DAO for independent_entity, as Room's processor would write it from IndependentDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IndependentDao_Impl implements IndependentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IndependentEntity> __insertionAdapterOfIndependentEntity;

  public IndependentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused. bind fills the two placeholders in the column order of createQuery,
    // so the two must change together.
    this.__insertionAdapterOfIndependentEntity = new EntityInsertionAdapter<IndependentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key takes the stored row's place instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `independent_entity` (`productType`,`domain`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndependentEntity value) {
        stmt.bindString(1, value.getProductType());
        stmt.bindString(2, value.getDomain());
      }
    };
  }

  @Override
  public Single<IndependentEntity> getIndependent(final String gameKind) {
    final String _sql = "SELECT * FROM independent_entity WHERE productType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds SQL NULL, and productType = NULL matches no row, so the Single then fails
    // with EmptyResultSetException.
    if (gameKind == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gameKind);
    }
    return Single.fromCallable(new Callable<IndependentEntity>() {
      @Override
      public IndependentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          if (_cursor.moveToFirst()) {
            return __entityFromCursor(_cursor);
          }
          // Unlike getDirectIndependent, this Rx form reports a missing row as an error rather
          // than as a null value.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is released only when the callable is garbage collected, so every
      // subscription to the Single can rerun the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public IndependentEntity getDirectIndependent(final String gameKind) {
    final String _sql = "SELECT * FROM independent_entity WHERE productType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (gameKind == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gameKind);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      if (_cursor.moveToFirst()) {
        return __entityFromCursor(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      // Released right after its single run, because nothing else keeps this statement.
      _statement.release();
    }
  }

  @Override
  public Single<Long> insertIndependent(final IndependentEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row's rowid. If this throws, setTransactionSuccessful is skipped and
          // endTransaction rolls the insert back.
          final long _result = __insertionAdapterOfIndependentEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  private IndependentEntity __entityFromCursor(Cursor _cursor) {
    final String _tmpProductType = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "productType"));
    final String _tmpDomain = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "domain"));
    final IndependentEntity _item = new IndependentEntity(_tmpProductType, _tmpDomain);
    return _item;
  }
}
