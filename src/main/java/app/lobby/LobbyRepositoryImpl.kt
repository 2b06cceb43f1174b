/*
 * Serves lobby data by reading cached rows through the DAOs, or by fetching from LobbyApi and
 * writing the results into the DAOs. Read methods mostly pass DAO streams or API calls straight
 * through, and a few map stored entities into response types. The insert methods share one
 * pattern: fetch from the API, flatten the response into entity lists stamped with the current
 * domain code from AppConfig, and often delete the rows for that scope before inserting and
 * emitting row IDs. A "guest" user ID and the API hall group flag in shared preferences cut some
 * paths short. Stored casino order game strings are parsed back into nested lists by
 * getCasinoOrderEntity.
 */
package app.lobby

import androidx.lifecycle.LiveData
import app.di.AppConfig
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.api.lobby.BBActivityResponse
import bbin.mobile.data.api.lobby.BlockChainResponse
import bbin.mobile.data.api.lobby.CasinoOrderRequest
import bbin.mobile.data.api.lobby.CasinoOrderResponse
import bbin.mobile.data.api.lobby.ESSportResponse
import bbin.mobile.data.api.lobby.GameBusinessSidResponse
import bbin.mobile.data.api.lobby.GameImgResponse
import bbin.mobile.data.api.lobby.GameLinkRequest
import bbin.mobile.data.api.lobby.LobbyApi
import bbin.mobile.data.api.lobby.MaintainResponse
import bbin.mobile.data.api.lobby.NewBBResponese
import bbin.mobile.data.api.lobby.OneTimeSessionRequest
import bbin.mobile.data.api.lobby.PreActivityRemindRequest
import bbin.mobile.data.api.lobby.PreActivityRemindResponse
import bbin.mobile.data.api.lobby.ProductListRequest
import bbin.mobile.data.api.lobby.SpSportRequest
import bbin.mobile.data.api.lobby.VRLotteryResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.activity.ActivityDao
import bbin.mobile.data.source.local.activity.ActivityEntity
import bbin.mobile.data.source.local.activity.BBActivityDao
import bbin.mobile.data.source.local.activity.BBActivityEntity
import bbin.mobile.data.source.local.activity.PreActivityDao
import bbin.mobile.data.source.local.activity.PreActivityEntity
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryDao
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.data.source.local.casinosort.CasinoOrderDao
import bbin.mobile.data.source.local.casinosort.CasinoOrderEntity
import bbin.mobile.data.source.local.independent.IndependentDao
import bbin.mobile.data.source.local.independent.IndependentEntity
import bbin.mobile.data.source.local.lobby.ProductListDao
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedDao
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import bbin.mobile.data.source.local.recommend.RecommendDao
import bbin.mobile.data.source.local.recommend.RecommendEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Keeps no state of its own beyond the injected API, DAOs and preference source, and reads the
 * domain code from AppConfig on each call rather than caching it.
 */
