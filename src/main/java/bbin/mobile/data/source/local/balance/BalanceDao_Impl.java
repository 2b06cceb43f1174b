/*
 * Stores and reads each member's wallet balances in balance_entity through Room. The constructor
 * builds one insertion adapter that writes rows with INSERT OR REPLACE, keyed by uid. replaceAll
 * deletes a member's rows and inserts the new list through that adapter. The one-shot and live
 * reads both use query, which binds the member id into a pooled statement, and read, which maps
 * each cursor row to a BalanceEntity. Nothing touches the database until the Single is subscribed
 * or the LiveData becomes active.
 */
package bbin.mobile.data.source.local.balance;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for balance_entity, as Room's processor would write it:
 * CREATE TABLE IF NOT EXISTS `balance_entity` (`uid` TEXT NOT NULL, `userID` TEXT NOT NULL,
 * `gameKind` TEXT NOT NULL, `balance` TEXT NOT NULL, `gameTypeName` TEXT NOT NULL,
 * `gameTypeNameCN` TEXT NOT NULL, `gameTypeNameEN` TEXT NOT NULL, `gameTypeNameTW` TEXT NOT NULL,
 * `maintain` INTEGER NOT NULL, PRIMARY KEY(`uid`)).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BalanceDao_Impl implements BalanceDao {
  private final RoomDatabase __db;

  // Every insert reuses this adapter. uid is the primary key and the statement is INSERT OR
  // REPLACE, so inserting a balance whose uid already exists, under any member, overwrites that
  // row instead of failing.
  private final EntityInsertionAdapter<BalanceEntity> __insertionAdapterOfBalanceEntity;

  public BalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBalanceEntity = new EntityInsertionAdapter<BalanceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `balance_entity` (`uid`,`userID`,`gameKind`,`balance`,`gameTypeName`,`gameTypeNameCN`,`gameTypeNameEN`,`gameTypeNameTW`,`maintain`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Parameters are numbered from 1 in createQuery's column order. Every text value goes
      // through bindString, and maintain is stored as 1 for true and 0 for false.
      @Override
      public void bind(SupportSQLiteStatement stmt, BalanceEntity value) {
        stmt.bindString(1, value.getUid());
        stmt.bindString(2, value.getUserID());
        stmt.bindString(3, value.getGameKind());
        stmt.bindString(4, value.getBalance());
        stmt.bindString(5, value.getGameTypeName());
        stmt.bindString(6, value.getGameTypeNameCN());
        stmt.bindString(7, value.getGameTypeNameEN());
        stmt.bindString(8, value.getGameTypeNameTW());
        stmt.bindLong(9, value.getMaintain() ? 1 : 0);
      }
    };
  }

  @Override
  public Single<List<Long>> replaceAll(final String userID, final List<BalanceEntity> balances) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The delete and the insert share this transaction. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back, so the
        // member keeps the old rows.
        __db.beginTransaction();
        try {
          final SupportSQLiteStatement _delete = __db.compileStatement("DELETE FROM balance_entity WHERE userID = ?");
          try {
            _delete.bindString(1, userID);
            _delete.executeUpdateDelete();
          } finally {
            _delete.close();
          }
          // Returns one SQLite row id per entity, in the order of balances. An empty list still
          // deletes the member's rows and returns an empty list.
          List<Long> _result = __insertionAdapterOfBalanceEntity.insertAndReturnIdsList(balances);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<BalanceEntity>> getBalances(String userID) {
    // The statement is bound once, when getBalances is called, and each subscription re-runs that
    // same query.
    final RoomSQLiteQuery _statement = query(userID);
    return Single.fromCallable(new Callable<List<BalanceEntity>>() {
      @Override
      public List<BalanceEntity> call() throws Exception {
        return read(_statement);
      }
    });
  }

  @Override
  public LiveData<List<BalanceEntity>> getBalancesLive(String userID) {
    final RoomSQLiteQuery _statement = query(userID);
    // Watches the whole balance_entity table, so a write for any member makes an active observer
    // re-run the query for this userID.
    return __db.getInvalidationTracker().createLiveData(new String[]{"balance_entity"}, false, new Callable<List<BalanceEntity>>() {
      @Override
      public List<BalanceEntity> call() throws Exception {
        return read(_statement);
      }
    });
  }

  private static RoomSQLiteQuery query(String userID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM balance_entity WHERE userID = ?", 1);
    _statement.bindString(1, userID);
    return _statement;
  }

  // Columns are looked up by name, so the table's column order does not matter, but a missing
  // column throws. A stored maintain of 0 reads back as false and any other number as true.
  private List<BalanceEntity> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _userID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _gameKind = CursorUtil.getColumnIndexOrThrow(_cursor, "gameKind");
      final int _balance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeName");
      final int _nameCN = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeNameCN");
      final int _nameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeNameEN");
      final int _nameTW = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeNameTW");
      final int _maintain = CursorUtil.getColumnIndexOrThrow(_cursor, "maintain");
      final List<BalanceEntity> _result = new ArrayList<BalanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new BalanceEntity(_cursor.getString(_uid), _cursor.getString(_userID), _cursor.getString(_gameKind),
            _cursor.getString(_balance), _cursor.getString(_name), _cursor.getString(_nameCN), _cursor.getString(_nameEN),
            _cursor.getString(_nameTW), _cursor.getInt(_maintain) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
