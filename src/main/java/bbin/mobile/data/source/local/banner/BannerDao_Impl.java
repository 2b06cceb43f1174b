/*
 * Persists a site's home banners in banner_entity through Room, keeping the nested subGameId as
 * JSON text that Gson writes and parses. The insert and the live read both use the COLUMNS list,
 * so bind and read work by position rather than by column name. insertBanner runs in a transaction
 * only when subscribed, and getBanner yields LiveData that refreshes when the table changes.
 * deleteAll runs at once on the caller's thread.
 */
package bbin.mobile.data.source.local.banner;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import bbin.mobile.data.api.home.banner.BannerRotate;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for banner_entity, as Room's processor would write it (subGameId kept as JSON; the
 * CREATE statement stands in AppDatabase.TABLES).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl implements BannerDao {
  // This order fixes every position below. bind's array and read's cursor indexes 0 to 10 must
  // follow it; for example, subGameId sits at index 3.
  private static final String COLUMNS = "`id`,`title`,`domainCode`,`subGameId`,`imgUrlTw`,`imgUrlCn`,`imgUrlUs`,`openLink`,`path`,`openType`,`delay`";

  private final RoomDatabase __db;

  private final Gson __gson = new Gson();

  private final EntityInsertionAdapter<BannerEntity> __insertionAdapterOfBannerEntity;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerEntity = new EntityInsertionAdapter<BannerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banner_entity` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerEntity value) {
        // Built in COLUMNS order. A null subGameId is kept as SQL NULL rather than being
        // serialized.
        final String[] values = {value.getId(), value.getTitle(), value.getDomainCode(),
            value.getSubGameId() == null ? null : __gson.toJson(value.getSubGameId()), value.getImgUrlTw(), value.getImgUrlCn(),
            value.getImgUrlUs(), value.getOpenLink(), value.getPath(), value.getOpenType(), value.getDelay()};
        // Parameter numbers start at 1, so values[i] binds to parameter i + 1. Each null field
        // becomes SQL NULL and the rest are bound as text.
        for (int i = 0; i < values.length; i++) {
          if (values[i] == null) {
            stmt.bindNull(i + 1);
          } else {
            stmt.bindString(i + 1, values[i]);
          }
        }
      }
    };
  }

  private List<BannerEntity> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<BannerEntity> _result = new ArrayList<BannerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 3 holds the JSON written by bind. NULL there gives a null subGameId, and text
        // that Gson cannot parse makes the read throw.
        final String subGameId = _cursor.getString(3);
        _result.add(new BannerEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2),
            subGameId == null ? null : __gson.fromJson(subGameId, BannerRotate.SubGameId.class), _cursor.getString(4),
            _cursor.getString(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9),
            _cursor.getString(10)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Single<List<Long>> insertBanner(final List<BannerEntity> banners) {
    // Rows with an existing id are replaced. The ids returned are SQLite row ids, one per banner.
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfBannerEntity.insertAndReturnIdsList(banners);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public LiveData<List<BannerEntity>> getBanner(String domainCode) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM banner_entity WHERE domainCode = ?", 1);
    _statement.bindString(1, domainCode);
    // Selecting COLUMNS explicitly keeps the positions that read expects. While the LiveData is
    // observed, any change to banner_entity re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"banner_entity"}, false, () -> read(_statement));
  }

  @Override
  public void deleteAll() {
    // Runs synchronously on the calling thread and removes the banners of every site, not only one
    // domainCode.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM banner_entity");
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
