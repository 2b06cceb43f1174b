/*
 * Keeps activity labels in activity_label_entity, keyed by id. The shared column list fixes both
 * the insert's parameter order and the positions the LiveData read uses to build each label.
 * Inserts run in a transaction once subscribed. The read is recomputed whenever the table changes,
 * and deleteAll empties the table at once on the calling thread.
 */
package bbin.mobile.data.source.local.gameLabelInfo;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Room DAO for activity_label_entity, as Room's processor would write it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActicityLabelDao_Impl implements ActicityLabelDao {
  private static final String COLUMNS = "`id`,`gameKind`,`title`,`type`,`currency`,`startDate`,`endDate`,`blockHall`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActivityLabelEntity> __insertionAdapterOfActivityLabelEntity;

  public ActicityLabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityLabelEntity = new EntityInsertionAdapter<ActivityLabelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `activity_label_entity` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityLabelEntity value) {
        // id takes parameter 1, and the seven text members take 2 to 8 in COLUMNS order, for
        // example gameKind at 2 and blockHall at 8. They are bound without null checks because the
        // Kotlin entity makes them non-null.
        stmt.bindLong(1, value.getId());
        final String[] texts = {value.getGameKind(), value.getTitle(), value.getType(), value.getCurrency(),
            value.getStartDate(), value.getEndDate(), value.getBlockHall()};
        for (int i = 0; i < texts.length; i++) {
          stmt.bindString(i + 2, texts[i]);
        }
      }
    };
  }

  @Override
  public Single<List<Long>> insertGameLabelInfo(final List<ActivityLabelEntity> labels) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // Labels whose id is already stored are replaced; if any insert throws, the whole list is
        // rolled back.
        final List<Long> _result = __insertionAdapterOfActivityLabelEntity.insertAndReturnIdsList(labels);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public LiveData<List<ActivityLabelEntity>> getGameLabelInfo() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM activity_label_entity", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_label_entity"}, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final List<ActivityLabelEntity> _result = new ArrayList<ActivityLabelEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // Cursor positions follow COLUMNS: id at 0 read as an int, then the text members at 1 to
          // 7.
          _result.add(new ActivityLabelEntity(_cursor.getInt(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3),
              _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7)));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Compiles a new statement on each call and closes it after the transaction ends. An
    // IOException while closing is ignored, so it cannot replace the delete's own outcome.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM activity_label_entity");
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
}
