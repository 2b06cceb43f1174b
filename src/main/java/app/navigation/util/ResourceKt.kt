package app.navigation.util

import android.content.Context

/** The id of the resource of the given type and name in this app's package, or 0 when there is none. */
fun Context.getResIdByName(name: String, type: String): Int = resources.getIdentifier(name, type, packageName)
