/*
 * Persists each domain's lobby configuration and its three menus through Room. Writes go through
 * INSERT OR REPLACE adapters, and the menu writes run inside a transaction via insertAll. Reads
 * build a pooled one-argument statement with query, turn every row into a String array with rows,
 * and map the arrays to entities by position. Converters turns the configuration into text on the
 * way in and back on the way out. readConfig serves the LiveData, Single and direct reads alike.
 */
package bbin.mobile.data.source.local.config;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import bbin.mobile.data.source.local.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for config_entity (ConfigData kept as JSON through Converters) and the three menu
 * tables, as Room's processor would write it (CREATE statements in AppDatabase.TABLES).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  private final RoomDatabase __db;

  // convertList turns ConfigData into the text stored in configData, and readConfig uses
  // revertList to turn it back, so the two must stay inverse.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<ConfigEntity> __insertionAdapterOfConfigEntity;

  private final EntityInsertionAdapter<FooterMenuEntity> __insertionAdapterOfFooterMenuEntity;

  private final EntityInsertionAdapter<MiddleMenuEntity> __insertionAdapterOfMiddleMenuEntity;

  private final EntityInsertionAdapter<SideMenuEntity> __insertionAdapterOfSideMenuEntity;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigEntity = new EntityInsertionAdapter<ConfigEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `config_entity` (`domainCode`,`configData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigEntity value) {
        stmt.bindString(1, value.getDomainCode());
        stmt.bindString(2, __converters.convertList(value.getConfigData()));
      }
    };
    this.__insertionAdapterOfFooterMenuEntity = new EntityInsertionAdapter<FooterMenuEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `footer_menu_entity` (`item`,`domainCode`,`iconPressUrl`,`iconType`,`iconUrl`,`isCustom`,`regex`,`link`,`title`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FooterMenuEntity value) {
        // bindAll numbers its arguments from 1, so this argument order must match createQuery's
        // column list. For example, isCustom, the sixth argument, binds to ?6.
        bindAll(stmt, value.getItem(), value.getDomainCode(), value.getIconPressUrl(), value.getIconType(), value.getIconUrl(),
            value.isCustom(), value.getRegex(), value.getLink(), value.getTitle());
      }
    };
    this.__insertionAdapterOfMiddleMenuEntity = new EntityInsertionAdapter<MiddleMenuEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `middle_menu_entity` (`item`,`domainCode`,`isCustom`,`regex`,`link`,`title`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiddleMenuEntity value) {
        bindAll(stmt, value.getItem(), value.getDomainCode(), value.isCustom(), value.getRegex(), value.getLink(), value.getTitle());
      }
    };
    this.__insertionAdapterOfSideMenuEntity = new EntityInsertionAdapter<SideMenuEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `side_menu_entity` (`item`,`domainCode`,`isCustom`,`regex`,`link`,`title`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SideMenuEntity value) {
        bindAll(stmt, value.getItem(), value.getDomainCode(), value.isCustom(), value.getRegex(), value.getLink(), value.getTitle());
      }
    };
  }

  // Binds values[i] to parameter i + 1 using bindString only, so every column these adapters write
  // is passed as text.
  private static void bindAll(SupportSQLiteStatement stmt, String... values) {
    for (int i = 0; i < values.length; i++) {
      stmt.bindString(i + 1, values[i]);
    }
  }

  // Each call takes a fresh statement from RoomSQLiteQuery's pool. rows releases it afterwards, so
  // one statement serves one query.
  private static RoomSQLiteQuery query(String sql, String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    _statement.bindString(1, arg);
    return _statement;
  }

  /** Each row's columns in table order. */
  private List<String[]> rows(RoomSQLiteQuery _statement) {
    // Reads every column as a String by position, in the SELECT list's order. An empty result
    // gives an empty list, and the statement is released once the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String[]> _result = new ArrayList<String[]>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String[] row = new String[_cursor.getColumnCount()];
        for (int i = 0; i < row.length; i++) {
          row[i] = _cursor.getString(i);
        }
        _result.add(row);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private ConfigEntity readConfig(String domainKey) {
    // query is called inside readConfig, so each LiveData refresh or Single run gets a new
    // statement rather than one that rows has already released.
    final List<String[]> _rows = rows(query("SELECT `domainCode`,`configData` FROM config_entity WHERE domainCode = ?", domainKey));
    // Column 0 is domainCode and column 1 is configData, following the SELECT list. No row gives
    // null, and only the first row is used.
    return _rows.isEmpty() ? null : new ConfigEntity(_rows.get(0)[0], __converters.revertList(_rows.get(0)[1]));
  }

  // Inserts the whole list in one transaction, so a failure on any entity rolls back the rows
  // inserted before it.
  private <T> void insertAll(EntityInsertionAdapter<T> adapter, List<? extends T> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert((Iterable<T>) entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Compiles a new statement on each call and runs it in its own transaction. An error while
  // closing the statement is ignored.
  private void execute(String sql) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public Single<Long> insertConfig(final ConfigEntity config) {
    // Nothing is written until the Single is subscribed. It then emits the new row's SQLite row
    // id.
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try {
        final long _result = __insertionAdapterOfConfigEntity.insertAndReturnId(config);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public LiveData<ConfigEntity> getConfig(final String domainKey) {
    // While observed, re-runs readConfig whenever config_entity changes, and emits null if the
    // domain's row is missing.
    return __db.getInvalidationTracker().createLiveData(new String[]{"config_entity"}, false, () -> readConfig(domainKey));
  }

  @Override
  public Single<ConfigEntity> getConfigforSingle(final String domainKey) {
    // A missing row becomes an EmptyResultSetException, so the Single errors instead of emitting
    // null.
    return Single.fromCallable(() -> {
      final ConfigEntity _result = readConfig(domainKey);
      if (_result == null) {
        throw new EmptyResultSetException("Query returned empty result set: config_entity " + domainKey);
      }
      return _result;
    });
  }

  @Override
  public ConfigEntity getDirectConfig(String domainKey) {
    // Queries on the calling thread.
    return readConfig(domainKey);
  }

  @Override
  public void insertFooterMenu(List<FooterMenuEntity> menus) {
    insertAll(__insertionAdapterOfFooterMenuEntity, menus);
  }

  @Override
  public void insertMiddleMenu(List<MiddleMenuEntity> menus) {
    insertAll(__insertionAdapterOfMiddleMenuEntity, menus);
  }

  @Override
  public void insertSideMenu(List<SideMenuEntity> menus) {
    insertAll(__insertionAdapterOfSideMenuEntity, menus);
  }

  @Override
  public List<FooterMenuEntity> getFooterMenuDirectly(String domainKey) {
    final List<FooterMenuEntity> _result = new ArrayList<FooterMenuEntity>();
    // r[0] to r[8] follow this SELECT list, which is also the order in which they are passed to
    // FooterMenuEntity's constructor.
    for (String[] r : rows(query("SELECT `item`,`domainCode`,`iconPressUrl`,`iconType`,`iconUrl`,`isCustom`,`regex`,`link`,`title` FROM footer_menu_entity WHERE domainCode = ?", domainKey))) {
      _result.add(new FooterMenuEntity(r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8]));
    }
    return _result;
  }

  @Override
  public List<MiddleMenuEntity> getMiddleMenuDirectly(String domainKey) {
    final List<MiddleMenuEntity> _result = new ArrayList<MiddleMenuEntity>();
    for (String[] r : rows(query("SELECT `item`,`domainCode`,`isCustom`,`regex`,`link`,`title` FROM middle_menu_entity WHERE domainCode = ?", domainKey))) {
      _result.add(new MiddleMenuEntity(r[0], r[1], r[2], r[3], r[4], r[5]));
    }
    return _result;
  }

  // Like the footer and middle reads, builds entities by position from this method's own SELECT
  // list. A domain with no rows gives an empty list.
  @Override
  public List<SideMenuEntity> getSideMenuDirectly(String domainKey) {
    final List<SideMenuEntity> _result = new ArrayList<SideMenuEntity>();
    for (String[] r : rows(query("SELECT `regex`,`domainCode`,`isCustom`,`item`,`link`,`title` FROM side_menu_entity WHERE domainCode = ?", domainKey))) {
      _result.add(new SideMenuEntity(r[0], r[1], r[2], r[3], r[4], r[5]));
    }
    return _result;
  }

  // Clears the footer menu of every domain, synchronously, in a single transaction.
  @Override
  public void deleteAllFooterMenuInfo() {
    execute("DELETE FROM footer_menu_entity");
  }

  @Override
  public void deleteAllMiddleMenuInfo() {
    execute("DELETE FROM middle_menu_entity");
  }

  @Override
  public void deleteAllSideMenuInfo() {
    execute("DELETE FROM side_menu_entity");
  }
}
