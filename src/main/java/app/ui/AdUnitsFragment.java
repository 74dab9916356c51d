/*
 * Shows a list of ad units in a RecyclerView. onViewCreated finds the list view; each onStart then
 * reads index and type from the arguments, builds a fresh empty list and adapter, registers the
 * fragment in AdRegistry.listeners and posts Task 20 to the UI thread. onDestroy removes the
 * registration. Arguments must be present, or requireArguments throws.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentetor.flashlight.flashalert.sosflash.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.worker.Worker;

/**
 * An implementation of {@link Fragment} that displays ad units.
 */
public class AdUnitsFragment extends Fragment implements AdUnitsView {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    public ArrayList adUnits;
    public AdUnitsAdapter adapter;

    public int index;
    public int type;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The view is stored here because onStart, which runs later, configures it.
        recyclerView = (RecyclerView) view.findViewById(R.id.gmts_recycler);
    }

    public final void loadAdUnits() {
        FragmentActivity activity = requireActivity();

        // Going through runOnUiThread keeps the task on the main thread even when called from
        // elsewhere.
        activity.runOnUiThread(new Task(20, this));
    }

    @Override
    public final void onStart() {
        super.onStart();

        index = requireArguments().getInt("index");
        type = requireArguments().getInt("type");
        // Each onStart replaces the list and the adapter, so items from an earlier start are
        // dropped.
        adUnits = new ArrayList();

        FragmentActivity activity = requireActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new AdUnitsAdapter(activity, adUnits, null);

        recyclerView.setAdapter(adapter);

        // The fragment is added on every start but removed only in onDestroy.
        AdRegistry.listeners.add(this);
        // The host is set only when the activity implements AdUnitsHost; otherwise it is left
        // unset here.
        if (activity instanceof AdUnitsHost) {
            adapter.host = (AdUnitsHost) activity;

        }

        // The callback is set before loadAdUnits, so it is already in place when the load task
        // runs.
        adapter.callback = new Worker(21, this);
        loadAdUnits();
    }

    @Override
    public final void onDestroy() {
        AdRegistry.listeners.remove(this);
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gmts_fragment_ad_units, container, false);
    }
}
