/*
 * Holds the SharedPreferences keys for the signed-in user's data and the CSS prefixes put in front
 * of HTML content. Each style string sets tables to full width and cells to half width, and forces
 * a font size and line height on body, p and span. It then opens a body tag, so content appended
 * after it renders with those sizes.
 */
package com.ralnonia.ryx.utils.constants;

/**
 * 用户键值与HTML样式表
 */
public interface HtmlStyleConstants {
	/**用户在SharePreference中的键值**/
	public static final String userKey = "key_user";
	/**用户ID在SharePreference中的键值**/
	public static final String userIdKey = "key_user_id";
	/**用户登录后的令牌字符串**/
	public static final String userTokenKey = "key_user_token";
	/**用户账号在SharePreference中的键值**/
	public static final String userAccountKey = "key_user_account";
	/**默认模式**/
	public static final int defaultMode = 1;
	/**HTML头小**/
	public static final String htmlStyleSmall = "<style>table{width: 100%  !important;};td{width: 50% !important;};body,p{font-size: 15px !important;line-height: 15px !important;}span{font-size: 15px !important;line-height:15px !important;}p span{font-size: 15px !important;line-height: 15px !important;}</style><body>";
	/**HTML头大**/
	public static final String htmlStyleLarge = "<style>table{width: 100% !important;};td{width: 50% !important;};body,p{font-size: 40px !important;line-height: 80px !important;}span{font-size: 40px !important;line-height:80px !important;}p span{font-size: 40px !important;line-height: 80px !important;}</style><body>";
	/**HTML头模板，FONTSIZE和LINEHEIGHT为占位符**/
	public static final String htmlStyleTemplate = "<style>table{width: 100% !important;};td{width: 50% !important;};body,p{font-size: FONTSIZE !important;line-height: LINEHEIGHT !important;}span{font-size: FONTSIZE !important;line-height:LINEHEIGHT !important;}p span{font-size: FONTSIZE !important;line-height: LINEHEIGHT !important;}</style><body>";
    /**
     * Matches htmlStyleLarge character for character. The same text results from htmlStyleTemplate
     * with every FONTSIZE replaced by 40px and every LINEHEIGHT by 80px.
     */
    public static final String htmlStyleLargeCopy = "<style>table{width: 100% !important;};td{width: 50% !important;};body,p{font-size: 40px !important;line-height: 80px !important;}span{font-size: 40px !important;line-height:80px !important;}p span{font-size: 40px !important;line-height: 80px !important;}</style><body>";
	/**图片样式**/
	public static final String htmlImageStyle = "<style>img{width: 100% !important;}</style>";

}
