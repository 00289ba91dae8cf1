/*
 * Shows the about screen: the rounded app icon, the version string, links to the user and privacy
 * agreements, and an account-cancellation row that is visible only when ISLOGIN is set. Clicks
 * reach onViewClicked through AboutFragment_ViewBinding. The cancel row opens a confirm dialog
 * whose confirm button calls logout(). On success, logout() wipes the stored user preferences,
 * marks the login as expired and returns to MainActivity_New. Views must be bound in onCreateView
 * before initViews touches them.
 */
package com.veldara.create.activity.name;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.DeviceUtils;
import com.common.android.library_common.util.DialogUtils;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.common.android.library_imageloader.transform.RoundedTransform;
import com.veldara.create.R;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.h5.utils.H5_PageForward;

import data.remote.api.http.request.ApiRequest;

public class AboutFragment extends FG_BtBase {
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.iv_app)
    ImageView iv_app;
    @BindView(R.id.ll_logout_account)
    LinearLayout ll_logout_account;

    @BindView(R.id.view_logout_account_line)
    View view_logout_account_line;
    /**
     * Kept as a field so the anonymous button listeners can dismiss the same dialog they belong
     * to.
     */
    CustomDialog dialog;
    private void initViews() {
        // Loads the launcher drawable into iv_app with all four corners rounded by 5.
        ImageLoaderManager.getInstance().getLoader().loadRoundImage(getActivity(), R.drawable.ic_launcher, iv_app, 5, RoundedTransform.CornerType.ALL);

        mTvVersion.setText(getResources().getString(R.string.version_hint, DeviceUtils.getVersionName(getActivity())));

        getUserInfo();
        // The check runs after getUserInfo(), so the ISLOGIN value at that point decides whether
        // the cancel row and its divider line show (VISIBLE) or take no space (GONE).
        if (ISLOGIN) {
            ll_logout_account.setVisibility(View.VISIBLE);
            view_logout_account_line.setVisibility(View.VISIBLE);

        } else {
            ll_logout_account.setVisibility(View.GONE);
            view_logout_account_line.setVisibility(View.GONE);
        }
    }

    private void logout() {
        ApiRequest.cancelAccount(getActivity(), new BaseSubscriber(getActivity()) {
            @Override
            protected void onSuccess(Object bn_userInfo) {
                // Clearing first and then writing LOGIN_EXPIRED means this flag is the only
                // preference left after cancellation.
                userSharedPreferences.clear();
                userSharedPreferences.put("LOGIN_EXPIRED", true);
                ToastUtils.showToast(SApplication.getContext(), "注销成功");
                Intent mainIntent = new Intent(getActivity(), MainActivity_New.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity_New in the task has the
                // activities above it finished and receives this intent instead of a new instance
                // being created.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mainIntent.putExtra("is_back_to_home", true);
                startActivity(mainIntent);
            }

            @Override
            protected void onBusinessError(BN_Exception exception) {
                // The toast shows the server's error description; stored preferences are left
                // untouched in this case.
                ToastUtils.showToast(SApplication.getContext(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mRoot = bindView(R.layout.layout_about, container);
        View addChildView = addChildView(mRoot, getResources().getString(R.string.my_hint_10));
        // Must follow bindView, since initViews reads the injected view fields.
        initViews();
        // Returns the view from addChildView, which receives mRoot and the my_hint_10 title,
        // rather than mRoot itself.
        return addChildView;
    }

    @OnClick({R.id.ll_user_protocl, R.id.ll_private_2, R.id.ll_logout_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_protocl:
                if ("VIVO".equals(DeviceUtils.getChannel())) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), "https://docs.example/name/name-yhxy.html", getResources().getString(R.string.user_protocl_hint), 2023, true);
                } else {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), "https://docs.example/name/name-yhxy.html", getResources().getString(R.string.user_protocl_hint), 2023, true);
                }
                break;
            case R.id.ll_private_2:
                if ("VIVO".equals(DeviceUtils.getChannel())) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), "https://docs.example/name/name-yszc.html", getResources().getString(R.string.private_protocl_hint), 2023, true);
                } else {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), "https://docs.example/name/name-yszc.html", getResources().getString(R.string.private_protocl_hint), 2023, true);
                }

                break;
            case R.id.ll_logout_account:
                // The confirm dialog has no title or icon; its message warns that the account
                // information will be cleared, and it offers cancel and sure buttons.
                dialog = DialogUtils.getInstance(getActivity()).createDialog(null
                        , null, getResources().getString(R.string.logout_clear_info), getResources().getString(R.string.cancel)
                        , getResources().getString(R.string.sure), null
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed right after logout() returns, without
                                // waiting for the request's result.
                                logout();
                                dialog.dismiss();
                            }
                        });
                // Blocking both outside touches and the back key leaves the two buttons as the
                // only ways to close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                break;
        }
    }


}
