/*
 * Holds one order: id, display id, prices, status, time, type and detail rows. getDetailList
 * shapes the rows for display: for types 2, 3 and 5 it builds one synthetic row, and for other
 * types it passes the stored rows through. getorder, getUsed, isstatus and isCourseOrder turn the
 * type and status codes into labels and checks.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderInfo extends BaseInfo {
    private List<OrderdetailListInfo> detailList;
    private String id;
    private String orderIdStr;
    private String originalPrice;
    private String orderAmount;
    private String status;
    /**
     * Order time, scaled by 1000 in getDuration and formatted as yyyy-MM-dd.
     */
    private long OrderTime;
    /**
     * Starts at -1, which no case in getorder and no synthetic branch of getDetailList matches. An
     * unset type therefore yields an empty label and falls to the stored-rows branch.
     */
    private int ordertype=-1;

    /**
     * For types 2, 3 and 5 it builds a new one-row list with a fixed title and image per type,
     * copies orderAmount into both realPrice and orderAmount, and carries originalPrice over. For
     * example, type 3 with orderAmount "50" gives one row whose getRealPrice returns "50". Each
     * call builds a fresh row.
     */
    public List<OrderdetailListInfo> getDetailList() {
        List<OrderdetailListInfo> listdata = new ArrayList<>();
        if (ordertype==2){
            OrderdetailListInfo infos=new OrderdetailListInfo();
            infos.setOrderType(ordertype);
            infos.setTitle("打赏");
            infos.setImg("http://images.example/Uploads/Picture/course/images/264_5b5bcfa8d0b47d6f17780282474ea200.jpg");
            infos.setRealPrice(orderAmount);
            infos.setOrderAmount(orderAmount);
            infos.setOriginalPrice(originalPrice);
            listdata.add(infos);
        }else if (ordertype==3){
            OrderdetailListInfo infos=new OrderdetailListInfo();
            infos.setOrderType(ordertype);
            infos.setTitle("个人帐号充值");
            infos.setImg("http://images.example/Uploads/Picture/course/images/264_5b5bcfa8d0b47d6f17780282474ea200.jpg");
            infos.setRealPrice(orderAmount);
            infos.setOrderAmount(orderAmount);
            infos.setOriginalPrice(originalPrice);
            listdata.add(infos);
        }else if (ordertype==5){
            OrderdetailListInfo infos=new OrderdetailListInfo();
            infos.setOrderType(ordertype);
            infos.setTitle("购买VIP卡");
            infos.setImg("http://images.example/Uploads/Picture/course/images/264_5b5bcfa8d0b47d6f17780282474ea200.jpg");
            infos.setRealPrice(orderAmount);
            infos.setOrderAmount(orderAmount);
            infos.setOriginalPrice(originalPrice);
            listdata.add(infos);
        }else {
            // Any other type sets order type 6 on every stored row in place and returns the stored
            // detailList itself, so those rows stay changed. detailList must be non-null here, or
            // the loop throws NullPointerException.
            for (OrderdetailListInfo info:detailList){
                info.setOrderType(6);
                listdata.add(info);
            }
            return detailList;
        }

        return listdata;
    }

    public String getDuration() {
        return DateUtil.formatDate(OrderTime*1000,"yyyy-MM-dd");
    }

    public String getId() {
        return id;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderIdStr() {
        return orderIdStr;
    }

    public long getOrderTime() {
        return OrderTime;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status "1" (through isstatus) gives the first label, "2" the second and anything else null;
     * status must be non-null.
     */
    public String getUsed() {
        if (isstatus()) {
            return "未支付";
        } else if (status.equals("2")) {
            return "已支付";
        } else {
            return null;
        }
    }

    /*
        获取订单类型
     */
    public String getorder() {
        // Types 1 to 6 each map to one label; any other value, including the initial -1, leaves
        // the empty string.
        String strReturn = "";
        switch (ordertype) {
            case 1:
                strReturn = "课程订单";
                break;
            case 2:
                strReturn = "打赏订单";
                break;
            case 3:
                strReturn = "充值订单";
                break;
            case 4:
                strReturn = "子账号订单";
                break;
            case 5:
                strReturn = "VIP订单";
                break;
            case 6:
                strReturn = "体验券订单";
                break;
        }
        return  strReturn;
    }

    public boolean isCourseOrder() {
        if (ordertype == 1) {
            return true;
        }
        return false;
    }

    /**
     * True only for status "1"; a null status throws NullPointerException.
     */
    public boolean isstatus() {
        return status.equals("1");
    }

    public void setDetailList(List<OrderdetailListInfo> detailList) {
        this.detailList = detailList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderIdStr(String orderIdStr) {
        this.orderIdStr = orderIdStr;
    }

    public void setOrderTime(long orderTime) {
        OrderTime = orderTime;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
