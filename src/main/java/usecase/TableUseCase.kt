package usecase

/** A hall table (app.tabledata.TableData), under the name the hall views use. */
typealias TableUseCase = app.tabledata.TableData
