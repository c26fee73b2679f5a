package vn.zalvevik.agent.automation

import org.json.JSONObject

/**
 * Outcome of a UI action: success flag, message and optional JSON data.
 */
data class UiActionResult(
    val success: Boolean,
    val message: String,
    val data: JSONObject = JSONObject()
)
