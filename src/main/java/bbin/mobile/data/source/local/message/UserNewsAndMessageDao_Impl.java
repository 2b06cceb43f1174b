/*
 * Carries out the message and news storage over a RoomDatabase through a few shared helpers. query
 * builds pooled read statements, and readMsgs and readNews turn a cursor into entity lists.
 * execute runs a single-statement delete in a transaction, and insert wraps an insertion adapter
 * in a deferred Single. The LiveData reads hand their statement to Room's invalidation tracker,
 * which reruns readMsgs or readNews whenever the named table changes while observed. MSG_COLUMNS
 * drives both the message insert SQL and the message cursor reads.
 */
package bbin.mobile.data.source.local.message;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for user_msg_entity and user_news_entity, as Room's processor would write it (the
 * tables' CREATE statements stand in AppDatabase.TABLES).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserNewsAndMessageDao_Impl implements UserNewsAndMessageDao {
  // The column order here binds both sides together: bind fills placeholders in this order, and
  // readMsgs maps cursor columns back to the UserMsgEntity constructor in the same order. Adding
  // or moving a column means changing all three together.
  private static final String MSG_COLUMNS = "`msgId`,`isBanned`,`subject`,`content`,`detailContent`,`startTime`,`dateTo`,`readStatus`,`msgType`,`userID`,`canReply`,`dataSource`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserMsgEntity> __insertionAdapterOfUserMsgEntity;

  private final EntityInsertionAdapter<UserNewsEntity> __insertionAdapterOfUserNewsEntity;

  public UserNewsAndMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMsgEntity = new EntityInsertionAdapter<UserMsgEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_msg_entity` (" + MSG_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMsgEntity value) {
        // msgId takes placeholder 1 as a number, and the eleven text fields follow with texts[i]
        // going to placeholder i + 2. So isBanned lands on 2 and dataSource (i = 10) on 12, the
        // last of the twelve.
        stmt.bindLong(1, value.getMsgId());
        final String[] texts = {value.isBanned(), value.getSubject(), value.getContent(), value.getDetailContent(),
            value.getStartTime(), value.getDateTo(), value.getReadStatus(), value.getMsgType(), value.getUserID(),
            value.getCanReply(), value.getDataSource()};
        for (int i = 0; i < texts.length; i++) {
          stmt.bindString(i + 2, texts[i]);
        }
      }
    };
    this.__insertionAdapterOfUserNewsEntity = new EntityInsertionAdapter<UserNewsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_news_entity` (`createTime`,`contents`,`userID`,`latest`,`history`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserNewsEntity value) {
        stmt.bindString(1, value.getCreateTime());
        stmt.bindString(2, value.getContents());
        stmt.bindString(3, value.getUserID());
        // Booleans are stored as 1 or 0, which is what the latest = 1 and history = 1 deletes and
        // the != 0 test in readNews expect.
        stmt.bindLong(4, value.getLatest() ? 1 : 0);
        stmt.bindLong(5, value.getHistory() ? 1 : 0);
      }
    };
  }

  // Acquires a pooled statement sized for one argument and binds arg at position 1 when arg is
  // non-null; with a null arg nothing is bound.
  private static RoomSQLiteQuery query(String sql, String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    return _statement;
  }

  private List<UserMsgEntity> readMsgs(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Stripping the backticks and splitting on commas turns MSG_COLUMNS into the twelve bare
      // names, so "`msgId`,`isBanned`" becomes ["msgId", "isBanned"]. A name missing from the
      // cursor makes getColumnIndexOrThrow throw.
      final String[] names = MSG_COLUMNS.replace("`", "").split(",");
      final int[] index = new int[names.length];
      for (int i = 0; i < names.length; i++) {
        index[i] = CursorUtil.getColumnIndexOrThrow(_cursor, names[i]);
      }
      final List<UserMsgEntity> _result = new ArrayList<UserMsgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // index[0] is msgId, read as an int; each other column is read as a string in MSG_COLUMNS
        // order.
        _result.add(new UserMsgEntity(_cursor.getInt(index[0]), _cursor.getString(index[1]), _cursor.getString(index[2]),
            _cursor.getString(index[3]), _cursor.getString(index[4]), _cursor.getString(index[5]), _cursor.getString(index[6]),
            _cursor.getString(index[7]), _cursor.getString(index[8]), _cursor.getString(index[9]), _cursor.getString(index[10]),
            _cursor.getString(index[11])));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private List<UserNewsEntity> readNews(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _createTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _contents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _userID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _latest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _history = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      final List<UserNewsEntity> _result = new ArrayList<UserNewsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new UserNewsEntity(_cursor.getString(_createTime), _cursor.getString(_contents), _cursor.getString(_userID),
            _cursor.getInt(_latest) != 0, _cursor.getInt(_history) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs one update or delete statement inside its own transaction, committed only when
  // executeUpdateDelete returns. Only an Integer arg is bound, at position 1; a null arg binds
  // nothing, as used by the statements with no placeholder.
  private void execute(String sql, Object arg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    if (arg instanceof Integer) {
      _stmt.bindLong(1, (Integer) arg);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // Nothing touches the database until the Single is subscribed. Each subscription then runs the
  // insert in its own transaction and emits the row id from insertAndReturnId.
  private <T> Single<Long> insert(final EntityInsertionAdapter<T> adapter, final T entity) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        final long _result = adapter.insertAndReturnId(entity);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<Long> insertUserMsg(final UserMsgEntity msg) {
    return insert(__insertionAdapterOfUserMsgEntity, msg);
  }

  @Override
  public LiveData<List<UserMsgEntity>> getUserMsgByUserId(String userID) {
    final RoomSQLiteQuery _statement = query("SELECT * FROM user_msg_entity WHERE userID = ? ORDER BY startTime DESC", userID);
    // While the LiveData has active observers, the tracker reruns readMsgs after each change to
    // user_msg_entity, reusing the same bound statement every time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_msg_entity"}, false, () -> readMsgs(_statement));
  }

  @Override
  public void deleteByMsgId(int msgId) {
    // The int msgId is boxed to an Integer, the one type execute binds.
    execute("DELETE FROM user_msg_entity WHERE msgId = ?", msgId);
  }

  @Override
  public void deleteMsgAll() {
    execute("DELETE FROM user_msg_entity", null);
  }

  @Override
  public Single<Long> insertNews(final UserNewsEntity news) {
    return insert(__insertionAdapterOfUserNewsEntity, news);
  }

  @Override
  public LiveData<List<UserNewsEntity>> getNewsByUserId(String userID) {
    final RoomSQLiteQuery _statement = query("SELECT * FROM user_news_entity WHERE userID = ? ORDER BY createTime DESC", userID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_news_entity"}, false, () -> readNews(_statement));
  }

  @Override
  public UserNewsEntity getNewsByCreateTimeDirectly(String createTime) {
    final RoomSQLiteQuery _statement = query("SELECT * FROM user_news_entity WHERE createTime = ?", createTime);
    try {
      final List<UserNewsEntity> _result = readNews(_statement);
      // createTime is the table's primary key, so at most one row comes back; an empty result
      // yields null.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public void deleteNewsAllByLatest() {
    execute("DELETE FROM user_news_entity WHERE latest = 1", null);
  }

  @Override
  public void deleteNewsAllByHistory() {
    execute("DELETE FROM user_news_entity WHERE history = 1", null);
  }
}
