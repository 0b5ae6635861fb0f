package com.quanonix.jdq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quanonix.jdq.R;
import com.quanonix.jdq.dialog.ContinueApplyDialog;
import com.quanonix.jdq.dialog.MyTip;
import com.quanonix.jdq.entity.RegisterNumEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拒就赔活动页面
 */

public class RefuseAndPayActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    /**
     * Both are ContinueApplyDialog instances built with different modes. noAuthDialog is shown
     * only after the browse-count step.
     */
    private ContinueApplyDialog refuseAndPayDialog;
    private ContinueApplyDialog noAuthDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_refuse_and_pay);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        title.setText("拒就赔");
        refuseAndPayDialog = new ContinueApplyDialog(this, 2);
        noAuthDialog = new ContinueApplyDialog(this, 3);
        // The callback is set right after showing. Both run on the main thread, so no tap can be
        // handled in between.
        refuseAndPayDialog.tipShow();


        refuseAndPayDialog.setTipCallback(new MyTip.TipCallback() {
            @Override
            public void tipCallBack(Object object, Integer position) {
                // object is cast to Boolean, so the dialog must pass a non-null Boolean here.
                if ((Boolean) object) {
                    // 确认查看
                    requestBrowseCount();
                } else {
                    // 取消查看
                    RefuseAndPayActivity.super.onBackPressed();
                }
            }

            @Override
            public void tipDismissCallBack(boolean isBackPress) {
                // A back-press dismissal does nothing here; only a dismissal by other means closes
                // the page.
                if (!isBackPress) {
                    // 点击空白部分
                    RefuseAndPayActivity.super.onBackPressed();
                }
            }
        });
    }

    /**
     * Every outcome of this dialog closes the page. Confirming also sets result code 12 for the
     * caller. A page the user has already left shows no dialog.
     */
    private void setNoAuthDialog() {
        if (isFinishing()) {
            return;
        }
        noAuthDialog.tipShow();
        noAuthDialog.setTipCallback(new MyTip.TipCallback() {
            @Override
            public void tipCallBack(Object object, Integer position) {
                if ((Boolean) object) {
                    Intent intent = new Intent();
                    // setResult must come before the page finishes, or the caller will not receive
                    // code 12.
                    RefuseAndPayActivity.this.setResult(12, intent);
                    RefuseAndPayActivity.super.onBackPressed();
                } else {
                    RefuseAndPayActivity.super.onBackPressed();
                }
            }

            @Override
            public void tipDismissCallBack(boolean isBackPress) {
                RefuseAndPayActivity.super.onBackPressed();
            }
        });
    }

    private void requestBrowseCount() {
        String memberId = MMKV.defaultMMKV().decodeString("MEMBER_ID");
        Call<RegisterNumEntity<String>> call = HttpHelper.getInstance().getRequest().getMyBrowseCount(memberId);
        call.enqueue(new Callback<RegisterNumEntity<String>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<String>> call, Response<RegisterNumEntity<String>> response) {
                RegisterNumEntity<String> body = response.body();
                if (body != null && body.getCode() == 1) {
                    String data = body.getData();
                    // A count above 3 (4 or more) opens the web page. A count of 3 or less, a
                    // non-1 code, or a network failure all fall back to the no-auth dialog.
                    if (Integer.parseInt(data) > 3) {
                        //大于3次，跳转h5
                        MobclickAgent.onEvent(getApplicationContext(), "dkj_refuse_pay");
                        Intent intent = new Intent(RefuseAndPayActivity.this, X5WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://m.loan-site.example/VIP/androidRefusing.html");
                        bundle.putString("title", "拒就赔");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Leaving after startActivity means that going back from the web page
                        // skips this page.
                        RefuseAndPayActivity.super.onBackPressed();
                    } else {
                        setNoAuthDialog();
                    }
                } else {
                    setNoAuthDialog();
                }
            }

            @Override
            public void onFailure(Call<RegisterNumEntity<String>> call, Throwable t) {
                setNoAuthDialog();
            }
        });
    }
}
