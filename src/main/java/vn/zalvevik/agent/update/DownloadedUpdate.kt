package vn.zalvevik.agent.update

import java.io.File

/**
 * The update file that a check has downloaded; carried by UpdateResult.Ready.
 */
data class DownloadedUpdate(val file: File)
