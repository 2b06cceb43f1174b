/*
 * Keeps one registration form per domain code in register_entity. Converters turns the form into a
 * string on write and back into an object on read. The insert is a deferred Single in its own
 * transaction, and the read is LiveData that reruns whenever register_entity changes while
 * observed.
 */
package bbin.mobile.data.source.local.register;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import bbin.mobile.data.source.local.Converters;

/** Room DAO for register_entity (the form kept as JSON through Converters), as Room's processor would write it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RegisterDao_Impl implements RegisterDao {
  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<RegisterEntity> __insertionAdapterOfRegisterEntity;

  public RegisterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegisterEntity = new EntityInsertionAdapter<RegisterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `register_entity` (`domainCode`,`registerData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegisterEntity value) {
        stmt.bindString(1, value.getDomainCode());
        // The same Converters instance restores this string in getRegisterInfo, so the two
        // conversions must stay inverses.
        stmt.bindString(2, __converters.convertRegisterInitResponse(value.getRegisterData()));
      }
    };
  }

  @Override
  public Single<Long> insertRegisterInfo(final RegisterEntity registerEntity) {
    // Nothing is written until subscription; each subscription inserts once more and emits the row
    // id.
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        final long _result = __insertionAdapterOfRegisterEntity.insertAndReturnId(registerEntity);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public LiveData<RegisterEntity> getRegisterInfo(String domainCode) {
    // Explicit columns pin domainCode to index 0 and registerData to index 1 for the cursor reads
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `domainCode`,`registerData` FROM register_entity WHERE domainCode = ?", 1);
    _statement.bindString(1, domainCode);
    return __db.getInvalidationTracker().createLiveData(new String[]{"register_entity"}, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // With no row for the domain code the LiveData receives null, so observers must allow for
        // it.
        return _cursor.moveToFirst()
            ? new RegisterEntity(_cursor.getString(0), __converters.revertRegisterInitResponse(_cursor.getString(1))) : null;
      } finally {
        _cursor.close();
      }
    });
  }
}
