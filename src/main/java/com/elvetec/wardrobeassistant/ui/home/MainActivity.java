/*
 * Hosts the four home tabs (wardrobe, collocation, stroll, mine) under a bottom navigation bar and
 * swaps their fragments inside the content frame. initToolBar caches the toolbar's extra views.
 * initDatas recovers fragments restored by tag, and configViews builds the tabs and shows the
 * first one. setTabSelection needs the fragment manager from initDatas, and the tab listener needs
 * the views from initToolBar, so that order matters. Each tab tap resets the toolbar and sets a
 * per-tab title, then hides every created fragment and shows or lazily adds the chosen one. The
 * collocation fragment calls back through OnTitleListener to set the title and to reach the arrow
 * views.
 */
package com.elvetec.wardrobeassistant.ui.home;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.ui.home.collocation.CollocationFragment;
import com.elvetec.wardrobeassistant.ui.home.collocation.RecordListActivity;
import com.elvetec.wardrobeassistant.ui.home.stroll.StrollFragment;
import com.elvetec.wardrobeassistant.ui.userinfo.SignInActivity;
import com.elvetec.wardrobeassistant.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends BaseActivity implements CollocationFragment.OnTitleListener {


    @BindView(R.id.tab)
    AHBottomNavigation mTab;

    @BindView(R.id.content)
    FrameLayout mContent;

    private WardrobeFragment mWardrobeFragment;
    private CollocationFragment mCollocationFragment;
    private StrollFragment mStrollFragment;
    private MineFragment mMineFragment;

    /**
     * Views with ids last_month and next_month, shown only while tab 1 is selected; they are
     * handed to CollocationFragment through getLastImage and getNextImage.
     */
    private ImageView mLastImg;
    private ImageView mNextImg;
    private ImageView mToday;

    private FragmentManager mFragmentManager;

    /**
     * Holds only year and month as a yyyy-MM string, so the title code can slice it at fixed
     * character positions.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * Title built on the first visit to tab 1; it is reused later whenever the collocation
     * fragment reports an empty date.
     */
    private String format;

    /**
     * Stays true until tab 1 is first selected. At that moment the collocation fragment does not
     * exist yet, so the title must be built here instead of being asked of the fragment.
     */
    private boolean isFirst = true;


    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always toasts.
     */
    private long mExitTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initToolBar() {
        mLastImg = findViewById(R.id.last_month);
        mNextImg = findViewById(R.id.next_month);
        mToday = findViewById(R.id.today);
        mTitle.setText("衣橱");
        mRightImg.setVisibility(View.GONE);
        // Opens sign-in when no member id is held, otherwise opens the record list. The button is
        // only visible while tab 1 is selected.
        mRightImg.setOnClickListener(v -> {
            if (TextUtils.isEmpty(WardrobeApplication.getMemberId())){
                startAction(SignInActivity.class,null);
            }else{
                startAction(RecordListActivity.class,null);
            }
        });

        mToday.setOnClickListener(view -> {
            // The null check covers a tap that arrives before the collocation fragment has been
            // created.
            if (mCollocationFragment!=null){
                mCollocationFragment.goToday();
            }
        });

    }

    @Override
    public void initDatas() {
        mFragmentManager = getSupportFragmentManager();
        // After a recreation the restored fragments are found by their tags, so none is added twice.
        mWardrobeFragment = (WardrobeFragment) mFragmentManager.findFragmentByTag("0");
        mCollocationFragment = (CollocationFragment) mFragmentManager.findFragmentByTag("1");
        mStrollFragment = (StrollFragment) mFragmentManager.findFragmentByTag("2");
        mMineFragment = (MineFragment) mFragmentManager.findFragmentByTag("3");
    }

    @Override
    public void configViews() {
        initTab();
        // Called directly rather than through the tab listener, so the title set in initToolBar
        // stays until a tab is tapped.
        setTabSelection(0);
    }

    private void initTab() {
        AHBottomNavigationItem tabWardrobe = new AHBottomNavigationItem("衣橱", R.drawable.tab_99_selector);
        AHBottomNavigationItem tabCollocation = new AHBottomNavigationItem("搭配", R.drawable.tab_dapei_selector);
        AHBottomNavigationItem tabStroll = new AHBottomNavigationItem("逛", R.drawable.tab_faxian_selector);
        AHBottomNavigationItem tabMine = new AHBottomNavigationItem("我的", R.drawable.tab_money_selector);

        mTab.addItem(tabWardrobe);
        mTab.addItem(tabCollocation);
        mTab.addItem(tabStroll);
        mTab.addItem(tabMine);

        mTab.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);


        mTab.setAccentColor(Color.parseColor("#9a6c5c"));


        // Every tab-1-only view is hidden first, so each case only turns on what it needs.
        // Returning true accepts the selection.
        mTab.setOnTabSelectedListener((position, wasSelected) -> {
            mRightImg.setVisibility(View.GONE);
            mLastImg.setVisibility(View.GONE);
            mNextImg.setVisibility(View.GONE);
            mToday.setVisibility(View.GONE);
            switch (position){
                case 0:
                    mTitle.setText("我的衣橱");
                    break;
                case 1:
                    mRightImg.setVisibility(View.VISIBLE);
                    mLastImg.setVisibility(View.VISIBLE);
                    mNextImg.setVisibility(View.VISIBLE);
                    mToday.setVisibility(View.VISIBLE);
                    if (isFirst){
                        isFirst = false;
                        // Slices the yyyy-MM string. Characters 5 to 7 are the two-digit month,
                        // which is passed to DateUtils. Characters 0 to 4 are the year, joined
                        // after a "·".
                        format = mSimpleDateFormat.format(new Date());
                        format = DateUtils.getChineseMonthForNumberMonth(format.substring(5,7)) + "·"+format.substring(0,4);
                        mTitle.setText(format);
                    }else{
                        // The fragment exists by now, because the first visit added it through
                        // setTabSelection below. An empty date falls back to the cached title.
                        if (TextUtils.isEmpty(mCollocationFragment.getDate())){
                            mTitle.setText(format);
                        }else{
                            mTitle.setText(mCollocationFragment.getDate());
                        }
                        // Called by hand so the fragment refreshes on each revisit, because
                        // showing a hidden fragment does not run its lifecycle callbacks.
                        mCollocationFragment.onResume();
                    }
                    break;
                case 2:
                    // wasSelected is true when the current tab is tapped again, so the stroll
                    // fragment already exists and is scrolled back to the top.
                    if (wasSelected) {
                        mStrollFragment.scrollTop();
                    }
                    mTitle.setText("逛·发现");
                    break;
                case 3:
                    mTitle.setText("我的");
                    break;
                default:
                    break;
            }
            // Runs after the title logic, so on the first visit to tab 1 the collocation fragment
            // is only created here.
            setTabSelection(position);
            return true;
        });

        mTab.setOnNavigationPositionListener(y -> {

        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A second back press within 2000 ms finishes the activity. For example, a press 1500
            // ms after the toast exits, while a press 2500 ms after it shows the toast again and
            // restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Builds one transaction per call: hide all created fragments, then add the chosen one with
     * its index as tag, or show it if it already exists. The tag is what initDatas looks up after
     * recreation. An index outside 0 to 3 only hides.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mWardrobeFragment == null) {
                    mWardrobeFragment = new WardrobeFragment();
                    transaction.add(R.id.content, mWardrobeFragment, "0");
                } else {
                    transaction.show(mWardrobeFragment);
                }
                break;
            case 1:
                if (mCollocationFragment == null) {
                    mCollocationFragment = new CollocationFragment();
                    transaction.add(R.id.content,mCollocationFragment, "1");
                }else {
                    transaction.show(mCollocationFragment);
                }
                 break;
            case 2:
                if (mStrollFragment == null) {
                    mStrollFragment = new StrollFragment();
                    transaction.add(R.id.content,mStrollFragment, "2");
                }else{
                    transaction.show(mStrollFragment);
                }
                break;
            case 3:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.content, mMineFragment, "3");
                } else {
                    transaction.show(mMineFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();


    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mWardrobeFragment != null) {
            transaction.hide(mWardrobeFragment);

        }

        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }

        if (mStrollFragment != null) {
            transaction.hide(mStrollFragment);
        }

        if (mCollocationFragment != null) {
            transaction.hide(mCollocationFragment);
        }
    }

    /**
     * These three methods serve OnTitleListener, letting CollocationFragment replace the toolbar
     * title and use the toolbar's arrow views.
     */
    @Override
    public void setTitle(String date) {
        mTitle.setText(date);
    }

    @Override
    public ImageView getLastImage() {

        return mLastImg;
    }

    @Override
    public ImageView getNextImage() {
        return mNextImg;
    }
}
