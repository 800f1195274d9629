/*
 * Tracks open activities in one static Stack that every method shares, with the newest activity on
 * top. pushActivity is the only place the stack is created, so it must run before any finish or
 * remove call, or those calls hit a null stack. finishActivity is the common path: the other
 * finish methods pick a target and either call it or repeat its steps. currentActivity is the only
 * method that turns a failure into a null result instead of throwing.
 */
package com.neo.duan.manager;

import android.app.Activity;
import android.os.Build;

import java.util.Iterator;
import java.util.Stack;

/**
 * 这个类是用来保存Activity对象的
 */
public class ActivityStack {
    /**
     * Static, so the stack outlives any single ActivityStack reference and is shared by all
     * callers of getInstance.
     */
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * API21提供过渡动画，这里提供新方法，可在transition动画执行完毕后finish
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                activity.finishAfterTransition();
            } else {
                activity.finish();
            }
            // Removes the entry at once, even while a transition is still running, so
            // currentActivity never returns an activity that is already finishing.
            activityStack.remove(activity);
        }
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.push(activity);
    }

    /**
     * 从堆栈移除Activity，不结束它
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束栈顶的Activity
     */
    public void finishCurrentActivity() {
        Activity activity = currentActivity();
        finishActivity(activity);
    }

    /**
     * 结束栈中所有的Activity
     */
    public void finishAllActivities() {
        // Terminates because each pass finishes the top activity and finishActivity removes it, so
        // the stack shrinks by one every time; with three entries it runs three times.
        while (!activityStack.isEmpty()) {
            Activity activity = currentActivity();
            if (activity != null) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束指定类的Activity
     */
    public void finishActivityByClass(Class<? extends Activity> cls) {
        if (cls != null) {
            Activity activity;
            if (Build.VERSION.SDK_INT >= 21) {
                // Iterates from the bottom of the stack (oldest first), so when several instances
                // match, the oldest one is finished.
                for (Iterator iterator = activityStack.iterator(); iterator.hasNext(); ) {
                    activity = (Activity) iterator.next();
                    // Compares classes exactly, so subclasses of cls do not match.
                    if (activity.getClass() == cls) {
                        activity.finishAfterTransition();
                        activityStack.remove(activity);
                        // Stopping right after remove is required, because advancing this iterator
                        // after the stack has changed would throw ConcurrentModificationException;
                        // it also means at most one activity is finished.
                        break;
                    }
                }
            } else {
                for (Iterator iterator = activityStack.iterator(); iterator.hasNext(); ) {
                    activity = (Activity) iterator.next();
                    if (activity.getClass() == cls) {
                        activity.finish();
                        activityStack.remove(activity);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 获取栈顶的Activity
     */
    public Activity currentActivity() {
        Activity activity = null;
        // The catch also covers a stack that was never created, so callers get null instead of an
        // exception.
        try {
            if (!activityStack.isEmpty()) {
                activity = activityStack.peek();
            }
        } catch (Exception e) {
            System.out.println("ScreenManager:currentActivity---->" + e.getMessage());
        }
        return activity;
    }
}
