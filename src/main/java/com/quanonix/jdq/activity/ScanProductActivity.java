package com.quanonix.jdq.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.adapter.ScanProductAdapter;
import com.quanonix.jdq.entity.RegisterNumEntity;
import com.quanonix.jdq.entity.ScanRecordEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 浏览过的产品
 */

public class ScanProductActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scan_view)
    ListView scanView;
    private ScanProductAdapter adapter;
    /**
     * The adapter holds this same list. It is changed in place and then notified, so it must not
     * be reassigned.
     */
    private List<ScanRecordEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_product);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        title.setText("已浏览");
        adapter = new ScanProductAdapter(this, list);
        scanView.setAdapter(adapter);
        // Runs after the adapter is attached, so the callback can notify it.
        requestScanRecord();
    }


    private void requestScanRecord() {
        String memberId = MMKV.defaultMMKV().decodeString("MEMBER_ID");
        Call<RegisterNumEntity<List<ScanRecordEntity>>> call = HttpHelper.getInstance().getRequest().getMyBrowse(memberId);
        call.enqueue(new Callback<RegisterNumEntity<List<ScanRecordEntity>>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<List<ScanRecordEntity>>> call, Response<RegisterNumEntity<List<ScanRecordEntity>>> response) {
                RegisterNumEntity<List<ScanRecordEntity>> body = response.body();
                if (body != null && body.getCode() == 1) {
                    // addAll appends and the list is never cleared here, so each repeated request
                    // adds its entries again.
                    list.addAll(body.getData());
                } else {
                    Toast.makeText(ScanProductActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                }
                // Notified on both branches, so the ListView always reflects the current contents
                // of list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<RegisterNumEntity<List<ScanRecordEntity>>> call, Throwable t) {
                Toast.makeText(ScanProductActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Back simply finishes this page.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
