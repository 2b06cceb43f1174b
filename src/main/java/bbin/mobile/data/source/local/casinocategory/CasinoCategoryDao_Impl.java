/*
 * Stores and reads casino category rows in the casino_category_entity table through the Room
 * database handed to the constructor. Writes go through one shared insertion adapter that binds
 * thirteen columns in a fixed order and replaces conflicting rows, either inside a deferred Single
 * or at once on the caller's thread. Reads by domainCode come in two forms with the same row
 * mapping: a LiveData that reruns the query whenever the table is invalidated, and a Single that
 * runs it once per subscription. Every write wraps its work in begin, setTransactionSuccessful and
 * end, so a failure rolls back.
 */
package bbin.mobile.data.source.local.casinocategory;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CasinoCategoryDao_Impl implements CasinoCategoryDao {
  // Database that every statement and transaction here runs against; the insertion adapter and the
  // delete statement are bound to it as well.
  public final RoomDatabase __db;

  // Holds the insert statement and the binding of an entity to its thirteen placeholders, shared
  // by both insert methods.
  public final EntityInsertionAdapter<CasinoCategoryEntity> __insertionAdapterOfCasinoCategoryEntity;

  // Delete-by-domainCode statement compiled once and lent out through acquire and release, so each
  // caller must hand it back after use.
  public final SharedSQLiteStatement __preparedStmtOfDeleteCasinoCategory;

  public CasinoCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCasinoCategoryEntity = new EntityInsertionAdapter<CasinoCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing the insert. The column order here must match the index
        // numbers used in bind.
        return "INSERT OR REPLACE INTO `casino_category_entity`(`tag`,`domainCode`,`type`,`sort`,`categoryName`,`gameType`,`gameKind`,`externalID`,`appName`,`gameHall`,`gameStatus`,`iconPathUrl`,`isTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CasinoCategoryEntity value) {
        // Each String getter is checked first so that a null field is stored as SQL NULL through
        // bindNull.
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
        if (value.getDomainCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDomainCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSort());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryName());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGameType());
        }
        if (value.getGameKind() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGameKind());
        }
        if (value.getExternalID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExternalID());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppName());
        }
        if (value.getGameHall() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGameHall());
        }
        if (value.getGameStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGameStatus());
        }
        if (value.getIconPathUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconPathUrl());
        }
        // SQLite has no boolean type, so isTitle is stored as 1 for true and 0 for false; both
        // readers turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isTitle() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__preparedStmtOfDeleteCasinoCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null domainCode bound here makes the condition domainCode = NULL, which SQL never
        // treats as true, so nothing is deleted.
        final String _query = "DELETE FROM casino_category_entity WHERE domainCode = ?";
        return _query;
      }
    };
  }

  // All rows are inserted inside one transaction, so either every row is written or, if one insert
  // throws, endTransaction without setTransactionSuccessful rolls all of them back. The Single
  // emits the row IDs in the same order as the input list.
  @Override
  public Single<List<Long>> insertCasinoCategory(final List<CasinoCategoryEntity> casinoCategoryEntities) {
    // The Callable does the work later, when Single runs it, not when this method is called. The list
    // reference is captured, so changes to it before then are included.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfCasinoCategoryEntity.insertAndReturnIdsList(casinoCategoryEntities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts one entity synchronously on the calling thread, with the same replace-on-conflict rule
  // as the list insert; unlike that method it returns nothing and the work is not deferred.
  @Override
  public void insertCasinoCategoryTitle(final CasinoCategoryEntity casinoCategoryEntity) {
    // Room throws here if this blocking call is made from inside a suspending coroutine
    // transaction, which it could not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCasinoCategoryEntity.insert(casinoCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCasinoCategory(final String domainCode) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and handed back in the finally block after the
    // transaction ends, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCasinoCategory.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction; a null code matches no rows, since SQL never treats
    // = NULL as true.
    if (domainCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, domainCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCasinoCategory.release(_stmt);
    }
  }

  // The query is bound once here, and the same bound statement is reused on every rerun, so the
  // LiveData always follows the domainCode passed to this call. The Callable runs while the
  // LiveData is observed and again each time the invalidation tracker reports a change to
  // casino_category_entity; the false argument means it does not run inside a transaction.
  @Override
  public LiveData<List<CasinoCategoryEntity>> getCasinoCategory(String domainCode) {
    final String _sql = "SELECT * FROM casino_category_entity WHERE domainCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domainCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domainCode);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"casino_category_entity"}, false, new Callable<List<CasinoCategoryEntity>>() {
      @Override
      public List<CasinoCategoryEntity> call() throws Exception {
        // getColumnIndexOrThrow fails at once if a column is missing from the result, instead of
        // reading from a wrong index.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfDomainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "domainCode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
          final int _cursorIndexOfGameKind = CursorUtil.getColumnIndexOrThrow(_cursor, "gameKind");
          final int _cursorIndexOfExternalID = CursorUtil.getColumnIndexOrThrow(_cursor, "externalID");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfGameHall = CursorUtil.getColumnIndexOrThrow(_cursor, "gameHall");
          final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
          final int _cursorIndexOfIconPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPathUrl");
          final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
          // The list is sized from the row count, and a query with no matching rows yields an
          // empty list, not null.
          final List<CasinoCategoryEntity> _result = new ArrayList<CasinoCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CasinoCategoryEntity _item;
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpDomainCode;
            _tmpDomainCode = _cursor.getString(_cursorIndexOfDomainCode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSort;
            _tmpSort = _cursor.getString(_cursorIndexOfSort);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpGameType;
            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
            final String _tmpGameKind;
            _tmpGameKind = _cursor.getString(_cursorIndexOfGameKind);
            final String _tmpExternalID;
            _tmpExternalID = _cursor.getString(_cursorIndexOfExternalID);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpGameHall;
            _tmpGameHall = _cursor.getString(_cursorIndexOfGameHall);
            final String _tmpGameStatus;
            _tmpGameStatus = _cursor.getString(_cursorIndexOfGameStatus);
            final String _tmpIconPathUrl;
            _tmpIconPathUrl = _cursor.getString(_cursorIndexOfIconPathUrl);
            final boolean _tmpIsTitle;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTitle);
            // Any nonzero stored value reads as true, matching the 1 and 0 written by bind.
            _tmpIsTitle = _tmp != 0;
            // Constructor arguments follow the column order of the table, thirteen in all, the
            // same order used when binding.
            _item = new CasinoCategoryEntity(_tmpTag,_tmpDomainCode,_tmpType,_tmpSort,_tmpCategoryName,_tmpGameType,_tmpGameKind,_tmpExternalID,_tmpAppName,_tmpGameHall,_tmpGameStatus,_tmpIconPathUrl,_tmpIsTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query goes back to Room's pool only when this Callable is garbage-collected,
        // because the LiveData may rerun it at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CasinoCategoryEntity>> getCasinoCategoryBySingle(String domainCode) {
    // This is the same query as getCasinoCategory, but it runs once when Single invokes the Callable
    // and does not follow later table changes.
    final String _sql = "SELECT * FROM casino_category_entity WHERE domainCode = ?";
    // Bound once here and reused on every subscription, so each subscriber queries the same
    // domainCode against the current table contents.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domainCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domainCode);
    }
    return Single.fromCallable(new Callable<List<CasinoCategoryEntity>>() {
      @Override
      public List<CasinoCategoryEntity> call() throws Exception {
        // The mapping below matches getCasinoCategory line for line; a change to the table or the
        // entity has to be made in both places.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfDomainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "domainCode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
          final int _cursorIndexOfGameKind = CursorUtil.getColumnIndexOrThrow(_cursor, "gameKind");
          final int _cursorIndexOfExternalID = CursorUtil.getColumnIndexOrThrow(_cursor, "externalID");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfGameHall = CursorUtil.getColumnIndexOrThrow(_cursor, "gameHall");
          final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
          final int _cursorIndexOfIconPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPathUrl");
          final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
          final List<CasinoCategoryEntity> _result = new ArrayList<CasinoCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CasinoCategoryEntity _item;
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpDomainCode;
            _tmpDomainCode = _cursor.getString(_cursorIndexOfDomainCode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSort;
            _tmpSort = _cursor.getString(_cursorIndexOfSort);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpGameType;
            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
            final String _tmpGameKind;
            _tmpGameKind = _cursor.getString(_cursorIndexOfGameKind);
            final String _tmpExternalID;
            _tmpExternalID = _cursor.getString(_cursorIndexOfExternalID);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpGameHall;
            _tmpGameHall = _cursor.getString(_cursorIndexOfGameHall);
            final String _tmpGameStatus;
            _tmpGameStatus = _cursor.getString(_cursorIndexOfGameStatus);
            final String _tmpIconPathUrl;
            _tmpIconPathUrl = _cursor.getString(_cursorIndexOfIconPathUrl);
            final boolean _tmpIsTitle;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTitle);
            _tmpIsTitle = _tmp != 0;
            _item = new CasinoCategoryEntity(_tmpTag,_tmpDomainCode,_tmpType,_tmpSort,_tmpCategoryName,_tmpGameType,_tmpGameKind,_tmpExternalID,_tmpAppName,_tmpGameHall,_tmpGameStatus,_tmpIconPathUrl,_tmpIsTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Like the LiveData variant, the statement is released only when this Callable is
        // garbage-collected, since every new subscription reruns it.
        _statement.release();
      }
    });
  }
}
