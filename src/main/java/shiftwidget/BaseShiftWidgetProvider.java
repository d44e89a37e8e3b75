/*
 * Looks up one GalveRio row per update and has the subclass's buildViews turn it into RemoteViews
 * for every widget id in that update. The same row, or null when none is found, goes to every
 * widget.
 */
package shiftwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;

import java.util.Date;
import java.util.List;

/**
 * Home-screen shift widget: shows the shift that is on now, else the next one, from the local database.
 */
public abstract class BaseShiftWidgetProvider extends AppWidgetProvider {

    protected abstract RemoteViews buildViews(Context context, GalveRio shift);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        GalveRio shift = findShift();
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, buildViews(context, shift));
        }
    }

    /** The shift that has not ended yet and starts first, or null. */
    protected GalveRio findShift() {
        Date now = new Date(MakeShiftApp.getClock().currentTimeMillis());
        // The query keeps rows that end after now, takes the earliest start first and returns one
        // row. A row that has started but not ended starts before any future row, so it wins; a
        // row ending exactly now is left out.
        List<GalveRio> shifts = MakeShiftApp.instance.daoSession.getGalveRioDao().queryBuilder()
                .where(GalveRioDao.Properties.EndDate.gt(now))
                .orderAsc(GalveRioDao.Properties.StartDate)
                .limit(1)
                .list();
        return shifts.isEmpty() ? null : shifts.get(0);
    }

    protected String getShiftTitle(GalveRio shift) {
        // Expects a non-null row, while findShift can return null.
        return shift.getFormattedLongShiftDate();
    }
}
