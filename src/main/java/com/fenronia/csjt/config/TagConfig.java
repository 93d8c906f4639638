package com.fenronia.csjt.config;

/**
 * Fields in an interface are implicitly public static final, so every value here is a compile-time
 * constant and is inlined where it is used.
 */
public interface TagConfig {
	String APP_ID = "YOUR_WECHAT_APP_ID";  //微信appid
	String EXTRA_BUNDLE = "EXTRA_BUNDLE";
	String SHOW_CHAT_WARN="SHOW_CHAT_WARN";  //是否展示聊天界面的提示
	String SEARCH_KEY = "SEARCH_KEY";  //作品搜索关键字
    String LOAD_MORE_NO_DATA = "没有更多数据";
    String EMPTYDATA = "暂无数据";
    /**
     * The trailing underscore is part of the key, so any code that appends to it relies on this
     * exact spelling.
     */
    String SHOW_FIRST_OFFER_SERVICE = "showFirstOfferService_";
    /**
     * A stored value of 1 suppresses the refund reminder.
     */
    String SIGN_UP_NO_WARNING = "signUpNoWarning";  //公司端发布招聘职位后是否提示报名退款提示：1表示不提示
    /**
     * These values differ from the constant names. Whatever reads them compares against "regist"
     * and "forget", not against the names.
     */
    String getVcode_register ="regist";
    String getVcode_forget ="forget";

	String firstInstall="firstInstall";
	String LOOK_ADD_FRIENDS="lookAddFriends";
	String LOOK_MY_PARTNER_ACTIVITY = "lookMyPartnerActivity"; //我的小伙伴活动界面
	String LOOK_MY_COUPON_ACTIVITY = "lookMyCouponActivity";  //  点击发送优惠卷
	/**
	 * This is a string key and is separate from the int SHOWGUIDE in EventWhat. The two share a
	 * name but not a type.
	 */
	String SHOWGUIDE = "SHOWGUIDE";
	String pictureReference = "pictureReference";
	String SHOW_LONG_DELETE_GUIDE = "showLongDeleteGuide";  //显示长按聊天消息删除的引导图
	String SHOWMsgNyFlterGUIDE="SHOWMsgNyFlterGUIDE";  //显示消息中的完成后的引导图

	/**
	 * Each event id must be unique within this interface, because receivers tell events apart only
	 * by this int. Add new ids after 34 so no existing value is reused.
	 */
	interface EventWhat {
		int buyLessonSuccess = 1;  //购买课程成功后发广播，跳转到课程买那个界面
		int jump2CoursrMain = 2;  //跳转到课程主界面
		int LOGINSUCCESS = 3; // 登录成功
		int SIGN_UP_DEMAND_SUCCESS = 4;  //报名需求成功
		int REFRESH_RESUME_WORK = 5;  //刷新简历工作经验
		int REFRESH_RESUME_EDU = 6;  //刷新简历教育背景
		int REFRESH_RESUME_WANT_POSITION = 7;  //刷新简历求职意向
		int REFRESH_RESUME_TRAIN = 8;  //刷新简历专业技能
		int REFRESH_RESUME_PROJECT = 9;  //刷新简历项目经验
		int REFRESH_RESUME_DELETE = 10;  //删除简历项目经验、专业技能、教育背景、工作经验时，刷新前一个界面
		int REFRESH_RESUME_BASEINFO = 11;  //刷新简历基本信息
		int CURRENT_CASE = 12;
		int COPY_RIGHT = 13;
		/**
		 * This has the same name as the string constant TagConfig.SHOWGUIDE. Inside this interface
		 * the simple name SHOWGUIDE resolves to this int.
		 */
		int SHOWGUIDE = 14;  //显示作品详情界面的引导图
		int FINISH_ACTIVITY = 15;  //完成Activity
		int ACCEPT_INVITE = 16;  //接受私店邀请
		int REFURSE_INVITE = 17;  //拒绝私店邀请
		int REFRESH_ACTIVITY = 18;  //刷新界面
		int REFRESH_MYBANK = 19;  //刷新我的账户
		int EXIT_LOGIN = 20;  //推出登录
		int HAS_NEW_VERSION = 21;  //有新版本
		int LOOK_NEW_VERSION = 22;  //刷新新版本
		int FINISH_LOGIN_ACTIVITY = 23;  //关闭了登陆页面
		int FINISH_SETTING_ACTIVITY = 24;  //设置界面
		int FINISH_FINDPASS_ACTIVITY = 25;  //找回密码界面
		int LOOK_PRIVACY_NEW_FUNCTION = 26;  //查看隐私设置新功能
		int REFRESH_WHITE_LIST = 27;  //刷新白名单
		int HAS_SHOW_JOB_STATE = 28; //已经显示过验证求职状态
		int REFRESH_MY_SERVICE_LIST = 29;  // 刷新我的服务列表
		int PAY_BALANCE_SUCCESS = 30;  // 余额付款成功
		int PAY_ASSURE_MONEY_SUCCESS = 31;  // 需求担保付款，成功
		int COUPONS_PAY_SUCCESS = 32;  // 优惠卷需求担保付款成功
		int SETTING_PASSWORD_SUCCESS = 33;  // 这密码成功
		int FINISH_LAST_ACTIVITY = 34;  // 结束自己和之前所有界面 ，回到登录界面
	}

