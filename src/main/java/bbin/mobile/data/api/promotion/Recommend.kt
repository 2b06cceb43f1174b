/*
 * Holds a title, subtitle and URL, and is Serializable so Java serialization can store it.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class Recommend(val title: String,
                     val subTitle:String,
                     val url:String):Serializable
