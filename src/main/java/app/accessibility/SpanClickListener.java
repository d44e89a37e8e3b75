/*
 * Callback for a click on a span, given the clicked view and a SpanRoot; the seven nested SpanStub
 * classes extend SpanRoot and declare no members of their own.
 */
package app.accessibility;

import android.view.View;

public interface SpanClickListener {

    abstract class SpanRoot {
    }

    abstract class SpanStubB extends SpanRoot {
    }

    abstract class SpanStubC extends SpanRoot {
    }

    abstract class SpanStubD extends SpanRoot {
    }

    abstract class SpanStubE extends SpanRoot {
    }

    abstract class SpanStubF extends SpanRoot {
    }

    abstract class SpanStubG extends SpanRoot {
    }

    abstract class SpanStubH extends SpanRoot {
    }

    boolean onSpanClick(View view, SpanRoot spanRoot);
}
