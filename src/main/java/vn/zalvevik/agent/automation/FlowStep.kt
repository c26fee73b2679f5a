/*
 * One flow step: an action with its timeout, retry count and JSON payload.
 */
package vn.zalvevik.agent.automation

import org.json.JSONObject

data class FlowStep(
    val id: String,
    val action: String,
    val timeoutMs: Long,
    val retry: Int,
    val payload: JSONObject
)
