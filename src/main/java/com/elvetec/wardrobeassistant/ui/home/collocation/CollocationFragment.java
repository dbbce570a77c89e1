/*
 * Shows a month calendar with one day's saved outfit record for the signed-in member under it.
 * Picking a day sets mParamsDate, updates the host's title and the date label, and asks the
 * presenter for that day's record. The presenter answers through showList, which either fills the
 * remark text and horizontal image strip or shows the tip view. The host activity must implement
 * OnTitleListener and supplies the previous and next month arrows. The same day is fetched again
 * on resume and after the add screen returns RESULT_OK.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.calendar.OnCalendarClickListener;
import com.elvetec.calendar.month.MonthCalendarView;
import com.elvetec.common.util.DensityUtil;
import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.base.BaseFragment;
import com.elvetec.wardrobeassistant.bean.Collocation;
import com.elvetec.wardrobeassistant.ui.userinfo.SignInActivity;
import com.elvetec.wardrobeassistant.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CollocationFragment extends BaseFragment implements CollocationContract.View {
    /**
     * Callbacks into the host activity; onAttach casts the activity to this type, so a host that
     * does not implement it fails with a ClassCastException.
     */
    public interface OnTitleListener {
        void setTitle(String title);

        ImageView getLastImage();

        ImageView getNextImage();
    }

    @BindView(R.id.calendar)
    MonthCalendarView mCalendarView;
    @BindView(R.id.date_view)
    TextView mDateView;
    @BindView(R.id.content_view)
    TextView mContent;
    @BindView(R.id.tips_view)
    TextView mTips;
    @BindView(R.id.img_recycler)
    RecyclerView mRecycler;
    private CollocationContract.Presenter presenter;
    /**
     * Day format used for request parameters and passed to the add screen.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Month-day format used only to build the date label.
     */
    private SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("MM-dd");
    /**
     * Year-month format whose output becomes mTime and the title text.
     */
    private SimpleDateFormat mSimpleDateFormat3 = new SimpleDateFormat("yyyy-MM");
    private ImageView mLastImg;
    private ImageView mNextImg;
    /**
     * Selected day as yyyy-MM-dd; every getDetails call and the add screen use it.
     */
    private String mParamsDate;
    /**
     * Title text in the form "<month name>·<year>", handed to the host and returned by getDate.
     */
    private String mDate;
    /**
     * Raw yyyy-MM of the selected month, which changeMonth parses by fixed character positions.
     */
    private String mTime;
    /**
     * Backing list handed to ImgAdapter in configViews; showList edits it in place and then
     * notifies the adapter.
     */
    private List<Object> imgPath = new ArrayList<>();
    private OnTitleListener mOnTitleListener;
    /**
     * Last record received, possibly null; it is sent as-is to the add screen.
     */
    private Collocation bean;
    /**
     * Request code that marks results from the add screen.
     */
    private static final int REFRESH = 1;

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showList(Collocation bean) {
        // Stored before the check so that a missing record also reaches the add screen as null.
        this.bean = bean;
        // A record without an id counts as no record and shows the tip instead.
        if (bean != null && bean.getId() != null) {
            mContent.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.VISIBLE);
            mTips.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getRemark())) {
                // With no remark, the label is the date label text plus a fixed suffix.
                mContent.setText(mDateView.getText() + " 搭配");
            } else {
                mContent.setText(bean.getRemark());
            }
            // Outfit photos come first, then single items; for example "a,b," and "c" give [a, b,
            // c], because String.split drops trailing empty strings.
            imgPath.clear();
            if (!TextUtils.isEmpty(bean.getImgs())) {
                String[] split = bean.getImgs().split(",");
                imgPath.addAll(Arrays.asList(split));
            }
            if (!TextUtils.isEmpty(bean.getSingleImgs())) {
                String[] imgs = bean.getSingleImgs().split(",");
                imgPath.addAll(Arrays.asList(imgs));
            }
            adapter.notifyDataSetChanged();
        } else {
            mContent.setVisibility(View.GONE);
            mRecycler.setVisibility(View.GONE);
            mTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the selected day whenever the fragment comes back to the foreground.
        presenter.getDetails(WardrobeApplication.getMemberId(), mParamsDate);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void setPresenter(CollocationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collocation;
    }

    @Override
    public void attachView() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            mOnTitleListener = (OnTitleListener) activity;
        }
    }

    @Override
    public void initDatas() {
        // The presenter is created here, so configViews and the click handlers depend on initDatas
        // having run first.
        presenter = new CollocationPresenter(getActivity(), this);
        mDate = mSimpleDateFormat3.format(new Date());
        mTime = mDate;
        // Characters 5–7 are the month digits and 0–4 are the year, so a value "yyyy-05" becomes
        // the month name for "05", then "·", then the year.
        mDate = DateUtils.getChineseMonthForNumberMonth(mDate.substring(5, 7)) + "·" + mDate.substring(0, 4);

        mParamsDate = mSimpleDateFormat.format(new Date());
        ViewGroup.LayoutParams layoutParams = mCalendarView.getLayoutParams();
        // The calendar takes a fixed share of the screen, for example 2000 px / 2.5 = 800 px.
        layoutParams.height = (int) (DensityUtil.getScreenHeight(getActivity()) / 2.5);
        mCalendarView.setLayoutParams(layoutParams);
        // A single Calendar instance is reused and overwritten on every date click.
        final Calendar instance = Calendar.getInstance();
        mCalendarView.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                // Calendar.set counts months from 0, so the listener's month is taken as
                // zero-based.
                instance.set(year, month, day);
                mParamsDate = mSimpleDateFormat.format(instance.getTime());
                mDate = mSimpleDateFormat3.format(instance.getTime());
                mTime = mDate;
                mDate = DateUtils.getChineseMonthForNumberMonth(mDate.substring(5, 7)) + "·" + mDate.substring(0, 4);
                mOnTitleListener.setTitle(mDate);
                String d = mSimpleDateFormat2.format(instance.getTime());
                // "MM-dd" output such as "05-09" becomes the month name for "05" plus "·09".
                d = DateUtils.getChineseMonthForNumberMonth(d.substring(0, 2)) + "·" + d.substring(3, 5);
                mDateView.setText(d);
                presenter.getDetails(WardrobeApplication.getMemberId(), mParamsDate);
            }

            @Override
            public void onPageChange(int year, int month, int day) {

            }
        });
        // The arrows are wired only when a host listener was attached.
        if (mOnTitleListener != null) {
            mLastImg = mOnTitleListener.getLastImage();
            mNextImg = mOnTitleListener.getNextImage();
            mLastImg.setOnClickListener((v) -> {
                changeMonth(mCalendarView, mTime, false);
            });
            mNextImg.setOnClickListener((v) -> {
                changeMonth(mCalendarView, mTime, true);
            });
        }
    }

    /**
     * Moves the calendar one month using mTime. The month stays 1-based when parsed, so "05" gives
     * 5 for next and 3 for last. Read as zero-based, as Calendar.set in onClickDate treats the
     * listener's months, those are the following and the preceding month. An empty mTime does
     * nothing.
     */
    private void changeMonth(MonthCalendarView mView, String time, boolean next) {
        if (!TextUtils.isEmpty(time)) {
            String year = time.substring(0, 4);
            String month = time.substring(5, 7);
            int yearInt = Integer.valueOf(year);
            int monthInt = Integer.valueOf(month);
            if (next) {
                mView.onClickNextMonth(yearInt, monthInt, 1);
            } else {
                monthInt -= 2;
                mView.onClickLastMonth(yearInt, monthInt, 1);
            }
        }
    }

    /**
     * Created in configViews; showList must not run before then.
     */
    ImgAdapter adapter;

    @Override
    public void configViews() {
        // Sets the label to today using the same month-name format as onClickDate.
        String d = mSimpleDateFormat2.format(new Date());
        d = DateUtils.getChineseMonthForNumberMonth(d.substring(0, 2)) + "·" + d.substring(3, 5);
        mDateView.setText(d);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                false));
        adapter = new ImgAdapter(imgPath);
        mRecycler.setAdapter(adapter);
        // Tapping any image opens the same add or edit flow as the add button.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onViewClicked();
        });
        presenter.getDetails(WardrobeApplication.getMemberId(), mParamsDate);
    }

    public String getDate() {
        return mDate;
    }

    public void goToday() {
        mCalendarView.setTodayToView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the add screen triggers a reload of the selected day.
        if (requestCode == REFRESH && resultCode == Activity.RESULT_OK) {
            presenter.getDetails(WardrobeApplication.getMemberId(), mParamsDate);
        }
    }

    /**
     * Without a member id, opens sign-in. Otherwise opens the add screen with the current record
     * and day, and waits for a REFRESH result.
     */
    @OnClick({R.id.add_collocation, R.id.tips_view})
    public void onViewClicked() {
        if (TextUtils.isEmpty(WardrobeApplication.getMemberId())) {
            startAction(SignInActivity.class, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            bundle.putString("date", mParamsDate);
            startActionForResult(AddCollocationActivity.class, bundle, REFRESH);
        }
    }
}
