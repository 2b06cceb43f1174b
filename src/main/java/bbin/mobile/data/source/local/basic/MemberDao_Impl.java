/*
 * Stores and reads member records in five SQLite tables through Room: basic member data, member
 * URLs keyed by webkey, mail info, common info and push-switch settings. The constructor builds
 * one insertion adapter per table. Each adapter binds an entity's fields to an INSERT OR REPLACE
 * statement, and the shared converters turn the nested response objects into strings and back.
 * Writes run inside a database transaction, either at once on the caller's thread or deferred in
 * an RxJava Single until it is subscribed. Reads bind their key into a pooled RoomSQLiteQuery and
 * map the first matching row back into an entity. They are exposed as LiveData or Observable
 * streams that re-query when their table changes, as a one-shot Single, or as a blocking call.
 */
package bbin.mobile.data.source.local.basic;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import bbin.mobile.data.api.member.user.CommonInfoResponse;
import bbin.mobile.data.api.member.user.MemberResponse;
import bbin.mobile.data.source.local.Converters;

import java.util.List;
import java.util.concurrent.Callable;

public final class MemberDao_Impl implements MemberDao {
  /**
   * Database that every insert, query and transaction in this class runs against; each adapter
   * below is also tied to it when constructed.
   */
  public final RoomDatabase __db;

  /**
   * Writes member_entity rows; used only by insertBasicInfo.
   */
  public final EntityInsertionAdapter __insertionAdapterOfMemberEntity;

  /**
   * One converter instance shared by the member and common-info adapters and by the readers, so a
   * response object and its stored string go through the same pair of conversions.
   */
  public final Converters __converters = new Converters();

  /**
   * These adapters serve insertMemberUrlInfo, insertMailInfo, insertCommonInfo and
   * insertPushSwitch in that order of declaration.
   */
  public final EntityInsertionAdapter __insertionAdapterOfMemberUrlEntity;

  public final EntityInsertionAdapter __insertionAdapterOfMailEntity;

  public final EntityInsertionAdapter __insertionAdapterOfCommonInfoEntity;

  public final EntityInsertionAdapter __insertionAdapterOfPushSwitchEntity;

