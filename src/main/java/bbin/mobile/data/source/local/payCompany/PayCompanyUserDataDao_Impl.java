/*
 * Keeps one row per member in pay_company_user_data_entity. Converters folds the bank list into a
 * single text column on write and unfolds it on read. Both methods return Singles that touch the
 * database only on subscription. The read fails with EmptyResultSetException rather than emitting
 * null when the member has no row.
 */
package bbin.mobile.data.source.local.payCompany;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import bbin.mobile.data.source.local.Converters;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for pay_company_user_data_entity, as Room's processor would write it from PayCompanyUserDataDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PayCompanyUserDataDao_Impl implements PayCompanyUserDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PayCompanyUserDataEntity> __insertionAdapterOfPayCompanyUserDataEntity;

  // One Converters instance serves both the insert adapter and __entityFromCursor, so the same
  // pair of conversions is used in each direction.
  private final Converters __converters = new Converters();

  public PayCompanyUserDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayCompanyUserDataEntity = new EntityInsertionAdapter<PayCompanyUserDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pay_company_user_data_entity` (`userId`,`listRecentBank`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayCompanyUserDataEntity value) {
        stmt.bindString(1, value.getUserId());
        // convertOrderList turns the list into the stored string, and revertOrderList in
        // __entityFromCursor must undo exactly this.
        stmt.bindString(2, __converters.convertOrderList(value.getListRecentBank()));
      }
    };
  }

  @Override
  public Single<PayCompanyUserDataEntity> getPayCompanyUserData(final String userID) {
    final String _sql = "SELECT * FROM pay_company_user_data_entity WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userID binds SQL NULL, and since userId = NULL is never true in SQL, that query
    // always ends in EmptyResultSetException.
    if (userID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userID);
    }
    return Single.fromCallable(new Callable<PayCompanyUserDataEntity>() {
      @Override
      public PayCompanyUserDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Only the first row is read; userId is the primary key, so there is at most one.
          if (_cursor.moveToFirst()) {
            return __entityFromCursor(_cursor);
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, so each
      // subscription to the same Single can rerun the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> insertPayCompanyUserData(final PayCompanyUserDataEntity payCompanyUserData) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // REPLACE on the userId key means saving again for the same member overwrites the
          // earlier bank list.
          final long _result = __insertionAdapterOfPayCompanyUserDataEntity.insertAndReturnId(payCompanyUserData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  private PayCompanyUserDataEntity __entityFromCursor(Cursor _cursor) {
    final String _tmpUserId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId"));
    final List<String> _tmpListRecentBank = __converters.revertOrderList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "listRecentBank")));
    final PayCompanyUserDataEntity _item = new PayCompanyUserDataEntity(_tmpUserId, _tmpListRecentBank);
    return _item;
  }
}
