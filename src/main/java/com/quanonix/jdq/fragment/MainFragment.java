/*
 * Collects a loan request from two scroll pickers (amount and term), a yes/no radio pair and a
 * credit score field, shows the expected repayment per period, and posts the request when borrow
 * is tapped. defaultMoney and defaultDate hold the current picker choices; each picker's
 * onScrollFinished updates one of them and calls setMustRepay, which rebuilds the highlighted
 * preview. The radio pair decides whether borrow is enabled, and a successful save opens the
 * product list. A sound player is set up when the view is created, played on every picker scroll
 * and released in onDestroyView.
 */
package com.quanonix.jdq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanonix.jdq.R;
import com.quanonix.jdq.activity.ProductListActivity;
import com.quanonix.jdq.entity.MemberInfoEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.AssistUtils;
import com.quanonix.jdq.utils.MediaPlayerUtils;
import com.quanonix.jdq.utils.StringUtils;
import com.quanonix.jdq.view.EasyPickerView;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragment extends BaseFragment {
    @BindView(R.id.money_view)
    EasyPickerView moneyView;
    @BindView(R.id.date_view)
    EasyPickerView dateView;
    @BindView(R.id.must_repay)
    TextView mustRepay;
    @BindView(R.id.have)
    RadioButton have;
    @BindView(R.id.not_have)
    RadioButton notHave;
    @BindView(R.id.credit_point)
    EditText creditPoint;
    @BindView(R.id.borrow)
    TextView borrow;
    @BindView(R.id.fl_main_header)
    FrameLayout flHeader;

    private View view;
    /**
     * Holds the last preview text; each call to setMustRepay rebuilds it in full.
     */
    private String mustRepayStr = "";
    /**
     * Current amount; its initial 10000 equals the first entry in moneyList.
     */
    private int defaultMoney = 10000;
    /**
     * Current term in months; its initial 12 equals the first entry in dateList.
     */
    private int defaultDate = 12;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(this.view, savedInstanceState);
        // Set up here because both picker listeners below call play, and onDestroyView releases it
        // again.
        MediaPlayerUtils.getInstance(getContext()).init();

        flHeader.setBackgroundResource(R.mipmap.main_header_bg);

        // 还款传入的金额列表
        final ArrayList<String> moneyList = new ArrayList<>();
        // Amounts 10000 to 50000 in steps of 5000 come first, then 1000 to 9000, for 18 entries;
        // 10000 sits at index 0 to match defaultMoney.
        for (int i = 2; i < 11; i++) {
            moneyList.add("" + i * 5000);
        }
        for (int i = 1; i < 10; i++) {
            moneyList.add("" + i * 1000);
        }
        moneyView.setDataList(moneyList);
        moneyView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                MediaPlayerUtils.getInstance(getContext()).play();
            }

            @Override
            public void onScrollFinished(int curIndex) {
                MediaPlayerUtils.getInstance(getContext()).play();
                // The index is looked up in the same list that was given to the picker, so the
                // entry is always one of the numeric strings built above.
                defaultMoney = Integer.parseInt(moneyList.get(curIndex));
                setMustRepay();
            }
        });

        // 还款传入的时间列表
        final ArrayList<String> dateList = new ArrayList<>();
        // Terms 12, 15, 18, 21 and 24 come first, followed by 1, 3, 6 and 9. i == 0 is handled
        // separately because 0 * 3 would give a zero-month term, and index 0 holds 12 to match
        // defaultDate.
        for (int i = 4; i < 9; i++) {
            dateList.add("" + i * 3);
        }
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                dateList.add("1");
            } else {
                dateList.add("" + i * 3);
            }
        }

        dateView.setDataList(dateList);
        dateView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                MediaPlayerUtils.getInstance(getContext()).play();
            }

            @Override
            public void onScrollFinished(int curIndex) {
                MediaPlayerUtils.getInstance(getContext()).play();
                defaultDate = Integer.parseInt(dateList.get(curIndex));
                setMustRepay();
            }
        });

        // Shows the preview for the initial 10000 and 12 before any scroll.
        setMustRepay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is recorded under this page
        // name.
        MobclickAgent.onPageStart("MainFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainFragment");
    }

    @OnCheckedChanged({R.id.have, R.id.not_have})
    public void onCheckedChanged(RadioButton button, boolean isChecked) {
        // Both buttons are read instead of isChecked, because the call also fires for the button
        // being unchecked; borrow is enabled whenever either one is on.
        setBorrowEnable(have.isChecked() || notHave.isChecked());
    }

    @OnTextChanged(value = R.id.credit_point, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCreditPointTextChanged(CharSequence text, int start, int count, int after) {
        // Hides the keyboard once the field holds exactly three characters, for example after
        // typing 7, 2 and 0.
        if (text.length() == 3) {
            AssistUtils.getInstance(getContext()).hideInput(getContext(), creditPoint);
        }
    }

    /**
     * Keeps the background, clickable and enabled states in step, so borrow cannot be tapped while
     * it shows the unable background.
     */
    private void setBorrowEnable(boolean isEnable) {
        if (isEnable) {
            borrow.setBackgroundResource(R.drawable.login_btn_able);
        } else {
            borrow.setBackgroundResource(R.drawable.login_btn_unable);
        }
        borrow.setClickable(isEnable);
        borrow.setEnabled(isEnable);
    }

    private void setMustRepay() {
        // The amount comes from the current picker values, for example 10000 over 12 at startup;
        // if the label text changes, the span start of 10 below must change with it.
        mustRepayStr = "预计每期应还（元）：" + AssistUtils.getInstance(getContext()).getMustRepayMoney(defaultMoney, defaultDate);
        // Highlight the amount that follows the 10-character label
        mustRepay.setText(StringUtils.getInstance().getSpannableString(mustRepayStr, "#EC4444", 10, mustRepayStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
    }

    /**
     * loanStatus is 1 only when have is checked, so notHave or no choice at all both send 0. An
     * empty credit field is sent as "0". Success is code 1, which opens ProductListActivity; any
     * other outcome, including a transport failure, shows the network toast.
     */
    private void requestSaveMemberLoan() {
        int loanStatus;
        if (have.isChecked()) {
            loanStatus = 1;
        } else {
            loanStatus = 0;
        }
        String score = "".equals(creditPoint.getText().toString()) ? "0" : creditPoint.getText().toString();
        HttpHelper.getInstance().getRequest().saveMemberLoan(MMKV.defaultMMKV().decodeString("MEMBER_ID"),
                String.valueOf(defaultMoney), String.valueOf(loanStatus),
                score, String.valueOf(defaultDate)).enqueue(new Callback<ResponseEntity<MemberInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<MemberInfoEntity>> call, Response<ResponseEntity<MemberInfoEntity>> response) {
                // 已离开页面（Fragment 已分离）则不再处理
                if (!isAdded()) {
                    return;
                }
                ResponseEntity<MemberInfoEntity> entity = response.body();
                if (entity != null && entity.getCode() == 1) {
                    Intent productIntent = new Intent(getContext(), ProductListActivity.class);
                    startActivity(productIntent);
                } else {
                    Toast.makeText(getContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<MemberInfoEntity>> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.borrow)
    public void onViewClicked() {
        requestSaveMemberLoan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player set up in onViewCreated, which calls init again for each new view.
        MediaPlayerUtils.getInstance(getContext()).destroy();
    }
}
