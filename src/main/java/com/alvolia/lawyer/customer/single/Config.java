/*
 * Holds app-wide constants: numeric yes/no and status codes, user-type and payment-type codes,
 * zero-based indexes for the personal hall entries, payment-flow step markers, a
 * shared-preferences key, a broadcast action string and the contract save directory. The directory
 * path is read from external storage once, when the class is first loaded, and DownLoadHeTong
 * builds zip file paths under it.
 */
package com.alvolia.lawyer.customer.single;

import android.os.Environment;

public class Config {
	
	
	
	
	/**
	 * YES and NO are ints while FINISH, NOPAY and PAY are strings, so compare the ints with == and
	 * the strings with equals.
	 */
	public static final int YES = 100010001;
	public static final String FINISH = "100120003";

	public static final int NO = 100010000;
	public static final String NOPAY = "100120000";


	public static final String PAY = "100120001";

	/**
	 * 用户类型
	 */
	public static final int ENTERPRISEt_Users = 100050001; // 企业用户
	
	/**
	 * User types share the 10005 prefix and differ only in the last digit: person 0, enterprise 1,
	 * lawyer 2, keeper 3.
	 */
	public static final int PERSON = 100050000;//个人用户
	
	public static final int LAYWER = 100050002;//律师用户

	public static final int KEEPER = 100050003;//管家用户
	
	
	
	/**
	 * 个人大厅类型
	 */
	public static final int PER_FuFeiZiXun = 0; // 付费咨询
	
	/**
	 * The personal hall constants run from 0 to 6 with no gaps.
	 */
	public static final int PER_DaiXieWenShu = 1; // 代写文书
	
	public static final int PER_LvShiHan = 2; // 律师函
	
	public static final int PER_DaGuansi = 3; // 打官司
	
	public static final int PER_SuSong = 4; // 诉讼案件
	
	public static final int PER_HeTongXiaZai = 5; // 合同下载
	
	public static final int PER_BaoXian = 6; // 保险
	

	/**
	 * 支付类型
	 */
	public static final int PayType_Phone = 100190000; // 电话咨询付费
	
	public static final int PayType_Im = 100190001; // 即时通信付费

	public static final int PayType_Meet = 100190002; // 发起约见

	public static final int PayType_DaiXie = 100190003; // 代写文书
	
	public static final int PayType_LvShiHan = 100190004; // 律师函
	
	public static final int PayType_QiShuZhuan = 100190005; // 起诉状
	
	public static final int PayType_ZhongCaiShenQing = 100190006; // 仲裁申请
			
	
	public static final int PayType_ZhengJuQingDan = 100190007; // 证据清单
	
	public static final int PayType_ChuTingZuoZheng = 100190008; // 出庭作证
	
	public static final int PayType_ZiZhu = 100190005; // 刑事自诉
	
	public static final int PayType_JianDingShenQingShu = 100190009; // 鉴定申请书
	
	
	
	/**
	 * app支付专用
	 */
	public static final int PaySendOrder = 100210000; // 发送完订单之后	

	/**
	 * The app payment steps are numbered in the order they happen, from sending the order
	 * (100210000) to payment finished (100210003).
	 */
	public static final int PaySendPay = 100210001; // 调用支付宝之后

	public static final int PayWatiing = 100210002; // 等待支付结果

	public static final int PayFinidh = 100210003; // 支付完成

	//获取APP版本码 sp
	public static final String APP_VERSION = "APP_VERSION";
    //合同保存路径
	public static final String HeTongSave = Environment.getExternalStorageDirectory().getPath() + "/lvjuren/";


	//进度的广播
	public static final String PROGRESS = "com.alvolia.lawyer.customer.broadcast.progress";


	/**
	 * 企业类型
	 */
    //避税安排
	public static final int QiYe_tax_avoidance = 0;

	//信用查证
	public static final int QiYe_creditinquiry = 2;
    //企业赠与
	public static final int QiYe_enterprise_gift = 3;
    //定制个性化
	public static final int QiYe_personalized_customization = 4;
	//品牌规划
	public static final int QiYe_brand_planning = 5;
	//融资贷款
	public static final int Qiye_loan=1;






}
