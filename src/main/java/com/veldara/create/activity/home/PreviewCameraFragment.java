/*
 * Shows a preview picture for one checking position. Once camera permission is confirmed, it opens
 * the camera check screen for that position and closes itself. The position arrives serialized in
 * the arguments under "pos" (see createArguments) and is read in loadPreviewImage during
 * onCreateView. A tap on the check button opens the check at once, asks for the camera permission,
 * or, once a refusal is recorded in appSharedPreferences, only shows a toast.
 * onRequestPermissionsResult finishes the request path.
 */
package com.veldara.create.activity.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.veldara.create.R;
import com.veldara.create.bean.mac.CheckPosition;
import com.veldara.create.utils.DeviceInfoFormatter;

public class PreviewCameraFragment extends FG_BtBase {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    /**
     * Set from the arguments in loadPreviewImage and read later by openCameraCheck, so it is in
     * place before the button can be tapped.
     */
    protected CheckPosition position;

    /**
     * Request code that onRequestPermissionsResult matches, so results for any other request are
     * ignored.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 546;

    /**
     * Pairs with loadPreviewImage, which reads the same "pos" key; pass the returned bundle as
     * this fragment's arguments.
     */
    public static Bundle createArguments(CheckPosition position) {
        Bundle args = new Bundle();
        args.putSerializable("pos", position);
        return args;
    }

    private void loadPreviewImage() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = (CheckPosition) arguments.getSerializable("pos");
        }
        // The arguments must carry a position; its name becomes the header title.
        mHeadViewRelativeLayout.setTitle(position.getPosName());
        GradientDrawable checkButtonDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), 0.0F, 22.0F);
        mTvCheck.setBackgroundDrawable(checkButtonDrawable);
        // Ids 0 to 7 each pick one of eight preview drawables, e.g. id 3 loads icon_pos_preview_4;
        // for any other id no image is loaded.
        if (position.getId() == 0) {
            ImageLoaderManager.getInstance().getLoader().loadImage(getActivity(), R.drawable.icon_pos_preview_1, mIvImage, R.drawable.img_default_list);
        } else if (position.getId() == 1) {
            ImageLoaderManager.getInstance().getLoader().loadImage(getActivity(), R.drawable.icon_pos_preview_2, mIvImage, R.drawable.img_default_list);
        } else if (position.getId() == 2) {
            ImageLoaderManager.getInstance().getLoader().loadImage(getActivity(), R.drawable.icon_pos_preview_3, mIvImage, R.drawable.img_default_list);
        } else if (position.getId() == 3) {
            ImageLoaderManager.getInstance().getLoader().loadImage(getActivity(), R.drawable.icon_pos_preview_4, mIvImage, R.drawable.img_default_list);
        } else if (position.getId() == 4) {
            ImageLoaderManager.getInstance().getLoader().loadImage(getActivity(), R.drawable.icon_pos_preview_5, mIvImage, R.drawable.img_default_list);
        } else if (position.getId() == 5) {
            ImageLoaderManager.getInstance().getLoader().loadImage(getActivity(), R.drawable.icon_pos_preview_6, mIvImage, R.drawable.img_default_list);
        } else if (position.getId() == 6) {
            ImageLoaderManager.getInstance().getLoader().loadImage(getActivity(), R.drawable.icon_pos_preview_7, mIvImage, R.drawable.img_default_list);
        } else if (position.getId() == 7) {
            ImageLoaderManager.getInstance().getLoader().loadImage(getActivity(), R.drawable.icon_pos_preview_8, mIvImage, R.drawable.img_default_list);
        }
    }

    private void openCameraCheck() {
        // The check screen gets the position name as its title and a bundle built from
        // DeviceInfoFormatter.format(position). This screen then finishes, so back does not return
        // to the preview.
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), CameraCheckFragment.class.getName(), position.getPosName(), CameraCheckFragment.createBundle(DeviceInfoFormatter.format(position)));
        startActivity(intent);
        finishActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.layout_camera_preview, container);
        view = addChildView(view, "");
        loadPreviewImage();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A dismissed request returns empty arrays: nothing opens and nothing is recorded.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0) {
            // Every requested permission must be granted; a single denied entry counts the whole
            // request as refused. Only the camera permission is requested here.
            boolean granted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                openCameraCheck();
            } else {
                // Records the refusal. From then on, onViewClicked shows the toast instead of
                // prompting, and nothing here resets the flag.
                appSharedPreferences.put("cameraPermission", true);
            }
        }
    }

    @OnClick(R.id.tv_check)
    public void onViewClicked() {
        // Checked on each tap, so a permission granted later in system settings opens the check
        // directly, even after a recorded refusal.
        int permission = ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.CAMERA");
        if (permission == PackageManager.PERMISSION_GRANTED) { // 有调用相机内权限
            openCameraCheck();
        } else {
            boolean permissionRefused = appSharedPreferences.getBoolean("cameraPermission", false);
            // The system prompt appears only while no refusal is saved; its answer returns through
            // onRequestPermissionsResult with REQUEST_CAMERA_PERMISSION.
            if (!permissionRefused) {
                requestPermissions(new String[]{"android.permission.CAMERA"}, REQUEST_CAMERA_PERMISSION);
            } else {
                ToastUtils.show(SApplication.getAppContext(), "如需使用此功能，请到应用设置中开启相机权限！");
            }

        }

    }
}
