/*
 * Saves and observes each member's transfer list in transfer_list_entity, with one row per userID.
 * The whole TransferListResponse is written as one text column through Converters and rebuilt into
 * an object when read. Inserts wait for subscription and run in a transaction. The query is bound
 * once to a userID, and RxRoom reruns it whenever the table changes.
 */
package bbin.mobile.data.source.local.deposit;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import bbin.mobile.data.api.deposit.TransferListResponse;
import bbin.mobile.data.source.local.Converters;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for transfer_list_entity, as Room's processor would write it from DepositDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DepositDao_Impl implements DepositDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransferListEntity> __insertionAdapterOfTransferListEntity;

  private final Converters __converters = new Converters();

  public DepositDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransferListEntity = new EntityInsertionAdapter<TransferListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `transfer_list_entity` (`userID`,`transferList`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferListEntity value) {
        stmt.bindString(1, value.getUserID());
        // Both values are bound as text without a null check; the Kotlin entity declares both
        // non-null.
        stmt.bindString(2, __converters.convertTransferListResponse(value.getTransferList()));
      }
    };
  }

  @Override
  public Single<Long> insertTransferList(final TransferListEntity transferList) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, the transaction ends without the success mark, so nothing is
          // written and the Single fails with that error.
          final long _result = __insertionAdapterOfTransferListEntity.insertAndReturnId(transferList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<TransferListEntity> getTransferList(final String userID) {
    final String _sql = "SELECT * FROM transfer_list_entity WHERE userID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userID binds NULL, which equals no key under =, so the query then finds no row.
    if (userID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userID);
    }
    return RxRoom.createObservable(__db, false, new String[]{"transfer_list_entity"}, new Callable<TransferListEntity>() {
      @Override
      public TransferListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Only the first row is read; userID is the key, so there is at most one. With no
          // matching row the callable returns null.
          if (_cursor.moveToFirst()) {
            return __entityFromCursor(_cursor);
          }
          return null;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of the query shares the statement bound above, so it is handed back only when
      // this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private TransferListEntity __entityFromCursor(Cursor _cursor) {
    // Columns are found by name because the query selects *; getColumnIndexOrThrow throws if a
    // column is missing.
    final String _tmpUserID = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userID"));
    final TransferListResponse _tmpTransferList = __converters.revertTransferListResponse(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "transferList")));
    final TransferListEntity _item = new TransferListEntity(_tmpUserID, _tmpTransferList);
    return _item;
  }
}
