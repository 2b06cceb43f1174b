/*
 * Class annotation that attaches a list of Orientation values, kept at runtime so reflection can
 * read them.
 */
package app.orientation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OrientationLock(val option: Array<Orientation>)
