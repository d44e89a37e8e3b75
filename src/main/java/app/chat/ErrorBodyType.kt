package app.chat

import w8.a_2

/**
 * Its `d()` result is passed to `fromJson` to read HTTP error bodies as Any.
 */
internal class ErrorBodyType : a_2<Any>()
