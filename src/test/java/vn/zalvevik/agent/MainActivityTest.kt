/*
 * Uses Robolectric to check that the launcher activity shows the store's run summary. It expects
 * the empty-store message first, then the saved run's flow name, run id and pending status. Each
 * screen() call builds a fresh activity, so the second read sees the run saved in between.
 */
package vn.zalvevik.agent

import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.zalvevik.agent.automation.LocalFlow
import vn.zalvevik.agent.automation.LocalFlowStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun screen(): String {
        // Fails unless the manifest's launch intent resolves to MainActivity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // setContentView makes the TextView the first child of the content frame; the text is also
        // printed.
        return (content.getChildAt(0) as TextView).text.toString().also(::println)
    }

    @Test
    fun launcherShowsTheSavedRuns() {
        assertEquals("Chưa nhận flow nào trên thiết bị.", screen())
        val raw = JSONObject("""{"runId":"r1","flow":{"id":"f1","name":"Đăng nhập"}}""")
        LocalFlowStore(context).save(LocalFlow("r1", "f1", 1, emptyList(), raw))
        assertEquals("Đăng nhập\nr1\nđang chờ / đang chạy", screen())
    }
}
