/*
 * Stores news_entity rows over a RoomDatabase. insertNews writes a whole list in one transaction
 * once subscribed. getNews gives Room's invalidation tracker a query that reruns whenever
 * news_entity changes while observed. deleteNews removes one msgDataName group on the calling
 * thread.
 */
package bbin.mobile.data.source.local.news;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** Room DAO for news_entity, as Room's processor would write it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news_entity` (`id`,`msgDataName`,`message`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getMsgDataName());
        stmt.bindString(3, value.getMessage());
      }
    };
  }

  @Override
  public Single<List<Long>> insertNews(final List<NewsEntity> news) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // All rows go in one transaction, so a failure on any entity rolls back the whole batch;
        // the row ids come back in the list's order.
        final List<Long> _result = __insertionAdapterOfNewsEntity.insertAndReturnIdsList(news);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public LiveData<List<NewsEntity>> getNews(String msgDataName) {
    // The columns are named explicitly, so positions 0, 1 and 2 match the NewsEntity constructor's
    // id, msgDataName and message.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `id`,`msgDataName`,`message` FROM news_entity WHERE msgDataName = ?", 1);
    _statement.bindString(1, msgDataName);
    return __db.getInvalidationTracker().createLiveData(new String[]{"news_entity"}, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new NewsEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2)));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    });
  }

  @Override
  public void deleteNews(String msgDataName) {
    __db.assertNotSuspendingTransaction();
    // The delete statement is compiled anew on each call rather than taken from a shared slot.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM news_entity WHERE msgDataName = ?");
    _stmt.bindString(1, msgDataName);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The nested finally blocks close the statement even when endTransaction throws, and any
      // error from closing is dropped.
      try {
        __db.endTransaction();
      } finally {
        try {
          _stmt.close();
        } catch (Exception ignored) {
        }
      }
    }
  }
}
