package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.roster.util.AppSettings;
import app.roster.util.DateFormatUtils;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityDao;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.data.UnavailableType;

import java.util.ArrayList;
import java.util.List;

/**
 * My time off, by date: each day's type and the state of its request. Its menu starts a new
 * request (TimeOffCalendarActivity) when the company allows them.
 */
public class TimeOffActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Unavailability> timeOffs = MakeShiftApp.instance.daoSession.getUnavailabilityDao().queryBuilder()
                .orderAsc(UnavailabilityDao.Properties.Date).list();
        List<String> rows = new ArrayList<>();
        for (Unavailability timeOff : timeOffs) {
            UnavailableType type = timeOff.getUnavailableType();
            UnavailabilityRequest request = timeOff.getUnavailabilityRequest();
            rows.add(DateFormatUtils.formatDateUtc(timeOff.getDate(), DateFormatUtils.DatePattern.SHORT_MONTH_DAY_COMMA_YEAR) + "  " + (type != null ? type.getName() : "")
                    + "  " + (request != null ? request.getStatusText() : ""));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ca.zalvorio.makeshift.android.R.menu.timeoff_menu, menu);
        menu.findItem(ca.zalvorio.makeshift.android.R.id.action_request_time_off).setVisible(AppSettings.isTimeoffRequestAllowed());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ca.zalvorio.makeshift.android.R.id.action_request_time_off) {
            startActivity(new Intent(this, TimeOffCalendarActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
