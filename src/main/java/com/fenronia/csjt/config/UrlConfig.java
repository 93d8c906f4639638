/*
 * Central table of server endpoint strings grouped by feature, plus one helper that can redirect
 * full API addresses to another base. Most constants are relative paths that start with a slash,
 * and some sit under a "/2.0.0" prefix. ServerIP, Ads_GetAdsMicroknow, Ads_GetMicroknows,
 * PrivateShop_GetIsPrivateShop and JOB_UPDJOBSTATETIME hold complete https addresses on the api
 * host. toServer rewrites only strings of that second kind, so a relative path passes through it
 * unchanged. The path fields are public static final compile-time constants whose text and letter
 * case are fixed as written, including the lower-case "/user/MyCollection".
 */
package com.fenronia.csjt.config;

/**
 *
 * @ClassName: UrlConfig
 * @Description: 网络请求路径
 */

public class UrlConfig {

	/**
	 * Full production base address. Passed to toServer, the whole string matches the pattern, so
	 * when csjt.api is set the result is exactly that property's value with nothing appended.
	 */
	public static final String ServerIP = "https://api.studio-platform.example";//正式环境

	/**
	 * The setting that points the API requests at another server: where the system property
	 * "csjt.api" holds an address (http://127.0.0.1:8080), each api.* host of a request goes there;
	 * unset, the addresses stay as written.
	 */
	public static String toServer(String url) {
		// The property is looked up on every call rather than cached, so setting or clearing it
		// while the app runs takes effect on the next call.
		String api = System.getProperty("csjt.api");
		// If either value is null, url comes back unchanged, so a null url gives null without
		// reaching the regex. The pattern is anchored at the start: it takes http or https, then a
		// host whose first label is api, then every character up to the first slash, which
		// includes any port. replaceFirst swaps only that prefix and keeps the path and query.
		// Example: with csjt.api set to a base B, Ads_GetMicroknows becomes B followed by
		// /Ads/GetMicroknows. A relative path such as login has no scheme, fails the match and is
		// returned as is.
		return api == null || url == null ? url : url.replaceFirst("^https?://api\\.[^/]+", api);
	}
	/*
	 * 个人中心===================================================================
	 */
	/*登录*/
	public static final String login = "/User/LoginValidate";
	/**
	 * Sits beside login under /User as a separate relative path; toServer returns both unchanged
	 * because they start with a slash.
	 */
	public static final String LoginByPhone = "/User/LoginByPhone";
	/*获取验证码*/
	public static final String getSmsCode = "/User/GetSmsCode";
	/*绑定手机号*/
	public static final String bandingPhone = "/User/BandingPhone";
	/* 找回密码*/
	public static final String msgCodeValidate = "/User/MsgCodeValidate";
	/**
	 * Reset path for the find-password flow, distinct from changePasswordReset and SetPassword.
	 * All three are /User paths that differ only in the final segment, so choosing the wrong
	 * constant still yields a well-formed path.
	 */
	public static final String reSetPassw = "/User/FindPasswordReset";
	/**
	 * Set-password path with no version segment, like the other /User entries and unlike the
	 * /2.0.0 paths further down.
	 */
	public static final String SetPassword = "/User/SetPassword";

	/*注册*/
	public static final String register = "/User/Register";
	/*完善资料*/
	public static final String FinishInfo = "/User/FinishInfo";
	/*获取邮箱验证码*/
	public static final String getEmailCode = "/User/GetEmailCode";

