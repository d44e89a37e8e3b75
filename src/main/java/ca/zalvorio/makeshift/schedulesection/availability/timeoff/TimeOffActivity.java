package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityDao;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.data.UnavailableType;

import java.util.ArrayList;
import java.util.List;

/**
 * My time off, by date: each day's type and the state of its request.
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
            rows.add((request != null ? request.getFormattedDate() : "") + "  " + (type != null ? type.getName() : "")
                    + "  " + (request != null ? request.getStatusText() : ""));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
