/*
 * Shows the signed-in user's "my" page: it masks the stored phone number, reports when the page is
 * visible to analytics, and turns taps on its rows into screen launches, a logout, or a server
 * lookup of a customer-service contact. Taps reach onViewClicked through the view binding, and the
 * method picks an action by view id. The pay screen is started with request code 11, and
 * onActivityResult reacts to it by switching the MainActivity tab when the result code is 12.
 * Logout wipes the default MMKV store and then rewrites two keys. The contact lookup runs
 * asynchronously, so its callbacks check isAdded before they touch the UI.
 */
package com.quanonix.jdq.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.activity.FeedbackListActivity;
import com.quanonix.jdq.activity.HelperActivity;
import com.quanonix.jdq.activity.LoginActivity;
import com.quanonix.jdq.activity.MainActivity;
import com.quanonix.jdq.activity.RefuseAndPayActivity;
import com.quanonix.jdq.activity.SettingActivity;
import com.quanonix.jdq.activity.X5WebViewActivity;
import com.quanonix.jdq.entity.RegisterNumEntity;
import com.quanonix.jdq.entity.SystemByTypeEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.AssistUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:我的
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.my_header)
    ImageView myHeader;
    @BindView(R.id.grey_crown)
    ImageView greyCrown;
    @BindView(R.id.my_phone)
    TextView myPhone;
    @BindView(R.id.my_open_up)
    TextView myOpenUp;
    @BindView(R.id.my_pay)
    TextView myPay;
    @BindView(R.id.my_helper)
    TextView myHelper;
    @BindView(R.id.my_feedback)
    TextView myFeedback;
    @BindView(R.id.my_setting)
    TextView mySetting;

    /**
     * Root of the inflated fragment_my layout, kept here and handed back to the framework.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the "PHONE" key from the default MMKV store; logout clears this key along with all
        // the others.
        String phone = MMKV.defaultMMKV().decodeString("PHONE");
        // Keeps characters 0–2 and everything from index 7 onward, and replaces the middle with
        // four stars, so "13812345678" becomes "138****5678"; substring(7) requires the stored
        // string to have at least 7 characters.
        myPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, so analytics records only the time this page is in the
        // foreground.
        MobclickAgent.onPageStart("MyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code that onViewClicked uses for RefuseAndPayActivity, and the tab
        // changes only for a result code of 12 from that screen.
        if (requestCode == 11) {
            if (resultCode == 12) {
                // The tab is switched only when the host is MainActivity; any other host ignores
                // the result.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setTab(1);
                }
            }
        }
    }

    @OnClick({R.id.grey_crown, R.id.my_setting, R.id.my_customer, R.id.my_header, R.id.my_helper, R.id.my_feedback, R.id.my_pay, R.id.my_out, R.id.my_open_up})
    public void onViewClicked(View view) {
        // Every branch below needs the host activity as a Context, so a tap that arrives while the
        // fragment is detached is dropped.
        if (getActivity() == null) {
            return;
        }
        // A single Intent is shared by the branches; each launching branch sets its own target
        // class before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.grey_crown:
                break;
            case R.id.my_feedback:
                MobclickAgent.onEvent(getActivity(), "dkj_feedback");
                intent.setClass(getActivity(), FeedbackListActivity.class);
                startActivity(intent);
                break;
            case R.id.my_setting:
                MobclickAgent.onEvent(getActivity(), "dkj_setting");
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_helper:
                MobclickAgent.onEvent(getActivity(), "dkj_helper");
                intent.setClass(getActivity(), HelperActivity.class);
                startActivity(intent);
                break;
            case R.id.my_out:
                logout();
                break;
            case R.id.my_pay:
                intent.setClass(getActivity(), RefuseAndPayActivity.class);
                // Started for a result, so the outcome comes back to onActivityResult with request
                // code 11.
                startActivityForResult(intent, 11);
                break;
            case R.id.my_customer:
                // "10" selects the customer-service contact setting, as the javadoc of
                // requestServiceByType describes.
                requestServiceByType("10");
                break;
            case R.id.my_open_up:
                MobclickAgent.onEvent(getActivity(), "dkj_LD_VIP");
                // The URL, the title and a "from" tag naming this page are passed to the web view
                // screen as extras.
                Bundle bundle = new Bundle();
                intent.setClass(getActivity(), X5WebViewActivity.class);
                bundle.putString("url", "http://m.vip-portal.example/VIP/vip.html");
                bundle.putString("title", "乐贷VIP办理");
                bundle.putString("from", "MyFragment");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    //退出登录
    private void logout() {
        // clear() removes every key, including PHONE. The two encode calls must come after it, or
        // the clear would wipe the values they restore.
        MMKV.defaultMMKV().clear().commit();
        MMKV.defaultMMKV().encode("user_status", 10002);
        MMKV.defaultMMKV().encode("FIRST_START", false);
        AssistUtils.getInstance(getActivity()).finishActivity();
        startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
    }

    /**
     * 客服
     *
     * @param typeId 系统设置id
     *               10：客服服务QQ
     */
    private void requestServiceByType(String typeId) {
        // The request is enqueued, so its callbacks run later and may run after the user has left
        // the page, which is why both callbacks check isAdded.
        HttpHelper.getInstance().getRequest().getSystemByType(typeId,"1","1").enqueue(new Callback<RegisterNumEntity<SystemByTypeEntity>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<SystemByTypeEntity>> call, Response<RegisterNumEntity<SystemByTypeEntity>> response) {
                // 已离开页面（Fragment 已分离）则不再处理
                if (!isAdded()) {
                    return;
                }
                RegisterNumEntity<SystemByTypeEntity> requestData = response.body();
                // The server marks success with code 1. A null body, which is what Retrofit
                // returns for a non-2xx response, falls through to the same network-error toast as
                // any other code.
                if (requestData != null && requestData.getCode() == 1){
                    SystemByTypeEntity data = requestData.getData();
                    // Only type "10" has a handler. A successful response for any other type id
                    // does nothing.
                    if ("10".equals(typeId)) {
                        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + data.getSystem_content();// uin是发送过去的qq号码
                        // The Intent carries only a URI and no component, so the system resolves
                        // it to whatever app handles the scheme.
                        Intent qqIntent = new Intent();
                        qqIntent.setData(Uri.parse(qqUrl));
                        try {
                            startActivity(qqIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MyFragment.this.getActivity(), "请安装QQ后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(MyFragment.this.getActivity(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterNumEntity<SystemByTypeEntity>> call, Throwable t) {
                // Same detachment guard as in onResponse, because a toast needs a live activity.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(MyFragment.this.getActivity(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