  /**
   * Builds all five adapters up front, so each insert method only has to open a transaction and
   * hand its entity to the matching adapter.
   */
  public MemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberEntity = new EntityInsertionAdapter<MemberEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts on a key or unique
        // constraint before inserting, so saving the same record twice overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `member_entity`(`account`,`basicData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberEntity value) {
        // Placeholders are 1-based and follow the column list in the SQL, so position 1 is account
        // and position 2 is basicData; a null field is bound as SQL NULL rather than skipped.
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        final String _tmp;
        // The nested member response is stored as one string column; when the converter yields
        // null, the column is written as NULL.
        _tmp = __converters.convertUserResponse(value.getBasicData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfMemberUrlEntity = new EntityInsertionAdapter<MemberUrlEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `member_url_entity`(`webkey`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberUrlEntity value) {
        if (value.getWebkey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebkey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
      }
    };
    this.__insertionAdapterOfMailEntity = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns, bound below in exactly this order; adding or reordering a column means
        // changing both this list and every bind position.
        return "INSERT OR REPLACE INTO `mail_entity`(`userID`,`message`,`status`,`timeNow`,`maintain`,`emailAddress`,`emailStatus`,`unfreezeTime`,`dateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getTimeNow() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeNow());
        }
        if (value.getMaintain() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaintain());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmailAddress());
        }
        // emailStatus is a primitive, so it has no null check and is widened to a long for
        // binding; it is read back with getInt in getMailInfo.
        stmt.bindLong(7, value.getEmailStatus());
        if (value.getUnfreezeTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnfreezeTime());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateTime());
        }
      }
    };
    this.__insertionAdapterOfCommonInfoEntity = new EntityInsertionAdapter<CommonInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `common_info_entity`(`userID`,`dataCommonInfo`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonInfoEntity value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        final String _tmp;
        // Same pattern as basicData: the common-info response becomes a single string column, or
        // NULL.
        _tmp = __converters.convertCommonInfoResponse(value.getDataCommonInfo());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPushSwitchEntity = new EntityInsertionAdapter<PushSwitchEntity>(__db) {
      @Override
      public String createQuery() {
        // This table name is not in the snake_case used by the other tables; getPushSwitch queries
        // the same literal name, so both must change together.
        return "INSERT OR REPLACE INTO `PushSwitchEntity`(`userID`,`swMain`,`swAccount`,`swOffer`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushSwitchEntity value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getSwMain() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSwMain());
        }
        if (value.getSwAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSwAccount());
        }
        if (value.getSwOffer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSwOffer());
        }
      }
    };
  }

  /**
   * Nothing is written until the returned Single is subscribed, and each subscription inserts
   * again; the emitted value is the SQLite row id of the inserted row.
   */
  @Override
  public Single<Long> insertBasicInfo(final MemberEntity basic) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, endTransaction runs without setTransactionSuccessful having been
        // called, so the transaction is rolled back and the error reaches the subscriber.
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfMemberEntity.insertAndReturnId(basic);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns an observable holder that re-runs the lookup whenever member_entity changes while it
   * has active observers; a missing account yields a null value rather than an error.
   */
  @Override
  public LiveData<MemberEntity> getBasicInfo(String account) {
    final String _sql = "SELECT * FROM member_entity WHERE account = ?";
    // The statement is taken from Room's pool with one argument slot and bound once here, so every
    // later re-run reuses the same bound account.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // Tables listed here drive the invalidation; the false flag means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_entity"}, false, new Callable<MemberEntity>() {
      @Override
      public MemberEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfBasicData = CursorUtil.getColumnIndexOrThrow(_cursor, "basicData");
          final MemberEntity _result;
          // Only the first row is read; if the cursor is empty, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final MemberResponse _tmpBasicData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBasicData);
            // Reverses the string stored by convertUserResponse in the insertion adapter back into
            // a response object.
            _tmpBasicData = __converters.revertUserResponse(_tmp);
            _result = new MemberEntity(_tmpAccount,_tmpBasicData);
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the pooled statement is tied to this callable being finalized, because the
      // statement must stay bound for as long as the callable may re-run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and row mapping as getBasicInfo, exposed as an RxJava Observable instead of
   * LiveData.
   */
  @Override
  public Observable<MemberEntity> getBasicInfoByObservable(String account) {
    final String _sql = "SELECT * FROM member_entity WHERE account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // RxRoom runs the callable once on subscription and again after each change to member_entity;
    // when no row matches, the null result is not emitted as an item.
    return RxRoom.createObservable(__db, false, new String[]{"member_entity"}, new Callable<MemberEntity>() {
      @Override
      public MemberEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfBasicData = CursorUtil.getColumnIndexOrThrow(_cursor, "basicData");
          final MemberEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final MemberResponse _tmpBasicData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBasicData);
            _tmpBasicData = __converters.revertUserResponse(_tmp);
            _result = new MemberEntity(_tmpAccount,_tmpBasicData);
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread and returns nothing, unlike the Single-based inserts,
   * so the caller controls threading.
   */
  @Override
  public void insertCommonInfo(final CommonInfoEntity dataCommonInfo) {
    // Room's check that this blocking call is not made from inside a suspending transaction, done
    // before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommonInfoEntity.insert(dataCommonInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Live view of one common-info row: it is re-queried on every change to common_info_entity and
   * holds null while no row has this userID.
   */
  @Override
  public LiveData<CommonInfoEntity> getCommonInfo(String userID) {
    final String _sql = "SELECT * FROM common_info_entity WHERE userID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"common_info_entity"}, false, new Callable<CommonInfoEntity>() {
      @Override
      public CommonInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfDataCommonInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCommonInfo");
          final CommonInfoEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final CommonInfoResponse _tmpDataCommonInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDataCommonInfo);
            _tmpDataCommonInfo = __converters.revertCommonInfoResponse(_tmp);
            _result = new CommonInfoEntity(_tmpUserID,_tmpDataCommonInfo);
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read: the query runs on each subscription, and there is no re-query when the table
   * changes.
   */
  @Override
  public Single<CommonInfoEntity> getCommonInfoSingle(String userID) {
    final String _sql = "SELECT * FROM common_info_entity WHERE userID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    return Single.fromCallable(new Callable<CommonInfoEntity>() {
      @Override
      public CommonInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfDataCommonInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCommonInfo");
          final CommonInfoEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final CommonInfoResponse _tmpDataCommonInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDataCommonInfo);
            _tmpDataCommonInfo = __converters.revertCommonInfoResponse(_tmp);
            _result = new CommonInfoEntity(_tmpUserID,_tmpDataCommonInfo);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an EmptyResultSetException
          // delivered through onError, with the SQL text in the message.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read on the caller's thread that returns null when no row has this userID, instead of
   * raising an error as getCommonInfoSingle does.
   */
  @Override
  public CommonInfoEntity getCommonInfoDirectly(String userID) {
    final String _sql = "SELECT * FROM common_info_entity WHERE userID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs straight away, so the statement is used only within this call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfDataCommonInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCommonInfo");
      final CommonInfoEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final CommonInfoResponse _tmpDataCommonInfo;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataCommonInfo);
        _tmpDataCommonInfo = __converters.revertCommonInfoResponse(_tmp);
        _result = new CommonInfoEntity(_tmpUserID,_tmpDataCommonInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is returned to the pool as soon as the row is read, because nothing refers
      // to it after this method returns.
      _statement.release();
    }
  }

  /**
   * Deferred like insertBasicInfo: the mail row is inserted in its own transaction on each
   * subscription, and its row id is emitted.
   */
  @Override
  public Single<Long> insertMailInfo(final MailEntity mail) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfMailEntity.insertAndReturnId(mail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Streams the first mail_entity row for a userID, re-querying after every change to mail_entity;
   * a userID with no row emits nothing.
   */
  @Override
  public Observable<MailEntity> getMailInfo(String userID) {
    final String _sql = "SELECT * FROM mail_entity WHERE userID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    return RxRoom.createObservable(__db, false, new String[]{"mail_entity"}, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Every column index is resolved by name before reading, so a missing column throws here
          // rather than returning wrong data.
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timeNow");
          final int _cursorIndexOfMaintain = CursorUtil.getColumnIndexOrThrow(_cursor, "maintain");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "emailStatus");
          final int _cursorIndexOfUnfreezeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unfreezeTime");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTimeNow;
            _tmpTimeNow = _cursor.getString(_cursorIndexOfTimeNow);
            final String _tmpMaintain;
            _tmpMaintain = _cursor.getString(_cursorIndexOfMaintain);
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final int _tmpEmailStatus;
            _tmpEmailStatus = _cursor.getInt(_cursorIndexOfEmailStatus);
            final String _tmpUnfreezeTime;
            _tmpUnfreezeTime = _cursor.getString(_cursorIndexOfUnfreezeTime);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            // Constructor arguments follow the same nine-column order as the insert statement.
            _result = new MailEntity(_tmpUserID,_tmpMessage,_tmpStatus,_tmpTimeNow,_tmpMaintain,_tmpEmailAddress,_tmpEmailStatus,_tmpUnfreezeTime,_tmpDateTime);
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The whole list is inserted in one transaction and the ids come back in list order. If any row
   * fails, the transaction ends unsuccessfully and none of the rows are kept. An empty list
   * commits nothing and returns an empty list.
   */
  @Override
  public List<Long> insertMemberUrlInfo(final List<MemberUrlEntity> membeUrlrInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMemberUrlEntity.insertAndReturnIdsList(membeUrlrInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Streams the URL entry for one webkey, re-emitted after each change to member_url_entity;
   * absent webkeys produce no item.
   */
  @Override
  public Observable<MemberUrlEntity> getMemberUrlInfo(String webkey) {
    final String _sql = "SELECT * FROM member_url_entity WHERE webkey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (webkey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, webkey);
    }
    return RxRoom.createObservable(__db, false, new String[]{"member_url_entity"}, new Callable<MemberUrlEntity>() {
      @Override
      public MemberUrlEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWebkey = CursorUtil.getColumnIndexOrThrow(_cursor, "webkey");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final MemberUrlEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpWebkey;
            _tmpWebkey = _cursor.getString(_cursorIndexOfWebkey);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result = new MemberUrlEntity(_tmpWebkey,_tmpUrl);
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the number of rows with a non-null webkey and re-emits after every change to
   * member_url_entity. For example, with three rows, one of them with a NULL webkey, the value is
   * 2.
   */
  @Override
  public Observable<Long> getMemberUrlInfoCount() {
    final String _sql = "SELECT COUNT(`webkey`) FROM member_url_entity";
    // The pooled statement is acquired with zero argument slots, because the count query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"member_url_entity"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          // COUNT reports its value in column 0 of the first row, which is read by position since
          // the column has no stored name.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL in that column is passed on as a null Long instead of being read with
            // getLong.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deferred single-row upsert of the push-switch settings; each subscription inserts once and
   * emits the row id.
   */
  @Override
  public Single<Long> insertPushSwitch(final PushSwitchEntity pushSwitchInfo) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfPushSwitchEntity.insertAndReturnId(pushSwitchInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * One-shot read of the push-switch settings for a userID, run anew on each subscription and not
   * re-run when the table changes.
   */
  @Override
  public Single<PushSwitchEntity> getPushSwitch(String userID) {
    final String _sql = "SELECT * FROM PushSwitchEntity WHERE userID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    return Single.fromCallable(new Callable<PushSwitchEntity>() {
      @Override
      public PushSwitchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfSwMain = CursorUtil.getColumnIndexOrThrow(_cursor, "swMain");
          final int _cursorIndexOfSwAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "swAccount");
          final int _cursorIndexOfSwOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "swOffer");
          final PushSwitchEntity _result;
          // The three switch columns are read as strings in the same order the adapter writes
          // them.
          if(_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpSwMain;
            _tmpSwMain = _cursor.getString(_cursorIndexOfSwMain);
            final String _tmpSwAccount;
            _tmpSwAccount = _cursor.getString(_cursorIndexOfSwAccount);
            final String _tmpSwOffer;
            _tmpSwOffer = _cursor.getString(_cursorIndexOfSwOffer);
            _result = new PushSwitchEntity(_tmpUserID,_tmpSwMain,_tmpSwAccount,_tmpSwOffer);
          } else {
            _result = null;
          }
          // As in getCommonInfoSingle, a missing row becomes an EmptyResultSetException through
          // onError, so subscribers must handle that case instead of expecting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
