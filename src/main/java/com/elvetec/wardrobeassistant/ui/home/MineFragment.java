/*
 * Settings-style page that shows the app version and a button whose label and action depend on
 * whether WardrobeApplication holds a member id. Without an id, the button starts SignInActivity
 * for result under LOGIN, and onActivityResult relabels it when the returned extras set IS_LOGIN.
 * With an id, it asks for confirmation and then clears the id from both SharedPreferences and the
 * application. configViews and onResume both recompute the label, so a sign-in made from another
 * screen shows up when the fragment resumes.
 */
package com.elvetec.wardrobeassistant.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.common.util.MarketUtil;
import com.elvetec.common.util.ToastUtils;
import com.elvetec.dialog.TDialog;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.base.BaseFragment;
import com.elvetec.wardrobeassistant.ui.userinfo.AccountActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.SignInActivity;
import com.elvetec.wardrobeassistant.util.SharedPreferenceHelper;

import dmax.dialog.SpotsDialog;

public class MineFragment extends BaseFragment {


    /**
     * Request code matched in onActivityResult to recognise the sign-in result.
     */
    public static final int LOGIN = 1;
    /**
     * Key of the boolean extra read from the sign-in result bundle.
     */
    public static final String IS_LOGIN = "isLogin";

    @BindView(R.id.version_name)
    TextView mVersionName;
    @BindView(R.id.exit_account)
    Button mExitAccount;

    /**
     * Created in initDatas and used only to remove the stored memberId on sign-out.
     */
    private SharedPreferenceHelper mSharedPreferenceHelper;



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {
        mSharedPreferenceHelper = new SharedPreferenceHelper(getActivity());
    }

    @Override
    public void configViews() {
        mVersionName.setText("V"+ MarketUtil.getVersionName(getActivity()));
        if (TextUtils.isEmpty(WardrobeApplication.getMemberId())){
            mExitAccount.setText("登录");
        }else{
            mExitAccount.setText("退出账户");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(WardrobeApplication.getMemberId())){
            mExitAccount.setText("登录");
        }else{
            mExitAccount.setText("退出账户");
        }
    }

    @OnClick({R.id.clear_cache, R.id.account, R.id.exit_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_cache:
                clearCache();
                break;
            case R.id.account:
                // The account page opens only for a signed-in member; otherwise a toast is shown
                // instead.
                if (!TextUtils.isEmpty(WardrobeApplication.getMemberId())) {
                    startAction(AccountActivity.class, null);
                }else{
                    ToastUtils.showToast("当前账户未绑定");
                }
                break;
            case R.id.exit_account:
                if (TextUtils.isEmpty(WardrobeApplication.getMemberId())){
                    startActionForResult(SignInActivity.class,null,LOGIN);
                }else{
                    showDialog();
                }
                break;
            default:
                break;
        }
    }

    private void clearCache() {
        SpotsDialog spotsDialog = new SpotsDialog(getActivity(), "处理中");
        spotsDialog.show();
        // Keeps the progress dialog up for a fixed 2000 ms before dismissing it and showing the
        // success toast.
        new Handler().postDelayed(() -> {
            spotsDialog.dismiss();
            ToastUtils.showToast("清理成功");
        }, 2000);
    }


    private void showDialog() {
        String[] dialogMenu = new String[]{"取消", "确认"};
        final TDialog tDialog = new TDialog(getActivity(), TDialog.Style.Center, dialogMenu, "警告", "是否退出登录", (dialog, which) -> {
            // which is the index into dialogMenu, so 1 is the second entry (confirm); any other
            // index only closes the dialog.
            if (which == 1) {
                // Both the stored key and the in-memory id are cleared, so other screens calling
                // getMemberId see the member as signed out at once.
                mSharedPreferenceHelper.removeByKey("memberId");
                WardrobeApplication.setMemberId(null);
                mExitAccount.setText("登录");
                ToastUtils.showToast("退出成功");
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });

        tDialog.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled sign-in, leave the label unchanged.
        if (resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case LOGIN:
                    Bundle extras = data.getExtras();
                    boolean isLogin = extras.getBoolean(IS_LOGIN);
                    if (isLogin) {
                        mExitAccount.setText("退出账户");
                    }
                    break;

            }
        }
    }
}
