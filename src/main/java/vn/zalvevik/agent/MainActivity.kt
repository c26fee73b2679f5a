/*
 * Launcher screen whose only content is a TextView showing the stored run summary.
 */
package vn.zalvevik.agent

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import vn.zalvevik.agent.automation.LocalFlowStore

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The summary is read once here, so it does not refresh while the screen stays open.
        setContentView(TextView(this).apply { text = LocalFlowStore(this@MainActivity).recentText() })
    }
}
