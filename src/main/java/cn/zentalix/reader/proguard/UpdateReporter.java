/*
 * Overrides the inherited a only to delegate straight to super; ReportData.send creates a new one
 * for each report.
 */
package cn.zentalix.reader.proguard;

public class UpdateReporter extends u.upd.d {

    @Override
    public void a(u.upd.h p_sReportData,
                         u.upd.e p_reportListener) {
        super.a(p_sReportData, p_reportListener);
    }
}
