package app.chat

import com.google.gson.reflect.TypeToken

/**
 * Its `type` is passed to `fromJson` to read HTTP error bodies as Any.
 */
internal class ErrorBodyType : TypeToken<Any>()
