/*
 * Runs the node API replacement once per JVM and resets its state before each test. start is
 * synchronized and starts the process only while none is held; it polls the port until the server
 * accepts connections. Every call then posts the reset, even the first. get and post send plain
 * requests to the same base URL and return the body text, which for error statuses is the error
 * body.
 */
package com.beldavik.support

import com.beldavik.R
import com.beldavik.Timp
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL

/**
 * Starts the API replacement (stubs/api/server.js) once per test run, on the port of the app's
 * api_url setting, and puts its state back to the seed before each test.
 */
object ApiServer {

    /**
     * Trailing slashes are removed so that paths, which all start with "/", join with a single
     * slash.
     */
    private val BASE = Timp.context.getString(R.string.api_url).trimEnd('/')
    /**
     * java.net.URI gives -1 when the URL names no port.
     */
    private val PORT = java.net.URI(BASE).port
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (process == null) {
            // The project.root system property, or else two levels above the working directory,
            // where the server script is looked up.
            val root = File(System.getProperty("project.root") ?: "../..")
            process = ProcessBuilder("node", "stubs/api/server.js", "--port", PORT.toString())
                .directory(root).redirectErrorStream(true)
                .redirectOutput(File(System.getProperty("java.io.tmpdir"), "api-server.log"))
                .start()
            // Stops the node process when the JVM exits, since nothing else stops it.
            Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
            // Connections are tried every 100 ms for up to 15 seconds, and check throws
            // IllegalStateException once time runs out.
            val deadline = System.currentTimeMillis() + 15_000
            while (!listening()) {
                check(System.currentTimeMillis() < deadline) { "API replacement did not start" }
                Thread.sleep(100)
            }
        }
        // The reset runs on every call, so each test starts from the seed.
        post("/__test/reset", "")
    }

    /**
     * A successful connection that is closed at once shows the server is listening.
     */
    private fun listening() = try { Socket("127.0.0.1", PORT).close(); true } catch (e: Exception) { false }

    fun get(path: String): String = request("GET", path, null)

    fun post(path: String, form: String): String = request("POST", path, form)

    private fun request(method: String, path: String, form: String?): String {
        val connection = URL(BASE + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (form != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // The form is sent as UTF-8 bytes, since Kotlin's toByteArray defaults to UTF-8.
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        // For status 400 and above, inputStream would throw, so the error body is read and
        // returned as text instead.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream.bufferedReader().use { it.readText() }
    }
}