class LobbyRepositoryImpl(
	private val lobbyApi: LobbyApi,
	private val productListDao: ProductListDao,
	private val casinoCategoryDao: CasinoCategoryDao,
	private val independentDao: IndependentDao,
	private val recommendDao: RecommendDao,
	private val casinoOrderDao: CasinoOrderDao,
	private val recentlyPlayedDao: RecentlyPlayedDao,
	private val activityDao: ActivityDao,
	private val bbActivityDao: BBActivityDao,
	private val sharedSource: SharedPreferenceDataSource,
	private val preActivityDao: PreActivityDao
): LobbyRepository {

	/**
	 * Straight network call with no local caching of the image response.
	 */
	override fun getGameImages(
		userID: String,
		sid: String,
		gameKindList: List<String>
	): Single<GameImgResponse> {
		return lobbyApi.getRecentlyGameImg(
			userID,
			sid,
			gameKindList
		)
	}

	override fun getActivityList(gameKind: String): Observable<List<ActivityListResponse.ActivityEntity>> {
		// Converts each stored activity row to the response type; the domain code stored on the
		// row is not carried into the result.
		return activityDao.getActivityList(gameKind)
			.map {
				it.map { entity ->
					ActivityListResponse.ActivityEntity(
						bossClassID = entity.bossClassID,
						activityID = entity.activityID,
						title = entity.title,
						subTitle = entity.subTitle,
						addDate = entity.addDate,
						sort = entity.sort,
						status = entity.status,
						imgSrc = entity.imgSrc,
						specialUrl = entity.specialUrl
					)
				}
			}
	}

	/**
	 * Same field mapping as getActivityList, but across all game kinds.
	 */
	override fun getActivityListAll(): Observable<List<ActivityListResponse.ActivityEntity>> {
		return activityDao.getAllActivityList()
			.map {
				it.map { entity ->
					ActivityListResponse.ActivityEntity(
						bossClassID = entity.bossClassID,
						activityID = entity.activityID,
						title = entity.title,
						subTitle = entity.subTitle,
						addDate = entity.addDate,
						sort = entity.sort,
						status = entity.status,
						imgSrc = entity.imgSrc,
						specialUrl = entity.specialUrl
					)
				}
			}
	}

	override fun getBBActivities(): Observable<BBActivityEntity> {
		// Scoped to the domain code AppConfig reports at call time.
		return bbActivityDao.getBBActivity(AppConfig.getDomainCode())
	}

	override fun getBlockChain(
		userID: String,
		sid: String
	): Single<BlockChainResponse> {
		return lobbyApi.getBlockChain(
			userID,
			sid
		)
	}

	override fun getCasinoCategories(domainCode: String): Single<List<CasinoCategoryEntity>> {
		// The map returns each list unchanged.
		return casinoCategoryDao.getCasinoCategoryBySingle(domainCode).map { it }
	}

	override fun getCasinoCategoriesLive(domainCode: String): LiveData<List<CasinoCategoryEntity>> {
		return casinoCategoryDao.getCasinoCategory(domainCode) as LiveData<List<CasinoCategoryEntity>>
	}

	override fun getCasinoOrder(
		domainCode: String,
		gameKind: String,
		id: String
	): Single<CasinoOrderResponse.CasinoOrderEntity> {
		// Loads every order for the domain and game kind and keeps those whose id matches. If none
		// match, firstOrNull gives null and the parser returns an entity with empty strings, num 0
		// and games [[]].
		return casinoOrderDao.getCasinoOrderList(domainCode, gameKind)
			.map { it.filter { entity -> entity.id == id } }
			.map { list ->
				val entity = list.firstOrNull()
				getCasinoOrderEntity(entity)
			}
	}

	override fun getCasinoOrderDirectly(
		domainCode: String,
		gameKind: String,
		orderID: String
	): CasinoOrderResponse.CasinoOrderEntity {
		// Blocking variant: the DAO query runs on the caller's thread, and its result goes through
		// the same game string parser.
		return getCasinoOrderEntity(casinoOrderDao.getProductListByOrder(domainCode, gameKind, orderID))
	}

	override fun getCasinoOrders(
		domainCode: String,
		gameKind: String
	): Single<List<CasinoOrderResponse.CasinoOrderEntity>> {
		// Converts every stored row and keeps the order the DAO returns.
		return casinoOrderDao.getCasinoOrderList(domainCode, gameKind)
			.map { list ->
				list.map { entity ->
					getCasinoOrderEntity(entity)
				}
			}
	}

	override fun getDirectIndependent(gameKind: String): IndependentEntity {
		return independentDao.getDirectIndependent(gameKind)
	}

	override fun getESSport(userID: String, sid: String): Observable<ESSportResponse> {
		return lobbyApi.getESportsURL(
			userID,
			sid
		)
	}

	override fun getGameBusinessSid(
		userID: String,
		sid: String,
		gameKind: String,
		type: String?
	): Single<GameBusinessSidResponse> {
		return lobbyApi.getGameBusinessSid(
			userID,
			sid,
			gameKind,
			type
		)
	}

	override fun getGameLink(userID: String, sid: String, request: GameLinkRequest): Single<String> {
		val map = mapOf(
			"domain" to request.domain,
			"gamekind" to request.gamekind,
			"gametype" to request.gametype,
			"client" to request.client,
			"lang" to request.lang
		)
		// Only parameters that are set are sent
		val filteredMap = map.filterValues { it != null } as Map<String, String>
		// retry(2) resubscribes after an error up to two more times, so up to three requests are
		// made before the error reaches the subscriber.
		return lobbyApi.getGameLinkUrl(
			userID,
			sid,
			filteredMap
		).retry(2)
	}

	override fun getIndependent(gameKind: String): Single<IndependentEntity> {
		return independentDao.getIndependent(gameKind)
	}

	override fun getMaintainInfo(
		userID: String,
		sid: String,
		catalog: Int
	): Observable<MaintainResponse> {
		return lobbyApi.getMaintainInfo(
			userID,
			sid,
			catalog
		)
	}

	override fun getNewBBInfo(userID: String, sid: String): Observable<NewBBResponese> {
		return lobbyApi.getNewBBURL(
			userID,
			sid
		)
	}

	override fun getOneTimeSession(
		userID: String,
		sid: String,
		request: OneTimeSessionRequest
	): Single<String> {
		// Same retry policy as getGameLink; the map below returns the value unchanged.
		return lobbyApi.getOneTimeSession(
			userID,
			sid,
			request
		)
			.retry(2)
			.map {
				it
			}
	}

	override fun getOrderByProductList(
		domainCode: String,
		gameType: String
	): ProductListEntity {
		return productListDao.getOrderByProductList(domainCode, gameType)
	}

	override fun getPreActivities(): Observable<List<PreActivityEntity>> {
		return preActivityDao.getPreActivityList()
	}

	override fun getProductList(
		domainCode: String,
		gameKind: String
	): LiveData<List<ProductListEntity>> {
		return productListDao.getProductList(domainCode, gameKind)
	}

	override fun getProductListByFlowable(
		domainCode: String,
		gameKind: String
	): Flowable<List<ProductListEntity>> {
		return productListDao.getProductListByFlowable(domainCode, gameKind)
	}

	override fun getPreActivityRemind(
		userID: String,
		sid: String,
		actID: Int
	): Observable<PreActivityRemindResponse> {
		return lobbyApi.sendPreActivityRemind(
			userID,
			sid,
			PreActivityRemindRequest(AppConfig.getDomainCode(), actID)
		)
	}

	override fun getRecentlyPlayed(userID: String): Single<List<RecentlyPlayedEntity>> {
		// Guests have no recently played records
		return if (userID == "guest") {
			// Emits an empty list without querying the table.
			Single.just(emptyList())
		} else {
			recentlyPlayedDao.getRecentlyPlayed(userID)
		}
	}

	override fun getRecommendList(
		category: String,
		gameHall: String
	): Observable<List<RecommendEntity>> {
		return recommendDao.getRecommendList(category, gameHall)
	}

	override fun getRecommendLive(
		category: String,
		gameHall: String
	): LiveData<List<RecommendEntity>> {
		return recommendDao.getCarouselList(category, gameHall)
	}

	override fun getSpSportUrl(
		userID: String,
		sid: String,
		request: SpSportRequest
	): Observable<String> {
		// The response object is reduced to its mobile field.
		return lobbyApi.getSunPlusURL(
			userID,
			sid,
			request
		)
			.map {
				it.mobile
			}
	}

	override fun getVRLottery(
		userID: String,
		sid: String
	): Observable<VRLotteryResponse> {
		return lobbyApi.getVRLotteryURL(
			userID,
			sid
		)
	}

	override fun insertActivityList(
		userID: String,
		sid: String,
		gameKinds: List<String>
	): Single<List<Long>> {
		// Each response group is flattened, and groups with empty listData are dropped before
		// mapping.
		return lobbyApi.getAllActivity(
			userID,
			sid,
			gameKinds
		)
			.flatMap { response ->
				Observable.fromIterable(response.group)
			}
			.filter { group -> group.listData.isNotEmpty() }
			.map { group ->
				val item = group.listData.single()
				// single() throws when a group holds more than one item, which fails the whole
				// Single, so each kept group must carry exactly one activity.
				ActivityEntity(
					domainCode = AppConfig.getDomainCode(),
					bossClassID = item.bossClassID,
					activityID = item.activityID,
					title = item.title,
					subTitle = item.subTitle,
					addDate = item.addDate,
					sort = item.sort,
					status = item.status,
					imgSrc = item.imgSrc,
					specialUrl = item.specialUrl
				)
			}
			.toList()
			.flatMap {
				// Runs only after the API response has been fully collected, so when the request
				// fails the existing rows stay in place.
				activityDao.deleteAll()
				activityDao.insertActivityList(it)
			}
	}

	override fun insertRecommendList(
		userID: String,
		sid: String
	): Single<List<Long>> {
		// For the API hall group, emits a single 0 without calling the API or touching the
		// recommend table.
		return if (sharedSource.isApiHallGroup()) {
			Single.just(listOf(0L))
		} else {
			lobbyApi.getCasinoMenuRecommend(
				userID,
				sid
			)
				.flatMap {
					// Two levels of flattening: the response's groups, then the items inside each
					// group.
					Observable.fromIterable(it.group)
				}
				.flatMap {
					Observable.fromIterable(it.group)
				}
				.map {
					// Each item is tagged with the fixed category "Recommend" and the current
					// domain code, which the recommend queries filter on.
					it.category = "Recommend"
					it.domainCode = AppConfig.getDomainCode()
					it
				}
				.toList()
				.flatMap {
					recommendDao.insertRecommendList(it)
				}
		}
	}

	override fun insertBBActivities(userID: String, sid: String): Observable<Long> {
		// Test accounts store an empty placeholder activity instead of calling the API
		return if (sharedSource.getUserData().isTestAcc && userID != "guest") {
			// The condition also requires a non-guest ID, so a test account logged in as "guest"
			// still takes the API path.
			bbActivityDao
				.insertBBActivity(
					BBActivityEntity(
						AppConfig.getDomainCode(),
						BBActivityResponse("", "", "", "", 0, "", emptyList())
					)
				).toObservable()
		} else {
			lobbyApi.getBBActivity(
				userID,
				sid
			)
				.map {
					// Pairs the API response with the current domain code to form the stored row.
					BBActivityEntity(AppConfig.getDomainCode(), it)
				}
				.flatMap {
					bbActivityDao.insertBBActivity(it).toObservable()
				}
		}
	}

	override fun insertIndependent(
		userID: String,
		sid: String,
		gameKind: String
	): Single<Long> {
		// check throws IllegalStateException when the domain list is empty, failing the Single
		// before domain[0] is read.
		return lobbyApi.getIndependentV2(
			userID,
			sid,
			gameKind,
			AppConfig.getDomainCode()
		)
			.doOnSuccess { response ->
				check(response.domain.isNotEmpty())
			}
			.flatMap { responseDomain ->
				val entity = IndependentEntity(
					productType = gameKind,
					domain = responseDomain.domain[0]
				)
				// Builds a row from the first domain in the response and passes it to
				// insertIndependent before getBatchUrl chooses a domain.
				independentDao.insertIndependent(entity)
				// The domain chosen here is stored by the next step under the same productType,
				// and that insert's row ID is the method's result.
				getBatchUrl(responseDomain.domain)
			}
			.flatMap { domain ->
				independentDao.insertIndependent(
					IndependentEntity(
						productType = gameKind,
						domain = domain
					)
				)
			}
	}

	override fun insertCasinoOrders(
		userID: String,
		sid: String,
		request: CasinoOrderRequest
	): Single<List<Long>> {
		// The menu's order entries become stored rows keyed by the request's domain code and game
		// kind.
		return lobbyApi.getCasinoMenu(
			userID,
			sid,
			request.gameKind
		)
			.flatMap { casinoMenuResponse ->
				Observable.fromIterable(casinoMenuResponse.order)
			}
			.map { order ->
				val entity = CasinoOrderEntity(
					uid = order.uid,
					domainCode = request.domainCode,
					gameKind = request.gameKind,
					id = order.id,
					categoryName = order.categoryName,
					sort = order.sort,
					games = order.games,
					num = order.num
				)
				entity
			}
			.toList()
			.map { list ->
				if (list.isEmpty()) {
					// An empty menu still stores one row, using the request's uid and "Auto"
					// values. When read back, games "Auto,Auto" parse into [["Auto","Auto"]], and
					// num is 2.
					arrayListOf(
						CasinoOrderEntity(
							uid = request.uid,
							domainCode = request.domainCode,
							gameKind = request.gameKind,
							id = "Auto",
							categoryName = "Auto",
							sort = "Auto",
							games = "Auto,Auto",
							num = 2
						)
					)
				} else {
					list
				}
			}
			.map { list ->
				casinoOrderDao.deleteByGameKind(
					domainCode = request.domainCode,
					gameKind = request.gameKind
				)
				list
			}
			.flatMap { list ->
				casinoOrderDao.insertCasinoOrderList(list)
			}
	}

	override fun insertCasinoCarouselList(
		userID: String,
		sid: String
	): Single<Long> {
		// Same API hall group shortcut as insertRecommendList, emitting 0 without a request.
		return if (sharedSource.isApiHallGroup()) {
			Single.just(0L)
		} else {
			lobbyApi.getCasinoCarousel(
				userID,
				sid
			)
				.doOnNext {
					// Clears the stored "Carousel" rows for the current domain when the response
					// arrives, before any of its items are inserted.
					recommendDao.deleteCasinoCarouselList(
						category = "Carousel",
						domainCode = AppConfig.getDomainCode()
					)
				}
				.flatMap { carouselResponse ->
					Observable.fromIterable(carouselResponse.carousel)
				}
				.map { entity ->
					entity.category = "Carousel"
					entity.domainCode = AppConfig.getDomainCode()
					// Items are inserted one at a time inside map, and the result is the count of
					// those inserts, not row IDs.
					recommendDao.insertCasinoCarouselList(entity)
				}
				.toList()
				.map { list ->
					list.size.toLong()
				}
		}
	}

	override fun insertCasinoCategories(
		userID: String,
		sid: String
	): Single<List<Long>> {
		// These variables carry the current category's name, sort and type from the outer stage to
		// the title row and to that category's game rows. This works because the inner
		// fromIterable emits all of a category's games synchronously before the next category
		// arrives.
		var categoryName = ""
		var type = ""
		var sort = ""
		return lobbyApi.getCasinoCategory(
			userID,
			sid
		)
			.doOnNext {
				// Removes the domain's existing categories once the response arrives and before
				// new rows are written.
				casinoCategoryDao.deleteCasinoCategory(AppConfig.getDomainCode())
			}
			.flatMap { response ->
				Observable.fromIterable(response.data)
			}
			.map { data ->
				categoryName = data.categoryName
				sort = data.sort
				type = data.type
				data
			}
			.doOnNext {
				// Title row of the category
				val categoryTitleEntity = CasinoCategoryEntity(
					"${categoryName}${sort}${type}",
					AppConfig.getDomainCode(),
					type,
					sort,
					categoryName,
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					true
				)

				// The title row's tag is name+sort+type. For example, "Slots", "1" and "A" give
				// "Slots1A", and a game with gameType "5001" in that category is tagged
				// "Slots1A5001".
				casinoCategoryDao.insertCasinoCategoryTitle(categoryTitleEntity)
			}
			.flatMap { data ->
				Observable.fromIterable(data.game)
			}
			.map { entity ->
				entity.tag = "${categoryName}${sort}${type}${entity.gameType}"
				entity.domainCode = AppConfig.getDomainCode()
				entity.type = type
				entity.sort = sort
				entity.categoryName = categoryName
				entity
			}
			.toList()
			.flatMap { list ->
				casinoCategoryDao.insertCasinoCategory(list)
			}
	}

	/**
	 * Only these three request fields are sent as query parameters; domainCode is used for the
	 * stored rows.
	 */
	override fun insertProductList(userID: String, sid: String, request: ProductListRequest): Single<List<Long>> {
		val param = mapOf<String, String>(
			"productType" to request.productType,
			"lang" to request.lang,
			"domain" to request.domain
		)
		return lobbyApi.getProductList(
			userID,
			sid,
			param
		)
			.flatMap { product ->
				Observable.fromIterable(product.list)
			}
			.map { productResponse ->
				val entity = ProductListEntity(
					id = productResponse.productName,
					domainCode = request.domainCode,
					productType = request.productType,
					productName = productResponse.productName,
					productIsActive = productResponse.productIsActive,
					productIcon = productResponse.productIcon,
					productBalance = productResponse.productBalance,
					productBalanceDetail = productResponse.productBalanceDetail,
					productSort = productResponse.productSort
				)
				entity
			}
			.toList()
			.map { list ->
				productListDao.delKindByDomainCode(request.domainCode, request.productType)
				list
			}
			.flatMap { list ->
				productListDao.insertProductList(list)
			}
	}

	override fun insertRecentlyPlayed(entity: RecentlyPlayedEntity): Observable<Long> {
		// Guest plays are not recorded, and 0 is emitted in place of a row ID.
		return if (entity.userID == "guest") {
			Observable.just(0L)
		} else {
			recentlyPlayedDao.insert(entity).toObservable()
		}
	}

	override fun insertPreActivities(
		userID: String,
		sid: String
	): Single<List<Long>> {
		return lobbyApi.getCasinoPreActivity(
			userID,
			sid
		)
			.flatMap {
				// Flattens the nested activities.activity list from the response.
				Observable.fromIterable(it.activities.activity)
			}
			.toList()
			.flatMap {
				// Clears every stored pre-activity so that only the latest response remains.
				preActivityDao.deleteAll()
				preActivityDao.insertPreActivityList(it)
			}
	}

	/**
	 * Clears only the activity table; the other DAOs keep their rows.
	 */
	override fun clearAllCache() {
		activityDao.deleteAll()
	}

	override fun getBatchUrl(domainList: List<String>): Single<String> {
		return if (domainList.size > 1) {
			// Resolves with the first domain to emit
			val observable = domainList.map { domain ->
				Observable.just(domain)
					.subscribeOn(Schedulers.io())
					.map { it }
			}
			// Each domain is emitted on an io thread, so whichever thread delivers first wins and
			// the chosen domain can differ between calls. The default domainList[0] is used only
			// if nothing is emitted.
			Observable.merge(observable)
				.first(domainList[0])
		} else {
			// With one domain it is returned directly. An empty list throws
			// IndexOutOfBoundsException at the call itself rather than inside the Single;
			// insertIndependent's check keeps its list non-empty.
			Single.just(domainList[0])
		}
	}

	/**
	 * Parses the stored games string: "@" separates groups and "," separates games within a group.
	 * For example "a,b@c@" splits into ["a,b","c",""] and yields [["a","b"],["c"],[]].
	 */
	private fun getCasinoOrderEntity(entity: CasinoOrderEntity?): CasinoOrderResponse.CasinoOrderEntity {
		val games = if (entity?.games?.contains("@") == true) {
			entity.games?.split("@")
		} else {
			// Without "@" the whole string is one group. A null entity or null games gives
			// listOf(null), which becomes [[]].
			listOf(entity?.games)
		}
		val gameList = arrayListOf<List<String>>()
		val iterator = games?.iterator()
		while (iterator?.hasNext() == true) {
			val element = iterator.next()
			if (element?.contains(",") == true) {
				gameList.add(element.split(","))
			} else if (element?.isNotEmpty() == true) {
				gameList.add(listOf(element))
			} else {
				// Both null and empty elements become empty groups, so the group count always
				// matches the number of "@"-separated parts.
				gameList.add(emptyList())
			}
		}
		// Missing fields default to empty strings and num to 0, while sort stays nullable.
		return CasinoOrderResponse.CasinoOrderEntity(
			uid = entity?.uid ?: "",
			domainCode = entity?.domainCode ?: "",
			gameKind = entity?.gameKind ?: "",
			id = entity?.id ?: "",
			categoryName = entity?.categoryName ?: "",
			games = gameList,
			sort = entity?.sort,
			num = entity?.num ?: 0
		)
	}

}
