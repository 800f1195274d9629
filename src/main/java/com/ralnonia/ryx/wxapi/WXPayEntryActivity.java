package com.ralnonia.ryx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.event.CheckedRequest;
import com.ralnonia.ryx.utils.constants.ThirdPartyCredentials;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the result of a payment the app started with a PayReq. The
 * result goes to the waiting screens (order detail, recharge, live tips) as a CheckedRequest:
 * checked only when WeChat reports success. The order itself is settled by the server.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ThirdPartyCredentials.weixinAppId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("支付已取消");
            } else {
                ToastUtils.show("支付失败");
            }
            EventBusUtils.post(new CheckedRequest(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
