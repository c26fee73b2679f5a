/*
 * Pins down LocalFlowStore's on-disk behaviour: one runId.json per run under filesDir/flow-runs,
 * summaries ordered newest first by modification time, a result limit, rejection of run ids that
 * would escape the directory, and fallbacks for missing names and unreadable files.
 */
package vn.zalvevik.agent.automation

import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalFlowStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = LocalFlowStore(context)
    private val directory = File(context.filesDir, "flow-runs")

    private fun flow(runId: String, raw: String = """{"runId":"$runId","flow":{"id":"f-$runId","name":"Đăng nhập"}}""") =
        LocalFlow(runId, "f-$runId", 1, emptyList(), JSONObject(raw))

    @Test
    fun listsRunsNewestFirstWithTheirResult() {
        store.save(flow("r1"))
        store.save(flow("r2"))
        // Saving r1 again overwrites its file, so only the later name appears.
        store.save(flow("r1", """{"runId":"r1","flow":{"name":"Gửi tin"}}"""))
        store.markFinished("r1", "thành công", "xong")
        // Times are set explicitly so the order is fixed: r1 at 2,000,000 ms is newer, so it is
        // listed first.
        File(directory, "r1.json").setLastModified(2_000_000)
        File(directory, "r2.json").setLastModified(1_000_000)

        assertEquals("Gửi tin\nr1\nthành công · xong\n\nĐăng nhập\nr2\nđang chờ / đang chạy", store.recentText())
        // Expects the temporary file used while saving to be gone afterwards.
        assertFalse(File(directory, "r1.tmp").exists())
    }

    @Test
    fun keepsToTheLimit() {
        store.save(flow("r1"))
        store.save(flow("r2"))
        // Two runs are stored, but limit 1 leaves one blank-line-separated block.
        assertEquals(1, store.recentText(limit = 1).split("\n\n").size)
    }

    @Test
    fun refusesRunIdsOutsideTheStore() {
        assertThrows(IllegalArgumentException::class.java) { store.save(flow("../x")) }
        assertThrows(IllegalArgumentException::class.java) { store.markFinished("a/b", "lỗi", null) }
        // Neither a final nor a temporary file may appear one level up.
        assertFalse(File(context.filesDir, "x.json").exists())
        assertFalse(File(context.filesDir, "x.tmp").exists())
    }

    @Test
    fun fallsBackForMissingNamesAndUnreadableFiles() {
        store.save(flow("r1", """{"runId":"r1","flow":{"id":"f1","name":""}}"""))
        store.save(flow("r2", """{"runId":"r2"}"""))
        // Invalid JSON still yields an entry rather than an error.
        File(directory, "r3.json").writeText("không phải JSON")

        val pending = "\nđang chờ / đang chạy"
        // An empty name falls back to the flow id, and a missing flow falls back to "Flow". The
        // result is compared as a set because these files' modification times are not set.
        val expected = setOf("f1\nr1$pending", "Flow\nr2$pending", "Flow\nr3$pending")
        assertEquals(expected, store.recentText().split("\n\n").toSet())
    }
}
