/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which ApiClient turns into an
 * implementation bound to the base URL of one host type. Paths are relative to that base URL. Most
 * calls send the user's token in an authorization header. Login, registration, the mobile and SMS
 * checks and changePassword send a Cache-Control value instead, which callers can take from
 * ApiClient.getCacheControl. onWXLogin, onBindMobile, getVerifyImg and onTokenLogin send neither
 * header. Arguments travel as query strings, form fields, a caller-built RequestBody or multipart
 * parts. Replies are parsed by the Gson converter, mostly into BaseInfo wrappers.
 */
package app.teltetec.api;

import app.teltetec.base.BaseInfo;
import app.teltetec.entities.AddressInfo;
import app.teltetec.entities.AuthPayInfo;
import app.teltetec.entities.BankInfo;
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.BillDetailInfo;
import app.teltetec.entities.BookVoucherInfo;
import app.teltetec.entities.BuyGoodsInfo;
import app.teltetec.entities.ChargeInfo;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.entities.CourseDetailInfo;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.CourseTicketInfo;
import app.teltetec.entities.CourseTypeInfo;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.DoNowBuyInfo;
import app.teltetec.entities.GoodsCateInfo;
import app.teltetec.entities.IDCardInfo;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.MallOrderInfo;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.entities.MyLevelInfo;
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.entities.OrderInfo;
import app.teltetec.entities.OrderPaySuccessInfo;
import app.teltetec.entities.RechargeInfo;
import app.teltetec.entities.RegisterInfo;
import app.teltetec.entities.ReserveInfo;
import app.teltetec.entities.SearchInfo;
import app.teltetec.entities.SellOrderListInfo;
import app.teltetec.entities.SellTicketListInfo;
import app.teltetec.entities.StoreCateInfo;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.entities.SubmitMallOrderInfo;
import app.teltetec.entities.TransferSuccessInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.entities.WXLoginInfo;
import app.teltetec.entities.WithdrawAccountInfo;
import app.teltetec.entities.WithdrawInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    /**
     * 登录
     *
     * @param cache_control
     * @param userMobile
     * @param passWord
     * @return
     */
    @FormUrlEncoded
    @POST("wxshop/user_login")
    Observable<BaseInfo<LoginInfo>> onLogin(@Header("Cache-Control") String cache_control,
                                            @Field("userMobile") String userMobile,
                                            @Field("passWord") String passWord);

    /**
     * 获取首页Banner数据
     *
     * @param token
     * @return
     */
    @GET("eduCourse/getIndexAdImage")
    Observable<BaseInfo<List<BannerInfo>>> getHomeBanner(@Header("authorization") String token);

    /**
     * 获取首页课程类型
     *
     * @param token
     * @param isPushed
     * @return
     */
    @GET("eduCourse/getEduCourseTypes")
    Observable<BaseInfo<List<CourseTypeInfo>>> getHomeCourseTypes(@Header("authorization") String token,
                                                                  @Query("push") boolean isPushed);

    /**
     * 获取首页课程分页数据
     *
     * @param token
     * @param courseTypeId
     * @param isPushed
     * @param pageNum
     * @return
     */
    @GET("eduCourse/getEduCourses")
    Observable<BaseInfo<CourseListInfo>> getCourseList(@Header("authorization") String token,
                                                       @Query("courseTypeId") int courseTypeId,
                                                       @Query("push") boolean isPushed,
                                                       @Query("pageNum") int pageNum,
                                                       @Query("pageSize") int pageSize);

    /**
     * 获取课程详情
     *
     * @param token
     * @param courseId
     * @return
     */
    @GET("eduCourse/getEduCourseDetail")
    Observable<BaseInfo<CourseDetailInfo>> getCourseDetail(@Header("authorization") String token,
                                                           @Query("courseId") int courseId);

    /**
     * 获取我的课程
     *
     * @param token
     * @param courseStatus
     * @return
     */
    @GET("eduCourse/getUserAllCourse")
    Observable<BaseInfo<CourseListInfo>> getUserAllCourse(@Header("authorization") String token,
                                                          @Query("courseStatus") int courseStatus,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize);

    // -------------------- 个人中心 -----------------------------------------------------------

    /**
     * 我的课程关注
     *
     * @param token
     * @return
     */
    @GET("eduCourse/getUserAllFocus")
    Observable<BaseInfo<SearchInfo>> getUserAllFocus(@Header("authorization") String token);

    /**
     * 查询课程关注列表
     *
     * @param token
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("eduCourse/getUserFocusCourse")
    Observable<BaseInfo<CourseListInfo>> getFocusCourse(@Header("authorization") String token,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);

    /**
     * 关注/取消关注课程
     *
     * @param token
     * @param focusType
     * @param infoId
     * @param focusStatus
     * @return
     */
    @GET("eduCourse/doFollowInterest")
    Observable<BaseInfo> onDoAttention(@Header("authorization") String token,
                                       @Query("focusType") int focusType,
                                       @Query("infoId") int infoId,
                                       @Query("status") int focusStatus);

    /**
     * 我的拥金余额
     *
     * @return
     */
    @GET("eduAccountLog/showUserAssets")
    Observable<BaseInfo<MyCoinInfo>> getMyCoin(@Header("authorization") String token);

    /**
     * 提现
     *
     * @return
     */
    @GET("withdraw/getInitPage")
    Observable<BaseInfo<List<ChargeInfo>>> getInitPage(@Header("authorization") String token);

    /**
     * The RequestBody is sent as built by the caller, so the caller decides the withdrawal payload
     * and its media type. ApiClient still adds its JSON Content-Type header on the way out. The
     * reply is typed as raw BaseInfo, so no specific data class is declared for it, unlike calls
     * such as onAddWithdrawAccount.
     */
    @POST("withdraw/userWithdraw")
    Observable<BaseInfo> onUserWithdraw(@Header("authorization") String token,
                                        @Body RequestBody body);

    /**
     * 获取提现明细
     *
     * @param token
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("withdraw/getWithdrawList")
    Observable<BaseInfo<List<WithdrawInfo>>> getWithdrawList(@Header("authorization") String token,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize);

    /**
     * 获取银行卡种类
     *
     * @param token
     * @return
     */
    @GET("wxshop_uc/get_data_dictionary_type_by_name")
    Observable<BaseInfo<List<BankInfo>>> getBankType(@Header("authorization") String token,
                                                     @Query("typeName") String typeName);

    /**
     * 添加提现账号
     *
     * @param token
     * @param body
     * @return
     */
    @POST("income/add")
    Observable<BaseInfo<WithdrawAccountInfo>> onAddWithdrawAccount(@Header("authorization") String token,
                                                                   @Body RequestBody body);

    /**
     * 删除提现账号
     *
     * @param token
     * @param accountId
     * @return
     */
    @FormUrlEncoded
    @POST("income/del")
    Observable<BaseInfo> onDeleteAccount(@Header("authorization") String token,
                                         @Field("id") int accountId);

    /**
     * 获取提现账号
     *
     * @param token
     * @param typeId
     * @return
     */
    @GET("income/getUserIncomeList")
    Observable<BaseInfo<List<WithdrawAccountInfo>>> getWithdrawAccount(@Header("authorization") String token,
                                                                       @Query("typeId") int typeId);

    /**
     * 我的课券
     *
     * @param token
     * @param ticketType
     * @return
     */
    @GET("auction_my/getMyVouchers")
    Observable<BaseInfo<List<CourseTicketInfo>>> getCourseTicketList(@Header("authorization") String token,
                                                                     @Query("voucherStatus") int ticketType);

    /**
     * 获取转售明细分页收据
     *
     * @param token
     * @param pageNum
     * @param pageSize
     * @param orderStatus
     * @return
     */
    @GET("edu_order/getUserAllEduOrders")
    Observable<BaseInfo<OrderInfo>> getOrderList(@Header("authorization") String token,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("orderStatus") int orderStatus);

    /**
     * 佣金流水列表
     *
     * @param token
     * @param body
     * @return
     */
    @POST("eduAccountLog/showUserAllAccountLog")
    Observable<BaseInfo<BillDetailInfo>> getBillList(@Header("authorization") String token,
                                                     @Body RequestBody body);

    /**
     * 获取等级列表
     *
     * @param token
     * @param level
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("wxshop_uc/get_level_member")
    Observable<BaseInfo<MyLevelInfo>> getLevelList(@Header("authorization") String token,
                                                   @Query("level") int level,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize);

    /**
     * 获取课程类型下的评论
     *
     * @param token
     * @param pageNum
     * @param pageSize
     * @param refType
     * @param refId
     * @return
     */
    @GET("comment/getComments")
    Observable<BaseInfo<CourseCommentInfo>> getCourseComment(@Header("authorization") String token,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("refType") int refType,
                                                             @Query("refId") int refId);

    /**
     * 获取课程评论下的子评论
     *
     * @param token
     * @param pageNum
     * @param pageSize
     * @param parentId
     * @return
     */
    @GET("comment/getChildrenComments")
    Observable<BaseInfo<CourseCommentInfo>> getCommentChildList(@Header("authorization") String token,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("parentId") int parentId);

    /**
     * 添加评论
     *
     * @param token
     * @param body
     * @return
     */
    @POST("comment/addComment")
    Observable<BaseInfo<CourseCommentInfo.CommentInfo>> onAddComment(@Header("authorization") String token,
                                                                     @Body RequestBody body);

    /**
     * 回复评论
     *
     * @param token
     * @param body
     * @return
     */
    @POST("comment/replyComment")
    Observable<BaseInfo<CourseCommentInfo.CommentInfo>> onReplyComment(@Header("authorization") String token,
                                                                       @Body RequestBody body);

    /**
     * Unlike the other account calls, this one sends a Cache-Control header rather than the
     * authorization token. ApiClient's cache interceptor reads that header through
     * request.cacheControl(). Online, it copies the same directives onto the response, so passing
     * getCacheControl()'s "max-age=0" makes the stored reply stale at once. The new and old
     * password values travel inside the caller-built body.
     */
    @POST("wxshop/update_user_password")
    Observable<BaseInfo> changePassword(@Header("Cache-Control") String cache_control,
                                        @Body RequestBody body);

    /**
     * 增加课程积分
     *
     * @param token
     * @param courseName
     * @return
     */
    @GET("eduCourse/incrementCourseScore")
    Observable<BaseInfo> onIncrementCourseHot(@Header("authorization") String token,
                                              @Query("courseName") String courseName);

    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @POST("userSetting/uploadImage")
    Observable<BaseInfo<String>> upLoadLogoImage(@Header("authorization") String token,
                                                 @PartMap Map<String, RequestBody> photos);

    /**
     * 更新用户信息
     *
     * @return
     */
    @POST("wxshop_uc/update_user_info")
    Observable<BaseInfo> onUpdateUserInfo(@Header("authorization") String token,
                                          @Body RequestBody body);

    /**
     * 查看用户信息
     *
     * @return
     */
    @GET("wxshop_uc/enter_user_info_manage")
    Observable<BaseInfo<UserManagerInfo>> getUserInfoManager(@Header("authorization") String token);

    /**
     * 上传身份证信息
     *
     * @param token
     * @param parts
     * @return
     */
    @Multipart
    @POST("wxshop_uc/get_card_info")
    Observable<BaseInfo<IDCardInfo>> onUpLoadIDCard(@Header("authorization") String token,
                                                    @PartMap Map<String, RequestBody> parts);

    /**
     * 更新支付密码
     *
     * @param token
     * @param body
     * @return
     */
    @POST("wxshop_uc/update_pay_password")
    Observable<BaseInfo> onUpdatePayPassword(@Header("authorization") String token,
                                             @Body RequestBody body);

    /**
     * 用户充值
     *
     * @param token
     * @param body
     * @return
     */
    @POST("eduAsset/eduUserRecharge")
    Observable<BaseInfo<RechargeInfo>> onUserRecharge(@Header("authorization") String token,
                                                      @Body RequestBody body);

    /**
     * 创建支付签名
     *
     * @param token
     * @param body
     * @return
     */
    @POST("edu_order/getSign")
    Observable<BaseInfo> createSign(@Header("authorization") String token,
                                    @Body RequestBody body);

    /**
     * 创建商城商品签名
     *
     * @param token
     * @param body
     * @return
     */
    @POST("mall_order/getMallPaySign")
    Observable<BaseInfo> createMallSign(@Header("authorization") String token,
                                        @Body RequestBody body);

    /**
     * 课券竞拍
     *
     * @param token
     * @param body
     * @return
     */
    @POST("auction_vouchers/auctionVouchers")
    Observable<BaseInfo<AuthPayInfo>> onAuctionVouchers(@Header("authorization") String token,
                                                        @Body RequestBody body);

    /**
     * 我的课券预售课程
     *
     * @return
     */
    @POST("auction_vouchers/bookVouchers")
    Observable<BaseInfo<ReserveInfo>> onSellTicket(@Header("authorization") String token,
                                                   @Body RequestBody body);

    /**
     * 预约课券
     *
     * @param token
     * @param body
     * @return
     */
    @POST("eduVoucher/eduBookVouchers")
    Observable<BaseInfo<BookVoucherInfo>> onBookVoucher(@Header("authorization") String token,
                                                        @Body RequestBody body);

    /**
     * 转售课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("edu_order/doResaleBuy")
    Observable<BaseInfo<CreateOrderInfo>> onDoResaleBuy(@Header("authorization") String token,
                                                        @Field("orderId") int orderId,
                                                        @Field("courseId") int courseId);

    /**
     * 抢购预约课程
     *
     * @param token
     * @param body
     * @return
     */
    @POST("edu_order/doNowBuy")
    Observable<BaseInfo<DoNowBuyInfo>> onDoNowBuy(@Header("authorization") String token,
                                                  @Body RequestBody body);

    /**
     * 使用课券学习课程
     *
     * @param token
     * @param courseTicketId
     * @param courseId
     * @return
     */
    @GET("edu_order/useVoucherForStudy")
    Observable<BaseInfo> onUserVoucherStudy(@Header("authorization") String token,
                                            @Query("voucherId") int courseTicketId,
                                            @Query("courseId") int courseId);


    // -----------微信登录-----------------------


    /**
     * 微信登录
     *
     * @param body
     * @return
     */
    @POST("wxshop/login")
    Observable<WXLoginInfo> onWXLogin(@Body RequestBody body);

    /**
     * 绑定微信手机号
     */
    @POST("wxshop/bind")
    Observable<BaseInfo<LoginInfo>> onBindMobile(@Body RequestBody body);

    /**
     * 注册
     */
    @POST("wxshop/user_regist")
    Observable<BaseInfo<RegisterInfo>> onRegister(@Header("Cache-Control") String cache_control,
                                                  @Body RequestBody body);

    /**
     * 获取图形验证码
     *
     * @param uuid
     * @return
     */
    @GET("wxshop/app_get_verify_img")
    Observable<BaseInfo<VerifyImgInfo>> getVerifyImg(@Query("uuid") String uuid);

    /**
     * 验证用户是否注册
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("wxshop/confirm_mobile")
    Observable<BaseInfo> validRegister(@Header("Cache-Control") String cache_control,
                                       @Field("userMobile") String mobile);

    /**
     * 获取验证码
     *
     * @param uuid
     * @param mobile
     * @param code
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("wxshop/get_sms_code")
    Observable<BaseInfo> getMsgCode(@Header("Cache-Control") String cache_control,
                                    @Header("uuid") String uuid,
                                    @Field("userMobile") String mobile,
                                    @Field("verifyCode") String code,
                                    @Field("module") int status);

    /**
     * 校验短信验证码
     *
     * @param mobile
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("wxshop/confirm_sms_code")
    Observable<BaseInfo> validSMSCode(@Header("Cache-Control") String cache_control,
                                      @Field("userMobile") String mobile,
                                      @Field("code") String code);

    /**
     * 链接登录
     */
    @FormUrlEncoded
    @POST("wxshop/commonLogin")
    Observable<BaseInfo<LoginInfo>> onTokenLogin(@Field("token") String token);

    /**
     * 验证视频播放权限
     *
     * @param token
     * @param courseId
     * @return
     */
    @GET("eduCourse/getVideoPlaybackPermissions")
    Observable<BaseInfo> getVideoPlayPermission(@Header("authorization") String token,
                                                @Query("courseId") int courseId);

    /**
     * 搜索课程
     *
     * @param token
     * @param searchKey
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("eduCourse/searchEduCourses")
    Observable<BaseInfo<CourseListInfo>> getSearchCourse(@Header("authorization") String token,
                                                         @Query("searchInfo") String searchKey,
                                                         @Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize);

    /**
     * 获取转售须知
     *
     * @param token
     * @return
     */
    @GET("wxshop/profile/RESALE_EXPLAIN")
    Observable<BaseInfo> getSellExplain(@Header("authorization") String token);

    /**
     * 获取分享内容
     *
     * @param token
     * @return
     */
    @GET("wxshop/profile/EDU_SHARE")
    Observable<BaseInfo> getShareMsg(@Header("authorization") String token);

    /**
     * 购买课程
     *
     * @param token
     * @param body
     * @return
     */
    @POST("edu_order/submitOrder")
    Observable<BaseInfo<CreateOrderInfo>> onCreateOrder(@Header("authorization") String token,
                                                        @Body RequestBody body);

    /**
     * 支付课程
     *
     * @param token
     * @param body
     * @return
     */
    @POST("edu_order/doPay")
    Observable<BaseInfo<OrderPaySuccessInfo>> onBuyGoods(@Header("authorization") String token,
                                                         @Body RequestBody body);

    /**
     * 转让好友
     *
     * @param token
     * @param phone
     * @param ticketId
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @POST("edu_order/userCourseResale")
    Observable<BaseInfo<TransferSuccessInfo>> onTransferTicket(@Header("authorization") String token,
                                                               @Field("transactionMobile") String phone,
                                                               @Field("voucherId") int ticketId,
                                                               @Field("payPassword") String pay_password);

    /**
     * 获取用户匹配的昵称
     *
     * @param token
     * @param mobile
     * @return
     */
    @GET("wxshop_uc/transfer/nickName")
    Observable<BaseInfo> getNickName(@Header("authorization") String token, @Query("mobile") String mobile);

    /**
     * 获取寄售列表
     *
     * @param token
     * @return
     */
    @GET("auction_my/getMyAuth")
    Observable<BaseInfo<List<SellTicketListInfo>>> getSellTicketList(@Header("authorization") String token);

    /**
     * 获取寄售佣金
     *
     * @param token
     * @return
     */
    @GET("auction_order/myCommissionOrder")
    Observable<BaseInfo<List<SellOrderListInfo>>> getSellOrderList(@Header("authorization") String token);

    // ---------------------------- 地址管理 ----------------------------------------------------

    /**
     * 获取收货地址列表
     *
     * @param token
     * @return
     */
    @GET("wxshop_uc/get_user_address_list_by_user")
    Observable<BaseInfo<List<AddressInfo>>> getShippingAddress(@Header("authorization") String token,
                                                               @Query("userId") int userId);

    /**
     * 删除地址
     *
     * @param token
     * @param addressId
     * @return
     */
    @FormUrlEncoded
    @POST("wxshop_uc/del_address_by_id")
    Observable<BaseInfo> onDeleteAddress(@Header("authorization") String token,
                                         @Field("id") int addressId);

    /**
     * 添加地址
     *
     * @param body
     * @param token
     * @return
     */
    @POST("wxshop_uc/do_user_address")
    Observable<BaseInfo> onAddShippingAddress(@Header("authorization") String token,
                                              @Body RequestBody body);

    // ---------------------------- 商城 ----------------------------------------------------


    /**
     * 获取商城首页广告
     *
     * @param token
     * @return
     */
    @GET("mallGoods/getMallIndexAd")
    Observable<BaseInfo<List<BannerInfo>>> getMallIndexAd(@Header("authorization") String token);

    /**
     * 获取商品
     *
     * @param token
     * @param queryMap
     * @return
     */
    @GET("mallGoods/getGoodsList")
    Observable<BaseInfo<StoreGoodsInfo>> getGoods(@Header("authorization") String token,
                                                  @QueryMap Map<String, Object> queryMap);

    /**
     * 获取商品详情
     *
     * @param token
     * @param goodsId
     * @return
     */
    @GET("mallGoods/getGoodsDetail")
    Observable<BaseInfo<StoreGoodsInfo.GoodsInfo>> getGoodsDetail(@Header("authorization") String token,
                                                                  @Query("goodsId") int goodsId);

    /**
     * 获取商品分类
     *
     * @return
     */
    @GET("mall_category/goodsCategoryList")
    Observable<BaseInfo<List<GoodsCateInfo>>> getGoodsCategory(@Header("authorization") String token);

    /**
     * 获取店铺分类
     *
     * @param token
     * @return
     */
    @GET("mall_shop_category/getList")
    Observable<BaseInfo<List<StoreCateInfo>>> getStoreCategory(@Header("authorization") String token);

    /**
     * 提交订单
     *
     * @param token
     * @param addressId
     * @param productId
     * @param quantity
     * @return
     */
    @FormUrlEncoded
    @POST("mall_order/submitMallOrder")
    Observable<BaseInfo<SubmitMallOrderInfo>> onSubmitMallOrder(@Header("authorization") String token,
                                                                @Field("addressId") int addressId,
                                                                @Field("productId") int productId,
                                                                @Field("quantity") int quantity);

    /**
     * 立即购买
     *
     * @param token
     * @return
     */
    @GET("mallGoods/buyGoodsNow")
    Observable<BaseInfo<BuyGoodsInfo>> onBuyGoodsNow(@Header("authorization") String token,
                                                     @Query("productId") int productId,
                                                     @Query("quantity") int quantity);

    /**
     * 支付商城商品
     *
     * @param token
     * @param body
     * @return
     */
    @POST("mall_order/doBalancePay")
    Observable<BaseInfo> onPayMallGoods(@Header("authorization") String token,
                                        @Body RequestBody body);

    /**
     * 获取所有订单
     *
     * @param token
     * @param pageNum
     * @param pageSize
     * @param orderStatus
     * @return
     */
    @FormUrlEncoded
    @POST("mall_order/orderList")
    Observable<BaseInfo<MallOrderInfo>> getMallOrderList(@Header("authorization") String token,
                                                         @Field("pageNum") int pageNum,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("status") int orderStatus);

    /**
     * 删除商城订单
     *
     * @param token
     * @param orderId
     * @return
     */
    @GET("mall_order/delMallOrder")
    Observable<BaseInfo> onDeleteMallOrder(@Header("authorization") String token,
                                           @Query("orderId") int orderId);

    /**
     * 取消商城订单
     *
     * @param token
     * @param orderId
     * @return
     */
    @GET("mall_order/cancelMallOrder")
    Observable<BaseInfo> onCancelMallOrder(@Header("authorization") String token,
                                           @Query("orderId") int orderId);

    /**
     * 确认收货
     *
     * @param token
     * @param orderId
     * @return
     */
    @GET("mall_order/receivedGoods")
    Observable<BaseInfo> onReceivedGoods(@Header("authorization") String token,
                                         @Query("orderId") int orderId);

    // ---------------------------- 商家中心 ----------------------------------------------------

    /**
     * 商家注册
     *
     * @param token
     * @param body
     * @return
     */
    @POST("mall_shop/regShop")
    Observable<BaseInfo> onStoreEnter(@Header("authorization") String token,
                                      @Body RequestBody body);

    /**
     * 获取附近商家
     *
     * @param token
     * @param body
     * @return
     */
    @POST("mall_nearby/shops")
    Observable<BaseInfo<NearbyStoreInfo>> getNearbyStores(@Header("authorization") String token,
                                                          @Body RequestBody body);
}
