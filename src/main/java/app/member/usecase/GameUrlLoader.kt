package app.member.usecase

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.common.GameRequestParams
import app.login.LoginRepository
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.basic.MemberUrlEntity
import app.member.MemberInteractor

class GameUrlLoader(
    private val userRepo: LoginRepository,
    private val memberInteractor: MemberInteractor
) {
    /**
     * Opened as a page, not a game (the title bar is shown); a null title becomes an empty string. Query parameters are the
     * login-check set built from the current session.
     */
    fun buildGameConfig(url: String, title: String?): Observable<GameConfig> {
        return userRepo.getSessionInfo()
            .flatMapObservable(SessionGameConfigMapper(url, title))
    }

    /**
     * Uses the login parameter set rather than the login-check set; like buildGameConfig, the
     * page is not a game.
     */
    fun buildGameConfigWithTitle(url: String, title: String): Observable<GameConfig> {
        return userRepo.getSessionInfo()
            .flatMapObservable(SessionTitleGameConfigMapper(url, title))
    }

    /**
     * Emits one config per member URL entity. The session is not read here.
     */
    fun getMemberGameConfig(webKey: String): Observable<GameConfig> {
        return memberInteractor.getMemberUrlInfo(webKey)
            .map(MemberUrlGameConfigMapper.instance)
    }

    private class SessionGameConfigMapper(
        private val url: String,
        private val title: String?
    ) : io.reactivex.functions.Function<SessionInfo, ObservableSource<GameConfig>> {
        override fun apply(sessionInfo: SessionInfo): ObservableSource<GameConfig> {
            return Observable.just(
                GameConfig(
                    url = url,
                    cookies = GameRequestParams.getLoginCheckParams(sessionInfo),
                    isGame = false,
                    titleName = title ?: ""
                )
            )
        }
    }

    private class SessionTitleGameConfigMapper(
        private val url: String,
        private val title: String
    ) : io.reactivex.functions.Function<SessionInfo, ObservableSource<GameConfig>> {
        override fun apply(sessionInfo: SessionInfo): ObservableSource<GameConfig> {
            return Observable.just(
                GameConfig(
                    url,
                    GameRequestParams.getLoginParams(sessionInfo),
                    false,
                    titleName = title
                )
            )
        }
    }

    /**
     * Title is fixed; isGame is left at the GameConfig default.
     */
    private class MemberUrlGameConfigMapper : io.reactivex.functions.Function<MemberUrlEntity, GameConfig> {
        override fun apply(memberUrlEntity: MemberUrlEntity): GameConfig {
            return GameConfig(
                url = memberUrlEntity.url,
                cookies = emptyMap(),
                titleName = "CG Pay"
            )
        }

        companion object {
            /**
             * Holds no state, so one shared instance serves every call.
             */
            val instance = MemberUrlGameConfigMapper()
        }
    }

}
