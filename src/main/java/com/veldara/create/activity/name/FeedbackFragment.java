/*
 * Collects free-text feedback, checks it locally and sends it through NameApi.submitFeedback,
 * closing the activity once the server accepts it. onCreateView inflates the layout under a titled
 * header and styles the submit button. The click handler then does the validation and the request.
 * On a server error the screen stays open, so the typed text is kept for another try.
 */
package com.veldara.create.activity.name;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.veldara.create.R;

import data.name.create.http.api.NameApi;

public class FeedbackFragment extends FG_BtBase {
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // bindView must run before setupSubmitButton, which uses the bound mTvSubmit.
        View feedbackView = addChildView(bindView(R.layout.layout_feedback, container), getResources().getString(R.string.my_hint_8));
        setupSubmitButton();
        return feedbackView;
    }

    private void setupSubmitButton() {
        // The submit button gets a rectangle drawable filled and outlined in color_06.
        GradientDrawable shapeDrawable = DrawableUtils.createDrawable(getActivity(),
                DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 1, 22);
        mTvSubmit.setBackgroundDrawable(shapeDrawable);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        String content = mEtFeedback.getText().toString();
        // Empty input shows a hint and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(SApplication.getAppContext(), getResources().getString(R.string.feedback_hint_7));
            return;
        }
        // The limit counts Java chars: 200 passes, 201 is rejected with its own hint.
        if (content.length() > 200) {
            ToastUtils.showToast(SApplication.getAppContext(), getResources().getString(R.string.feedback_hint_9));
            return;
        }
        NameApi.submitFeedback(getActivity(), content, new BaseSubscriber<Object>(getActivity(), true) {
            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showToast(SApplication.getAppContext(), getResources().getString(R.string.submit_success));
                // The activity closes only after a successful response.
                finishActivity();
            }

            @Override
            protected void onBusinessError(BN_Exception e) {
                ToastUtils.showToast(SApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

    }
}
