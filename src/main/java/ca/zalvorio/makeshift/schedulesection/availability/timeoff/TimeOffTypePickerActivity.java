package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.unavailability.UnavailableTypesFetcher;

import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.UnavailableType;
import ca.zalvorio.makeshift.data.UnavailableTypeDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The valid time off types (stored ones first, then the server's). A tap returns the type to the
 * screen that asked for it, or goes on to the request details with the picked days.
 */
public class TimeOffTypePickerActivity extends AppCompatActivity {
    public static final String EXTRA_TYPE_ID = "TimeOffTypePickerActivity.TYPE_ID";

    RecyclerView mListView;
    private Unbinder unbinder;
    private final List<UnavailableType> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeoff_type_picker_activity);
        unbinder = new TimeOffTypePickerActivity_ViewBinding(this, getWindow().getDecorView());
        setTitle(R.string.timeoff_choose_type);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                UnavailableType type = types.get(position);
                ((TextView) holder.itemView).setText(type.getName());
                holder.itemView.setOnClickListener(v -> onTypePicked(type));
            }

            @Override
            public int getItemCount() {
                return types.size();
            }
        });
        showTypes();
        new UnavailableTypesFetcher() {
            @Override
            protected void onRetryRequired() {
                showTypes();
            }
        }.load();
    }

    private void showTypes() {
        types.clear();
        types.addAll(MakeShiftApp.instance.daoSession.getUnavailableTypeDao().queryBuilder()
                .where(UnavailableTypeDao.Properties.Valid.eq(true)).orderAsc(UnavailableTypeDao.Properties.Name).list());
        mListView.getAdapter().notifyDataSetChanged();
    }

    private void onTypePicked(UnavailableType type) {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TYPE_ID, type.getId().longValue()));
            finish();
            return;
        }
        Intent intent = new Intent(this, TimeOffEditDetailActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra(EXTRA_TYPE_ID, type.getId().longValue());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
