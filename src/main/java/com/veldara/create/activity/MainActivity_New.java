/*
 * Main screen built around a drawer: a home fragment fills the main container and a menu fragment
 * sits in the drawer panel, which openMenu and closeMenu drive from the start edge. Launch and
 * later intents go through handleIntent, an upgrade check is posted after one second, and a
 * privacy dialog shows until the user has agreed once. Back presses go straight to a two-press
 * exit, and token events clear stored user info and open login.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.jaeger.library.StatusBarUtil;
import com.veldara.create.R;
import com.veldara.create.activity.home.FG_Home;
import com.veldara.create.activity.home.MenuFragment;
import com.veldara.create.application.BtApplication;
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

public class MainActivity_New extends MainBaseActivity {

	protected static final String TAG = "AC_Main";

	public static final String EXTRA_BACK_TO_HOME = "is_back_to_home";

	/**
	 * Bound in onCreate and released in onDestroy.
	 */
	Unbinder unbinder;

	/**
	 * Drawer whose panel is opened and closed from the START edge.
	 */
	@BindView(R.id.drawer_layout)
	DrawerLayout mDrawerLayout;

	/**
	 * Time of the last press that showed the exit hint; zero at first, so the first press only
	 * shows the hint.
	 */
	private long lastBackPressTime;

	/**
	 * A press more than 2000 ms after the stored time shows a hint and resets the window; a second
	 * press inside it cancels the app's notifications and exits. Example: presses at t and t+1900
	 * exit.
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

	/**
	 * Adds the home fragment to R.id.frame_main_container and the menu fragment to R.id.frame_menu
	 * in two separate transactions.
	 */
	private void initFragments() {
		getSupportFragmentManager().beginTransaction().add(R.id.frame_main_container, new FG_Home()).commit();
		getSupportFragmentManager().beginTransaction().add(R.id.frame_menu, MenuFragment.newInstance()).commit();
	}

	//软件打开隐私协议弹层
	private void showPrivacyDialog() {
		View infoView = LayoutInflater.from(this).inflate(R.layout.dialog_private_hint, null);
		TextView tv_cancel = (TextView) infoView.findViewById(R.id.tv_cancel);
		TextView tv_sure = (TextView) infoView.findViewById(R.id.tv_sure);
		TextView tv_private_content = (TextView) infoView.findViewById(R.id.tv_private_content);

		// 富文本样式
		String contents = getResources().getString(R.string.private_hint_3);
		int index = contents.indexOf("");

		// Link color goes on index to index+4 and on index+5 to index+10; the clickable spans
		// below reuse those ranges, with the character at index+4 between them left plain.
		SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder(contents);
		ForegroundColorSpan tSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_03));
		spanStrBuilder.setSpan(tSpan, index, index + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan tSpanNew = new ForegroundColorSpan(getResources().getColor(R.color.color_03));
		spanStrBuilder.setSpan(tSpanNew, index + 5, index + 5 + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// 点击事件相关操作
		tv_private_content.setMovementMethod(LinkMovementMethod.getInstance());
		// Fetches the agreement and opens it in an H5 page titled with user_protocl_hint; a
		// business error is only shown as a toast.
		ClickableSpan clickableSpanOne = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				AgreementApi.getAgreement(MainActivity_New.this, "", new BaseSubscriber<Agrement>(MainActivity_New.this) {
					@Override
					protected void onSuccess(Agrement result) {
						H5_PageForward.h5ForwardToH5DataPage(MainActivity_New.this, result.getAgreement(), MainActivity_New.this.getResources().getString(R.string.user_protocl_hint), 0x07e7, true);
					}

					@Override
					protected void onBusinessError(BN_Exception e) {
						ToastUtils.show(SApplication.getInstance(), e.getErrorDesc());
					}
				}, false, lifecycleSubject);
			}

			// Link color without underline instead of the default link style.
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.color_03));       //设置文字颜色
				ds.setUnderlineText(false);      //设置下划线
			}
		};
		spanStrBuilder.setSpan(clickableSpanOne, index, index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Same request as the first span, titled with private_protocl_hint instead.
		ClickableSpan clickableSpanNew = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				AgreementApi.getAgreement(MainActivity_New.this, "", new BaseSubscriber<Agrement>(MainActivity_New.this) {
					@Override
					protected void onSuccess(Agrement result) {
						H5_PageForward.h5ForwardToH5DataPage(MainActivity_New.this, result.getAgreement(), MainActivity_New.this.getResources().getString(R.string.private_protocl_hint), 0x07e7, true);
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
		// Transparent highlight, so a tapped link shows no background color.
		tv_private_content.setHighlightColor(getResources().getColor(R.color.transparent));

		// Failures while building or showing the dialog are printed and startup goes on.
		try {
			this.privacyDialog = DialogUtils.getInstance(this).createDialog(null, null, null, null, null, infoView, null, null, false);
			privacyDialog.setCanceledOnTouchOutside(false); // 点击其他区域不消失
			// Neither back nor an outside touch closes it; only the two buttons do.
			privacyDialog.setCancelable(false);
			privacyDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Declining finishes the activity and stores nothing, so the dialog returns on the next
		// launch.
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				privacyDialog.dismiss();
				MainActivity_New.this.finish();
			}
		});
		// Accepting logs app_private, stores the flag onCreate checks, then closes the dialog.
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.onEvent("app_private");
				SharedPrefs agree_private_sp = new SharedPrefs(MainActivity_New.this, "sugarBean");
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
	 * Closes the start drawer only when it is open.
	 */
	public void closeMenu() {
		if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		}
	}

	public void openMenu() {
		mDrawerLayout.openDrawer(GravityCompat.START);
	}

	/**
	 * Every back press goes to handleBackPress, and the default back handling is not called.
	 */
	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	/**
	 * The content view is set and views bound before initFragments adds fragments to container
	 * ids; the privacy check comes last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setBackgroundResource(R.color.color_01);
		ActivityInit.init(this);
		setContentView(R.layout.activity_main_new);
		unbinder = ButterKnife.bind(this);
		initFragments();
		handleIntent(getIntent());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				UpgradeChecker.getInstance(MainActivity_New.this).check(true);
			}
		}, 1000);

		if (!new SharedPrefs(SApplication.getInstance(), "sugarBean").getBoolean("AGREE_PRIVATE_FLAG", false)) {
			showPrivacyDialog();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ButterKnife bindings after the base teardown.
		if (null != unbinder) {
			unbinder.unbind();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent first so handleIntent and later getIntent calls see it.
		setIntent(intent);
		handleIntent(getIntent());
	}

	private void applyStatusBarStyle(boolean solidColorBg, boolean isDarkText) {
		StatusBarUtil.setTransparent(this);
		StatusBarUtil.setTranslucentForImageView(this, null);
	}

	/**
	 * needLogin true opens login and finishes this activity. Otherwise boot and bootTitle go to
	 * WebNavigator.open as they are, and a non-empty bootContent is parsed as BN_OpVo JSON and
	 * opened, with failures printed.
	 */
	private void handleIntent(Intent intent) {
		if (intent != null) {
			String page = intent.getStringExtra("page");
			boolean needLogin = intent.getBooleanExtra("needLogin", false);
			if (needLogin) {
				LoginNavigator.toLogin(this);
				finish();
			} else {
				int tabpos = intent.getIntExtra("pos", 0);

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
	 * Token and network events on the main thread. An invalid or missing token clears USER_INFO
	 * and opens login directly, without restarting this activity; a missing token also marks the
	 * service not ready if the user was logged in. A network error toasts server_error, with the
	 * event's description appended only while the network is available.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTokenLogic(ET_TokenLogic logicET) {
		if (ET_TokenLogic.TASKID_TOKEN_INVALIDE == logicET.taskId) {
			new SharedPrefs(this, "USER_INFO").clear();
			LoginNavigator.toLogin(this);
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
			LoginNavigator.toLogin(this);
		}
	}
}
