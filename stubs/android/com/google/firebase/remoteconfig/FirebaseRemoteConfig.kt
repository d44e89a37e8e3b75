// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose service can't be reached here: the
// values are the in-app defaults, over which a test may set fetched ones (setFetched). Only the members the app calls.
@file:JvmName("RemoteConfigKt")
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private val fetched = HashMap<String, String>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        defaults.putAll(values)
        return Tasks.forResult(null)
    }

    /** fetchAndActivate, as the app calls it */
    fun h(): Task<Boolean> = Tasks.forResult(fetched.isNotEmpty())

    fun getString(key: String): String = fetched[key] ?: defaults[key]?.toString() ?: ""

    /** what the service would hand out on the next fetch */
    fun setFetched(key: String, value: String) { fetched[key] = value }

    companion object {
        private val instance = FirebaseRemoteConfig()
        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()
