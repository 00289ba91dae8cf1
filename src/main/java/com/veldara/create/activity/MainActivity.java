/*
 * Hosts a bottom bar of three tabs whose fragments are shown and hidden by tag inside one
 * container, plus a home-data fragment placed once in its own slot. onCreate builds the fragment
 * array, hides the second tab's bar item, routes the launch intent, schedules an upgrade check
 * after a second and shows a privacy dialog until the user has agreed once. Tab clicks, the back
 * key, incoming intents and event-bus messages each set currentTab and call updateTabs, which
 * recolors the bar and calls showFragment. Token events clear stored user info and restart this
 * activity with a login request.
 */
package com.veldara.create.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.utils.AppManager;
import com.common.android.library_common.util.DialogUtils;
import com.common.android.library_common.utils.NetworkUtils;
import com.common.android.library_common.util.SharedPrefs;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.utils.ui.ActivityInit;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.veldara.create.R;
import com.veldara.create.activity.hint.VideoHintFragment;
import com.veldara.create.activity.home.FG_Home_Data;
import com.veldara.create.activity.home.HomeFragment;
import com.veldara.create.activity.my.MyFragment;
import com.veldara.create.application.BtApplication;
import com.veldara.create.bean.ET_AC_Main_SpecialLogic;
import com.veldara.create.bean.mac.Agrement;
import com.veldara.create.bean.op.BN_OpVo;
import com.veldara.create.h5.utils.H5_PageForward;
import com.veldara.create.upgrade.UpgradeChecker;
import com.veldara.create.utils.Analytics;
import com.veldara.create.utils.LoginNavigator;
import com.veldara.create.utils.WebNavigator;