	/*绑定邮箱*/
	public static final String bindingEmail = "/User/UpdateBindingEmail";
	/*  课程分享记录*/
	public static final String courseSharedLog = "/Course/CourseSharedLog";
	/*忘记密码*/
	public static final String changePasswordReset = "/User/ChangePasswordReset";//忘记密码
	/*重置个人资料*/
	public static final String restDesignInfo = "/User/DesignInfoRest";//重置个人资料
	/*重置企业信息*/
	public static final String resetUserInfo = "/User/EnterpriseInfoRest";//重置企业信息
	/*获取充值记录*/
	public static final String getRechargeLog = "/User/GetRechargeLog";//获取充值记录
	/*充值*/
	public static final String rechargePay = "/User/RechargePay";//充值
	/*会员充值*/
	public static final String vipRechargePay = "/User/VipRechargePay";
	/*提现*/
	public static final String withdrawal = "/User/Withdrawal";
	/*获取我的收藏*/
	public static final String myCollection = "/user/MyCollection";//获取我的收藏
	/*获取设计人员详情 */
	public static final String getDesignDetials = "/User/GetDesignDetials";//获取设计人员详情
	/*获取企业详情 */
	public static final String getUserInfoDetail = "/User/GetEnterpriseDetials";//获取企业详情
	/*获取验证信息*/
	public static final String getUserCertify = "/User/GetUserCertify";//获取验证信息
	/*获取余额*/
	public static final String getUserBalance = "/User/GetUserBalance";//获取余额
	/*获取个人信息*/
	public static final String getUserInfo = "/User/GetUserInfo";//获取个人信息
	/*获取用户关系*/
	public static final String GetUserRelaction = "/User/GetUserRelaction";
	/*添加需求合同备注时调用*/
	public static final String AddProtocolConfirm = "/User/AddProtocolConfirm";//添加需求合同备注时调用
	/*上传图片 */
	public static final String uploadFile = "/User/UploadFile";//上传图片
	/**
	 * Sibling of uploadFile; the two differ only in the last segment under /User.
	 */
	public static final String UploadHeadImg = "/User/UploadHeadImg";//上传头像

	/* 微信相关===================================================================*/
	/*获取微信二维码链接*/
	public static final String GetQrCodeUrl = "/User/GetQrCodeUrl";
	/* 微信解绑*/
	public static final String UntieWechatBindding="/User/UntieWechatBindding";
	/*接受邀请，成为好友*/
	public static final String inviteContact = "/Contact/InviteContact";
	/*搜索好友*/
	public static final String searchContact="/Contact/GetSearch";
	/*设置自由联系*/
	public static final String setFreeContact="/Contact/SetFreeContact";
	/*添加好友*/
	public static final String addContact = "/Easemob/AddHXFriend";
	/*删除好友*/
	public static final String delFriend = "/Easemob/DeleteHXFriend";
	/*拒绝好友申请*/
	public static final String UnAcceptHXFriend = "/Easemob/UnAcceptHXFriend";
	/*用户互动列表*/
	public static final String UserInteractiveList = "/Easemob/UserInteractiveList";
	/*获取访客列表*/
	public static final String getDesignerRecordList="/User/GetDesignerRecordList";
	/*获取企业访客列表*/
	public static final String GetEnterpriseRecordList="/User/GetEnterpriseRecordList";
	/*获取视频播放凭证*/
	public static final String GetVideoAuth="/Course/GetVideoAuth";
	/*获取用户信息*/
	public static final String GetHXUser = "/Easemob/GetHXUser";
	/*获取用户隐私设置*/
	public static final String GetPrivacySet = "/User/GetPrivacySet";
	/*设置隐私*/
	public static final String SetPrivacy = "/User/SetPrivacy";
	/*移出白名单$*/
	public static final String RemoveWhitelist = "/PrivateShop/RemoveWhitelist";
	/*获取白名单列表$*/
	public static final String GetPrivateShopWhitelist = "/PrivateShop/GetPrivateShopWhitelist";





