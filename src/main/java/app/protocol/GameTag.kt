/*
 * Four plain labels, each carrying no data beyond its name.
 */
package app.protocol

enum class GameTag{
  Hot,
  New,
  Non,
  Bonus,
}
