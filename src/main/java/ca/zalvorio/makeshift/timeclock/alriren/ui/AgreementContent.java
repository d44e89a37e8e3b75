/*
 * Renders the agreement screen from extras on the host activity's launch intent, replacing missing
 * values with defaults. The screen therefore shows whatever the launching code put into the
 * intent.
 */
package ca.zalvorio.makeshift.timeclock.alriren.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.alriren.ui.AgreementScreenKt;

final class AgreementContent implements Function2 {
    final AgreementActivity activity;

    AgreementContent(AgreementActivity activity) {
        this.activity = activity;
    }

    public final void render(Composer $composer, int $changed) {

        // Renders unless the low two bits of $changed equal 2 and the composer is skipping;
        // otherwise the group is skipped.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(882039939, $changed, -1, "ca.zalvorio.makeshift.timeclock.alriren.ui.AgreementActivity.onCreate.<anonymous>.<anonymous> (AgreementActivity.kt:27)");
            }
            // The intent is read again on each recomposition. Missing booleans become false and
            // missing ids become 0, so an id of 0 cannot be told apart from an absent one.
            boolean eligibleFirst = this.activity.getIntent().getBooleanExtra("eligible_first", false);
            boolean eligibleSecond = this.activity.getIntent().getBooleanExtra("eligible_second", false);
            long waiverId = this.activity.getIntent().getLongExtra("waiver_id", 0);
            long punchId = this.activity.getIntent().getLongExtra("punch_id", 0);
            String employeeName = this.activity.getIntent().getStringExtra("employee_name");
            // Null strings are swapped for "" so AgreementScreen always receives non-null text.
            if (employeeName == null) {
                employeeName = "";
            }
            String departmentName = this.activity.getIntent().getStringExtra("department_name");
            String breakDateFirst = this.activity.getIntent().getStringExtra("break_date_first");
            if (breakDateFirst == null) {
                breakDateFirst = "";
            }
            String breakDateSecond = this.activity.getIntent().getStringExtra("break_date_second");
            // Department name and second break date get the same null-to-"" treatment inline. For
            // example, an intent without "department_name" passes "" here.
            AgreementScreenKt.AgreementScreen(null, eligibleFirst, eligibleSecond, waiverId, punchId, employeeName, departmentName != null ? departmentName : "", breakDateFirst, breakDateSecond == null ? "" : breakDateSecond, $composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
