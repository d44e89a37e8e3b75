/*
 * Routes a message to one of two handlers according to the type of its origin, passing the
 * guaranteed flag through unchanged, and reports whether a handler took it.
 */
package app.dispatch;

import app.message.Message;

public class TypeDispatcher implements Dispatcher {

    private final JavaHandler javaHandler;
    private final NativeHandler nativeHandler;

    public TypeDispatcher(JavaHandler javaHandler,
                          NativeHandler nativeHandler) {
        this.javaHandler  = javaHandler;
        this.nativeHandler = nativeHandler;
    }

    @Override
    public boolean dispatch(Message message, boolean guaranteed) {
        switch (message.origin.getType()) {
            case JAVA:
                javaHandler.handle(message, guaranteed);
                return true;
            case NATIVE:
                nativeHandler.handle(message, guaranteed);
                return true;
        }
        // Any origin type other than JAVA or NATIVE falls out of the switch and is reported as not
        // dispatched; a null type would throw before reaching here.
        return false;
    }
}
