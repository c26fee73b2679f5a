package vn.zalvevik.agent.automation

/**
 * Selects a UI element by kind and value, with position defaulting to 0.
 */
data class UiSelector(
    val kind: String,
    val value: String,
    val position: Int = 0
)
