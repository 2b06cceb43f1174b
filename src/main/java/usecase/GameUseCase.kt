package usecase

/** The hall's tables (app.table.TableManager), under the name the hall views use. */
typealias GameUseCase = app.table.TableManager
