/*
 * Callback contract with a single method that receives an AgreementActivity.
 */
package app.alriren.ui;

import ca.zalvorio.makeshift.timeclock.alriren.ui.AgreementActivity;

public interface AgreementListener {
    void accept(AgreementActivity agreement);
}