	/* 公共===================================================================*/
	//     	获取服务器时间
	public static final String getServiceTime = "/Support/GetServiceTime";
	/*获取基础数据*/
	public static final String getBasicInfo = "/Support/GetBasicInfo";
	/*获取设计师首页*/
	public static final String getDesignHome = "/Home/GetDesignHome";
	/*获取设计师首页*/
	public static final String GetDesignNewHome = "/Home/GetDesignNewHome";
	/*获取验证标签列表*/
	public static final String getEvaluateTag = "/Support/GetEvaluateTag";
	/*获取版本消息*/
	public static final String getVersionInfo = "/Support/GetVersionInfo";
	/*获取轮播数据*/
	public static final String bannerList = "/Discovery/BannerList";
	/*搜索设计师列表*/
	public static final String designerSearchList = "/Discovery/DesignerList";
		/*广告位$*/
	public static final String Ads_GetAdsMicroknow = "https://api.studio-platform.example/Ads/GetAdsMicroknow";
		/*微知识中间栏广告位$*/
	public static final String Ads_GetMicroknows = "https://api.studio-platform.example/Ads/GetMicroknows";
	/*知晓临时域名短链接*/
	public static final String GetShortUrl = "/Support/GetShortUrl";
	/*获取我的隐私设置功能$*/
	public static final String PrivateShop_GetIsPrivateShop = "https://api.studio-platform.example/PrivateShop/GetIsPrivateShop";

	/* 业务===================================================================*/
	/*发送消息*/
	public static final String GetPushMsg = "/Message/GetPushMsg";
	/*添加动态投诉*/
	public static final String AddComplain = "/Creation/AddComplain";
	/*查看浏览记录*/
	public static final String Creation_ViewLog = "/Creation/ViewLog";
	/*关注动态*/
	public static final String CareCreation = "/Creation/CareCreation";
	/*获取定制需求详情*/
	public static final String getDemandDetail = "/Demand/DemandDetail";
	/*获取设计开始页定制需求*/
	public static final String getDemandListForDesign = "/Demand/DesignDemandList";
	/* 接受邀标*/
	public static final String AcceptInvite = "/Demand/AcceptInvite";
	/*设计师拒绝邀请*/
	public static final String RefuseInvite = "/Demand/RefuseInvite";

	/*关注需求*/
	public static final String DemandCare = "/Demand/DemandCare";

	/*获取关注需求列表*/
	public static final String MyDemandCareList = "/Demand/MyDemandCareList";

	//    定制需求列表
	public static final String getDemandList = "/Demand/EnterpriaseDemandList";//定制需求列表

	/**
	 * Although named for a company page, it sits under the /User controller next to
	 * getUserInfoDetail, not under /Demand like the entries around it.
	 */
	public static final String getCompanyMainPage = "/User/GetEnterpriseIndex";//公司主页

	/*定制需求选定设计师*/
	public static final String designForDemand = "/Demand/DesignForDemand";
	/*免费联系*/
	public static final String cando = "/Demand/Cando";
	/*主题列表*/
	public static final String GetThemeList = "/Theme/GetThemeList";
	/*主题详情*/
	public static final String CaseProduct = "/Theme/GetThemeCreation";
	/*主题服务*/
	public static final String CaseYunyong = "/Theme/GetThemeServies";
	/*主题介绍*/
	public static final String CaseInst = "/Theme/GetThemeInfo";
	/*主题详情*/
	public static final String CaseDesc = "/Theme/GetThemeDetail";
	/*设计师主页*/
	public static final String DesignerIndex = "/Designer/DesignerIndex";
	/*设计师介绍*/
	public static final String DesignerIntro = "/Designer/DesignerIntro";
	/*设计师详情*/
	public static final String GetDesignerDetail = "/2.0.0/Designer/GetDesignerDetail";
	/*个人服务明细*/
	public static final String DesignerOrder = "/Designer/DesignerOrder";
	/*设计标签*/
	public static final String GetDesignerServiceTypeList = "/Designer/GetDesignerServiceTypeList";
	/*信息添加*/
	public static final String AddServiceOffer = "/Designer/AddServiceOffer";
	/*信息解锁*/
	public static final String EnsureProjectPay = "/Designer/EnsureProjectPay";

