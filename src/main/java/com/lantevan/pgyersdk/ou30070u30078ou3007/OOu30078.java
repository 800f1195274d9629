/*
 * Builds request objects for the SDK and the query string for a check call. The no-argument
 * O8〇oO8〇88() fills a fresh request from SDK singletons and PgyerSDKManager. The int, long and
 * Throwable overloads add to it an id from Ou300780Oo0O.〇o0〇o0(), a type code and a data object.
 * The static extra object is the only state kept here, and every base request built once it is set
 * carries it. The int and Throwable builders also hand the finished request, as a string, to
 * PgyerSDKManager.testDataCallback when one is set.
 */
package com.lantevan.pgyersdk.ou30070u30078ou3007;

import android.text.TextUtils;
import android.util.Log;

import com.lantevan.pgyersdk.PgyerSDKManager;

/**
 * 生成请求数据Factory
 */

public class OOu30078 {
    private static final String O8〇oO8〇88 = "PGY_SENDDATAFACTORY";
    /**
     * Extra object stored by O8〇oO8〇88(Object); because it is static, every base request built
     * later carries it until it is replaced.
     */
    private static Object 〇Ooo;

    //封装一个请求的Base信息   这里只包含附加信息，data数据在后面组建具体对象后添加
    public static com.lantevan.pgyersdk.Oo.u3007oO O8〇oO8〇88() {
        // A new instance per call, so each of the int, long and Throwable builders adds its own
        // id, type and data to its own request.
        com.lantevan.pgyersdk.Oo.u3007oO InterRequest = new com.lantevan.pgyersdk.Oo.u3007oO();

        //设置SDK信息
        com.lantevan.pgyersdk.Oo.Oo0 interSdk = new com.lantevan.pgyersdk.Oo.Oo0();
        InterRequest.O8〇oO8〇88(interSdk);

        InterRequest.O8〇oO8〇88(com.lantevan.pgyersdk.u30078u30070.u3007o0u3007o0.〇Ooo().Oo0());
        InterRequest.O8〇oO8〇88(com.lantevan.pgyersdk.u30078u30070.u3007o0u3007o0.〇Ooo().O8〇oO8〇88());
        InterRequest.〇00oOOo(com.lantevan.pgyersdk.u30078u30070.u3007o0u3007o0.〇Ooo().〇oO());

        //设置AppInfo
        InterRequest.〇O().O8〇oO8〇88(com.lantevan.pgyersdk.u3007oO.〇o0〇o0(PgyerSDKManager.mContext));
        InterRequest.〇O().O8〇oO8〇88(com.lantevan.pgyersdk.u3007oO.〇〇(PgyerSDKManager.mContext));
        InterRequest.〇O().O8〇oO8〇88(com.lantevan.pgyersdk.u3007oO.OO〇8());
        InterRequest.〇O().〇Ooo(com.lantevan.pgyersdk.u3007oO.O8〇oO8〇88(PgyerSDKManager.mContext));
        //如果有User账号则设置
        String contactName = com.lantevan.pgyersdk.u30078u30070.u3007o0u3007o0.〇Ooo().〇O8();
        // Both the full value and its part before "@" are stored, e.g. "abc@host" gives "abc"; an
        // empty or null value leaves both unset.
        if (!TextUtils.isEmpty(contactName)) {
            InterRequest.〇o0〇o0(contactName);
            InterRequest.〇O8(O8〇oO8〇88(contactName));
        }

        //如果有邮箱地址则设置
        if (!TextUtils.isEmpty(com.lantevan.pgyersdk.u30078u30070.u3007o0u3007o0.〇Ooo().〇o0〇o0())) {
            String mail = com.lantevan.pgyersdk.u30078u30070.u3007o0u3007o0.〇Ooo().〇o0〇o0();
            InterRequest.〇O(mail);
            InterRequest.Oo0(O8〇oO8〇88(mail));
        }

        InterRequest.〇〇(com.lantevan.pgyersdk.u3007ou30070Ou30070O.〇O8);
        InterRequest.〇00oOOo(com.lantevan.pgyersdk.u30078u30070.u3007o0u3007o0.〇Ooo().〇oO());
        InterRequest.〇o〇0O〇0O(com.lantevan.pgyersdk.u3007ou30070Ou30070O.〇O);
        InterRequest.〇Ooo(com.lantevan.pgyersdk.u3007ou30070Ou30070O.〇oO);
        InterRequest.OO〇8(PgyerSDKManager.getSdkVersion());

        InterRequest.O〇〇〇o().O8〇oO8〇88(u3007oO.〇Ooo());

        //设置扩展项
        if (〇Ooo() != null) {
            u3007ou30070Ou30070O.〇Ooo("userData---->>>>", 〇Ooo() + "");
            InterRequest.O8〇oO8〇88(〇Ooo());
        }
        return InterRequest;
    }

