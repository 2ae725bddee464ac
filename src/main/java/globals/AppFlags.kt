/*
 * Two mutable booleans that last for the life of the process, both false at start.
 */
package globals

/** Process-wide flags the screens set. */
object AppFlags {
    var languageChanged = false
    var isRunning = false
}
