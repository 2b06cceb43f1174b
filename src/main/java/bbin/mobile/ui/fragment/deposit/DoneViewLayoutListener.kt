package bbin.mobile.ui.fragment.deposit

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.DepositMainBinding

/**
 * 完成視圖佈局監聽器。
 * 當 clDone 不再是 GONE 時通知 ViewModel，並移除自身監聽
 * 
 * @param binding ViewBinding 實例
 * @param fragment PayCompanyFragment 實例
 */
class DoneViewLayoutListener(
    private val binding: DepositMainBinding,
    private val fragment: PayCompanyFragment,
    firstFrameReady: Boolean?
) : ViewTreeObserver.OnGlobalLayoutListener {
    
    override fun onGlobalLayout() {
        // Global layout fires on every pass. The ViewModel is told only once clDone is not GONE,
        // and INVISIBLE also counts.
        if (binding.clDone.visibility != View.GONE) {
            fragment.baseViewModel
                .setDepositResultFlag(false)
            
            // Removing the listener here stops later layouts from calling
            // setDepositResultFlag(false) again.
            binding.clDone.viewTreeObserver
                ?.removeOnGlobalLayoutListener(this)
        }
    }
}
