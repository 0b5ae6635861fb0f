/*
 * Lets the user choose a loan amount on a tick seek bar and a term from a grid of month options,
 * keeps a repayment preview up to date after each change, and submits the loan when tv_get_money
 * is tapped. money and month are the shared state. onViewCreated seeds the bar and the preview
 * from their initial values. onStopTrackingTouch and onItemClick update them and recompute the
 * preview through AssistUtils.getMustRepayMoney, and getMoney sends both. A successful save starts
 * a second request, isGetMoney, whose boolean result picks the next screen; every callback returns
 * early once the fragment is no longer added.
 */
package com.quanonix.jdq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.activity.BasicInfoActivity;
import com.quanonix.jdq.activity.ProductList1Activity;
import com.quanonix.jdq.adapter.MonthAdapter;
import com.quanonix.jdq.entity.MemberInfoEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.AssistUtils;
import com.tencent.mmkv.MMKV;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onViewCreated registers this fragment as both the seek bar listener and the month grid listener,
 * so all user input reaches it through the callbacks below.
 */
public class HomeFragment extends BaseFragment implements OnSeekChangeListener, MonthAdapter.OnItemClickListener {

    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.percent_indicator)
    TickSeekBar indicator;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.tv_repay_money)
    TextView tvRepayMoney;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    private View view;
    private List<Integer> mList;
    /**
     * Loan amount in the same units as the seek bar progress; it starts at 10000 and is also the
     * bar's initial position.
     */
    private int money = 10000;
    /**
     * Loan term in months; 12 is one of the values in mList, so the first preview matches a choice
     * in the grid.
     */
    private int month = 12;
    /**
     * Upper bound for the snapping in onStopTrackingTouch; 50000 is a multiple of defaultUnit, so
     * rounding up below it lands on 50000 at most.
     */
    private int maxAmount = 50000;
    /**
     * Step size that the released progress is snapped to.
     */
    private int defaultUnit = 1000;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar is positioned before its seek listener is attached below, so this initial value
        // runs neither onSeeking nor the snap logic.
        indicator.setProgress(money);
        // Nine fixed terms, which six grid columns lay out as a row of six and a row of three;
        // onItemClick indexes this same list, so the adapter must show it in this order.
        mList = Arrays.asList(1, 3, 6, 9, 12, 15, 18, 21, 24);
        MonthAdapter adapter = new MonthAdapter(getContext());
        rvMonth.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rvMonth.setAdapter(adapter);
        adapter.setList(mList);
        adapter.setOnItemClickListener(this);
        indicator.setOnSeekChangeListener(this);
        // Initial preview for 10000 over 12 months, shown before any input.
        tvRepayMoney.setText(String.valueOf(AssistUtils.getInstance(getContext()).
                getMustRepayMoney(money, month)));
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        int progress = seekParams.progress;
        // While dragging, only the raw, unsnapped value is displayed; money stays unchanged until
        // the touch is released.
        tvProgress.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Snap the progress to the nearest unit step
        if (progress % defaultUnit > 0 && progress != maxAmount && progress != 0) {
            // Rounds up only when the remainder is more than half a unit: 12600 has remainder 600,
            // which is over 500, so it becomes 13000, while 12500 has remainder 500 and drops to
            // 12000. The second condition stops a rounded-up value from exceeding maxAmount; 49700
            // rounds to exactly 50000, which is still allowed.
            if (progress % defaultUnit > defaultUnit / 2 &&
                    (progress / defaultUnit + 1) * defaultUnit <= maxAmount) {
                progress = defaultUnit * (progress / defaultUnit + 1);
            } else {
                progress = defaultUnit * (progress / defaultUnit);
            }
            indicator.setProgress(progress);
            // money is read back from the bar rather than taken from the local progress; the bar
            // is indicator, the only view given this listener, and it was just set to the snapped
            // value.
            money = seekBar.getProgress();
            tvRepayMoney.setText(String.valueOf(AssistUtils.getInstance(getContext()).
                    getMustRepayMoney(money, month)));
        } else {
            // This branch runs when progress is an exact multiple of the unit, zero, or maxAmount.
            // No snap is needed, so the preview is computed as it is.
            money = seekBar.getProgress();
            tvRepayMoney.setText(String.valueOf(AssistUtils.getInstance(getContext()).
                    getMustRepayMoney(money, month)));
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Maps the tapped grid position to a term through mList, so position 4 gives 12 months,
        // then refreshes the preview using the current money.
        month = mList.get(position);
        tvRepayMoney.setText(String.valueOf(AssistUtils.getInstance(getContext()).
                getMustRepayMoney(money, month)));
    }

    @OnClick(R.id.tv_get_money)
    public void onViewClicked() {
        // 借款
        getMoney();
    }

    /**
     * Submits money and month for the member id stored in MMKV; the two empty strings sit where
     * MainFragment sends loan status and credit score. Only code 1 counts as saved and moves on to
     * isGetMoney; a null body, any other code or a transport failure shows the network toast.
     */
    private void getMoney() {
        HttpHelper.getInstance().getRequest().saveMemberLoan(MMKV.defaultMMKV().decodeString("MEMBER_ID"),
                String.valueOf(money), "", "", String.valueOf(month)).enqueue(new Callback<ResponseEntity<MemberInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<MemberInfoEntity>> call, Response<ResponseEntity<MemberInfoEntity>> response) {
                // 已离开页面（Fragment 已分离）则不再处理
                if (!isAdded()) {
                    return;
                }
                ResponseEntity<MemberInfoEntity> entity = response.body();
                if (entity != null && entity.getCode() == 1) {
                    isGetMoney();
                } else {
                    Toast.makeText(getContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<MemberInfoEntity>> call, Throwable t) {
                // Same detached check as in onResponse, because getContext returns null once the
                // fragment is detached.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This routes on the returned flag: true opens the product list, false opens basic info. A
     * null body or any code other than 200 leaves the screen unchanged with no message; a
     * failure shows the network toast.
     */
    private void isGetMoney() {
        HttpHelper.getInstance().getRequest().isGetMoney(MMKV.defaultMMKV().decodeString("MEMBER_ID")).enqueue(new Callback<ResponseEntity<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<Boolean>> call, Response<ResponseEntity<Boolean>> response) {
                // The guard also stops startActivity from running on a fragment that is no longer
                // attached to an activity.
                if (!isAdded()) {
                    return;
                }
                ResponseEntity<Boolean> entity = response.body();
                if (entity != null) {
                    if (entity.getCode() == 200) {
                        if (entity.getData()) {
                            // 直接跳转
                            Intent productIntent = new Intent(getContext(), ProductList1Activity.class);
                            startActivity(productIntent);
                        } else {
                            // 跳转到基础信息页面
                            Intent basicIntent = new Intent(getContext(), BasicInfoActivity.class);
                            startActivity(basicIntent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<Boolean>> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
