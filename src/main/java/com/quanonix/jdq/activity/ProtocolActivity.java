package com.quanonix.jdq.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.RegisterNumEntity;
import com.quanonix.jdq.entity.SystemByTypeEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;
import com.quanonix.jdq.view.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 协议页面
 */

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_protocol);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Expects the "protocol" extra, which is used as the type for getSystemByType, and the
        // "protocol_title" extra.
        String protocol = intent.getStringExtra("protocol");
        String title = intent.getStringExtra("protocol_title");
        // this.title is the bound view; the local String title shadows it.
        this.title.setText(title);
        requestProtocol(protocol);
    }


    /**
     * Fetches the protocol content for protocolType and shows it as HTML.
     */
    private void requestProtocol(String protocolType) {
        // The loading dialog is closed on every outcome: success, non-1 code, or network failure.
        final Dialog mLoadingDialog = LoadingDialog.createLoadingDialog(this, "加载中...");
        Call<RegisterNumEntity<SystemByTypeEntity>> call = HttpHelper.getInstance().getRequest().getSystemByType(protocolType, "1", "1");
        call.enqueue(new Callback<RegisterNumEntity<SystemByTypeEntity>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<SystemByTypeEntity>> call, Response<RegisterNumEntity<SystemByTypeEntity>> response) {
                RegisterNumEntity<SystemByTypeEntity> body = response.body();
                if (body != null && body.getCode() == 1) {
                    // replace is plain-text and global, so every occurrence of these words in the
                    // content is substituted, including inside HTML markup.
                    String data = body.getData().getSystem_content();
                    // 替换协议模板中的占位符
                    String content = data.replace("apply_name", "借多钱")
                            .replace("company", "示例公司")
                            .replace("address", "示例市示例区示例路1号")
                            .replace("phone", "000-00000000");
                    tvProtocol.setText(Html.fromHtml(content));
                }
                // Runs whether or not the code is 1, so the dialog never stays open after a
                // response.
                LoadingDialog.closeDialog(mLoadingDialog);
            }

            @Override
            public void onFailure(Call<RegisterNumEntity<SystemByTypeEntity>> call, Throwable t) {
                LoadingDialog.closeDialog(mLoadingDialog);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        super.onBackPressed();
    }
}
