package ca.zalvorio.makeshift.schedulesection.offeredshifts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.component.calendar.CalendarDayActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.OfferedShift;
import ca.zalvorio.makeshift.data.OfferedShiftDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Open shifts I can request, soonest first; a tap opens the shift's calendar day.
 */
public class OfferedShiftsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<OfferedShift> shifts = MakeShiftApp.instance.daoSession.getOfferedShiftDao().queryBuilder()
                .where(OfferedShiftDao.Properties.EndDate.ge(new Date(MakeShiftApp.getClock().currentTimeMillis())))
                .orderAsc(OfferedShiftDao.Properties.StartDate).list();
        List<String> rows = new ArrayList<>();
        for (OfferedShift shift : shifts) {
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
