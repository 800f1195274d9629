package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.PermissionHelper;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.OrderContract;
import com.ralnonia.ryx.presenter.impl.OrderApi;

/**
 * Presenter for OrderContract. Each order action reads the order number from the view and sends it
 * through a newly created OrderApi.
 */
public class OrderPresenter extends BasePresenter<OrderContract.View, OrderContract.Model>
        implements OrderContract.Presenter {

    private PermissionHelper permissionHelper;

    public OrderPresenter(OrderContract.View view) {
        super(view);
    }

    @Override
    public OrderContract.Model createModel() {
        return new OrderApi();
    }

    @Override
    public void submitOrder() {
        String orderNo = view.getOrderNo();
        // createModel() runs on every action, so each request goes through a fresh OrderApi rather
        // than the model field. getOrderNo() is read before the null guard, so a view must be
        // present.
        createModel().queryOrder(orderNo, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showOrderDetail(data);
                }
            }
        });
    }

    @Override
    public void getOrder() {
        String orderNo = view.getOrderNo();
        // getOrder sends the number through cancelOrder, and its result goes to showOrderList.
        createModel().cancelOrder(orderNo, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showOrderList(data);
                }
            }
        });
    }

    @Override
    public void clearOrder() {
        String orderNo = view.getOrderNo();
        createModel().refundOrder(orderNo, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showOrder(data);
                }
            }
        });
    }

    @Override
    public void refreshOrders() {
        String orderNo = view.getOrderNo();
        // The confirmOrder result is handed to showOrderError.
        createModel().confirmOrder(orderNo, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showOrderError(data);
                }
            }
        });
    }

    @Override
    public void loadOrders() {
        // The helper is created on first use and reused afterwards. It needs view.getContext(), so
        // the view must be present the first time.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(view.getContext());
        }

        // 检查所需权限是否已授予
        if (permissionHelper.hasPermissions(RyxApplication.callPhonePermissions)) {
            // When the callPhonePermissions check passes, only the loading state is hidden and no
            // request is sent.
            view.hideOrderLoading();
        } else {
            // Otherwise the empty state is shown.
            view.showOrderEmpty();
        }
    }

}
