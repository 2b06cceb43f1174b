/*
 * Carries out BBActivityDao. Each row holds a domainCode and a BBActivityResponse kept as text:
 * Converters turns the response into that text on insert and parses it back on read. getBBActivity
 * queries again after each change to bb_activity_entity, and insertBBActivity writes only once its
 * Single is subscribed.
 */
package bbin.mobile.data.source.local.activity;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import bbin.mobile.data.api.lobby.BBActivityResponse;
import bbin.mobile.data.source.local.Converters;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for bb_activity_entity, as Room's processor would write it from BBActivityDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BBActivityDao_Impl implements BBActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BBActivityEntity> __insertionAdapterOfBBActivityEntity;

  // One Converters instance serves both the insertion adapter and __entityFromCursor, so both
  // directions use the same mapping.
  private final Converters __converters = new Converters();

  public BBActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBBActivityEntity = new EntityInsertionAdapter<BBActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // The row has only two columns. OR REPLACE swaps out a stored row that clashes on the
        // table's key instead of failing.
        return "INSERT OR REPLACE INTO `bb_activity_entity` (`domainCode`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BBActivityEntity value) {
        stmt.bindString(1, value.getDomainCode());
        // The whole response is bound as one string, so a changed payload rewrites the full
        // column.
        stmt.bindString(2, __converters.convertBBActivityResponse(value.getData()));
      }
    };
  }

  @Override
  public Observable<BBActivityEntity> getBBActivity(final String domainCode) {
    final String _sql = "SELECT * FROM bb_activity_entity WHERE domainCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (domainCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, domainCode);
    }
    return RxRoom.createObservable(__db, false, new String[]{"bb_activity_entity"}, new Callable<BBActivityEntity>() {
      @Override
      public BBActivityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Only the first matching row is read. When there is none, the callable returns null,
          // and RxRoom's Maybe-based wrapper turns that into no emission for that change.
          if (_cursor.moveToFirst()) {
            return __entityFromCursor(_cursor);
          }
          return null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> insertBBActivity(final BBActivityEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the rowid of the written row. The transaction means a failure
          // leaves the table unchanged.
          final long _result = __insertionAdapterOfBBActivityEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  private BBActivityEntity __entityFromCursor(Cursor _cursor) {
    final String _tmpDomainCode = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "domainCode"));
    // The data column is parsed back into a BBActivityResponse by the same Converters.
    final BBActivityResponse _tmpData = __converters.revertBBActivityResponse(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "data")));
    final BBActivityEntity _item = new BBActivityEntity(_tmpDomainCode, _tmpData);
    return _item;
  }
}