	/* 人才招募===================================================================*/
	/*保存擅长行业*/
	public static final String SaveIndustryService = "/User/SaveIndustryService";
	/*获取擅长行业*/
	public static final String GetIndustryService = "/User/GetIndustryService";
	/*投递简历*/
	public static final String DeliveryResume = "/Job/DeliveryResume";
	/*获取简历预览数据*/
	public static final String GetResume="/Job/GetResume";
	/*保存简历基础信息*/
	public static final String SaveResumeBase = "/Job/SaveResumeBase";
	/*保存简历求职意向信息*/
	public static final String SaveResumeWant = "/Job/SaveResumeWant";
	/*获取简历工作经验信息*/
	public static final String GetResumeWork= "/Job/GetResumeWork";
	/*保存简历工作经验信息*/
	public static final String SaveResumeWork = "/Job/SaveResumeWork";
	/*获取简历项目经验信息*/
	public static final String GetResumeProject= "/Job/GetResumeProject";
	/*保存简历项目经验信息*/
	public static final String SaveResumeProject = "/Job/SaveResumeProject";
	/*删除简历经历信息*/
	public static final String DeleteResumeExp = "/Job/DeleteResumeExp";
	/*获取简历专业技能信息*/
	public static final String GetResumeTrain= "/Job/GetResumeTrain";
	/*保存简历专业技能信息*/
	public static final String SaveResumeTrain = "/Job/SaveResumeTrain";
	/*获取简历教育背景信息*/
	public static final String GetResumeEdu= "/Job/GetResumeEdu";
	/*保存简历教育背景信息*/
	public static final String SaveResumeEdu = "/Job/SaveResumeEdu";
	/*获取招募列表*/
	public static final String GetJobList="/Job/GetJobList";
	/*获取招募详情*/
	public static final String GetPositionInfo = "/Job/GetPositionInfo";
	/*预览简历*/
	public static final String ResumePreview = "/Job/ResumePreviewNew";
	/*公司端-简历认领*/
	public static final String ClaimResume= "/Job/ClaimResume";
	/*更新求职状态时间*/
	public static final String JOB_UPDJOBSTATETIME = "https://api.studio-platform.example/Job/UpdJobStateTime";
	/*重设银行账户地址*/
	public static final String ResetBankAddress="/User/ResetBankAddress";
	/*获取账户地址*/
	public static final String GetBankInfo = "/User/GetBankInfo";
	/*获取账户地址*/
	public static final String GetUserBankInfo = "/User/GetUserBankInfo";
	/*获取相似招募列表*/
	public static final String GetSimilarJobs = "/Job/GetSimilarJobs";
	/**
	 * 获取我已投递过的职位 list
	 */
	public static final String GetMyJobList="/Job/GetMyJobList";
	/**
	 * Application-info path grouped after GetMyJobList under /Job; it is relative, so toServer
	 * leaves it as is.
	 */
	public static final String GetApplyInfo="/Job/GetApplyInfo";
	/*企业客户信息提交认证接口*/
	public static final String subUserCertify = "/User/SubUserCertify";
	/*提交银行卡，获取认证资料的三个datu*/
	public static final String SubBankCertify = "/User/SubBankCertify";
	/**
	 * Holds exactly the same text as getUserCertify above. Java names are case-sensitive, so both
	 * constants exist side by side, and editing one path leaves the other unchanged.
	 */
	public static final String GetUserCertify="/User/GetUserCertify";

	/* 课程===================================================================*/
	/* 课程订单*/
	public static final String unifiedOrder = "/Course/CourseOrder";
	/* 获取课程订单*/
	public static final String GetPurchaseLessons = "/Course/GetPurchaseLessons";
	/*课程列表*/
	public static final String getLessonList = "/Course/GetLessonList";
	/*课程列表*/
	public static final String getLessonsByType = "/Course/GetLessonsByType";
	/*获取最新评论*/
	public static final String getCommentList = "/Course/GetCommentList";
	/*   获取更多评论*/
	public static final String getMoreComment = "/User/GetMoreComment";
	/* 课程详情信息*/
	public static final String getCourseInfo = "/Course/GetCourseInfo";
	/* 课程评论*/
	public static final String addComment = "/Course/AddComment";
	/* 点赞评论*/
	public static final String likeComment = "/Course/LikeComment";
	/*添加播放记录*/
	public static final String addPlayRecord = "/Course/AddPlayRecord";
	/**
	 * Lesson like path, kept separate from likeComment (/Course/LikeComment); both live under
	 * /Course and differ only in the action segment.
	 */
	public static final String likeLesson = "/Course/LikeLesson";
	/*获取视频详情（含播放地址）*/
	public static final String getLessonPlayInfo = "/Course/GetLessonPlayInfo";

