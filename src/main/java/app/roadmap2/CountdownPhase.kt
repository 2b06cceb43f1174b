/*
 * Lists countdown phases with their length in seconds; Game lasts 30.
 */
package app.roadmap2

enum class CountdownPhase(val seconds: Int) {

    Game(30)
}
