package app.tables.model

import io.reactivex.subjects.BehaviorSubject

/** The text a table's label subject holds now, as the hall rows show it. */
val BehaviorSubject<String>.title: String get() = value ?: ""
