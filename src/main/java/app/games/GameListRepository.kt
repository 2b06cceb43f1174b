/*
 * Supplies the playable GameType values as an Observable, built from every enum value minus a deny
 * list fetched over Retrofit. The first built list is cached in games, so later subscribers get it
 * at once without a request. fetchRemoteGames hands the HTTP call to GameListCallback, which
 * always completes. As a result, a failed or rejected request gives an empty deny list, and the
 * full list is cached.
 */
package app.games

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.game.GameType
import app.room.RoomManager
import app.room.api.GameTypeApi
import app.tabledata.GameSource
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class GameListRepository : GameSource {

    companion object {
        private var instance: GameSource? = null

        /**
         * Lazily creates one shared instance on the first call, and that instance's base URL is
         * fixed at that moment from RoomManager.isCloud.
         */
        fun getInstance(): GameSource {
            if (instance == null) {
                instance = GameListRepository()
            }

            return instance!!
        }
    }

    private val allGames = GameType.values()
    private var games: Array<GameType>? = null
    private val retrofit: Retrofit

    init {
        // Connecting waits up to 3 seconds, and reading and writing up to 1 second each.
        val client = OkHttpClient().newBuilder().connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.SECONDS).writeTimeout(1, TimeUnit.SECONDS).build()

        retrofit = Retrofit.Builder().client(client).baseUrl(
                if (RoomManager.isCloud) {
                    "https://cloud.tablehost.example/"
                } else {
                    "https://main.tablehost.example/"
                }
        ).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
    }

    override fun getAllGames(): Observable<Array<GameType>> {
        return Observable.create {
            // On a cache hit this emits and completes, and the null check below then skips the
            // rest.
            if (games != null) {
                it.onNext(games!!)
                it.onComplete()
            }

            if (games == null) {
                // When all games are open, no request is made and every GameType is offered.
                if (RoomManager.types.isOpenAllGame) {
                    emitAllGames(it)
                } else {
                    // Drop the games the server reports as disabled
                    fetchRemoteGames().subscribe { disabledGames ->
                        val games = allGames.copyOf()
                        // Example: if the deny list holds one type, the cached array has every
                        // other enum value in declaration order.
                        this.games = games.filter { game -> !disabledGames.contains(game) }.toTypedArray()

                        it.onNext(this.games!!)
                        it.onComplete()
                    }
                }
            }
        }
    }

    private fun emitAllGames(it: ObservableEmitter<Array<GameType>>) {
        games = allGames.copyOf()
        it.onNext(games!!)
        it.onComplete()
    }

    fun fetchRemoteGames(): Observable<Array<GameType>> {
        return Observable.create { emitter ->
            retrofit.create(GameTypeApi::class.java).getDenyList().enqueue(GameListCallback(emitter))
        }
    }
}
