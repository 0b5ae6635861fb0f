/*
 * Hosts three tab fragments in main_content and switches between them with three tab labels.
 * setTab adds the chosen fragment under the tag "tab" plus its index the first time, shows it on
 * later visits and hides the others. It then colours the labels and records currentTab so that
 * tapping the current tab again does nothing. After BaseActivity's onCreate, the activity
 * registers itself in Global's logout list.
 */
package com.quanonix.jdq.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.quanonix.jdq.R;
import com.quanonix.jdq.fragment.HomeFragment;
import com.quanonix.jdq.fragment.MainFragment;
import com.quanonix.jdq.fragment.MyFragment;
import com.quanonix.jdq.utils.Global;

/**
 * 主页：首页、借款、我的 三个标签，0 HomeFragment，1 MainFragment，2 MyFragment。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] tabs = new TextView[3];
    /**
     * Starts at -1 so that the first setTab(0) call in onCreate is not skipped as a repeat.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        // Logout finishes every activity in this list.
        Global.LOGOUT_KILL_ACTIVITIES.add(this);

        tabs[0] = findViewById(R.id.tab_home);
        tabs[1] = findViewById(R.id.tab_loan);
        tabs[2] = findViewById(R.id.tab_my);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // After the activity is recreated, the restored fragments are found by their tags, so this
        // shows tab 0 and hides the others instead of adding copies.
        setTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                setTab(0);
                break;
            case R.id.tab_loan:
                setTab(1);
                break;
            case R.id.tab_my:
                setTab(2);
                break;
        }
    }

    /**
     * 切换标签。A fragment is made the first time its tab is shown and only hidden afterwards;
     * the tag finds it again after the activity is recreated.
     */
    public void setTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // For example, index 2 looks up the tag "tab2", the same tag the add call below uses.
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.main_content, newTabFragment(i), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            // The selected label turns red and every other label turns grey, all in the same pass.
            tabs[i].setTextColor(i == index ? Color.parseColor("#E8453C") : Color.parseColor("#999999"));
        }
        // Also called from MyFragment's onActivityResult; a lost tab switch costs nothing.
        ft.commitAllowingStateLoss();
        // currentTab is updated as soon as the transaction is scheduled, not when it is actually
        // applied.
        currentTab = index;
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MainFragment();
            // Any index other than 0 or 1 falls through to MyFragment.
            default:
                return new MyFragment();
        }
    }
}
