/*
 * A flow run with its ids, version, steps and the raw JSON record that save writes to disk.
 */
package vn.zalvevik.agent.automation

import org.json.JSONObject

data class LocalFlow(
    val runId: String,
    val flowId: String,
    val version: Int,
    val steps: List<FlowStep>,
    val raw: JSONObject
)
