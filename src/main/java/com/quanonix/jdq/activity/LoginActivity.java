/*
 * Drives sign-in by phone number and SMS code. The get-code tap checks the phone and asks the
 * server to send a code; the login tap checks the phone and code, hides the keyboard and sends
 * both to registerOrLogin. Both requests go through HttpHelper's shared request interface
 * asynchronously, and their outcomes are shown as toasts. When login returns code 1, the member
 * id, phone and a status value are written to the default MMKV store, MainActivity is started and
 * this screen finishes.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.LoginDataEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;
import com.tencent.mmkv.MMKV;

import java.security.MessageDigest;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录页面：手机号 + 短信验证码，未注册的号码由服务器直接注册。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // This must come before super.onCreate, because BaseActivity checks the list inside its
        // onCreate to pick dark status bar icons.
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);

        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        Button btnLogin = findViewById(R.id.btn_login);
        TextView tvProtocol = findViewById(R.id.tv_service_protocol);

        tvGetCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // When the check fails, checkPhone has already shown its own toast and no request
                // is sent.
                if (checkPhone()) {
                    requestSendSMS(etPhone.getText().toString().trim());
                }
                break;
            case R.id.btn_login:
                if (!checkPhone()) {
                    return;
                }
                // Trimming means a code of only spaces counts as empty.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // hideKeyBoard does nothing when no view has focus.
                hideKeyBoard();
                requestLogin(code, etPhone.getText().toString().trim());
                break;
            case R.id.tv_service_protocol:
                startActivity(new Intent(this, ServiceProtocolActivity.class));
                break;
        }
    }

    /**
     * Toasts and returns false for an empty phone or one that is not 11 digits starting with 1.
     */
    private boolean checkPhone() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // matches needs the whole string to fit the pattern. For example, "13812345678" passes (1
        // followed by ten digits), while "1381234567" (only ten digits in all) and "23812345678"
        // fail.
        if (!phone.matches("1\\d{10}")) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 发送验证码。token is the MD5 of timeStamp + salt; the server computes the same to check it.
     */
    private void requestSendSMS(String phone) {
        // The stamp and salt are joined as decimal text with no separator. For example, a stamp of
        // "1000" and a salt of 42 give "100042", and that string is hashed.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // nextInt(1000000) gives a salt from 0 to 999999, and it is sent as an int next to the
        // token.
        int salt = new Random().nextInt(1000000);
        String token = md5(timeStamp + salt);
        HttpHelper.getInstance().getRequest().sendSMS(191, timeStamp, salt, token, "3", phone, "1", "1")
                .enqueue(new Callback<ResponseEntity<String>>() {
                    @Override
                    public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                        // Retrofit's body() is null for a non-2xx reply or an empty body, and that
                        // case is shown as a network error.
                        ResponseEntity<String> entity = response.body();
                        if (entity == null) {
                            Toast.makeText(LoginActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                        } else if (entity.getCode() == 1) {
                            Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LoginActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                        Toast.makeText(LoginActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 登录成功后保存用户信息并进入主页
     */
    private void requestLogin(String code, final String phone) {
        // Build.MODEL sends the device's model string with the code and phone.
        HttpHelper.getInstance().getRequest().registerOrLogin(code, phone, 191, Build.MODEL)
                .enqueue(new Callback<ResponseEntity<LoginDataEntity>>() {
                    @Override
                    public void onResponse(Call<ResponseEntity<LoginDataEntity>> call, Response<ResponseEntity<LoginDataEntity>> response) {
                        ResponseEntity<LoginDataEntity> entity = response.body();
                        if (entity == null) {
                            Toast.makeText(LoginActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                        } else if (entity.getCode() == 1) {
                            // All three values are written before MainActivity starts, so they are
                            // in the store when the next screen opens.
                            MMKV.defaultMMKV().encode("MEMBER_ID", entity.getData().getMemberId());
                            MMKV.defaultMMKV().encode("PHONE", phone);
                            MMKV.defaultMMKV().encode("user_status", 10001);
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // finish takes the login screen off the back stack, so Back from
                            // MainActivity does not come back here.
                            finish();
                        } else {
                            // 如"验证码错误"
                            Toast.makeText(LoginActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<LoginDataEntity>> call, Throwable t) {
                        Toast.makeText(LoginActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 小写十六进制的 MD5
     */
    private static String md5(String text) {
        try {
            // getBytes with a charset name throws a checked UnsupportedEncodingException, and that
            // is one reason for the catch.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Formatter treats a negative byte as unsigned, so -1 becomes "ff" and 10 becomes
                // "0a". The 16 digest bytes therefore give 32 hex characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions are wrapped as unchecked so that callers need no try block.
            throw new RuntimeException(e);
        }
    }
}
