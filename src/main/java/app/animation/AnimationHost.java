/*
 * Marker interface that adds no members to State.
 */
package app.animation;

import androidx.compose.runtime.State;

public interface AnimationHost extends State {
}
