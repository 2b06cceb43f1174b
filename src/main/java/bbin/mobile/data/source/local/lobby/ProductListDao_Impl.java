package bbin.mobile.data.source.local.lobby;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for product_list_entity, as Room's processor would write it from ProductListDao's annotations. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductListDao_Impl implements ProductListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductListEntity> __insertionAdapterOfProductListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelKindByDomainCode;

  public ProductListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductListEntity = new EntityInsertionAdapter<ProductListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_list_entity` (`tag`,`domainCode`,`gameType`,`gameKind`,`externalID`,`appName`,`gameHall`,`gameStatus`,`iconPathUrl`,`productType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductListEntity value) {
        stmt.bindString(1, value.getTag());
        stmt.bindString(2, value.getDomainCode());
        stmt.bindString(3, value.getGameType());
        stmt.bindString(4, value.getGameKind());
        if (value.getExternalID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExternalID());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        stmt.bindString(7, value.getGameHall());
        if (value.getGameStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameStatus());
        }
        if (value.getIconPathUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconPathUrl());
        }
        stmt.bindString(10, value.getProductType());
      }
    };
    this.__preparedStmtOfDelKindByDomainCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM product_list_entity WHERE domainCode = ? AND productType = ?";
      }
    };
  }

  @Override
  public LiveData<List<ProductListEntity>> getProductList(final String domainCode, final String gameKind) {
    final String _sql = "SELECT * FROM product_list_entity WHERE domainCode = ? AND productType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (domainCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, domainCode);
    }
    if (gameKind == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, gameKind);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"product_list_entity"}, false, new Callable<List<ProductListEntity>>() {
      @Override
      public List<ProductListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<ProductListEntity> _result = new ArrayList<ProductListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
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
  public Flowable<List<ProductListEntity>> getProductListByFlowable(final String domainCode, final String gameKind) {
    final String _sql = "SELECT * FROM product_list_entity WHERE domainCode = ? AND productType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (domainCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, domainCode);
    }
    if (gameKind == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, gameKind);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"product_list_entity"}, new Callable<List<ProductListEntity>>() {
      @Override
      public List<ProductListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<ProductListEntity> _result = new ArrayList<ProductListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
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
  public ProductListEntity getOrderByProductList(final String domainCode, final String gameType) {
    final String _sql = "SELECT * FROM product_list_entity WHERE domainCode = ? AND gameType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (domainCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, domainCode);
    }
    if (gameType == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, gameType);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      if (_cursor.moveToFirst()) {
        return __entityFromCursor(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delKindByDomainCode(final String domainCode, final String productType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelKindByDomainCode.acquire();
    _stmt.bindString(1, domainCode);
    _stmt.bindString(2, productType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelKindByDomainCode.release(_stmt);
    }
  }

  @Override
  public Single<List<Long>> insertProductList(final List<ProductListEntity> list) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfProductListEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  private ProductListEntity __entityFromCursor(Cursor _cursor) {
    final String _tmpTag = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tag"));
    final String _tmpDomainCode = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "domainCode"));
    final String _tmpGameType = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameType"));
    final String _tmpGameKind = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameKind"));
    final String _tmpExternalID = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "externalID"));
    final String _tmpAppName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "appName"));
    final String _tmpGameHall = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameHall"));
    final String _tmpGameStatus = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus"));
    final String _tmpIconPathUrl = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "iconPathUrl"));
    final String _tmpProductType = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "productType"));
    final ProductListEntity _item = new ProductListEntity(_tmpTag, _tmpDomainCode, _tmpGameType, _tmpGameKind, _tmpExternalID, _tmpAppName, _tmpGameHall, _tmpGameStatus, _tmpIconPathUrl, _tmpProductType);
    return _item;
  }
}
