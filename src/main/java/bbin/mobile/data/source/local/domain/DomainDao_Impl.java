/*
 * Keeps the saved API domain list in domain_entity. deleteAllByDomainCode empties the table at
 * once on the calling thread. insertDomainList and getDomainListBySingle act only when their
 * Single is subscribed. The delete statement is compiled once and shared across calls, while each
 * read builds its own query.
 */
package bbin.mobile.data.source.local.domain;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for domain_entity, as Room's processor would write it:
 * CREATE TABLE IF NOT EXISTS `domain_entity` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`)).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DomainDao_Impl implements DomainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DomainEntity> __insertionAdapterOfDomainEntity;

  // Compiled once; acquire hands it out for a call and release takes it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByDomainCode;

  public DomainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomainEntity = new EntityInsertionAdapter<DomainEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `domain_entity` (`domain`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DomainEntity value) {
        stmt.bindString(1, value.getDomain());
      }
    };
    this.__preparedStmtOfDeleteAllByDomainCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM domain_entity";
      }
    };
  }

  @Override
  public void deleteAllByDomainCode() {
    // Throws if called from inside a suspending transaction, since this delete blocks its thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByDomainCode.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE clause, so every stored domain is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder after the transaction closes, whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteAllByDomainCode.release(_stmt);
    }
  }

  @Override
  public Single<List<Long>> insertDomainList(final List<DomainEntity> domains) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // domain is the primary key, so a stored domain is replaced rather than duplicated, and
          // a domain listed twice leaves one row.
          List<Long> _result = __insertionAdapterOfDomainEntity.insertAndReturnIdsList(domains);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<DomainEntity>> getDomainListBySingle() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM domain_entity", 0);
    return Single.fromCallable(new Callable<List<DomainEntity>>() {
      @Override
      public List<DomainEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The column index is looked up once, before the loop, because the query selects *.
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final List<DomainEntity> _result = new ArrayList<DomainEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new DomainEntity(_cursor.getString(_cursorIndexOfDomain)));
          }
          // An empty table yields an empty list, not an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