    //封装一个CODE的请求数据
    public static com.lantevan.pgyersdk.Oo.u3007oO O8〇oO8〇88(int code, com.lantevan.pgyersdk.Oo.Oo0 info) {
        String log_id = Ou300780Oo0O.〇o0〇o0();
        //封装Request
        com.lantevan.pgyersdk.Oo.u3007oO interRequest = O8〇oO8〇88();
        interRequest.〇oO(log_id);
        //设置类型
        interRequest.O8〇oO8〇88(code);

        // Value 1281 reverses the copy: otherwise the request's O〇〇〇o().〇O8() value is written
        // into info's 〇O8(), but for 1281 info's 〇O8().〇00oOOo() is written into the request's
        // O〇〇〇o().
        if (info.〇o0〇o0() != 1281) {
            info.〇O8().〇oO(interRequest.O〇〇〇o().〇O8());
        } else {
            interRequest.O〇〇〇o().O8〇oO8〇88(info.〇O8().〇00oOOo());
        }

        interRequest.O8〇oO8〇88(info);
        //添加回调
        if (null != PgyerSDKManager.testDataCallback) {
            String lastJson = u3007O.O8〇oO8〇88(interRequest);
            PgyerSDKManager.testDataCallback.O8〇oO8〇88(lastJson);
        }
        return interRequest;
    }

    //创建一个Size请求
    public static com.lantevan.pgyersdk.Oo.u3007oO O8〇oO8〇88(long size) {

        String log_id = Ou300780Oo0O.〇o0〇o0();
        //封装Request
        com.lantevan.pgyersdk.Oo.u3007oO interRequest = O8〇oO8〇88();
        //设置类型
        interRequest.O8〇oO8〇88(1024);
        // The type code goes on both the request and its Oo0() holder, as the Throwable builder
        // does with 256.
        interRequest.Oo0().O8〇oO8〇88(1024);
        com.lantevan.pgyersdk.Oo.O8u3007oO8u300788 sizeDataInfo = new com.lantevan.pgyersdk.Oo.O8u3007oO8u300788();
        sizeDataInfo.O8〇oO8〇88(size);
        sizeDataInfo.〇oO(interRequest.O〇〇〇o().〇O8());

        interRequest.Oo0().O8〇oO8〇88(sizeDataInfo);
        interRequest.〇oO(log_id);
        return interRequest;
    }

