/*
 * Lists downloads still in progress and lets the user start, pause or delete them through
 * DownloadViewModel. initView wires the adapter over the list field and requests the in-progress
 * list. initObservers swaps each fresh result into that list, or shows the empty layout. Row
 * buttons and DownloadInfoEvent posts both call updataDownlaodInfo with a key, a numeric type and
 * a message. This way, progress reported elsewhere and the user's own actions reach the view model
 * by one route.
 */
package com.lorbemex.seedsearch.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;
import com.lorbemex.seedsearch.databinding.FragmentDownloadingBinding;
import com.lorbemex.seedsearch.event.DownloadInfoEvent;
import com.lorbemex.seedsearch.ui.adapters.DownloadingAdapter;
import com.lorbemex.seedsearch.ui.viewmodel.DownloadViewModel;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.customize.dialog.DialogFragmentHelper;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingFragment extends
	BaseFragment<FragmentDownloadingBinding, DownloadViewModel> {

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";


	private String mParam1;
	private String mParam2;

	private DownloadingAdapter adapter;
	private List<BTDownloadInfo> list;

	public DownloadingFragment() {
	}

	public static DownloadingFragment newInstance(String param1, String param2) {
		DownloadingFragment fragment = new DownloadingFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered from here until onDestroy; during that span, onUpdataUi receives every
		// DownloadInfoEvent posted on the default bus.
		EventBus.getDefault().register(this);
		setHasOptionsMenu(true);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_downloading;
	}

	@Override
	protected void initView() {

		list = new ArrayList<>();
		adapter = new DownloadingAdapter(list, getActivity());
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

		viewBinding.recyclerview.setAdapter(adapter);
		viewBinding.recyclerview.setLayoutManager(linearLayoutManager);

		// The result of this first query arrives through updateDownloadLiveData, which
		// initObservers watches.
		viewModel.findDownlaodingList();


		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			// The position indexes the list that the observer filled, which is the same instance
			// the adapter was built with.
			BTDownloadInfo info = list.get(position);
			int id = view.getId();
			if (id == R.id.iv_dele_task) {
				showdeleteDialog(info);
			} else if (id == R.id.iv_start_task) {
				// type 2: running -> pause (4); otherwise -> start parsing (5)
				if (info.getType() == 2) {
					viewModel.updataDownlaodInfo(info.getUrl(), 4, "");
					ToastUtils.showToast("暂停任务");
				} else {
					// A row whose type is anything but 2, for example 4, lands here and is sent
					// type 5 with the row URL and an empty message.
					viewModel.updataDownlaodInfo(info.getUrl(), 5, "");
					ToastUtils.showToast("开始解析任务");

				}
			}
		});
	}

	@Override
	protected void initObservers() {
		viewModel.updateDownloadLiveData.observe(this, btDownloadInfos -> {
			if (btDownloadInfos == null || btDownloadInfos.size() == 0) {
				viewBinding.rlEmptyData.setVisibility(View.VISIBLE);
				viewBinding.recyclerview.setVisibility(View.GONE);
			} else {
				viewBinding.rlEmptyData.setVisibility(View.GONE);
				viewBinding.recyclerview.setVisibility(View.VISIBLE);
				// Clearing and then copying keeps the adapter's list instance and replaces its
				// contents with the new result.
				list.clear();
				list.addAll(btDownloadInfos);
				adapter.setNewData(list);
			}
		});
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdataUi(DownloadInfoEvent event) {
		// Passes the event's name, type and message unchanged into the same update call the start
		// and pause button uses. The event's name goes into the first argument, which the button
		// fills with the task URL.
		if (event != null)
			viewModel.updataDownlaodInfo(event.getName(), event.getType(), event.getMessage());
	}

	private void showdeleteDialog(BTDownloadInfo info) {
		// The callback receives the string resource id of the chosen entry; delete-task passes
		// false and delete-file passes true to deleteDownlaodInfo.
		DialogFragmentHelper.showListAlertDialog(getActivity(),
				new int[]{R.string.tv_delete_task, R.string.tv_delete_file},
				i -> {
					switch (i) {
						case R.string.tv_delete_task:
							viewModel.deleteDownlaodInfo(info, false);
							break;
						case R.string.tv_delete_file:
							viewModel.deleteDownlaodInfo(info, true);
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
		// Pairs with the register call in onCreate, so no more events reach this fragment after it
		// is destroyed.
		EventBus.getDefault().unregister(this);
	}


}