	/* 动态===================================================================*/
	public static final String getCreationList = "/Creation/GetCreationList";//获取动态列表
	/**
	 * Shares the /Creation controller with getCreationList above and differs from it only in the
	 * action segment.
	 */
	public static final String getSearchItem = "/Creation/GetSearchItem";//获取动态筛选项
	/**
	 * Detail path without the New suffix that GetDetailNew carries; both stay available as
	 * separate constants pointing at different actions.
	 */
	public static final String GetDetail = "/Creation/GetDetail";
	/*获取动态详情*/
	public static final String GetDetailNew = "/Creation/GetDetailNew";//获取动态详情
	/* 微知识=====================================================================*/
	public static final String getThemes = "/Discovery/GetThemes";//获取专家文章列表
	/**
	 * Same string as GetHXUser in the block above, so both constants reach one path, whatever its
	 * trailing comment says about region and type.
	 */
	public static final String getFindsList = "/Easemob/GetHXUser";//根据地区和类型获取设计详细信息

	/* 优惠卷===================================================================*/
	/*获取小伙伴列表*/
	public static final String PartnerList = "/Coupons/PartnerList";
	/*获取优惠卷海报*/
	public static final String GetCouponPoster = "/Coupons/GetCouponPoster";
	/*获取优惠卷详情*/
	public static final String GetCouponseDetail = "/Coupons/GetCouponseDetail";
	/*是否可使用优惠卷*/
	public static final String IsUseCouponse = "/2.0.0/Coupons/IsUseCouponse";
	/*领取优惠卷*/
	public static final String UseCouponse = "/2.0.0/Coupons/UseCouponse";
	/*我的优惠卷的领取记录*/
	public static final String GetCouponReceiveLog = "/Coupons/GetCouponReceiveLog";
	/*获取优惠卷列表（包括邀标优惠卷）*/
	public static final String GetCouponsList = "/Coupons/GetCouponsList";
	/*优惠卷消费*/
	public static final String CouponseOrder = "/Coupons/CouponseOrder";


	//	招募有关（雇佣）
	/*获取招募有关（雇佣）的基础信息*/
	public static final String GetInviteCompanies = "/PrivateShop/GetInviteCompanies";
	/*发送招募有关（雇佣）邀请*/
	public static final String PostInvitationBusiness = "/PrivateShop/PostInvitationBusiness";
	/*私馆-审核访问申请*/
	public static final String AuditVisitApply = "/PrivateShop/AuditVisitApply";
	/*私馆-申请私店*/
	public static final String DesignerAppliesPrivate = "/PrivateShop/DesignerAppliesPrivate";
	/*获取申请私店列表$*/
	public static final String GetPrivateShopApplyFor = "/PrivateShop/GetPrivateShopApplyFor";
	/*获取申请私店记录$*/
	public static final String GetCountShopApplyFor = "/PrivateShop/GetCountShopApplyFor";
	/*获取私店详情$*/
	public static final String GetPrivateShopDetail = "/PrivateShop/GetPrivateShopDetail";
	/*获取私店订单$*/
	public static final String GetOrder = "/PrivateShop/GetOrder";
	/*获取服务需求订单$*/
	public static final String GetServiceOrder = "/PrivateShop/GetServiceOrder";
	/*上下架服务$*/
	public static final String UpdateServiceStatus = "/2.0.0/Designer/UpdateServiceStatus";
	/*删除服务$*/
	public static final String DeleteServiceOffer = "/2.0.0/Designer/DeleteServiceOffer";
	/*批量添加服务$*/
	public static final String BatchAddServiceOffer = "/Designer/BatchAddServiceOffer";

	/**
	 * 首页-设计头条轮播图
	 */
	public static final String GetCommonAds = "/Ads/GetAds";


