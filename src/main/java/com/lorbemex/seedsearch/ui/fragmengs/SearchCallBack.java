/*
 * Decides what happens when a search keyword is submitted: open the results directly, use up a
 * free trial, or send the user to payment.
 */
package com.lorbemex.seedsearch.ui.fragmengs;

import android.content.Context;

import com.lorbemex.seedsearch.AppConfig;
import com.lorbemex.seedsearch.customize.searchbox.custom.IOnSearchClickListener;
import com.lorbemex.seedsearch.utils.Navigations;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.DialogUtils;
import com.solneto.xbqcore.utils.FreeTrialsUtils;
import com.solneto.xbqcore.utils.NavigationUtils;

public class SearchCallBack implements IOnSearchClickListener {
	private Context context = null;
	public SearchCallBack(Context context) {
		this.context = context;
	}

	@Override
	public void OnSearchClick(String keyword) {
		// The trial logic applies only when AppConfig.isToll() is true and the user cannot use
		// BTSEARCH; otherwise the search opens directly.
		if (AppConfig.isToll() && !CacheUtils.canUse(FeatureEnum.BTSEARCH)) {
			String FEATURE = "search";
			int freeTrials = FreeTrialsUtils.getFreeTrials();
			int userTrialCount = FreeTrialsUtils.getUserTrialCount(FEATURE);
			// For example, with 3 free trials and a stored count of 2, the count is increased and
			// the search runs; once the count is 3, 3 < 3 fails and the purchase dialog appears.
			// With zero or fewer trials, the payment screen opens at once.
			if (freeTrials > 0) {
				if (userTrialCount < freeTrials) {
					// The count for the feature key "search" is increased before the results
					// screen opens.
					FreeTrialsUtils.increaseUserTrialCount(FEATURE);
					Navigations.goActSearchResult(keyword);

				} else {
					DialogUtils.showConfirm(context, "提示",
							"您好，您已试用了" + freeTrials + "次,试用次数已结束，如需使用请购买会员",
							"购买会员",
							(dlg, which) -> {

								dlg.dismiss();
								NavigationUtils.goActPay(context);

							},
							"取消",
							((dlg, which) ->
							{
								dlg.dismiss();
							}));

				}
			} else {
				NavigationUtils.goActPay(context);
			}
		} else {
			Navigations.goActSearchResult(keyword);
		}
	}
}
