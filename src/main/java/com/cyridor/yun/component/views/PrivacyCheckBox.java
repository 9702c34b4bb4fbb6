/*
 * Custom LinearLayout that works as an agreement check box: tapping anywhere on it flips a boolean
 * and swaps the box image. Two phrases inside the tips sentence become colored links that call the
 * user-protocol and privacy callbacks of the listener given through setItemClickListener. Children
 * are looked up in onFinishInflate, so the view must be inflated from a layout containing
 * iv_check_box and tv_content. Constructed in code, both view fields stay null. isChecked()
 * exposes the current state to the dialog that hosts it.
 */
package com.cyridor.yun.component.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.antiaddictionsdk.R;
import com.cyridor.yun.antiaddictionsdk.login.dialogs.BaseMinWidthDialog;

import unnamed.StringDecoder;

public class PrivacyCheckBox extends LinearLayout
{

    private ImageView mIvCheckBox;
    private TextView mTvContent;

    private boolean mIsCheck;

    private BaseMinWidthDialog.OnItemClickListener mItemClickListener;


    public PrivacyCheckBox(Context context)
    {
        this(context, null);
    }

    public PrivacyCheckBox(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PrivacyCheckBox(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Picks the checked or normal mipmap from mIsCheck; refreshCheckImg pushes it to the image
     * view after every toggle.
     */
    private int getImageResources()
    {
        int res;
        if (mIsCheck)
        {
            res = R.mipmap.anti_addiction_privacy_check_box_check;
        }
        else
        {
            res = R.mipmap.anti_addiction_privacy_check_box_normal;
        }

        return res;
    }

    /**
     * Formats the protocol and privacy phrases into the tips template, then finds each phrase with
     * indexOf. A ClickableSpan and a color span are placed over the same range. indexOf takes the
     * first occurrence, so each phrase must appear in the formatted sentence; otherwise the index
     * is -1 and setSpan receives an invalid range.
     */
    private void initMultipartClickable()
    {
        String protocolText = getResources().getString(R.string.module_anti_addiction_dialog_tips_user_protocol_part);
        String privacyText = getResources().getString(R.string.module_anti_addiction_dialog_tips_privacy_part);

        String content = getResources().getString(R.string.module_anti_addiction_dialog_tips, protocolText, privacyText);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(content);
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view)
            {
                // A null listener is allowed; the tap is still tracked.
                if (mItemClickListener != null)
                    mItemClickListener.onUserProtocolClick();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view)
            {
                if (mItemClickListener != null)
                    mItemClickListener.onPrivacyClick();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };

        // For a formatted sentence "Read X and Y" with protocol phrase "X", the index is 5 and the
        // end is 6, covering exactly that phrase. EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside the link.
        int protocolIndex = content.indexOf(protocolText);
        int protocolEndIndex = protocolIndex + protocolText.length();
        spannableStringBuilder.setSpan(clickableSpan, protocolIndex, protocolEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyIndex = content.indexOf(privacyText);
        int privacyEndIndex = privacyIndex + privacyText.length();
        spannableStringBuilder.setSpan(clickableSpanPrivacy, privacyIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvContent.setText(spannableStringBuilder);

        // 更改字体颜色
        ForegroundColorSpan protocolSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
        spannableStringBuilder.setSpan(protocolSpan, protocolIndex, protocolEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacySpan, privacyIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // links render but never fire.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Set again after the color spans and the movement method, so the view shows the builder
        // with every span applied.
        mTvContent.setText(spannableStringBuilder);
    }


    private void refreshCheckImg()
    {
        mIvCheckBox.setImageResource(getImageResources());
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        // Every inflation starts unchecked, and the final refreshCheckImg makes the image match
        // that state before any tap.
        mIsCheck = false;

        mIvCheckBox = findViewById(R.id.iv_check_box);
        mTvContent = findViewById(R.id.tv_content);

        initMultipartClickable();

        // The whole layout is the toggle target; each tap inverts the flag, redraws the box and is
        // tracked.
        setOnClickListener(v ->
        {
            mIsCheck = !mIsCheck;
            refreshCheckImg();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        refreshCheckImg();
    }

    public boolean isChecked()
    {
        return mIsCheck;
    }

    public void setItemClickListener(BaseMinWidthDialog.OnItemClickListener onItemClickListener)
    {
        this.mItemClickListener = onItemClickListener;
    }

}
