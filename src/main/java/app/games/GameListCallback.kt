/*
 * Turns the server's game list reply into a single emission on an RxJava emitter. A reply with
 * status "000" yields its codes mapped to GameType. Any other status, or a network failure, yields
 * an empty array. Every path completes the stream without signalling an error.
 */
package app.games

import io.reactivex.ObservableEmitter
import app.game.GameType
import app.room.api.GameListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameListCallback(private val emitter: ObservableEmitter<Array<GameType>>) : Callback<GameListResponse> {
    override fun onResponse(call: Call<GameListResponse>, response: Response<GameListResponse>) {
        if (response.body()?.status == "000") {
            val games = response.body()!!.data!!.map { code ->
                var game = GameType.fromCode(code)
                // Codes that GameType does not recognise become GameType.Unknown, so the array
                // keeps one entry per code.
                if (game == null) {
                    game = GameType.Unknown
                }

                game
            }.toTypedArray()

            emitter.onNext(games)
            emitter.onComplete()
        } else {
            emitter.onNext(emptyArray())
            emitter.onComplete()
        }
    }

    override fun onFailure(call: Call<GameListResponse>, t: Throwable) {
        emitter.onNext(emptyArray())
        emitter.onComplete()
    }
}
