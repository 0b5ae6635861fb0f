package com.quanonix.jdq.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide activity lists.
 */
public class Global {
    /**
     * Activities that want dark status-bar icons (BaseActivity reads this in onCreate).
     */
    public static final List<Activity> BLACK_STATUS_BAR_ACTIVITIES = new ArrayList<>();
    /**
     * Activities closed on logout by AssistUtils.finishActivity().
     */
    public static final List<Activity> LOGOUT_KILL_ACTIVITIES = new ArrayList<>();
}
