/*
 * Stores flow runs as JSON files in a flow-runs folder under the app's files directory. save
 * writes each run's raw JSON to runId.json, and markFinished writes the outcome to a separate
 * runId.result.json. recentText pairs the two files to list runs newest first. Every path goes
 * through runFile, which keeps names inside the folder.
 */
package vn.zalvevik.agent.automation

import android.content.Context
import java.io.File
import org.json.JSONObject

class LocalFlowStore(context: Context) {
    private val directory = File(context.filesDir, "flow-runs").apply { mkdirs() }

    private fun runFile(name: String): File {
        val file = File(directory, name)
        // A name with a path separator or ".." resolves outside the folder, so this throws
        // IllegalArgumentException.
        require(file.canonicalFile.parentFile == directory.canonicalFile) { "runId không hợp lệ" }
        return file
    }

    fun save(flow: LocalFlow) {
        val target = runFile("${flow.runId}.json")
        val temp = runFile("${flow.runId}.tmp")
        // The text goes to a .tmp file first, and the target is replaced only by the rename after
        // the write finishes.
        temp.writeText(flow.raw.toString(), Charsets.UTF_8)
        if (target.exists()) target.delete()
        check(temp.renameTo(target)) { "Không thể lưu flow cục bộ" }
    }

    fun markFinished(runId: String, status: String, message: String?) {
        runFile("$runId.result.json").writeText(
            JSONObject()
                .put("runId", runId)
                .put("status", status)
                .put("message", message)
                .put("finishedAt", System.currentTimeMillis())
                .toString(),
            Charsets.UTF_8
        )
    }

    fun recentText(limit: Int = 30): String {
        // Result files also end in .json, so they are filtered out here; .tmp files never match.
        val flows = directory
            .listFiles { file -> file.name.endsWith(".json") && !file.name.endsWith(".result.json") }
            ?.sortedByDescending { it.lastModified() }
            ?.take(limit)
            .orEmpty()
        if (flows.isEmpty()) return "Chưa nhận flow nào trên thiết bị."
        return flows.joinToString(separator = "\n\n") { file ->
            val record = runCatching { JSONObject(file.readText(Charsets.UTF_8)) }.getOrNull()
            // optString returns an empty string, not null, so the file-name fallback applies only
            // when parsing failed.
            val runId = record?.optString("runId") ?: file.name.removeSuffix(".json")
            val flow = record?.optJSONObject("flow")
            // A blank name falls back to the flow id; a missing flow object gives "Flow".
            val name = flow?.optString("name")?.ifBlank { flow.optString("id") } ?: "Flow"
            val result = runCatching {
                JSONObject(runFile("$runId.result.json").readText(Charsets.UTF_8))
            }.getOrNull()
            // A missing or unreadable result file means the run is still shown as pending or
            // running.
            val status = result?.optString("status") ?: "đang chờ / đang chạy"
            val message = result?.optString("message").orEmpty()
            "$name\n$runId\n$status${if (message.isNotBlank()) " · $message" else ""}"
        }
    }
}
