package app.hall

import app.tabledata.TableData

/** One page of a site's vertical table pager: the table whose background the page shows. */
class FragmentComponent(private val tableData: TableData) {
    fun getTableData(): TableData = tableData
}
