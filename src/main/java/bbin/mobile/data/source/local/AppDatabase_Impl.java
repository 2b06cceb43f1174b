package bbin.mobile.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import bbin.mobile.data.source.local.basic.MemberDao;
import bbin.mobile.data.source.local.basic.MemberDao_Impl;
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryDao;
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryDao_Impl;
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedDao;
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedDao_Impl;
import bbin.mobile.data.source.local.balance.BalanceDao;
import bbin.mobile.data.source.local.balance.BalanceDao_Impl;
import bbin.mobile.data.source.local.config.ConfigDao;
import bbin.mobile.data.source.local.config.ConfigDao_Impl;
import bbin.mobile.data.source.local.domain.DomainDao;
import bbin.mobile.data.source.local.domain.DomainDao_Impl;
import bbin.mobile.data.source.local.login.UserLoginDao;
import bbin.mobile.data.source.local.login.UserLoginDao_Impl;
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao;
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao_Impl;
import bbin.mobile.data.source.local.banner.BannerDao;
import bbin.mobile.data.source.local.banner.BannerDao_Impl;
import bbin.mobile.data.source.local.link.LinkDao;
import bbin.mobile.data.source.local.link.LinkDao_Impl;
import bbin.mobile.data.source.local.news.NewsDao;
import bbin.mobile.data.source.local.news.NewsDao_Impl;
import bbin.mobile.data.source.local.gameLabelInfo.ActicityLabelDao;
import bbin.mobile.data.source.local.gameLabelInfo.ActicityLabelDao_Impl;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao_Impl;
import bbin.mobile.data.source.local.lobbyType.LobbyTypeDao;
import bbin.mobile.data.source.local.lobbyType.LobbyTypeDao_Impl;
import bbin.mobile.data.source.local.defaultData.DefaultDataDao;
import bbin.mobile.data.source.local.defaultData.DefaultDataDao_Impl;
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingDao;
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingDao_Impl;
import bbin.mobile.data.source.local.register.RegisterDao;
import bbin.mobile.data.source.local.register.RegisterDao_Impl;
import bbin.mobile.data.source.local.deposit.DepositDao;
import bbin.mobile.data.source.local.deposit.DepositDao_Impl;
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataDao;
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataDao_Impl;
import bbin.mobile.data.source.local.activity.ActivityDao;
import bbin.mobile.data.source.local.activity.ActivityDao_Impl;
import bbin.mobile.data.source.local.activity.BBActivityDao;
import bbin.mobile.data.source.local.activity.BBActivityDao_Impl;
import bbin.mobile.data.source.local.activity.PreActivityDao;
import bbin.mobile.data.source.local.activity.PreActivityDao_Impl;
import bbin.mobile.data.source.local.casinosort.CasinoOrderDao;
import bbin.mobile.data.source.local.casinosort.CasinoOrderDao_Impl;
import bbin.mobile.data.source.local.independent.IndependentDao;
import bbin.mobile.data.source.local.independent.IndependentDao_Impl;
import bbin.mobile.data.source.local.lobby.ProductListDao;
import bbin.mobile.data.source.local.lobby.ProductListDao_Impl;
import bbin.mobile.data.source.local.recommend.RecommendDao;
import bbin.mobile.data.source.local.recommend.RecommendDao_Impl;
import bbin.mobile.data.source.local.deposit.DepositDao;
import bbin.mobile.data.source.local.deposit.DepositDao_Impl;
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataDao;
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataDao_Impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * What Room's processor would generate for AppDatabase (Room finds it by the "_Impl" suffix):
 * the open helper that creates, checks and drops the tables, the invalidation tracker over them,
 * and one DAO of each kind, made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private static final String IDENTITY_HASH = "p01-app-database-23";

  private volatile MemberDao _memberDao;

  private volatile CasinoCategoryDao _casinoCategoryDao;

  private volatile RecentlyPlayedDao _recentlyPlayedDao;

  private volatile DomainDao _domainDao;

  private volatile BalanceDao _balanceDao;

  private volatile UserLoginDao _userLoginDao;

  private volatile ConfigDao _configDao;

  private volatile UserNewsAndMessageDao _messageDao;

  private volatile BannerDao _bannerDao;

  private volatile LinkDao _linkDao;

  private volatile NewsDao _newsDao;

  private volatile ActicityLabelDao _activityLabelDao;

  private volatile DefaultDataImgDao _defaultDataImgDao;

  private volatile LobbyTypeDao _lobbyTypeDao;

  private volatile DefaultDataDao _defaultDataDao;

  private volatile GameNameMappingDao _gameNameMappingDao;

  private volatile RegisterDao _registerDao;

  private volatile ActivityDao _activityDao;

  private volatile BBActivityDao _bbActivityDao;

  private volatile PreActivityDao _preActivityDao;

  private volatile CasinoOrderDao _casinoOrderDao;

  private volatile IndependentDao _independentDao;

  private volatile ProductListDao _productListDao;

  private volatile RecommendDao _recommendDao;

  private volatile DepositDao _depositDao;

  private volatile PayCompanyUserDataDao _payCompanyUserDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String create : TABLES.values()) {
          _db.execSQL(create);
        }
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String table : TABLES.keySet()) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table must stand with the columns its CREATE statement names.
        for (Map.Entry<String, String> table : TABLES.entrySet()) {
          final Set<String> found = TableInfo.read(_db, table.getKey()).columns.keySet();
          for (String part : table.getValue().split("\\(", 2)[1].split(", ")) {
            if (part.startsWith("`") && !found.contains(part.substring(1, part.indexOf('`', 1)))) {
              return new RoomOpenHelper.ValidationResult(false, table.getKey() + " lacks " + part);
            }
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES.keySet().toArray(new String[0]));
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES.keySet()) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MemberDao memberDao() {
    if (_memberDao != null) {
      return _memberDao;
    }
    synchronized (this) {
      if (_memberDao == null) {
        _memberDao = new MemberDao_Impl(this);
      }
      return _memberDao;
    }
  }

  @Override
  public CasinoCategoryDao casinoCategoryDao() {
    if (_casinoCategoryDao != null) {
      return _casinoCategoryDao;
    }
    synchronized (this) {
      if (_casinoCategoryDao == null) {
        _casinoCategoryDao = new CasinoCategoryDao_Impl(this);
      }
      return _casinoCategoryDao;
    }
  }

  @Override
  public RecentlyPlayedDao recentlyPlayedDao() {
    if (_recentlyPlayedDao != null) {
      return _recentlyPlayedDao;
    }
    synchronized (this) {
      if (_recentlyPlayedDao == null) {
        _recentlyPlayedDao = new RecentlyPlayedDao_Impl(this);
      }
      return _recentlyPlayedDao;
    }
  }

  @Override
  public DomainDao domainDao() {
    synchronized (this) {
      if (_domainDao == null) {
        _domainDao = new DomainDao_Impl(this);
      }
      return _domainDao;
    }
  }

  @Override
  public BalanceDao balanceDao() {
    synchronized (this) {
      if (_balanceDao == null) {
        _balanceDao = new BalanceDao_Impl(this);
      }
      return _balanceDao;
    }
  }

  @Override
  public UserLoginDao userLoginDao() {
    synchronized (this) {
      if (_userLoginDao == null) {
        _userLoginDao = new UserLoginDao_Impl(this);
      }
      return _userLoginDao;
    }
  }

  @Override
  public ConfigDao configDao() {
    synchronized (this) {
      if (_configDao == null) {
        _configDao = new ConfigDao_Impl(this);
      }
      return _configDao;
    }
  }

  @Override
  public UserNewsAndMessageDao messageDao() {
    synchronized (this) {
      if (_messageDao == null) {
        _messageDao = new UserNewsAndMessageDao_Impl(this);
      }
      return _messageDao;
    }
  }
  @Override
  public BannerDao bannerDao() {
    synchronized (this) {
      if (_bannerDao == null) {
        _bannerDao = new BannerDao_Impl(this);
      }
      return _bannerDao;
    }
  }

  @Override
  public LinkDao linkDao() {
    synchronized (this) {
      if (_linkDao == null) {
        _linkDao = new LinkDao_Impl(this);
      }
      return _linkDao;
    }
  }

  @Override
  public NewsDao newsDao() {
    synchronized (this) {
      if (_newsDao == null) {
        _newsDao = new NewsDao_Impl(this);
      }
      return _newsDao;
    }
  }

  @Override
  public ActicityLabelDao activityLabelDao() {
    synchronized (this) {
      if (_activityLabelDao == null) {
        _activityLabelDao = new ActicityLabelDao_Impl(this);
      }
      return _activityLabelDao;
    }
  }

  @Override
  public DefaultDataImgDao defaultDataImgDao() {
    synchronized (this) {
      if (_defaultDataImgDao == null) {
        _defaultDataImgDao = new DefaultDataImgDao_Impl(this);
      }
      return _defaultDataImgDao;
    }
  }

  @Override
  public LobbyTypeDao lobbyTypeDao() {
    synchronized (this) {
      if (_lobbyTypeDao == null) {
        _lobbyTypeDao = new LobbyTypeDao_Impl(this);
      }
      return _lobbyTypeDao;
    }
  }

  @Override
  public DefaultDataDao defaultDataDao() {
    synchronized (this) {
      if (_defaultDataDao == null) {
        _defaultDataDao = new DefaultDataDao_Impl(this);
      }
      return _defaultDataDao;
    }
  }

  @Override
  public GameNameMappingDao gameNameMappingDao() {
    synchronized (this) {
      if (_gameNameMappingDao == null) {
        _gameNameMappingDao = new GameNameMappingDao_Impl(this);
      }
      return _gameNameMappingDao;
    }
  }

  @Override
  public RegisterDao registerDao() {
    synchronized (this) {
      if (_registerDao == null) {
        _registerDao = new RegisterDao_Impl(this);
      }
      return _registerDao;
    }
  }

  @Override
  public ActivityDao activityDao() {
    synchronized (this) {
      if (_activityDao == null) {
        _activityDao = new ActivityDao_Impl(this);
      }
      return _activityDao;
    }
  }

  @Override
  public BBActivityDao bbActivityDao() {
    synchronized (this) {
      if (_bbActivityDao == null) {
        _bbActivityDao = new BBActivityDao_Impl(this);
      }
      return _bbActivityDao;
    }
  }

  @Override
  public PreActivityDao preActivityDao() {
    synchronized (this) {
      if (_preActivityDao == null) {
        _preActivityDao = new PreActivityDao_Impl(this);
      }
      return _preActivityDao;
    }
  }

  @Override
  public CasinoOrderDao casinoOrderDao() {
    synchronized (this) {
      if (_casinoOrderDao == null) {
        _casinoOrderDao = new CasinoOrderDao_Impl(this);
      }
      return _casinoOrderDao;
    }
  }

  @Override
  public IndependentDao independentDao() {
    synchronized (this) {
      if (_independentDao == null) {
        _independentDao = new IndependentDao_Impl(this);
      }
      return _independentDao;
    }
  }

  @Override
  public ProductListDao productListDao() {
    synchronized (this) {
      if (_productListDao == null) {
        _productListDao = new ProductListDao_Impl(this);
      }
      return _productListDao;
    }
  }

  @Override
  public RecommendDao recommendDao() {
    synchronized (this) {
      if (_recommendDao == null) {
        _recommendDao = new RecommendDao_Impl(this);
      }
      return _recommendDao;
    }
  }

  @Override
  public DepositDao depositDao() {
    synchronized (this) {
      if (_depositDao == null) {
        _depositDao = new DepositDao_Impl(this);
      }
      return _depositDao;
    }
  }

  @Override
  public PayCompanyUserDataDao payCompanyUserDataDao() {
    synchronized (this) {
      if (_payCompanyUserDataDao == null) {
        _payCompanyUserDataDao = new PayCompanyUserDataDao_Impl(this);
      }
      return _payCompanyUserDataDao;
    }
  }
}
