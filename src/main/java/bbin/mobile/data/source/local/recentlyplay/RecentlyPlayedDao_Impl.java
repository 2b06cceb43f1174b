/*
 * Saves and loads recently played game rows in the recently_played_entity table through the Room
 * database passed to the constructor. Inserts bind ten columns through one adapter that replaces
 * conflicting rows, and run in a transaction inside a deferred Single that emits the new row ID.
 * Reads pick one user's rows, newest timestamp first, and map each cursor row back to an entity,
 * also inside a Single.
 */
package bbin.mobile.data.source.local.recentlyplay;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentlyPlayedDao_Impl implements RecentlyPlayedDao {
  // Database that the insert transaction and the query both run against; the insertion adapter is
  // bound to it too.
  public final RoomDatabase __db;

  // Holds the insert statement and the mapping of an entity onto its ten placeholders.
  public final EntityInsertionAdapter<RecentlyPlayedEntity> __insertionAdapterOfRecentlyPlayedEntity;

  public RecentlyPlayedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyPlayedEntity = new EntityInsertionAdapter<RecentlyPlayedEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key replace the existing one
        // instead of failing. The column order must match the indexes used in bind.
        return "INSERT OR REPLACE INTO `recently_played_entity`(`gameTag`,`userID`,`gameKind`,`gameType`,`externalID`,`appName`,`gameHall`,`gameStatus`,`iconPathUrl`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyPlayedEntity value) {
        // Each String field is checked first so that null is stored as SQL NULL through bindNull.
        if (value.getGameTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameTag());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        if (value.getGameKind() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameKind());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGameType());
        }
        if (value.getExternalID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExternalID());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getGameHall() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGameHall());
        }
        if (value.getGameStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameStatus());
        }
        if (value.getIconPathUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconPathUrl());
        }
        // timestamp is a primitive long, so it is bound directly with no null check;
        // getRecentlyPlayed sorts on this value.
        stmt.bindLong(10, value.getTimestamp());
      }
    };
  }

  @Override
  public Single<Long> insert(final RecentlyPlayedEntity recentlyPlayed) {
    // The insert runs only when Single runs the Callable, and each run commits one row in its own
    // transaction.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite rowid of the inserted row, which the Single emits
          // after the commit.
          long _result = __insertionAdapterOfRecentlyPlayedEntity.insertAndReturnId(recentlyPlayed);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // ORDER BY timestamp DESC puts the largest timestamp first, so rows stamped 100, 300 and 200
  // come back as 300, 200, 100. A null userID matches no rows, since = NULL is never true in SQL.
  @Override
  public Single<List<RecentlyPlayedEntity>> getRecentlyPlayed(String userID) {
    final String _sql = "SELECT * FROM recently_played_entity WHERE userID = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Single.fromCallable runs the query again for each subscriber and reuses the statement bound
    // above, so every run sees the same userID but the current table contents.
    return Single.fromCallable(new Callable<List<RecentlyPlayedEntity>>() {
      @Override
      public List<RecentlyPlayedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfGameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTag");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfGameKind = CursorUtil.getColumnIndexOrThrow(_cursor, "gameKind");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
          final int _cursorIndexOfExternalID = CursorUtil.getColumnIndexOrThrow(_cursor, "externalID");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfGameHall = CursorUtil.getColumnIndexOrThrow(_cursor, "gameHall");
          final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
          final int _cursorIndexOfIconPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPathUrl");
          // A missing column makes getColumnIndexOrThrow fail at once instead of reading a wrong
          // index.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<RecentlyPlayedEntity> _result = new ArrayList<RecentlyPlayedEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentlyPlayedEntity _item;
            final String _tmpGameTag;
            _tmpGameTag = _cursor.getString(_cursorIndexOfGameTag);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpGameKind;
            _tmpGameKind = _cursor.getString(_cursorIndexOfGameKind);
            final String _tmpGameType;
            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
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
            final long _tmpTimestamp;
            // timestamp is read with getLong to match the long value bound on insert.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new RecentlyPlayedEntity(_tmpGameTag,_tmpUserID,_tmpGameKind,_tmpGameType,_tmpExternalID,_tmpAppName,_tmpGameHall,_tmpGameStatus,_tmpIconPathUrl,_tmpTimestamp);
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
        // because each new subscription reruns it.
        _statement.release();
      }
    });
  }
}
