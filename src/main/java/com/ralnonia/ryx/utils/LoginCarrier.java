package com.ralnonia.ryx.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class providing a way to carry navigation information for an Intent before a
 * user is able to authenticate themselves.
 * <p>
 * After the user is authenticated, this class is used to create an {@link Intent}
 * destined for the target {@link android.app.Activity}.
 */
public class LoginCarrier implements Parcelable{
    public String action;
    public Bundle extras;

    /**
     * Constructor to initialize a new <code>LoginCarrier</code> object.
     *
     * @param action Action to use for the Intent
     * @param extras Extras to include as part of the Intent
     */
    public LoginCarrier(String action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }

    /**
     * Creates the Intent specified by this <code>LoginCarrier</code> object
     * and starts it.
     *
     * @param context Context used for createing and starting the Intent
     */
    public void start(Context context) {
        Intent targetIntent = new Intent(action);

        // When extras is null, the Intent carries only the action.
        if (extras != null)
            targetIntent.putExtras(extras);

        // With SINGLE_TOP and CLEAR_TOP together, an instance of the target already in the task is
        // reused: the activities above it are finished and it receives this Intent instead of a
        // new copy being stacked.
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(targetIntent);
    }

//    定义了根据你所实现类
//    中的成员变量反序列化创建一个类的实例
//    的静态对象
    public static final Parcelable.Creator<LoginCarrier> CREATOR = new Parcelable.Creator<LoginCarrier>() {
        @Override
//        createFromParcel(Parcel in)方法，实现从
//        Parcel容器中读取传递数据值，封装成Parcelable对
//        象返回逻辑层
        public LoginCarrier createFromParcel(Parcel source) {
            return new LoginCarrier(source);
        }

        @Override
//        newArray(int size)方法，根据传递过来的
//        参数创建指定长度的源对象数组
        public LoginCarrier[] newArray(int size) {
            return new LoginCarrier[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in LoginCarrier(Parcel): action first, then
        // extras.
        dest.writeString(action);
        dest.writeParcelable(extras, flags);
    }

    public LoginCarrier(Parcel in) {
        action = in.readString();
        // Bundle's class loader is passed so the Bundle can be rebuilt when it is read back.
        extras = in.readParcelable(Bundle.class.getClassLoader());
    }
}
