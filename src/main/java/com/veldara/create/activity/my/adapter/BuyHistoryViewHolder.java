/*
 * Fills one history row with the request's creation time and a sentence built from two counts. The
 * counts are the suspicious and security numbers, set between three fixed text pieces. Both counts
 * are enlarged 1.3× and given their own colours, at span positions worked out from the lengths of
 * the fixed pieces. Views are injected into the two TextViews by BuyHistoryViewHolder_ViewBinding,
 * so bindData needs that binding done first.
 */
package com.veldara.create.activity.my.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.mac.CheckDataRequest;

public class BuyHistoryViewHolder extends BaseViewHolder<CheckDataRequest> {
    private Context context;


    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * The span offsets below are computed from the lengths of these three constants, so editing
     * their text moves the highlighted ranges with them.
     */
    private final static String textPrefix = "已发现 ";

    private final static String textMiddle = " 台可疑设备，排除 ";

    private final static String textSuffix = " 台设备";

    public BuyHistoryViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, CheckDataRequest item) {
        tv_time.setText(item.getCreateTime());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(textPrefix);
        stringBuilder.append(item.getSuspiciousNum() + "");
        stringBuilder.append(textMiddle);
        String securityText = "";
        // Single-digit security counts get a leading space, e.g. 5 becomes " 5". The padding falls
        // inside the styled span because endIndex2 uses securityText's length.
        if (item.getSecurityNum() < 10) {
            securityText = " " + item.getSecurityNum();
        } else {
            securityText = item.getSecurityNum() + "";
        }
        stringBuilder.append(securityText);
        stringBuilder.append(textSuffix);
        // The first span covers just the suspicious count's digits. For a count of 3, the prefix
        // length of 4 gives the range 4 to 5.
        int startIndex = textPrefix.length();
        int endIndex = startIndex + (item.getSuspiciousNum() + "").length();
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_09)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new RelativeSizeSpan(1.3f), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Skips the prefix, the suspicious digits and the middle text. With a suspicious count of
        // 3 and the 10-character middle, this starts at 15; a security text of " 5" ends at 17.
        int startIndex2 = textPrefix.length() + (item.getSuspiciousNum() + "").length() + textMiddle.length();
        int endIndex2 = startIndex2 + securityText.length();
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_07)), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new RelativeSizeSpan(1.3f), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_desc.setText(stringBuilder);
    }
}
