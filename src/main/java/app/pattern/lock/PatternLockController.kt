/*
 * Drives a pattern-lock screen as a small state machine. It listens to a LockPatternView, moves
 * through PatternStep values and reports each step to a PatternStepListener. In create mode the
 * user draws twice while a mirror view echoes the first drawing, and a matching second drawing is
 * written to private SharedPreferences. Verify and member modes compare each drawing with the
 * pattern loaded from there. Set the mode first, then attach the views and set the listener, and
 * only then call start(), because goToState uses all of them.
 */
package app.pattern.lock

import android.content.Context
import android.view.View
import app.pattern.lock.PatternLockController.PatternStep.*
import bbin.mobile.extension.view.LockPatternView
import bbin.mobile.extension.view.SubLockPatternView
import timber.log.Timber

/**
 * 負責solve
 * LockPatternView 連線結束時間，
 * 分配輸入流程， 將歷史輸入存放於controller中
 * 等流程等次數確認，最後將圖紋儲存於SharedPreferences中。
 * 初始化時會從SharedPreferences讀取正確圖紋。
 *
 */
class PatternLockController(private val context: Context): LockPatternView.OnPatternListener {
    /**
     * Chosen by setCreateMode or setVerifyMode; defaults to create.
     */
    private var mode = MODE_CREATE

    /**
     * Set by start(); after that the mode setters throw.
     */
    private var initialized = false

    /**
     * The file name and key locate the saved pattern string in private SharedPreferences; the
     * remaining constants are the mode codes.
     */
    companion object {
        const val SHARE_SP_FILE_NAME = "PatternLock"

        const val SHARE_SP_PATTERN_KEY = "PatternLockKey"

        const val MODE_CREATE = 0

        const val MODE_MEMBER = 1

        const val MODE_VERIFY = 2
    }

    private lateinit var mListener: PatternStepListener

    lateinit var mLockPatternView: LockPatternView

    lateinit var mSubLockPatternView : SubLockPatternView

    /**
     * state is the current step. nextState is the create-mode step (FIRST or SECOND) to go back to
     * after a too-short drawing.
     */
    private var state:PatternStep = START
    private var nextState:PatternStep = FIRST

    /**
     * answerPattern is loaded only by start() in member and verify modes, so comparing against it
     * before then throws an uninitialized-property error.
     */
    private lateinit var firstPattern: String
    private lateinit var answerPattern: List<LockPatternView.Cell>

    /**
     * Registers this controller as the view's pattern listener and returns itself for chaining.
     */
    fun attachView (view: LockPatternView): PatternLockController {
        mLockPatternView = view
        view.setOnPatternListener (this)
        return this
    }

    /**
     * Always emits START first. Create mode then moves on to FIRST, which also clears the mirror
     * view. Member and verify modes load the stored answer and stay at START.
     */
    fun start() {
        initialized = true
        goToState(START)
        when (mode) {
            MODE_CREATE -> {
                goToState(FIRST)
                nextState = FIRST
            }
            MODE_MEMBER,
            MODE_VERIFY -> {
                answerPattern = loadAnswerPattern()
            }
        }
    }

    /**
     * 設置偵測器，用來通知外部目前狀態。
     */
    fun setListener(listener: PatternStepListener): PatternLockController {
        this.mListener = listener
        return this
    }

