package com.elvetec.wardrobeassistant.api;

import com.elvetec.wardrobeassistant.bean.AuthData;
import com.elvetec.wardrobeassistant.bean.CategoryData;
import com.elvetec.wardrobeassistant.bean.ClothesDetailData;
import com.elvetec.wardrobeassistant.bean.ClothesListData;
import com.elvetec.wardrobeassistant.bean.Collocation;
import com.elvetec.wardrobeassistant.bean.CollocationData;
import com.elvetec.wardrobeassistant.bean.CollocationListBean;
import com.elvetec.wardrobeassistant.bean.ColorData;
import com.elvetec.wardrobeassistant.bean.LabelData;
import com.elvetec.wardrobeassistant.bean.NetworkResponse;
import com.elvetec.wardrobeassistant.bean.QueryCollocationResponse;
import com.elvetec.wardrobeassistant.bean.RegisterData;
import com.elvetec.wardrobeassistant.bean.RegisterSmsData;
import com.elvetec.wardrobeassistant.bean.ResponseData;
import com.elvetec.wardrobeassistant.bean.StatusData;
import com.elvetec.wardrobeassistant.bean.SubmitClothesData;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 网络接口
 */
public interface Api {

    /**
     * 注册获取验证码接口
     */
    @POST("sms/register")
    Observable<RegisterSmsData> registerSms(@Query("text") String value);

    /**
     * 用户注册接口
     */
    @POST("member/register")
    Observable<RegisterData> register(@Query("text") String value);

    /**
     * 用户登录接口
     */
    @POST("member/login")
    Observable<RegisterData> login(@Query("text") String value);

    /**
     * 更换手机接口验证码
     */
    @POST("sms/updatemobile")
    Observable<RegisterSmsData> updateMobileSms(@Query("text") String value);

    /**
     * 更换手机接口
     */
    @POST("member/updatemobile")
    Observable<RegisterData> updateMobile(@Query("text") String value);

    /**
     * 重置密码接口验证码
     */
    @POST("sms/updatepass")
    Observable<RegisterSmsData> updatepassSms(@Query("text") String value);

    /**
     * 重置密码接口
     */
    @POST("member/resetpass")
    Observable<RegisterData> resetpass(@Query("text") String value);

    /**
     * 修改密码接口
     */
    @POST("member/updatepass")
    Observable<RegisterData> updatepass(@Query("text") String value);

    /**
     * 获取首页数据
     */
    @POST("clothes/recList")
    Observable<CollocationData> getRecList(@Query("page") int page, @Query("size") int size);

    /**
     * 查询衣服列表数据
     */
    @POST("clothes/list")
    Observable<ClothesListData> getClothesList(@Query("text") String value);

    /**
     * 查询颜色衣服接口
     */
    @POST("clothes/byColor")
    Observable<ColorData> getClothesByColor(@Query("text") String value);

    /**
     * 查询标签衣服接口
     */
    @POST("clothes/byLabel")
    Observable<LabelData> getClothesByLabel(@Query("text") String value);

    /**
     * 根据类型查询衣服数量
     */
    @POST("clothes/byCategory")
    Observable<CategoryData> getClothesByCategory(@Query("text") String value);

    /**
     * 查询衣服详情接口
     */
    @POST("clothes/detail")
    Observable<ClothesDetailData> getClothesDetail(@Query("text") String value);

    /**
     * 查询衣服状态接口
     */
    @POST("clothes/status")
    Observable<StatusData> clothesStatus(@Query("text") String value);

    /**
     * 删除衣服接口
     */
    @POST("clothes/del")
    Observable<ResponseData> delClothes(@Query("text") String value);

    /**
     * 查询会员鉴权接口
     */
    @POST("member/auth")
    Observable<AuthData> getAuth();

    /**
     * 提交衣服接口
     */
    @POST("clothes/submit")
    Observable<SubmitClothesData> submitClothes(@Query("text") String value);

    /**
     * 添加穿搭接口
     */
    @POST("collocation/submit")
    Observable<NetworkResponse<Collocation>> addCollocation(@Query("text") String value);

    /**
     * 删除穿搭接口
     */
    @POST("collocation/delete")
    Observable<NetworkResponse<Object>> deleteCollocation(@Query("text") String value);

    /**
     * 获取穿搭收藏明细接口
     */
    @POST("collocation/details")
    Observable<NetworkResponse<Collocation>> getCollocationDetails(@Query("text") String value);

    /**
     * 查询穿搭收藏列表接口
     */
    @POST("collocation/list")
    Observable<NetworkResponse<CollocationListBean<QueryCollocationResponse>>> getCollocationList(@Query("text") String value);
}