import data.client.app.api.base.AgreementApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MainBaseActivity {

	protected static final String TAG = "AC_Main";

	/**
	 * Extra key set to true on the restart intents built in onTokenLogic.
	 */
	public static final String EXTRA_BACK_TO_HOME = "is_back_to_home";

	private static final int EXTRA_RESULT_CODE = 1024;

	/**
	 * Returned by ButterKnife.bind in onCreate and released in onDestroy, so the bound views are
	 * let go with the activity.
	 */
	Unbinder unbinder;
	/**
	 * Clickable tab containers; their ids are routed to onClick.
	 */
	@BindView(R.id.ll_tab_1)
	LinearLayout ll_tab_1;
	@BindView(R.id.ll_tab_2)
	LinearLayout ll_tab_2;
	@BindView(R.id.ll_tab_3)
	LinearLayout ll_tab_3;
	/**
	 * Indicators under each tab; updateTabs makes only the selected one VISIBLE and uses INVISIBLE
	 * for the rest so the bar layout keeps their space.
	 */
	@BindView(R.id.view_line_1)
	View view_line_1;
	@BindView(R.id.view_line_2)
	View view_line_2;
	@BindView(R.id.view_line_3)
	View view_line_3;

	/**
	 * Tab labels, colored color_05 when selected and color_04 otherwise.
	 */
	@BindView(R.id.tv_tab_1)
	TextView tv_tab_1;
	@BindView(R.id.tv_tab_2)
	TextView tv_tab_2;
	@BindView(R.id.tv_tab_3)
	TextView tv_tab_3;

	@BindView(R.id.fl_main)
	FrameLayout fl_main;

	@BindView(R.id.ll_bottom)
	LinearLayout ll_bottom;

	/**
	 * One fragment per tab: index 0 HomeFragment, 1 VideoHintFragment, 2 MyFragment. The index
	 * matches tabTags and currentTab.
	 */
	private Fragment[] fragments;

	/**
	 * Refreshed from getSupportFragmentManager before each use.
	 */
	private FragmentManager fragmentManager;

	public final int defaultTab = 1;

	/**
	 * Selected tab index, 0 to 2; the back key reads it to choose between returning to tab 0 and
	 * exiting.
	 */
	protected int currentTab;

	/**
	 * Loaded from R.array.tab_fragment_tag in onCreate; showFragment looks fragments up by
	 * tabTags[i] for every fragment index, so the array needs at least three entries.
	 */
	private String[] tabTags = null;

	/**
	 * Time in milliseconds of the last press that showed the exit hint; it starts at zero, so the
	 * first press always shows the hint.
	 */
	private long lastBackPressTime;

	/**
	 * Two-press exit. A press more than 2000 ms after the stored time shows a hint and restarts
	 * the window; a press within it cancels the app's notifications and exits through AppManager.
	 * Example: presses at t and t+1500 exit, presses at t and t+2500 only show the hint twice.
	 */
	private void handleBackPress() {
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();
			AppManager.getInstance().exitApp(true);
		}
	}

	private boolean canExitOnBack() {
		return false;
	}

	/**
	 * Creates the three tab fragments and shows the first. If an array already exists, its
	 * fragments are removed in one transaction first, so the old instances leave the manager
	 * before new ones are added under the same tags.
	 */
	private void initFragments() {
		fragmentManager = getSupportFragmentManager();
		if (fragments != null && fragments.length > 0) {
			fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for (Fragment fragment : fragments) {
				ft.remove(fragment);
			}
			ft.commitAllowingStateLoss();
		}
		fragments = new Fragment[3];
		HomeFragment homeFragment = new HomeFragment();
		fragments[0] = homeFragment;
		VideoHintFragment videoHintFragment = new VideoHintFragment();
		fragments[1] = videoHintFragment;
		MyFragment myFragment = new MyFragment();
		fragments[2] = myFragment;
		// currentTab is not set here; on first creation it keeps its default of 0, matching this
		// selection.
		updateTabs(0);
	}

	/**
	 * Maps each tab container to index 0, 1 or 2 and selects that tab.
	 */
	@OnClick({R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3})
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_tab_1:
				currentTab = 0;
				updateTabs(currentTab);
				break;
			case R.id.ll_tab_2:
				currentTab = 1;
				updateTabs(currentTab);
				break;
			case R.id.ll_tab_3:
				currentTab = 2;
				updateTabs(currentTab);
				break;
		}
	}

	/**
	 * The order matters: the layout must be set and ButterKnife bound before any tab view is
	 * touched, and tabTags must be loaded before initFragments, whose updateTabs(0) reaches
	 * showFragment and reads the tags.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setBackgroundResource(R.color.color_01);
		ActivityInit.init(this);
		setContentView(R.layout.ac_main);
		unbinder = ButterKnife.bind(this);
		tabTags = getResources().getStringArray(R.array.tab_fragment_tag);
		// With the second container hidden, only tabs 0 and 2 can be clicked; index 1 can still be
		// selected through the pos extra or a tab-change event.
		ll_tab_2.setVisibility(View.GONE);
		initFragments();

		// Runs after initFragments, so a pos extra overrides the default tab 0.
		handleIntent(getIntent());

		// The upgrade check is posted on the inherited handler with a 1000 ms delay instead of
		// running inline in onCreate.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				UpgradeChecker.getInstance(MainActivity.this).check(true);
			}
		}, 1000);

		// FG_Home_Data goes into R.id.ll_home_data, a container apart from R.id.ll_fragment, which
		// showFragment uses for the tabs.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction mTransActionFragment = fm.beginTransaction();
		mTransActionFragment.replace(R.id.ll_home_data, new FG_Home_Data());
		mTransActionFragment.commitAllowingStateLoss();

		// The dialog appears on each launch until AGREE_PRIVATE_FLAG in the sugarBean preferences
		// is true; the dialog's confirm button writes it.
		if (!new SharedPrefs(SApplication.getInstance(), "sugarBean").getBoolean("AGREE_PRIVATE_FLAG", false)) {
			showPrivacyDialog();
		}
	}

	//软件打开隐私协议弹层
	private void showPrivacyDialog() {
		// Inflated without a parent because the view is handed to the dialog below as its whole
		// content.
		View infoView = LayoutInflater.from(this).inflate(R.layout.dialog_private_hint, null);
		TextView tv_cancel = (TextView) infoView.findViewById(R.id.tv_cancel);
		TextView tv_sure = (TextView) infoView.findViewById(R.id.tv_sure);
		TextView tv_private_content = (TextView) infoView.findViewById(R.id.tv_private_content);

		// 富文本样式
		String contents = getResources().getString(R.string.private_hint_3);
		int index = contents.indexOf("");

		// Two ranges get the link color, index to index+4 and index+5 to index+10, leaving the
		// single character at index+4 uncolored; the two ClickableSpans below cover the same
		// ranges.
		SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder(contents);
		ForegroundColorSpan tSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_03));
		spanStrBuilder.setSpan(tSpan, index, index + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan tSpanNew = new ForegroundColorSpan(getResources().getColor(R.color.color_03));
		spanStrBuilder.setSpan(tSpanNew, index + 5, index + 5 + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// 点击事件相关操作
		tv_private_content.setMovementMethod(LinkMovementMethod.getInstance());
		// Tapping the first range fetches the agreement and opens it in an H5 page titled with
		// user_protocl_hint; a business error only shows its description in a toast.
		ClickableSpan clickableSpanOne = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				AgreementApi.getAgreement(MainActivity.this, "", new BaseSubscriber<Agrement>(MainActivity.this) {
					@Override
					protected void onSuccess(Agrement result) {
						H5_PageForward.h5ForwardToH5DataPage(MainActivity.this, result.getAgreement(), MainActivity.this.getResources().getString(R.string.user_protocl_hint), 0x07e7, true);
					}

					@Override
					protected void onBusinessError(BN_Exception e) {
						ToastUtils.show(SApplication.getInstance(), e.getErrorDesc());
					}
				}, false, lifecycleSubject);
			}

			// Replaces the default link look with the link color and no underline.
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.color_03));       //设置文字颜色
				ds.setUnderlineText(false);      //设置下划线
			}
		};
		spanStrBuilder.setSpan(clickableSpanOne, index, index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Same request as the first span; only the page title differs, using private_protocl_hint.
		ClickableSpan clickableSpanNew = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				AgreementApi.getAgreement(MainActivity.this, "", new BaseSubscriber<Agrement>(MainActivity.this) {
					@Override
					protected void onSuccess(Agrement result) {
						H5_PageForward.h5ForwardToH5DataPage(MainActivity.this, result.getAgreement(), MainActivity.this.getResources().getString(R.string.private_protocl_hint), 0x07e7, true);
					}

					@Override
					protected void onBusinessError(BN_Exception e) {
						ToastUtils.show(SApplication.getInstance(), e.getErrorDesc());
					}
				}, false, lifecycleSubject);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.color_03));       //设置文字颜色
				ds.setUnderlineText(false);      //设置下划线
			}
		};
		spanStrBuilder.setSpan(clickableSpanNew, index + 5, index + 5 + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_private_content.setText(spanStrBuilder);
		// Transparent highlight, so tapping a link leaves no colored background behind.
		tv_private_content.setHighlightColor(getResources().getColor(R.color.transparent));

		// Any exception while building or showing the dialog is printed and the activity carries
		// on.
		try {
			this.privacyDialog = DialogUtils.getInstance(this).createDialog(null, null, null, null, null, infoView, null, null, false);
			privacyDialog.setCanceledOnTouchOutside(false); // 点击其他区域不消失
			// Back cannot dismiss it either, so the user has to pick one of the two buttons.
			privacyDialog.setCancelable(false);
			privacyDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Declining closes the dialog and finishes the activity without storing anything, so the
		// dialog returns on the next launch.
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				privacyDialog.dismiss();
				MainActivity.this.finish();
			}
		});
		// Accepting logs the app_private event, stores the flag that onCreate checks, and closes
		// the dialog.
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.onEvent("app_private");
				SharedPrefs agree_private_sp = new SharedPrefs(MainActivity.this, "sugarBean");
				agree_private_sp.put("AGREE_PRIVATE_FLAG", true);
				privacyDialog.dismiss();
			}
		});
	}


	/**
	 * Set in showPrivacyDialog and read by its button listeners.
	 */
	CustomDialog privacyDialog;

	/**
	 * Releases the ButterKnife bindings after the base class teardown.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != unbinder) {
			unbinder.unbind();
		}
	}

	/**
	 * Takes the back key on key-down and always returns true, so the default back handling does
	 * not run for it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 主页返回键
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return onBackKey();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * From tab 1 or 2, back returns to tab 0; only on tab 0 does it reach the two-press exit.
	 */
	private boolean onBackKey() {
		if (currentTab == 0) {
			handleBackPress();
		} else {
			currentTab = 0;
			updateTabs(currentTab);
		}
		return true;
	}

	/**
	 * The new intent replaces the stored one before routing, so later getIntent calls see it too.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(getIntent());
	}

	/**
	 * Routes an intent. needLogin true opens login and finishes this activity. Otherwise pos
	 * (default 0) selects the tab, boot and bootTitle are passed to WebNavigator.open as they are,
	 * null when missing, and a non-empty bootContent is parsed as JSON into BN_OpVo and opened,
	 * with parse failures printed and skipped.
	 */
	private void handleIntent(Intent intent) {
		if (intent != null) {
			String page = intent.getStringExtra("page");
			boolean needLogin = intent.getBooleanExtra("needLogin", false);
			if (needLogin) {
				LoginNavigator.toLogin(this);
				finish();
			} else {
				// pos is not range-checked; a value outside 0 to 2 is stored in currentTab while
				// updateTabs changes nothing.
				int tabpos = intent.getIntExtra("pos", 0);
				currentTab = tabpos;
				updateTabs(tabpos);

				String bootUrl = intent.getStringExtra("boot");
				WebNavigator.open(this, bootUrl, false, intent.getStringExtra("bootTitle"), "");

				String bootContent = intent.getStringExtra("bootContent");
				try {
					if (!TextUtils.isEmpty(bootContent)) {
						BN_OpVo vo = new Gson().fromJson(bootContent, BN_OpVo.class);
						LoginNavigator.openOp(this, vo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Handles token and network events on the main thread. An invalid token clears USER_INFO,
	 * opens login, then restarts this activity with CLEAR_TOP and SINGLE_TOP plus needLogin, so
	 * the existing instance gets onNewIntent and handleIntent opens login again and finishes.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTokenLogic(ET_TokenLogic logicET) {
		if (ET_TokenLogic.TASKID_TOKEN_INVALIDE == logicET.taskId) {
			new SharedPrefs(this, "USER_INFO").clear();
			LoginNavigator.toLogin(this);
			Intent intent_main = new Intent(this, MainActivity.class);
			intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_main.putExtra(MainActivity.EXTRA_BACK_TO_HOME, true);
			intent_main.putExtra("needLogin", true);
			startActivity(intent_main);
		} else if (ET_TokenLogic.TASKID_NETWORK_INVALIDE == logicET.taskId) {
			if (NetworkUtils.isNetworkAvailable(this)) {
				ToastUtils.show(SApplication.getInstance(), SApplication.getInstance().getResources().getString(R.string.server_error) + logicET.getErrorDesc());
			} else {
				ToastUtils.show(SApplication.getInstance(), SApplication.getInstance().getResources().getString(R.string.server_error));
			}
		} else if (ET_TokenLogic.TASKID_TOKEN_LESS == logicET.taskId) {
			if (new SharedPrefs(this, "USER_INFO").getBoolean("isLogin", false)) {
				BtApplication.getInstance().setServiceReady(false);
			}
			new SharedPrefs(this, "USER_INFO").clear();
			Intent intent_main = new Intent(this, MainActivity.class);
			intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent_main.putExtra(MainActivity.EXTRA_BACK_TO_HOME, true);
			intent_main.putExtra("needLogin", true);
			startActivity(intent_main);
		}
	}


	/**
	 * Selects a tab: the chosen indicator turns visible and its label color_05, the others
	 * invisible and color_04, then its fragment is shown. Positions outside 0 to 2 change nothing.
	 */
	protected void updateTabs(int position) {
		if (position == 0) {
			view_line_1.setVisibility(View.VISIBLE);
			view_line_2.setVisibility(View.INVISIBLE);
			view_line_3.setVisibility(View.INVISIBLE);

			tv_tab_1.setTextColor(getResources().getColor(R.color.color_05));
			tv_tab_2.setTextColor(getResources().getColor(R.color.color_04));
			tv_tab_3.setTextColor(getResources().getColor(R.color.color_04));
			showFragment(0);
		} else if (position == 1) {
			view_line_1.setVisibility(View.INVISIBLE);
			view_line_2.setVisibility(View.VISIBLE);
			view_line_3.setVisibility(View.INVISIBLE);

			tv_tab_1.setTextColor(getResources().getColor(R.color.color_04));
			tv_tab_2.setTextColor(getResources().getColor(R.color.color_05));
			tv_tab_3.setTextColor(getResources().getColor(R.color.color_04));
			showFragment(1);
		} else if (position == 2) {
			view_line_1.setVisibility(View.INVISIBLE);
			view_line_2.setVisibility(View.INVISIBLE);
			view_line_3.setVisibility(View.VISIBLE);

			tv_tab_1.setTextColor(getResources().getColor(R.color.color_04));
			tv_tab_2.setTextColor(getResources().getColor(R.color.color_04));
			tv_tab_3.setTextColor(getResources().getColor(R.color.color_05));
			showFragment(2);
		}

	}

	/**
	 * Hides every tab fragment found by tag, then shows the requested one, or adds it to
	 * R.id.ll_fragment under its tag the first time. executePendingTransactions runs the commit at
	 * once, so the next findFragmentByTag call finds the newly added fragment.
	 */
	protected void showFragment(int index) {
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			Fragment fragment = fragmentManager.findFragmentByTag(tabTags[i]);
			if (fragment != null) {
				ft.hide(fragment);
			}
		}
		Fragment fragment = fragmentManager.findFragmentByTag(tabTags[index]);
		if (fragment == null) {
			ft.add(R.id.ll_fragment, fragments[index], tabTags[index]);
		} else {
			ft.show(fragment);
		}
		ft.commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();
	}


	/**
	 * Tab change requested over the event bus; only pagePos is applied, and it becomes the
	 * selected tab.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSpecialLogic(ET_AC_Main_SpecialLogic logicET) {
		if (ET_AC_Main_SpecialLogic.TASKID_CHANGE_TAB == logicET.taskId) {
			int userPagePos = logicET.pagePos;
			int childPos = logicET.childPos;
			currentTab = userPagePos;
			updateTabs(userPagePos);
		}
	}
}