	/* 消息中心===================================================================*/
	/**
	 * 获取消息
	 */
	public static final String getMsgCount = "/Message/GetMsgCountNew";
	/**
	 * 置消息已读
	 */
	public static final String ReadUserMsg = "/Message/ReadUserMsg";
	/**
	 * 置消息已读
	 */
	public static final String MessageRead = "/Message/MessageRead";
	/**
	 * 设置消息可用免打扰
	 */
	public static final String SetMsgIgnore = "/Message/SetMsgIgnore";
	/**
	 * 增加访客记录（答案式）
	 */
	public static final String SetInteractiveRecord = "/Message/SetInteractiveRecord";
	/**
	 * 主题跟随（答案式）
	 */
	public static final String ThemeFollows = "/Theme/ThemeFollows";

	/* 需求===================================================================*/
	/**
	 * 用户需求列表
	 */
	public static final String findDemandList = "/Demand/DemandList";
	/**
	 * 发布需求
	 */
	public static final String publishDemand = "/Demand/DemandAdd";

	/* 答案式，项目===================================================================*/
	public static final String projectPublish = "/Project/publish";//发布项目
	/**
	 * This project group mixes camelCase names such as getProjectList with capitalised ones such
	 * as ApplyRestar, so searching by path text is more reliable than searching by name.
	 */
	public static final String getProjectList = "/Project/GetProjectList";//获取项目列表
	/**
	 * Detail read path whose action segment has no Get prefix, unlike most read paths in this
	 * file.
	 */
	public static final String projectDetail = "/Project/Detail";//项目详情
	/**
	 * A single path covers both the confirm and refuse outcomes, so the path itself does not say
	 * which choice is made.
	 */
	public static final String projectConfirm = "/Project/Confirm";//确认拒绝拟定方案
	/**
	 * 对项目评价
	 */
	public static final String projectEvaluate = "/Project/Evaluate";
	/**
	 * Stop path, separate from pauseApply and ApplyRestar, which handle pausing and resuming the
	 * same applications.
	 */
	public static final String stopApply = "/Project/StopApply";//停止申请
	/**
	 * Pause path whose resuming counterpart is ApplyRestar just below.
	 */
	public static final String pauseApply = "/Project/PauseApply";//暂停申请

	/**
	 * The constant name and its action segment share the same spelling, ApplyRestar, so the field
	 * can be found by searching for the path text.
	 */
	public static final String ApplyRestar = "/Project/ApplyRestar";//继续申请
	/**
	 * Named as a list getter, but the path ends in /Project/Message with no Get prefix.
	 */
	public static final String getProjectMessageList = "/Project/Message";//获取项目沟通内容
	/**
	 * One path handles both accepting and refusing a designer's application; despite the get
	 * prefix in the name, its action segment is ApplyHandle.
	 */
	public static final String getProjectApplyHandle = "/Project/ApplyHandle";//拒绝/同意设计师申请
	/**
	 * Both the name and the path say ApplyDetail, even though the trailing comment calls it the
	 * applicant list.
	 */
	public static final String getProjectApplyDetail = "/Project/ApplyDetail";//项目申请人列表

	/**
	 * Payment path named getPayInfo. Its status counterpart is payResult at
	 * /Project/ProjectPayResult, whose segment is this one with Result appended.
	 */
	public static final String getPayInfo = "/Project/ProjectPay";//付款

	/*设计师评价截图查看*/
	public static final String evaluateDetail = "/Project/EvaluateDetail";

	/*项目终止补偿*/
	public static final String projectStopCompensate = "/Project/StopCompensate";

	/*设计师提交项目结果*/
	public static final String submitResult = "/Project/SubmitResult";

	/*企业查看项目结果*/
	public static final String seeResult = "/Project/ViewResult";

	/*支付双方确定项目结果*/
	public static final String checkResult = "/Project/CheckResult";

	//获取支付状态结果
	public static final String payResult = "/Project/ProjectPayResult";
	//获取充值支付状态结果
	public static final String rechargePayResult = "/User/RechargePayResult";
	/**
	 * 获取沟通订单支付状态
	 */
	public static final String paymentPayResult = "/Payment/PayResult";


	/*获取文章列表*/
	public static final String GetArticleList = "/Article/GetArticleList";//获取文章列表

}