	/**
	 * The numbers are sparse and not in order. Each *STR constant must stay equal to the string
	 * form of its int partner, for example SUB 16 and SUBSTR "16", so change both together.
	 */
	interface MESSAGE_TYPE {
		/**
		 * -1 is the only negative value here.
		 */
		int ALL = -1;//所有
		int SYS = 0;//系统
		String SYSSTR = "0";//系统
		int CONTENT = 18;//消息内容(公司认证等信息)
		String CONTENTSTR = "18";//消息内容(公司认证等信息)
		int JOP = 17;//招聘
		String JOPSTR = "17";//招聘
		int SUB = 16;//需求投稿
		String SUBSTR = "16";//需求投稿
		int MSTZ = 36;//面授通知
		int PRODUCR = 24;//任务设稿

		int TASK = 15;//任务
		String TASKSTR = "15";//任务
		int WORKS_PASS_CHECK = 44;//作品通过审核
		int REFURSE = 46;//拒绝
		int LESSION = 47;//理包课程
		int DEMAN_INVI = 49;//需求已被邀标
		int APPLY_ADD_FRIENDS = 51; //  申请添加好友

		int    CHAT_LIST              = 52; // 对方给我发消息
		int    RESUME_READ            = 53; // 公司浏览我的简历
		int    DEMAN_COMPANY_READ     = 55; // 公司查看需求详情
		int DGT = 58;//直播课程开始倒计时
		int DEMAND_PUSH =60;  //需求推送
		int DEMAN_TAKE = 62;//需求接标
		int DEMAN_NO_TAKE = 63;//需求未接标退担保
		int COUPONS_RETURN = 64;//优惠卷享受需求退款到余额
		int COUPONS_TAKE = 65;//优惠卷享受需求成功接单
		int APPLY_ADD_REFUSE = 66;  //  婉拒好友邀请
		int APPLY_ADD= 67;  //  好友申请
		int ADD_FRIENDS_SUCCESS= 68;  //  成功添加好友
		int COPYRIGHT_CHECK_SUCCESS= 71;  //   版权证书申请成功
		int COPYRIGHT_CHECK_FAIL = 72;  //  版权证书申请失败
		int APPLY_VISIT_PRIVATE_PAVILION = 73;  // 申请访问私馆
		int PASS_APPLY_PRIVATE_PAVILION = 74;  // 通过申请访问私馆
		int REFUSE_APPLY_PRIVATE_PAVILION = 75;  // 拒绝申请访问私馆
		int PASS_APPLY_PARTNER = 79;  // 同意申请我为合伙人
		int REFUSE_APPLY_PARTNER = 80;  // 拒绝申请我为合伙人

	}

	/**
	 * 友盟自定义事件点
	 */
	public interface UMENG_EVENT {
		/**
		 * 课程界面
		 */
		String KECHENG_HOME = "kechenghome_sj_and";
		/**
		 * 课程列表
		 */
		String KECHENG_LIST = "kechenglist_sj_and";
		/**
		 * 课程播放
		 */
		String KECHENG_PLAY = "kechengplay_sj_and";
		/**
		 * 课程详情
		 */
		String KECHENG_PAGE = "kechengpage_sj_and";
		/**
		 * 点击分享
		 */
		String KECHENG_WARN_SHARE = "kechengshare_sj_and";
		/**
		 * 注册
		 */
		String REGISTER = "zhuce_sj_and";


	}

}