    //创建一个Error请求
    public static com.lantevan.pgyersdk.Oo.u3007oO O8〇oO8〇88(Throwable tr) {

        String log_id = Ou300780Oo0O.〇o0〇o0();
        //封装Request
        com.lantevan.pgyersdk.Oo.u3007oO interRequest = O8〇oO8〇88();
        interRequest.〇oO(log_id);
        //设置类型
        interRequest.O8〇oO8〇88(256);
        interRequest.Oo0().O8〇oO8〇88(256);
        com.lantevan.pgyersdk.Oo.O8u3007oO8u300788 errorDataInfo = new com.lantevan.pgyersdk.Oo.O8u3007oO8u300788();
        String except;
        // The text is the localized message if it is non-empty. Otherwise it comes from the
        // helper's text: the part before the first newline or, if there is no newline, at most 999
        // characters. Two lines "a" and "b" give "a", and a 1500-character single line gives its
        // first 999.
        if (!TextUtils.isEmpty(tr.getLocalizedMessage())) {
            except = tr.getLocalizedMessage();
        } else if (Ou300780Oo0O.O8〇oO8〇88().O8〇oO8〇88(tr) != null) {
            String temp = Ou300780Oo0O.O8〇oO8〇88().O8〇oO8〇88(tr).toString();

            //拿到stackTrace的第一行
            if (temp.contains("\n")) {
                //拿到\n的下标
                int end = temp.indexOf("\n");
                //截取字符串
                except = temp.substring(0, end);
            } else {
                //最多截取999字符
                int end = temp.length() <= 999 ? temp.length() : 999;
                except = temp.substring(0, end);
            }

        } else {
            // No message and no helper text yield null, so callers must handle a missing request.
            return null;
        }

        errorDataInfo.〇Ooo(except);
        // Stays 0 when no frame matches, so the top frame is used; otherwise the first frame whose
        // class name contains the request's 〇O().〇O8() value wins, e.g. frames [java.lang.X,
        // com.app.Y] with "com.app" give 1.
        int n = 0;
        //拿到异常发生的行数
        if (tr.getStackTrace().length > 0) {
            for (int i = 0; i < tr.getStackTrace().length; i++) {
                if (tr.getStackTrace()[i].getClassName().contains(interRequest.〇O().〇O8())) {
                    n = i;
                    break;
                }
            }
            // With an empty stack trace, the class name and line number are left unset.
            errorDataInfo.〇O8(tr.getStackTrace()[n].getClassName());
            errorDataInfo.〇Ooo(tr.getStackTrace()[n].getLineNumber());
        }

        errorDataInfo.〇O(Ou300780Oo0O.O8〇oO8〇88().O8〇oO8〇88(tr).toString());
        errorDataInfo.〇oO(interRequest.O〇〇〇o().〇O8());

        interRequest.Oo0().O8〇oO8〇88(errorDataInfo);
        if (null != PgyerSDKManager.testDataCallback) {
            String lastJson = u3007O.O8〇oO8〇88(interRequest);
            PgyerSDKManager.testDataCallback.O8〇oO8〇88(lastJson);
        }
        return interRequest;
    }

    /**
     * Cuts the text at the first "@": "abc@host" gives "abc"; null, empty or "@"-free text is
     * returned unchanged.
     */
    public static String O8〇oO8〇88(String attr) {
        if (!TextUtils.isEmpty(attr) && attr.contains("@")) {
            int end = attr.indexOf("@");
            attr = attr.substring(0, end);
        }
        return attr;
    }

    public static void O8〇oO8〇88(Object data) {
        〇Ooo = data;
    }

    public static String 〇O8() {
        // Clears u3007Ooo.〇O as a side effect before the query string is built.
        com.lantevan.pgyersdk.Ou3007o8ooOou3007.u3007Ooo.〇O = false;
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("?_api_key=");
        urlBuilder.append(com.lantevan.pgyersdk.u3007ou30070Ou30070O.〇Ooo);
        urlBuilder.append("&");
        urlBuilder.append("token=");
        urlBuilder.append(com.lantevan.pgyersdk.u3007ou30070Ou30070O.〇O8);
        urlBuilder.append("&buildVersion=");
        urlBuilder.append(com.lantevan.pgyersdk.u3007oO.〇o〇0O〇0O());
        // The channel key is appended only when non-empty, e.g.
        // "?_api_key=K&token=T&buildVersion=V&channelKey=C"; both branches log which case applied.
        if (!TextUtils.isEmpty(com.lantevan.pgyersdk.u3007ou30070Ou30070O.〇o0〇o0)) {
            Log.d(O8〇oO8〇88, "current channel key is " + com.lantevan.pgyersdk.u3007ou30070Ou30070O.〇o0〇o0);
            urlBuilder.append("&channelKey=");
            urlBuilder.append(com.lantevan.pgyersdk.u3007ou30070Ou30070O.〇o0〇o0);
        } else {
            Log.d(O8〇oO8〇88, "current channel key is null");
        }

        return "https://www.lantevan.com/apiv2/app/check" + urlBuilder.toString();
    }

    public static Object 〇Ooo() {
        return 〇Ooo;
    }
}
