/*
 * Keeps game-kind-to-short-name rows in game_name_mapping_entity, keyed by gameKind. Inserting a
 * list waits until subscription and runs in one transaction. getAll emits the whole table on
 * subscription and again after each change to it.
 */
package bbin.mobile.data.source.local.gameNameMapping;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** Room DAO for game_name_mapping_entity, as Room's processor would write it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameNameMappingDao_Impl implements GameNameMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameNameMappingEntity> __insertionAdapterOfGameNameMappingEntity;

  public GameNameMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameNameMappingEntity = new EntityInsertionAdapter<GameNameMappingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `game_name_mapping_entity` (`gameKind`,`nameAbb`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameNameMappingEntity value) {
        // gameKind is the key and is bound without a null check; a missing nameAbb is stored as
        // SQL NULL and read back as null.
        stmt.bindString(1, value.getGameKind());
        if (value.getNameAbb() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameAbb());
        }
      }
    };
  }

  @Override
  public Single<List<Long>> insertAll(final List<GameNameMappingEntity> mappings) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // A mapping for a gameKind that is already stored replaces the old short name; a failure
        // on any row rolls back the whole list.
        final List<Long> _result = __insertionAdapterOfGameNameMappingEntity.insertAndReturnIdsList(mappings);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Observable<List<GameNameMappingEntity>> getAll() {
    // One statement serves every rerun of the query; positions 0 and 1 in the loop match the two
    // columns named here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `gameKind`,`nameAbb` FROM game_name_mapping_entity", 0);
    return RxRoom.createObservable(__db, false, new String[]{"game_name_mapping_entity"}, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final List<GameNameMappingEntity> _result = new ArrayList<GameNameMappingEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new GameNameMappingEntity(_cursor.getString(0), _cursor.getString(1)));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    });
  }
}
