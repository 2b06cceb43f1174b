/*
 * Checks, under Robolectric, that TableListAdapter writes each table's name into its row,
 * highlights one row at a time and hands a tapped table to its click listener. Rows are built by
 * hand over the inflated item layout and bound one per position. After a click they are bound
 * again, because the moved highlight is read only after rebinding.
 */
package app.blockchain.lobby

import android.view.View
import android.view.LayoutInflater
import app.ui.binding.BlockChainTableBinding
import com.game6.`in`.r1.R
import app.binding.ViewClickListener
import bbin.mobile.data.api.lobby.BlockChainResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TableListAdapterTest {

    private val tables = listOf(
        BlockChainResponse.Table("Table A", "https://a"),
        BlockChainResponse.Table("Table B", "https://b"),
    )

    // the binding mapper is not in the build yet: a row binding over the item layout's views
    private fun row(): TableListAdapter.TableViewHolder {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.item_block_chain_table, null, false)
        // The binding's data-binding hooks do nothing, so only the adapter's onBindViewHolder sets
        // the row's text and selection.
        val binding = object : BlockChainTableBinding(
            null, root, 0, root.findViewById(R.id.rootLayout),
            root.findViewById(R.id.contentLayout), root.findViewById(R.id.tableText)
        ) {
            override fun executeBindings() {}
            override fun hasPendingBindings() = false
            override fun invalidateAll() {}
            override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
            override fun setVariable(variableId: Int, value: Any?) = false
        }
        return TableListAdapter.TableViewHolder(binding, null)
    }

    /**
     * Binds a fresh holder for each position, so the selection read afterwards comes from the
     * adapter's current state and not from earlier views.
     */
    private fun bindAll(adapter: TableListAdapter) =
        (0 until adapter.itemCount).map { position -> row().also { adapter.onBindViewHolder(it, position) } }

    @Test
    fun clickingATablePassesItToTheListenerAndMovesTheHighlight() {
        val clicked = mutableListOf<Any?>()
        val adapter = TableListAdapter().apply {
            itemClickListener = object : ViewClickListener {
                // The listener records the tag of the clicked view's parent, so the table must be
                // stored as that parent's tag for the assertion below to hold.
                override fun onClick(view: View) { clicked += (view.parent as View).tag }
            }
            setTables(tables)
        }
        var holders = bindAll(adapter)
        assertEquals("Table B", holders[1].binding.tableText.text.toString())
        // With no click yet, position 0 is the highlighted row.
        assertTrue(holders[0].binding.contentLayout.isSelected)
        assertFalse(holders[1].binding.contentLayout.isSelected)
        // the tapped view holds the table's name, so a finger on the name reaches it
        holders[1].itemView.measure(0, 0)
        assertTrue(holders[1].binding.tableText.measuredWidth > 0 && holders[1].binding.tableText.parent == holders[1].binding.contentLayout)

        // The click both reports table B and moves the highlight to position 1, which shows only
        // in the rows bound next.
        holders[1].binding.contentLayout.performClick()
        assertEquals(listOf<Any?>(tables[1]), clicked)
        holders = bindAll(adapter)
        assertFalse(holders[0].binding.contentLayout.isSelected)
        assertTrue(holders[1].binding.contentLayout.isSelected)
    }
}
