/*
 * Closed set of four outcomes; Ready carries a DownloadedUpdate, Failed a message.
 */
package vn.zalvevik.agent.update

sealed class UpdateResult {
    data object Current : UpdateResult()
    data object Skipped : UpdateResult()
    data class Ready(val update: DownloadedUpdate) : UpdateResult()
    data class Failed(val message: String) : UpdateResult()
}
