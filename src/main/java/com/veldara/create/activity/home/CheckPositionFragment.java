/*
 * Shows a grid of check positions and tracks which ones are checked. Positions come from
 * AppDataManager's saved list; when nothing is saved they come from the posArr string resource,
 * with ids equal to array index. Tapping a position opens PreviewCameraFragment for it in a
 * container activity. An ET_CheckPosLogic refresh event marks the matching id checked and saves
 * the list; once every position is checked, CheckResultDialog appears, and its HomeEvent finishes
 * this screen. setNeedEventBus in onCreate lets both @Subscribe methods receive events.
 */
package com.veldara.create.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.R;
import com.veldara.create.activity.home.adapter.CheckPositionAdapter;
import com.veldara.create.bean.eventtypes.ET_CheckPosLogic;
import com.veldara.create.bean.eventtypes.HomeEvent;
import com.veldara.create.bean.mac.CheckPosition;
import com.veldara.create.utils.AppDataManager;
import com.veldara.create.utils.Analytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CheckPositionFragment extends FG_BtBase {

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.ll_warn)
    LinearLayout mLlWarn;
    @BindView(R.id.lv_position)
    GridView mLvPosition;

    protected CheckPositionAdapter adapter;

    /**
     * Starts as an empty list so the default-fill branch can add to it when nothing is saved.
     */
    protected List<CheckPosition> positions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = addChildView(
                bindView(R.layout.layout_check_position, container), getResources().getString(R.string.pos_title));
        // Must run before loadPositions, which hands the list to this adapter.
        initAdapter();
        loadPositions();
        return v;
    }

    private void initAdapter() {
        adapter = new CheckPositionAdapter(getActivity());
        mLvPosition.setAdapter(adapter);
    }

    private void loadPositions() {
        List<CheckPosition> tmpList = AppDataManager.getInstance().getCheckPositions();

        // A null or empty saved list leaves positions as the initial empty list, so the defaults
        // below get built.
        if (tmpList != null && tmpList.size() > 0) {
            positions = tmpList;
        }
        // Nothing saved yet: build the default positions from resources
        if (positions == null || positions.size() == 0) {
            // Ids follow array order: a three-name array gives ids 0, 1 and 2, which later refresh
            // events match against.
            String[] posArr = getResources().getStringArray(R.array.posArr);
            for (int i = 0; i < posArr.length; i++) {
                String str = posArr[i];
                CheckPosition item = new CheckPosition();
                item.setId(i);
                item.setPosName(str);
                positions.add(item);
            }
        }
        adapter.setData(positions);
        mLvPosition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Analytics.onEvent("check_pos");
                // Reads from the adapter's data rather than from positions, so a click resolves
                // against whatever list the adapter last received.
                CheckPosition bean = adapter.getData().get(position);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), PreviewCameraFragment.class.getName(),
                        bean.getPosName(), PreviewCameraFragment.createArguments(bean));
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckPosLogic(ET_CheckPosLogic event) {
        int tmpId;
        if (event.taskId == ET_CheckPosLogic.TASKID_REFRESH_POS) {
                tmpId = event.id;
                // Marks the first position whose id matches. An unknown id changes nothing, but
                // the list is still redrawn and saved.
                List<CheckPosition> tmpList = adapter.getData();
                for (CheckPosition checkPosition : tmpList) {
                    if (checkPosition.getId() == tmpId) {
                        checkPosition.setStatus(true);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // Saves the whole list with its statuses, so the next loadPositions picks up the
                // checked marks instead of the defaults.
                AppDataManager.getInstance().setCheckPositions(tmpList);
                if (allChecked()) {
                    // The tag lookup stops repeated refresh events from stacking several dialogs
                    // once all positions are checked. commitAllowingStateLoss lets the add go
                    // through even after the fragment's state has been saved.
                    if (getChildFragmentManager().findFragmentByTag(CheckResultDialog.TAG) == null) {
                        CheckResultDialog dialog = CheckResultDialog.newInstance();
                        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                        ft.add(dialog, CheckResultDialog.TAG);
                        ft.commitAllowingStateLoss();
                    }
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent event) {
        // Posted by the confirm button in CheckResultDialog.
        if (event.taskId == HomeEvent.TASKID_CHECK_RESULT) {
                finishActivity();
        }
    }

    /**
     * True only when every item's status is set; an empty list yields true because the loop never
     * clears the flag.
     */
    protected boolean allChecked() {
        boolean allChecked = true;
        List<CheckPosition> tmpList = adapter.getData();
        for (CheckPosition checkPosition : tmpList) {
            if (!checkPosition.isStatus()) {
                allChecked = false;
            }
        }
        return allChecked;
    }
}
