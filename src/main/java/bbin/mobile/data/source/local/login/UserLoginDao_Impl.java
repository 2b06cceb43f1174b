/*
 * Implements UserLoginDao over a RoomDatabase. Every read builds its statement with query and maps
 * the rows to UserLoginEntity objects through read. observe wraps read in an Observable that
 * re-emits on table changes, while getAllSingle and getUserLoginDirectly read only once. Each
 * write runs in a transaction inside Single.fromCallable, so nothing is written until a subscriber
 * arrives. Insert and update share bindEntity, so their column order stays the same.
 */
package bbin.mobile.data.source.local.login;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for user_login_entity, as Room's processor would write it:
 * CREATE TABLE IF NOT EXISTS `user_login_entity` (`userID` TEXT NOT NULL, `userName` TEXT NOT NULL,
 * `domain` INTEGER NOT NULL, `state` TEXT NOT NULL, `hasPattern` INTEGER NOT NULL,
 * `isPing` INTEGER NOT NULL, `cancelAskPattern` INTEGER, `usePattern` INTEGER NOT NULL,
 * `domainCode` TEXT NOT NULL, PRIMARY KEY(`userID`)).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserLoginDao_Impl implements UserLoginDao {
  // Used by the INSERT so the column list is written once. bindEntity binds its nine placeholders
  // in this same order.
  private static final String COLUMNS = "`userID`,`userName`,`domain`,`state`,`hasPattern`,`isPing`,`cancelAskPattern`,`usePattern`,`domainCode`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserLoginEntity> __insertionAdapterOfUserLoginEntity;

  // Backs update. handle runs the UPDATE and returns how many rows it changed.
  private final EntityDeletionOrUpdateAdapter<UserLoginEntity> __updateAdapterOfUserLoginEntity;

  public UserLoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserLoginEntity = new EntityInsertionAdapter<UserLoginEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_login_entity` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLoginEntity value) {
        bindEntity(stmt, value);
      }
    };
    this.__updateAdapterOfUserLoginEntity = new EntityDeletionOrUpdateAdapter<UserLoginEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE placeholder is the tenth, after the nine SET values. OR ABORT makes a
        // constraint failure abort this statement.
        return "UPDATE OR ABORT `user_login_entity` SET `userID` = ?,`userName` = ?,`domain` = ?,`state` = ?,`hasPattern` = ?,`isPing` = ?,`cancelAskPattern` = ?,`usePattern` = ?,`domainCode` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLoginEntity value) {
        bindEntity(stmt, value);
        // Binds the same userID again for the WHERE, so update finds the row by its current key. A
        // user who is not in the table updates nothing, and handle returns 0.
        stmt.bindString(10, value.getUserID());
      }
    };
  }

  // Booleans are stored as 1 or 0 and domain as an integer, matching the INTEGER columns that read
  // turns back with != 0 and getInt.
  private static void bindEntity(SupportSQLiteStatement stmt, UserLoginEntity value) {
    stmt.bindString(1, value.getUserID());
    stmt.bindString(2, value.getUserName());
    stmt.bindLong(3, value.getDomain());
    stmt.bindString(4, value.getState());
    stmt.bindLong(5, value.getHasPattern() ? 1 : 0);
    stmt.bindLong(6, value.isPing() ? 1 : 0);
    // A null cancelAskPattern is stored as NULL and read back as null.
    if (value.getCancelAskPattern() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getCancelAskPattern() ? 1 : 0);
    }
    stmt.bindLong(8, value.getUsePattern() ? 1 : 0);
    stmt.bindString(9, value.getDomainCode());
  }

  // Runs the statement once and maps every row, looking up the column indexes once before the
  // loop. The cursor is closed here but the statement is not released, so observers and Singles
  // can rerun it.
  private List<UserLoginEntity> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _userID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _userName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _domain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _hasPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPattern");
      final int _isPing = CursorUtil.getColumnIndexOrThrow(_cursor, "isPing");
      final int _cancelAskPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelAskPattern");
      final int _usePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "usePattern");
      final int _domainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "domainCode");
      final List<UserLoginEntity> _result = new ArrayList<UserLoginEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL cancelAskPattern reads as null, and any nonzero value reads as true.
        final Boolean _tmpCancelAskPattern = _cursor.isNull(_cancelAskPattern) ? null : _cursor.getInt(_cancelAskPattern) != 0;
        _result.add(new UserLoginEntity(_cursor.getString(_userID), _cursor.getString(_userName), _cursor.getInt(_domain),
            _cursor.getString(_state), _cursor.getInt(_hasPattern) != 0, _cursor.getInt(_isPing) != 0, _tmpCancelAskPattern,
            _cursor.getInt(_usePattern) != 0, _cursor.getString(_domainCode)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // A null arg acquires a statement with no parameters and binds nothing, as the parameterless
  // queries here need.
  private static RoomSQLiteQuery query(String sql, String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    return _statement;
  }

  // RxRoom's Observable runs read on subscription and again after each change to
  // user_login_entity, so subscribers see the table's current rows.
  private Observable<List<UserLoginEntity>> observe(final RoomSQLiteQuery _statement) {
    return RxRoom.createObservable(__db, false, new String[]{"user_login_entity"}, new Callable<List<UserLoginEntity>>() {
      @Override
      public List<UserLoginEntity> call() throws Exception {
        return read(_statement);
      }
    });
  }

  // userID is the primary key, so the list holds at most one row.
  @Override
  public Observable<UserLoginEntity> getUserLogin(String userID) {
    // A user with no saved log in emits nothing until one is stored.
    return observe(query("SELECT * FROM user_login_entity WHERE userID = ?", userID))
        .filter(list -> !list.isEmpty()).map(list -> list.get(0));
  }

  @Override
  public UserLoginEntity getUserLoginDirectly(String userID) {
    // Room's check that this blocking read is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final List<UserLoginEntity> _result = read(query("SELECT * FROM user_login_entity WHERE userID = ?", userID));
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public Observable<List<UserLoginEntity>> getAll() {
    return observe(query("SELECT * FROM user_login_entity", null));
  }

  @Override
  public Single<List<UserLoginEntity>> getAllSingle() {
    // Unlike getAll, this reads once per subscription and does not follow later changes.
    final RoomSQLiteQuery _statement = query("SELECT * FROM user_login_entity", null);
    return Single.fromCallable(() -> read(_statement));
  }

  @Override
  public Observable<List<UserLoginEntity>> getByName(String userName) {
    return observe(query("SELECT * FROM user_login_entity WHERE userName = ?", userName));
  }

  @Override
  public Single<Integer> count() {
    final RoomSQLiteQuery _statement = query("SELECT COUNT(userID) FROM user_login_entity", null);
    return Single.fromCallable(() -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // COUNT returns one row even on an empty table, where it gives 0. The fallback covers a
        // cursor with no row.
        return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
        _cursor.close();
      }
    });
  }

  @Override
  public Single<Integer> delete(final String userID) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // Compiled fresh on each call and closed in the inner finally, before the transaction
        // ends. The result is the number of rows removed: 1 for a stored userID and 0 otherwise.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM user_login_entity WHERE userID = ?");
        try {
          _stmt.bindString(1, userID);
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          _stmt.close();
        }
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<Long> insert(final UserLoginEntity userLogin) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // OR REPLACE works on the userID key, so inserting a userID that is already stored
        // replaces that row. Returns the rowid.
        final long _result = __insertionAdapterOfUserLoginEntity.insertAndReturnId(userLogin);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<Integer> update(final UserLoginEntity userLogin) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        final int _result = __updateAdapterOfUserLoginEntity.handle(userLogin);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }
}
