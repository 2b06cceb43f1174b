/*
 * Implements LinkDao. insertLink runs a replacing insert in a transaction once its Single is
 * subscribed. getLink returns a LiveData lookup by domainCode that Room's invalidation tracker
 * reruns whenever link_entity changes while the LiveData is observed.
 */
package bbin.mobile.data.source.local.link;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room DAO for link_entity, as Room's processor would write it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LinkDao_Impl implements LinkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LinkEntity> __insertionAdapterOfLinkEntity;

  public LinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinkEntity = new EntityInsertionAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        // domainCode is LinkEntity's primary key, so storing a link for a code that is already
        // present replaces that row.
        return "INSERT OR REPLACE INTO `link_entity` (`domainCode`,`link`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkEntity value) {
        stmt.bindString(1, value.getDomainCode());
        stmt.bindString(2, value.getLink());
      }
    };
  }

  @Override
  public Single<Long> insertLink(final LinkEntity link) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // Returns the rowid. A throw skips setTransactionSuccessful, so the insert rolls back.
        final long _result = __insertionAdapterOfLinkEntity.insertAndReturnId(link);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public LiveData<LinkEntity> getLink(String domainCode) {
    // The columns are named in the SELECT so the reader below can take them by position: 0 is
    // domainCode and 1 is link.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `domainCode`,`link` FROM link_entity WHERE domainCode = ?", 1);
    _statement.bindString(1, domainCode);
    return __db.getInvalidationTracker().createLiveData(new String[]{"link_entity"}, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // An unknown code or an empty table makes the LiveData hold null.
        return _cursor.moveToFirst() ? new LinkEntity(_cursor.getString(0), _cursor.getString(1)) : null;
      } finally {
        _cursor.close();
      }
    });
  }
}
