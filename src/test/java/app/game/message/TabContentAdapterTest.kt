/*
 * Binds one row of the game message tab adapter and checks what the row shows and what a tap does.
 * The adapter holds groups of messages. Each row shows its group's first entry, and a tap
 * publishes the whole group to the view model's groups value. The row binding is built by hand
 * from the inflated layout, so the holder is created directly.
 */
package app.game.message

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.GameMessageBinding
import com.game6.`in`.r1.R
import app.viewmodel.game.message.GameMessageTabViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabContentAdapterTest {
    @Test
    fun eachGroupRowShowsItsFirstEntryAndATapHandsTheGroupToThePage() {
        // Gives the inflater an AppCompat theme for the row layout.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val vm = GameMessageTabViewModel()
        val adapter = TabContentAdapter(vm).apply {
            setData(arrayListOf(arrayListOf("A", "B"), arrayListOf("F", "G")))
        }
        assertEquals(2, adapter.itemCount)
        // the row binding as the mapper makes it for item_game_message
        val binding = GameMessageBinding(null, LayoutInflater.from(context).inflate(R.layout.item_game_message, FrameLayout(context), false))
        adapter.onBindViewHolder(TabContentAdapter.TabHolder(binding), 1)
        // Bound values reach the views only after the pending bindings run.
        binding.executePendingBindings()
        assertEquals("F", binding.messageText.text.toString())
        binding.root.performClick()
        // The tapped row hands over its whole group, not only the entry it shows.
        assertEquals(arrayListOf("F", "G"), vm.groups.value)
    }
}
