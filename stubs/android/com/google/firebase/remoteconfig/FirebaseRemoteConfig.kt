// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose service can't be reached here: the
// project's values are fetched from the app's server (the server stand-in serves them at remote_config, from its seed);
// a key the server does not name keeps its in-app default. Only the members the app calls.
@file:JvmName("RemoteConfigKt")
package com.google.firebase.remoteconfig

import ca.zalvorio.makeshift.core.MakeShiftApp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private val activated = HashMap<String, String>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        defaults.putAll(values)
        return Tasks.forResult(null)
    }

    /** fetchAndActivate, as the app calls it: the app reads the values right after, without awaiting the task, so the
     *  fetch is done before it returns; when it fails, the values activated before stay */
    fun h(): Task<Boolean> = try {
        val connection = URL(MakeShiftApp.getSessionManager().baseUrl + "remote_config").openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        val values = try { JSONObject(connection.inputStream.bufferedReader().use { it.readText() }) } finally { connection.disconnect() }
        activated.clear()
        for (key in values.keys()) activated[key] = values.getString(key)
        // The result is always true, even when the values are unchanged, unlike Firebase, which
        // gives false when the fetched values were already active.
        Tasks.forResult(true)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun getString(key: String): String = activated[key] ?: defaults[key]?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()
        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()
