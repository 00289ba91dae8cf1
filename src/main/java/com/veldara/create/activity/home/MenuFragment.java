/*
 * Drives a side menu made of a vertical list of function entries and a logout button whose
 * visibility follows the login state. onAttach keeps the host activity, which onActivityCreated
 * later uses as the context for the list's layout manager and adapter. Each row switches on its
 * item type to open the order list (only when logged in), feedback or about screens, or to start
 * an upgrade check. Login state is read from FG_NameBase.loggedIn right after getUserInfo().
 * onResume and the token event subscription keep the logout button in step with that state.
 */
package com.veldara.create.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.R;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.activity.item.FunMenuItem;
import com.veldara.create.activity.base.BaseTAdapter;
import com.veldara.create.activity.base.FG_NameBase;
import com.veldara.create.activity.base.FG_Tab;
import com.veldara.create.activity.name.AboutFragment;
import com.veldara.create.activity.name.FG_OrderList;
import com.veldara.create.activity.name.FeedbackFragment;
import com.veldara.create.upgrade.UpgradeChecker;
import com.veldara.create.utils.LoginNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuFragment extends FG_Tab {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_logout)
    TextView tv_logout;
    /**
     * Host activity captured in onAttach; it is null until then and serves as the context for the
     * adapter and layout manager.
     */
    protected Activity activity;

    /**
     * Rows come from FunMenuItem.genFunMenuItems() on each call. Every bound row gets its own
     * click listener that switches on item.type, and a type matched by no case does nothing.
     */
    private RecyclerView.Adapter createMenuAdapter() {
        return new BaseTAdapter<FunMenuItem>(activity, FunMenuItem.genFunMenuItems()) {
            @Override
            protected void convert(BaseViewHolder holder, FunMenuItem item) {
                holder.setImageResource(R.id.iv_image, item.iconResId);
                holder.setText(R.id.tv_text, item.text);
                holder.itemView.setOnClickListener(v -> {
                    switch (item.type) {

                        case FunMenuItem.TYPE_TROUBLE_SHOOT:
                            // getUserInfo() runs just before loggedIn is read, as in onResume;
                            // when not logged in, the row only hides the soft keyboard and opens
                            // nothing.
                            getUserInfo();
                            if (FG_NameBase.loggedIn) {
                                Intent oderIntent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderList.class.getName(), "");
                                startActivity(oderIntent);
                            } else {
                                hideSoftInput();
                            }
                            break;
                        case FunMenuItem.TYPE_TIPS:

                            Intent feedbackIntent = AC_ContainFGBase.createIntent(getActivity(), FeedbackFragment.class.getName(), "");
                            startActivity(feedbackIntent);
                            break;
                        case FunMenuItem.TYPE_UPDATE:
                            UpgradeChecker.getInstance(getActivity()).check(false);
                            break;
                        case FunMenuItem.TYPE_ME:
                            Intent aboutIntent = AC_ContainFGBase.createIntent(getActivity(), AboutFragment.class.getName(), "");
                            startActivity(aboutIntent);
                            break;
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_home_menu_list_item;
            }
        };
    }

    private void styleLogoutButton() {
        GradientDrawable customBorderDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 8.0F);
        tv_logout.setBackgroundDrawable(customBorderDrawable);
    }

    public static MenuFragment newInstance() {
        Bundle args = new Bundle();
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread because it changes a view. It only ever hides the button, ignores
     * other task ids, and the button becomes visible again only through onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenEvent(ET_TokenLogic event) {
        //令牌失效或令牌不存在
        if (event.taskId == ET_TokenLogic.TASKID_TOKEN_INVALIDE
                || event.taskId == ET_TokenLogic.TASKID_TOKEN_LESS
        ) {
            tv_logout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity is set in onAttach, which the lifecycle runs before this method, so the layout
        // manager and adapter get a non-null context.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(createMenuAdapter());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turns on event bus delivery, which onTokenEvent depends on; it is set before the base
        // onCreateView call.
        setNeedEventBus(true);
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before styleLogoutButton, which reads the tv_logout field bound from this
        // layout.
        View view = bindView(R.layout.fragment_menu, null);
        styleLogoutButton();
        return view;
    }

    @OnClick({R.id.tv_logout})
    public void onLogoutClick() {
        // The session is cleared before going to login; onResume shows tv_logout again once the
        // user is logged in.
        UserAccount.logout();
        LoginNavigator.toLogin(getActivity());
        tv_logout.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_menu})
    public void onMenuClick() {
        // closeMenu exists only on MainActivity_New; under any other host activity this tap does
        // nothing.
        if (activity instanceof MainActivity_New) {
            ((MainActivity_New) activity).closeMenu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is re-read each time the fragment resumes, so returning from the login
        // screen brings the button back when logged in; otherwise it stays hidden.
        getUserInfo();
        if (!FG_NameBase.loggedIn) {
            tv_logout.setVisibility(View.GONE);
        } else {
            tv_logout.setVisibility(View.VISIBLE);
        }
    }
}
