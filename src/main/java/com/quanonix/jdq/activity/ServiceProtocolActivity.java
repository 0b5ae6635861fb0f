package com.quanonix.jdq.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.RegisterNumEntity;
import com.quanonix.jdq.entity.SystemByTypeEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 服务协议
 */

public class ServiceProtocolActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_protocol);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        title.setText("服务协议");
        // Requests type "4". The second argument sent is "3", where ProtocolActivity sends "1".
        requestServiceProtocol("4");
    }

    /**
     * Shows the content as HTML unchanged, with no loading dialog and no placeholder replacement.
     */
    private void requestServiceProtocol(String protocolType) {
        Call<RegisterNumEntity<SystemByTypeEntity>> call = HttpHelper.getInstance().getRequest().getSystemByType(protocolType, "3", "1");
        call.enqueue(new Callback<RegisterNumEntity<SystemByTypeEntity>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<SystemByTypeEntity>> call, Response<RegisterNumEntity<SystemByTypeEntity>> response) {
                RegisterNumEntity<SystemByTypeEntity> body = response.body();
                if (body != null && body.getCode() == 1) {
                    SystemByTypeEntity data = body.getData();
                    // Null data, a non-1 code and a network failure all end in the same toast, and
                    // the text stays empty.
                    if (data != null) {
                        text.setText(Html.fromHtml(data.getSystem_content()));
                    } else {
                        Toast.makeText(ServiceProtocolActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ServiceProtocolActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterNumEntity<SystemByTypeEntity>> call, Throwable t) {
                Toast.makeText(ServiceProtocolActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Back behaves like the system back key.
        super.onBackPressed();
    }
}
