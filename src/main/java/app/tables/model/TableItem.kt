/*
 * Wraps one table's data as the payload of a game-typed list item.
 */
package app.tables.model

import app.tabledata.TableData

class TableItem(val tableUseCase: TableData)
