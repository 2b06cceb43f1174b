/*
 * Joins remote message calls from MessageApi with the local UserNewsAndMessageDao store. The sync
 * methods fetch the first page, then pull any further pages with blocking calls inside the same
 * map step. They clear the old local rows only when something came back, then tag and insert each
 * item one at a time and collect the inserted Long values into a list. The LiveData getters read
 * straight from the DAO, so they show whatever the sync and delete calls have written.
 */
package app.message

import io.reactivex.Observable
import io.reactivex.Single
import androidx.lifecycle.LiveData

import app.common.toApiBoolean

import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.data.api.message.MessageApi
import bbin.mobile.data.api.message.PersonalAskResponse
import bbin.mobile.data.api.message.PersonalMsgReadRequest
import bbin.mobile.data.api.message.ReplyPersonalMsgRequest
import bbin.mobile.data.api.message.UserMsgDeleteRequest
import bbin.mobile.data.api.message.UserMsgDeleteResponse
import bbin.mobile.data.source.local.message.UserMsgEntity
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao
import bbin.mobile.data.source.local.message.UserNewsEntity

class MessageRepositoryImpl(
        private val messageApi: MessageApi,
        private val messageDao: UserNewsAndMessageDao
) : MessageRepository {
    /**
     * Local rows are removed only when toApiBoolean of the response status is true; otherwise the
     * response still passes through and the stored messages stay.
     */
    override fun deleteUserMsgs(userID: String, sid: String, userMsgs: ArrayList<UserMsgDeleteRequest.UserMsg>): Observable<UserMsgDeleteResponse> {
        return messageApi.deleteUserMsg(userID, sid, UserMsgDeleteRequest(userMsgs)).map { response ->
            if (response.status.toApiBoolean()) {
                userMsgs.forEach {
                    messageDao.deleteByMsgId(it.msg_id)
                }
            }
            response
        }
    }

    override fun getPersonalAsks(userID: String, sid: String): Single<PersonalAskResponse> {

        // Asks for page 1 with 20 items, and the remaining pages are loaded below before the
        // Single emits.
        return messageApi.getPersonalAsk(userID, sid, 1, 20).map { response ->
            val dtoList = response.list
            val dtoTotal = response.totalCount
            val trueTotalCount = dtoTotal
            val apiList = dtoList

            // The page count is (total + 19) / 20 in integer division. A total of 45 gives 64 / 20
            // = 3, so pages 2 and 3 are fetched, while a total of 20 gives 1 and the range is
            // empty. Each extra page blocks with blockingGet on the thread running this map. Its
            // items are appended to the first page's own list, which the copy below then carries.
            if (trueTotalCount > 1) {
                (2..(dtoTotal + 19) / 20).forEach {
                    messageApi.getPersonalAsk(userID, sid, it, 20).blockingGet().let { response1 ->
                        response1.list.forEach {
                            apiList.add(it)
                        }
                    }
                }
            }
            Pair(response, apiList)
        }.map {
            it.first.copy(list = it.second)
        }
    }

    override fun replyPersonalMsg(userID: String, sid: String, request: ReplyPersonalMsgRequest): Single<Any> {
        return messageApi.replyPersonalMsg(userID, sid, request)
    }

    override fun setPersonalMsgRead(userID: String, sid: String, request: PersonalMsgReadRequest): Single<Any> {
        return messageApi.setPersonalMsgRead(userID, sid, request)
    }

    override fun getPersonalAskDetail(userID: String, sid: String, id: String): Single<MyFeedBackContentResponse> {
        // Numbers the conversation entries from 1 in list order, so three entries get FbIndex 1, 2
        // and 3.
        return messageApi.getPersonalAskDetail(userID, sid, id).map { response ->
            var index = 0
            response.conversation.forEach {
                ++index
                it.FbIndex = index
            }
            response
        }

    }

    override fun sendPersonalAsk(userID: String, sid: String, request: ReplyPersonalMsgRequest): Single<Any> {
        return messageApi.sendPersonalAsk(userID, sid, request)
    }

    override fun getNewsLive(userID: String): LiveData<List<UserNewsEntity>> {
        return messageDao.getNewsByUserId(userID)
    }




    /**
     * Pages 2 through totalPage are fetched with blocking calls, so a totalPage of 3 makes two
     * extra requests.
     */
    override fun syncLatestNews(userID: String, sid: String): Single<MutableList<Long>> {
        return messageApi.getLatestNews(userID, sid, 1).map { response ->
            var actualApiList: ArrayList<UserNewsEntity> = arrayListOf()
            val totalPageDto = response.pageData.totalPage
            val trueTotalPage = totalPageDto
            actualApiList.addAll(response.messageData)

            if (trueTotalPage > 1) {
                (2..totalPageDto).forEach {
                    messageApi.getLatestNews(userID, sid, it).blockingGet().let {
                        it.messageData.forEach {
                            actualApiList.add(it)
                        }
                    }
                }
            }

            // Stored latest news is cleared only when the merged list is not empty, so an empty
            // reply leaves the old rows in place.
            if (actualApiList.isNotEmpty()) {
                messageDao.deleteNewsAllByLatest()
            }

            actualApiList
        }.flatMapObservable { Observable.fromIterable(it) }
                .map { newsEnity ->
                    val localNews = messageDao.getNewsByCreateTimeDirectly(newsEnity.createTime)
                    // The delete above has already run before this lookup, because the lookups
                    // start only after the first map step ends. A stored row with the same
                    // createTime lends its history flag.
                    if (localNews != null) {
                       newsEnity.history = localNews.history
                    }
                    // Each item is tagged with the caller's user and marked latest before insert,
                    // and toList gathers the Long values that insertNews emits.
                    newsEnity.userID = userID
                    newsEnity.latest = true
                    newsEnity
                }
                .flatMap { messageDao.insertNews(it).toObservable()}
                .toList()

    }


    /**
     * Mirrors syncLatestNews for old news: it clears rows through deleteNewsAllByHistory, keeps
     * the latest flag from a stored row with the same createTime and marks every item as history.
     */
    override fun syncOldNews(userID: String, sid: String): Single<MutableList<Long>> {
        return messageApi.getOldNews(userID, sid, 1).map { response ->
            var actualApiList: ArrayList<UserNewsEntity> = arrayListOf()
            val totalPageDto = response.pageData.totalPage
            val trueTotalPage = totalPageDto
            actualApiList.addAll(response.messageData)

            if (trueTotalPage > 1) {
                (2..totalPageDto).forEach {
                    messageApi.getOldNews(userID, sid, it).blockingGet().let {
                        it.messageData.forEach {
                            actualApiList.add(it)
                        }
                    }
                }
            }

            if (actualApiList.isNotEmpty()) {
                messageDao.deleteNewsAllByHistory()
            }

            actualApiList
        }.flatMapObservable { Observable.fromIterable(it) }
                .map { newsEnity ->
                    val localNews = messageDao.getNewsByCreateTimeDirectly(newsEnity.createTime)
                    if (localNews != null) {
                        newsEnity.latest = localNews.latest
                    }
                    newsEnity.userID = userID
                    newsEnity.history = true
                    newsEnity
                }
                .flatMap { messageDao.insertNews(it).toObservable()}
                .toList()
    }


    override fun getUserMsgLive(userID: String): LiveData<List<UserMsgEntity>> {
        return messageDao.getUserMsgByUserId(userID)
    }


    /**
     * The isRead flag goes to the server as is. A non-empty reply clears all stored user messages
     * first, and an empty reply deletes nothing and completes with an empty list.
     */
    override fun syncUserMsgDetail(userID: String, sid: String, isRead: Boolean): Single<MutableList<Long>> {

        return messageApi.getUserMsgDetail(userID, sid, isRead).flatMapObservable {
            if (!it.isEmpty()) {
                messageDao.deleteMsgAll()
            }
            // Each server field is then mapped onto UserMsgEntity by hand, with userID taken from
            // the caller rather than from the reply.
            Observable.fromIterable(it)
        }.map { msge ->
            UserMsgEntity(msgId = msge.msg_id,
                isBanned = msge.is_banned,
                subject = msge.title,
                content = msge.content,
                detailContent = msge.detail_content,
                startTime = msge.date_from,
                dateTo = msge.date_to,
                readStatus = msge.is_read,
                msgType = msge.msgType,
                userID = userID,
                canReply = msge.can_reply,
                dataSource = msge.data_source)

        }.flatMap { messageDao.insertUserMsg(it).toObservable()}
                .toList()

    }


}
