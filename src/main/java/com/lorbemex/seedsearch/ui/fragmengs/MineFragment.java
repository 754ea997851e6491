/*
 * Builds the profile screen: app version, user ID, membership badge, and entries for about,
 * disclaimer, privacy policy and download history. initView sets the fixed text and click handlers
 * once. onResume calls initData each time the screen comes back, so the badge follows the current
 * membership state read from CacheUtils.
 */
package com.lorbemex.seedsearch.ui.fragmengs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.databinding.FragmentMineBinding;
import com.lorbemex.seedsearch.utils.Navigations;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.NavigationUtils;
import com.solneto.xbqcore.utils.PublicUtils;

public class MineFragment extends
	BaseFragment<FragmentMineBinding, EmptyViewModel> {

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";


	private String mParam1;
	private String mParam2;

	public MineFragment() {
	}

	public static MineFragment newInstance(String param1, String param2) {
		MineFragment fragment = new MineFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine;
	}

	@Override
	protected void initView() {
		int version = PublicUtils.getAppVersionCode();
		// Puts a V in front of the numeric version code, so code 12 shows as V12.
		viewBinding.tvAppVersion.setText("V"+version);

		// The user ID comes from cached login data and is shown as, for example, ID:1001.
		String userId = CacheUtils.getLoginData().getUserId();
		viewBinding.tvUsername.setText("ID:" + userId);

		viewBinding.rlAboutUs.setOnClickListener(v -> {
			NavigationUtils.goActAboutUs(getActivity());
		});
		viewBinding.rlDisclaimer.setOnClickListener(v -> {
			NavigationUtils.goActWeb(getActivity());
		});
		viewBinding.rlPrivacy.setOnClickListener(v ->
		{
			// The privacy page opens in the web screen with a fixed title, meaning "privacy
			// policy", and the app name appended as the n query parameter.
			String title = "隐私政策";
			String appName = PublicUtils.getAppName();
			String url = "https://api.app-host.example/xlystatic/privacy.html?n=" + appName;
			NavigationUtils.goActWeb(getActivity(),title,url);
		});
		viewBinding.rlDownloadRecord.setOnClickListener(v -> {
			Navigations.goActDownload();
		});
	}

	/**
	 * There is nothing to observe, since the view model type is EmptyViewModel.
	 */
	@Override
	protected void initObservers() {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}


	private void initData() {
		Drawable drawable;
		// Users who can use BTSEARCH get the VIP icon and the member label; everyone else gets the
		// other icon and the regular-user label.
		if (CacheUtils.canUse(FeatureEnum.BTSEARCH)){
			drawable = getResources().getDrawable(R.drawable.ic_have_vip);
			viewBinding.tvVipName.setText("会员用户");
		}else {
			drawable = getResources().getDrawable(R.drawable.ic_no_vip);
			viewBinding.tvVipName.setText("普通用户");
		}
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
		// minimum size here; without them the icon would have no size to draw at.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		viewBinding.tvUsername.setCompoundDrawables(null, null, drawable, null);
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}


}
