/*
 * Builds an AnnotatedString from agreementData.renderContent in which every {placeholder} becomes
 * a clickable link, and the text between links is converted from HTML. Each link shows either the
 * placeholder wording or the typed initials. getAnnotatedText caches the result in the composer.
 * onLinkClicked is the listener on each link and writes the shared enterInitials and isFirst
 * states; isFirst is read again on the next rebuild.
 */
package app.alriren.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Html_androidKt;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.sequences.Sequence;

import kotlin.ranges.RangesKt;

import androidx.compose.ui.graphics.ColorKt;

import agreement.data.AgreementData;

import java.util.Iterator;

public abstract class AnnotatedTextKt {
    public static final AnnotatedString getAnnotatedText(AgreementData agreementData, final MutableState<String> initials, final MutableState<Boolean> enterInitials, final MutableState<Boolean> isFirst, boolean hasSecondBreak, boolean isFirstAgreement, MutableState<String> breakDate, String employeeName, String departmentName, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(agreementData, "agreementData");
        Intrinsics.checkNotNullParameter(initials, "initials");
        Intrinsics.checkNotNullParameter(enterInitials, "enterInitials");
        Intrinsics.checkNotNullParameter(isFirst, "isFirst");
        Intrinsics.checkNotNullParameter(breakDate, "breakDate");
        Intrinsics.checkNotNullParameter(employeeName, "employeeName");
        Intrinsics.checkNotNullParameter(departmentName, "departmentName");
        // Two replace groups open here and just below, and both close in reverse order before the
        // return; a return in between would leave the composer unbalanced.
        $composer.startReplaceGroup(793120240);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(793120240, $changed, -1, "ca.zalvorio.makeshift.timeclock.alriren.ui.getAnnotatedText (AnnotatedText.kt:27)");
        }
        $composer.startReplaceGroup(-186066850);
        // The cached string is rebuilt only when agreementData or the initials text changes, or on
        // the first call when nothing is remembered; the other arguments are read only during a
        // rebuild.
        boolean invalid$iv = $composer.changed(agreementData) | $composer.changed(initials.getValue());
        Object value$iv = $composer.rememberedValue();
        if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            String inputText = agreementData.renderContent(hasSecondBreak, isFirstAgreement, breakDate.getValue(), employeeName, departmentName);
            // Non-greedy match: in "I {a} and {b}" it yields two matches with groups "a" and "b",
            // rather than one match spanning both.
            Sequence matches = new Regex("\\{(.*?)\\}").findAll(inputText, 0);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            int lastIndex = 0;
            // index numbers the links from 0 and becomes each link's tag.
            int index = 0;
            // Each {placeholder} becomes a link showing either its own text or the entered initials.
            for (Iterator iterator = matches.iterator(); iterator.hasNext();) {
                MatchResult it = (MatchResult) iterator.next();
                // The text between the previous match and this one is appended from its HTML (bold, line breaks).
                builder.append(Html_androidKt.d(AnnotatedString.Companion, StringsKt.substring(inputText, RangesKt.until(lastIndex, it.getRange().getFirst())), null, null, 6, null));
                String linkId = String.valueOf(index);
                CharSequence initialsValue = (CharSequence) initials.getValue();
                boolean initialsEmpty = initialsValue.length() == 0;
                TextLinkStyles linkStyles = new TextLinkStyles(new SpanStyle(ColorKt.Color(4282958554L), 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65530, null), null, null, null, 14, null);
                LinkInteractionListener linkListener = link -> onLinkClicked(enterInitials, isFirst, link);
                // pushLink opens the link span; the finally block pops it by the returned index
                // even if an append throws, so spans stay balanced.
                int it$iv = builder.pushLink(new LinkAnnotation.Clickable(linkId, linkStyles, linkListener));
                try {
                    String placeholderText = it.getGroupValues().get(1) + " ";
                    String initialsText = initials.getValue() + " ";
                    // Empty initials make every link show its placeholder, whatever the flags.
                    if (initialsEmpty) {
                        builder.append(placeholderText);
                    } else if (!hasSecondBreak || !isFirstAgreement) {
                        builder.append(initialsText);
                    } else if (isFirst.getValue().booleanValue() && index == 0) {
                        builder.append(initialsText);
                    } else if (!isFirst.getValue().booleanValue() && index != 0) {
                        builder.append(initialsText);
                    } else {
                        builder.append(placeholderText);
                    }
                } finally {
                    builder.pop(it$iv);
                }
                index++;
                // Moves past the closing brace: in "A {x} B" the match covers indices 2..4, so
                // lastIndex becomes 5 and " B" is left for the suffix.
                lastIndex = it.getRange().getLast() + 1;
            }
            // With no matches lastIndex stays 0, so the whole text goes through the HTML
            // conversion as one suffix.
            String sufix = inputText.substring(lastIndex);
            Intrinsics.checkNotNullExpressionValue(sufix, "substring(...)");
            builder.append(Html_androidKt.d(AnnotatedString.Companion, sufix, null, null, 6, null));
            value$iv = builder.toAnnotatedString();
            $composer.updateRememberedValue(value$iv);
        }
        AnnotatedString result = (AnnotatedString) value$iv;
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return result;
    }

    /**
     * Any click asks for initials entry; isFirst becomes true only for the link tagged "0", the
     * first placeholder. The cast relies on every link being a LinkAnnotation.Clickable, which
     * holds for the links built above.
     */
    private static final void onLinkClicked(MutableState enterInitials, MutableState isFirst, LinkAnnotation link) {
        Intrinsics.checkNotNullParameter(link, "link");
        enterInitials.setValue(true);
        isFirst.setValue(Boolean.valueOf(Intrinsics.areEqual(((LinkAnnotation.Clickable) link).getTag(), "0")));
    }
}
