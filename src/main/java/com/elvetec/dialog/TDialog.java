/*
 * A dialog shown either centred with an optional title, message and item rows, or anchored to the
 * bottom with item rows and a cancel row. The constructor only stores its arguments, and the views
 * are built in onCreate. show plays the style's enter animation on the content view. dismiss plays
 * the exit animation and closes the window only after that animation ends. Item taps go to the
 * listener with the item's index and do not close the dialog themselves.
 */
package com.elvetec.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 居中提示框或底部菜单, 每个选项点击后回调其下标
 */
public class TDialog extends Dialog {

    public enum Style {
        Center, DownSheet
    }

    public interface onItemClickListener {
        void onItemClick(TDialog dialog, int position);
    }

    private final Style mStyle;
    private final String[] mItems;
    private final String mTitle;
    private final String mMessage;
    private final onItemClickListener mListener;
    private View mContentView;

    public TDialog(Activity activity, Style style, String[] items, String title, String message,
                   onItemClickListener listener) {
        super(activity);
        mStyle = style;
        mItems = items;
        mTitle = title;
        mMessage = message;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        boolean center = mStyle == Style.Center;
        setContentView(center ? R.layout.tdialog_center : R.layout.tdialog_sheet);
        Window window = getWindow();
        // A transparent window background and full-width layout leave the look to the chosen
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(center ? Gravity.CENTER : Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        mContentView = findViewById(R.id.tdialog_content);
        TextView title = findViewById(R.id.tdialog_title);
        title.setText(mTitle);
        // A null title hides the row. The message below is handled the same way.
        title.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        LinearLayout items = findViewById(R.id.tdialog_items);
        for (int i = 0; i < mItems.length; i++) {
            // A per-iteration copy of i for the click lambda, so each row reports its own index.
            int position = i;
            TextView item = (TextView) getLayoutInflater().inflate(
                    center ? R.layout.tdialog_center_item : R.layout.tdialog_sheet_item, items, false);
            item.setText(mItems[i]);
            // The dialog stays open. The listener decides whether to call dismiss.
            item.setOnClickListener(v -> mListener.onItemClick(this, position));
            items.addView(item);
        }
        if (center) {
            TextView message = findViewById(R.id.tdialog_message);
            message.setText(mMessage);
            message.setVisibility(mMessage == null ? View.GONE : View.VISIBLE);
        } else {
            // 取消行只关闭对话框
            findViewById(R.id.tdialog_cancel).setOnClickListener(v -> dismiss());
        }
    }

    @Override
    public void show() {
        // The first show runs onCreate, which assigns mContentView before the animation starts.
        super.show();
        mContentView.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimUtil.getAnimRes(mStyle, true)));
    }

    /**
     * 退出动画结束后再关闭
     */
    @Override
    public void dismiss() {
        // Every close path leads here, including the cancel row and a touch outside, which cancels
        // and therefore dismisses.
        Animation out = AnimationUtils.loadAnimation(getContext(), AnimUtil.getAnimRes(mStyle, false));
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real dismiss is posted rather than called inside the animation callback. It
                // removes the window only after the exit animation has finished.
                mContentView.post(TDialog.super::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(out);
    }
}
