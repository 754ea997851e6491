/*
 * Shows the list of finished downloads from DownloadViewModel and lets the user delete an entry.
 * initView builds the adapter over the list field and asks the view model for finished downloads.
 * The observer in initObservers copies each result into that same list, or shows the empty layout
 * when there is nothing to show. A DownloadSuccessEvent posted on the EventBus runs the same query
 * again, so the list refreshes when a download completes. Deleting goes through a two-choice
 * dialog, and the chosen entry sets the boolean passed to the view model.
 */
package com.lorbemex.seedsearch.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;
import com.lorbemex.seedsearch.databinding.FragmentDownloadedBinding;
import com.lorbemex.seedsearch.event.DownloadSuccessEvent;
import com.lorbemex.seedsearch.ui.adapters.DownloadedAdapter;
import com.lorbemex.seedsearch.ui.viewmodel.DownloadViewModel;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.customize.dialog.DialogFragmentHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadedFragment extends
        BaseFragment<FragmentDownloadedBinding, DownloadViewModel> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private DownloadedAdapter adapter;
    private List<BTDownloadInfo> list;

    /**
     * A public no-argument constructor is required because Android recreates fragments by
     * reflection; arguments travel through newInstance instead.
     */
    public DownloadedFragment() {
    }

    /**
     * Stores both strings in the arguments bundle, which the framework keeps when it recreates the
     * fragment; onCreate reads them back under the same keys.
     */
    public static DownloadedFragment newInstance(String param1, String param2) {
        DownloadedFragment fragment = new DownloadedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is undone in onDestroy; between the two calls, onUpdataUi receives
        // DownloadSuccessEvent posts.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void initView() {

        // The adapter, the click handler and the observer all use this one list instance, so a
        // click position indexes into the data the observer last loaded.
        list = new ArrayList<>();
        adapter = new DownloadedAdapter(list, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(linearLayoutManager);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BTDownloadInfo info = list.get(position);
            int id = view.getId();
            if (id == R.id.dele_task) {
                showdeleteDialog(info);
            }
        });
        // Starts the first load; the result comes back through updateDownloadLiveData, which
        // initObservers watches.
        viewModel.findDownlaodedList();
    }

    @Override
    protected void initObservers() {
        viewModel.updateDownloadLiveData.observe(this, btDownloadInfos -> {
            // A null or empty result shows the empty layout and hides the recycler view.
            if (btDownloadInfos == null || btDownloadInfos.size() == 0) {
                viewBinding.rlEmptyData.setVisibility(View.VISIBLE);
                viewBinding.recyclerview.setVisibility(View.GONE);
            } else {
                viewBinding.rlEmptyData.setVisibility(View.GONE);
                viewBinding.recyclerview.setVisibility(View.VISIBLE);
                // Clearing before copying keeps the same list instance but replaces its contents;
                // for example, three old rows and two new ones leave only the two new ones.
                list.clear();
                list.addAll(btDownloadInfos);
                adapter.setNewData(list);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataUi(DownloadSuccessEvent event) {
        // Runs on the main thread, as the annotation requests, and only reruns the finished-list
        // query; none of the event's fields are read.
        if (event != null)
            viewModel.findDownlaodedList();
    }

    private void showdeleteDialog(BTDownloadInfo info) {

        // The dialog passes the callback the string resource id of the chosen entry, so the switch
        // compares against the same ids listed here.
        DialogFragmentHelper.showListAlertDialog(getActivity(),
                new int[]{R.string.tv_delete_task, R.string.tv_delete_file},
                i -> {
                    switch (i) {
                        case R.string.tv_delete_task:
                            // The delete-task choice passes false and the delete-file choice
                            // passes true; any other id does nothing.
                            viewModel.deleteDownlaodSeccess(info, false);
                            break;
                        case R.string.tv_delete_file:
                            viewModel.deleteDownlaodSeccess(info, true);
                            break;
                        default:
                            break;
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus drops its reference once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
