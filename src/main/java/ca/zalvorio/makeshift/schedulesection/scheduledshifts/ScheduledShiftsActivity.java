package ca.zalvorio.makeshift.schedulesection.scheduledshifts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.component.calendar.CalendarDayActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * My upcoming scheduled shifts, soonest first; a tap opens the shift's calendar day.
 */
public class ScheduledShiftsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<GalveRio> shifts = MakeShiftApp.instance.daoSession.getGalveRioDao().queryBuilder()
                .where(GalveRioDao.Properties.EndDate.ge(new Date(MakeShiftApp.getClock().currentTimeMillis())))
                .orderAsc(GalveRioDao.Properties.StartDate).list();
        List<String> rows = new ArrayList<>();
        for (GalveRio shift : shifts) {
            rows.add(shift.getFormattedLongShiftDate() + "  " + shift.getFormattedShiftTime());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CalendarDayActivity.class);
            intent.putExtra("CalendarDayActivity.DAY_START", shifts.get(position).getDate());
            intent.putExtra("CalendarDayActivity.SHIFT_ID", shifts.get(position).getId());
            startActivity(intent);
        });
        setContentView(list);
    }
}
