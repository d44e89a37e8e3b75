package app.animation;

import W.State;

/**
 * Adds no members beyond State.
 */
public interface AnimationHost extends State {
}
