// Stand-in for Jetpack Compose's RectangleShape getter (androidx.compose.ui.graphics) as Java reads it.
@file:JvmName("RectangleShapeKt")
package androidx.compose.ui.graphics

@JvmName("getRectangleShape") fun rectangleShapeJava(): Shape = RectangleShape
