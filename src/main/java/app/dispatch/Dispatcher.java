/*
 * Declares one routing operation that takes a message and a guaranteed flag and returns a boolean.
 */
package app.dispatch;

import app.message.Message;

public interface Dispatcher {

    boolean dispatch(Message message, boolean guaranteed);
}