    /**
     * Only FAIL switches the view to the Wrong display; every other step shows Correct. The
     * listener is told before state is updated, so inside onStepChanged state still holds the
     * previous step.
     */
    private fun goToState(step: PatternStep) {
        if (step == FAIL ) {
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong)
        } else {
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct)
        }

        if (step in listOf(FIRST)) {
            mSubLockPatternView.reseatView()
        }
        mListener.onStepChanged(step)
        state = step
    }

    /*================LockPatternView.OnPatternListener====================*/

    override fun onPatternCellAdded(cellList: List<LockPatternView.Cell>?) {
        Timber.d("$cellList")
    }

    override fun onPatternDetected(cellList: List<LockPatternView.Cell>?) {
        if (cellList == null) {
            return
        }
        // 檢查挓紋連接格低於3個點時，給提示且跳轉錯誤，
        // 之後點擊畫面回到上次狀態
        if (cellList.size < 3) {
            goToState(LEN_ERROR)
            return
        }

        when (mode) {
            MODE_MEMBER -> {
                if (cellList == answerPattern) {
                    goToState(SUCCESS)
                } else {
                    goToState(FAIL)
                }
            }
            MODE_CREATE -> {
                when (state) {
                    // The first drawing is kept as a string, echoed on the mirror view, and the
                    // main view is cleared for the repeat.
                    FIRST -> {
                        firstPattern = LockPatternView.patternToString(cellList)
                        mSubLockPatternView.setPattern(SubLockPatternView.DisplayMode.Correct, SubLockPatternView.stringToPattern(firstPattern))
                        goToState(SECOND)
                        nextState = SECOND

                        // password keeps this first drawing's value; the second drawing does not
                        // change it.
                        password = LockPatternView.patternToPassword(cellList)
                        resetView()
                    }
                    SECOND -> {
                        val secondPattern = LockPatternView.patternToString(cellList)
                        // The two drawings are compared as strings and only a match is saved. A
                        // mismatch clears both views and waits for onPatternStart to restart from
                        // FIRST.
                        if (secondPattern == firstPattern) {
                            goToState(SUCCESS)
                            savePattern(cellList)
                        } else {
                            goToState(FAIL)
                            resetView()
                            mSubLockPatternView.reseatView()
                        }
                    }
                    else -> {}
                }
            }
            MODE_VERIFY -> {
                // In verify mode password follows every drawing of three or more cells, whether it
                // matches or not.
                password = LockPatternView.patternToPassword(cellList)
                if (cellList == answerPattern) {
                    goToState(VERIFY_SUCCESS)
                } else {
                    goToState(VERIFY_ERROR)
                }
            }
        }
    }

    /**
     * Runs when a new drawing begins and leaves error states. After LEN_ERROR, create mode resumes
     * the step it was on and other modes return to START. After FAIL, create mode restarts at
     * FIRST. All other states are left unchanged.
     */
    override fun onPatternStart() {
        when(state) {
            LEN_ERROR -> {
                if (mode == MODE_CREATE) {
                    goToState(nextState)
                } else {
                    goToState(START)
                }
            }
            FAIL -> {
                if (mode == MODE_CREATE) {
                    goToState(FIRST)
                    nextState = FIRST
                } else {
                    goToState(START)
                }
            }
            else -> {

            }
        }
    }

    fun resetView () {
        mLockPatternView.clearPattern()
    }

    /*================utils====================*/

    private fun savePattern(list: List<LockPatternView.Cell>) {
        // apply() writes in the background. The stored value is the patternToString form, which
        // loadAnswerPattern converts back.
        context.getSharedPreferences(SHARE_SP_FILE_NAME, Context.MODE_PRIVATE).edit().putString(SHARE_SP_PATTERN_KEY,LockPatternView.patternToString(list)).apply()
    }

    fun loadAnswerPattern(): List<LockPatternView.Cell> {
        val str = context.getSharedPreferences(SHARE_SP_FILE_NAME, Context.MODE_PRIVATE).getString(SHARE_SP_PATTERN_KEY, "")
        return LockPatternView.stringToPattern(str)
    }

    /**
     * Readable from outside but written only by create-mode and verify-mode drawings.
     */
    var password = ""
        get
        private set

    enum class PatternStep {
        START, FIRST, SECOND, FAIL, SUCCESS, LEN_ERROR, VERIFY_SUCCESS, VERIFY_ERROR
    }

    /**
     * The mirror view is hidden only in verify mode, so the mode must be set before this call.
     */
    fun attachSubView(layoutSubPatternLock: SubLockPatternView): PatternLockController {
        this.mSubLockPatternView = layoutSubPatternLock
        if(mode != MODE_VERIFY){
            layoutSubPatternLock.visibility = View.VISIBLE
        }
        else{
            layoutSubPatternLock.visibility = View.GONE
        }
        return this
    }

    override fun onPatternCleared() {

    }

    /**
     * Mode setters are rejected once start() has run.
     */
    fun setCreateMode(): PatternLockController {
        if (initialized) {
            throw Exception("PatternLockController already init.")
        }
        mode = MODE_CREATE
        return this
    }

    fun setVerifyMode(): PatternLockController {
        if (initialized) {
            throw Exception("PatternLockController already init.")
        }
        mode = MODE_VERIFY
        return this
    }

    /**
     * Passes the member flag to the view; the controller's mode stays as it is.
     */
    fun enableMemberMode() {
        mLockPatternView.setIsMember(true)
    }
}
