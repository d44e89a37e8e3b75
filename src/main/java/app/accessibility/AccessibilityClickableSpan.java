/*
 * A clickable text span that, on click, passes its fixed action id to the SpanActionHandler with a
 * Bundle holding its span id under the key ACCESSIBILITY_CLICKABLE_SPAN_ID.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int actionId;
    private final SpanActionHandler listener;
    private final int spanId;

    public AccessibilityClickableSpan(int spanId, SpanActionHandler handlerListener, int action) {
        this.spanId = spanId;
        this.listener = handlerListener;
        this.actionId = action;
    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle is built on each click.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.listener.handle(this.actionId, bundle);
    }
}
