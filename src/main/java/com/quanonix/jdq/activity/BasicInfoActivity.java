/*
 * Collects an applicant's basic details on one screen and passes them to BasicInfo1Activity as
 * String intent extras. onCreate binds the views, wires a custom ID-number keyboard and starts an
 * asynchronous dictionary request; the request fills the lists that showPop turns into dropdown
 * items. onViewClicked routes each tap to a numbered popup kind. The popup's selection handler
 * writes both the visible name and a stored id code, and submitMsg later reads those codes. The
 * dictionary lists start empty, so a picker opened before the first successful response shows no
 * items.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dilusense.customkeyboard.KeyboardIdentity;
import com.dilusense.customkeyboard.KeyboardUtils;
import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.DictClassEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.AssistUtils;
import com.quanonix.jdq.utils.Global;
import com.quanonix.jdq.view.ListPopup;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.et_basic_name)
    EditText etBasicName;
    @BindView(R.id.et_basic_sesame)
    EditText etBasicSesame;
    @BindView(R.id.et_basic_idCard)
    EditText etBasicIdCard;
    @BindView(R.id.tv_basic_city)
    TextView tvBasicCity;
    @BindView(R.id.tv_basic_edu)
    TextView tvBasicEdu;
    @BindView(R.id.tv_basic_social)
    TextView tvBasicSocial;
    @BindView(R.id.tv_basic_profession)
    TextView tvBasicProfession;
    @BindView(R.id.tv_basic_manage_year)
    TextView tvBasicManageYear;
    @BindView(R.id.tv_basic_mange)
    EditText tvBasicMange;
    @BindView(R.id.rl_manage_year)
    RelativeLayout rlManageYear;
    @BindView(R.id.tv_basic_work_year)
    TextView tvBasicWorkYear;
    @BindView(R.id.rl_work_year)
    RelativeLayout rlWorkYear;
    @BindView(R.id.tv_basic_month_income)
    EditText tvBasicMonthIncome;
    @BindView(R.id.rl_month_income)
    RelativeLayout rlMonthIncome;
    @BindView(R.id.tv_basic_month_average)
    EditText tvBasicMonthAverage;
    @BindView(R.id.rl_month_average)
    RelativeLayout rlMonthAverage;
    @BindView(R.id.tv_basic_submit)
    TextView tvBasicSubmit;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_average_yuan)
    TextView tvAverageYuan;
    @BindView(R.id.rl_manage_run)
    RelativeLayout rlManageRun;
    @BindView(R.id.tv_average_wan_yuan)
    TextView tvAverageWanYuan;
    @BindView(R.id.tv_basic_credit)
    TextView tvBasicCredit;
	
    /**
     * init(this) in onCreate runs before getAddress can call showCityPicker on this instance.
     */
    private CityPickerView mPicker = new CityPickerView();

    /**
     * One year list serves two pickers: kind 3 (management years) and kind 6 (work years) both
     * list and index into it.
     */
    private List<DictClassEntity.YearBean> mYear = new ArrayList<>();
    private List<DictClassEntity.EducationLevelBean> mEducationLevel = new ArrayList<>();
    private List<DictClassEntity.JobTypeBean> mJobType = new ArrayList<>();
    private List<DictClassEntity.IsSocialSecurityListBean> mIsSocialSecurityList = new ArrayList<>();
    private List<DictClassEntity.CreditInfoListBean> mCreditInfoList = new ArrayList<>();
    /**
     * Each code is the selected dictionary entry's id as a string and stays null until that picker
     * is used. Only the selection handler in showPop sets it, always together with the matching
     * TextView.
     */
    private String mEduCode;
    private String mSocialCode;
    private String mJobCode;
    private String mManageYearCode;
    private String mWorkYearCode;

    /**
     * Reassigned by every showPop call, so it always refers to the most recently built popup; the
     * instance created in onCreate is replaced on first use.
     */
    private ListPopup mListPopup;
    private ListPopup.Builder mBuilder;

    private KeyboardIdentity mKeyboardIdentity;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already populated when BaseActivity's onCreate runs.
        setContentView(R.layout.activity_basic_info);
        ButterKnife.bind(this);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        mPicker.init(this);

        mListPopup = new ListPopup(this);
        mBuilder = new ListPopup.Builder(this);

        title.setText("基础信息认证");
        // The request is enqueued and returns at once; the dictionary lists are filled later on a
        // successful response.
        requestDict();

        mKeyboardIdentity = new KeyboardIdentity(this);
        // Only the ID field is bound to the custom keyboard; the other text fields use the system
        // input.
        KeyboardUtils.bindEditTextEvent(mKeyboardIdentity, etBasicIdCard);
        etBasicIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 18 characters is the same length submitMsg requires, so typing the 18th
                // character closes the keyboard while 17 keeps it open.
                if (s.toString().length() == 18) {
                    mKeyboardIdentity.hideKeyboard();
                }
            }
        });
        // The name and sesame fields take system input, so the custom ID keyboard is hidden when
        // either gains focus rather than staying over them.
        etBasicName.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mKeyboardIdentity.hideKeyboard();
            }
            });

        etBasicSesame.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mKeyboardIdentity.hideKeyboard();
            }
                });

    }

    private void requestDict() {
        // Retrofit's enqueue runs the call in the background and delivers onResponse or onFailure
        // on the Android main thread, so the fields can be assigned there directly.
        HttpHelper.getInstance().getRequest().getDict().enqueue(new Callback<ResponseEntity<DictClassEntity>>() {

            @Override
            public void onResponse(@NonNull Call<ResponseEntity<DictClassEntity>> call, @NonNull Response<ResponseEntity<DictClassEntity>> response) {
                ResponseEntity<DictClassEntity> responseBody = response.body();
                // The lists are only replaced on code 200 with non-null data. On failure they keep
                // their previous values, which are empty before the first success.
                if (responseBody == null || responseBody.getCode() != 200) return;
                DictClassEntity data = responseBody.getData();
                if (data == null) return;
                // Each list is replaced wholesale rather than merged. A popup already open keeps
                // its shown items, but its click handler indexes into whichever list the field
                // holds when the tap happens.
                mYear = data.getYear();
                mEducationLevel = data.getEducationLevel();
                mJobType = data.getJobType();
                mIsSocialSecurityList = data.getIsSocialSecurityList();
                mCreditInfoList = data.getCreditInfoList();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseEntity<DictClassEntity>> call, @NonNull Throwable t) {
                // On a transport failure only a toast is shown; the lists keep their current
                // contents and no retry is made.
                Toast.makeText(BasicInfoActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_basic_city, R.id.tv_basic_edu, R.id.tv_basic_profession, R.id.tv_basic_social, R.id.rl_manage_year,
            R.id.tv_basic_work_year, R.id.tv_basic_submit, R.id.tv_basic_credit})
    public void onViewClicked(View view) {
        // Both the custom keyboard and the system soft input are hidden before any action, so
        // pickers and toasts open with no keyboard covering them.
        mKeyboardIdentity.hideKeyboard();
        AssistUtils.getInstance(getApplicationContext()).hideInput(this, view);
        // Popup kinds: 1 education, 2 job type, 3 management years, 4 social security, 5 credit, 6
        // work years. showPop uses the same numbers to fill the list and to handle the choice.
        switch (view.getId()) {
            case R.id.back:
                super.onBackPressed();
                break;
            case R.id.tv_basic_city:
                getAddress();
                break;
            case R.id.tv_basic_edu:
                showPop(1);
                break;
            case R.id.tv_basic_profession:
                showPop(2);
                break;
            case R.id.tv_basic_social:
                showPop(4);
                break;
            case R.id.rl_manage_year:
                showPop(3);
                break;
            case R.id.tv_basic_work_year:
                showPop(6);
                break;
            case R.id.tv_basic_submit:
                submitMsg();
                break;
            case R.id.tv_basic_credit:
                showPop(5);
                break;
        }
    }

    private void getAddress() {
        hideKeyBoard();
        // The config and listener are set again on every call, so the picker opens with "北京" as
        // its default province and has exactly one listener attached.
        CityConfig cityConfig = new CityConfig.Builder()
                .province("北京")
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean citybean, DistrictBean districtbean) {
                // A selection missing any level is ignored, and the city text keeps its previous
                // value.
                if (province == null || citybean == null || districtbean == null) {
                    return;
                }

                // The three names are joined with two spaces each, and this display text is the
                // value later sent as the "city" extra.
                tvBasicCity.setText(province.toString() + "  " + citybean.toString() + "  " + districtbean.toString());
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    private void submitMsg() {
        Log.d("BasicInfoActivity", "--------"+tvBasicEdu.getText().toString());
        // The checks run in order and the first failure shows its toast and returns. For example,
        // a filled name with a 17-character ID reaches the length check and shows the ID error.
        // Income, business flow, year and credit fields are not checked.
        if (TextUtils.isEmpty(etBasicName.getText().toString())) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(etBasicIdCard.getText().toString())) {
            Toast.makeText(this, "请填写本人身份证号码", Toast.LENGTH_SHORT).show();
            return;
        } else if (etBasicIdCard.getText().toString().length() != 18) {
            Toast.makeText(this, "身份证号码输入错误", Toast.LENGTH_SHORT).show();
            return;
        }
        else if (TextUtils.isEmpty(tvBasicCity.getText().toString())) {
            Toast.makeText(this, "请选择所在城市", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvBasicEdu.getText().toString())) {
            Toast.makeText(this, "请选择教育程度", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvBasicSocial.getText().toString())) {
            Toast.makeText(this, "请选择现单位是否缴纳社保", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvBasicProfession.getText().toString())) {
            Toast.makeText(this, "请选择职业类别", Toast.LENGTH_SHORT).show();
            return;
        }
        String income = "";
        // The income source depends on the profession's display name, not its code. "上班族" reads
        // the monthly income field, "无固定职业" reads the monthly average field, and any other name
        // sends an empty string.
        if (tvBasicProfession.getText().toString().equals("上班族")) {
            income = tvBasicMonthIncome.getText().toString();
        } else if (tvBasicProfession.getText().toString().equals("无固定职业")) {
            income = tvBasicMonthAverage.getText().toString();
        }

        Intent intent = new Intent();

        intent.putExtra("name", etBasicName.getText().toString());
        intent.putExtra("idCard", etBasicIdCard.getText().toString());
        intent.putExtra("city", tvBasicCity.getText().toString());
        // Because the selection handler sets each code together with its text, passing the
        // non-empty text checks means the edu, social and profession codes are non-null here.
        intent.putExtra("edu", mEduCode);
        intent.putExtra("social", mSocialCode);
        intent.putExtra("profession", mJobCode);
        // Business flow is read from its field whether or not its row is currently visible. Text
        // typed before a job-type change is still sent.
        intent.putExtra("businessFlow", tvBasicMange.getText().toString());
        intent.putExtra("income", income);
        // The year pickers may never be opened, so a null code becomes an empty string instead of
        // a missing value.
        intent.putExtra("workYear", mWorkYearCode == null ? "" : mWorkYearCode);
        intent.putExtra("manageYear", mManageYearCode == null ? "" : mManageYearCode);


        // The credit selection is not among the extras; only the values above reach
        // BasicInfo1Activity.
        intent.setClass(this, BasicInfo1Activity.class);
        startActivity(intent);
    }

    private void showPop(final int num) {
        // The shared builder is cleared first so items from a previously shown kind do not stay in
        // the new list.
        mBuilder.clearList();
        switch (num) {
            case 1:
                for (DictClassEntity.EducationLevelBean educationLevelBean : mEducationLevel) {
                    mBuilder.addItem(educationLevelBean.getName());
                }
                break;
            case 2:
                for (DictClassEntity.JobTypeBean jobTypeBean : mJobType) {
                    mBuilder.addItem(jobTypeBean.getName());
                }
                break;
            case 3:
                for (DictClassEntity.YearBean yearBean : mYear) {
                    mBuilder.addItem(yearBean.getName());
                }
                break;
            case 4:
                for (DictClassEntity.IsSocialSecurityListBean isSocialSecurityListBean : mIsSocialSecurityList) {
                    mBuilder.addItem(isSocialSecurityListBean.getName());
                }
                break;
            case 5:
                for (DictClassEntity.CreditInfoListBean creditInfoListBean : mCreditInfoList) {
                    mBuilder.addItem(creditInfoListBean.getName());
                }
                break;
            case 6:
                // Kind 6 lists the same entries as kind 3; the two differ only in which TextView
                // and code the choice writes.
                for (DictClassEntity.YearBean yearBean : mYear) {
                    mBuilder.addItem(yearBean.getName());
                }
                break;
        }

        // A new popup is built on every call. The listener is attached right after showing, before
        // the user can tap an item.
        mListPopup = mBuilder.build();
        mListPopup.showPopupWindow();
        mListPopup.setOnListPopupItemClickListener(position -> {
            // position indexes the same list that filled the popup. For example, if education has
            // three entries and the second is tapped, position 1 takes that entry's name and id.
            switch (num) {
                case 1:
                    tvBasicEdu.setText(mEducationLevel.get(position).getName());
                    mEduCode = String.valueOf(mEducationLevel.get(position).getId());
                    break;
                case 2:
                    tvBasicProfession.setText(mJobType.get(position).getName());
                    mJobCode = String.valueOf(mJobType.get(position).getId());
                    // show only the rows that belong to the selected job type
                    switch (mJobCode) {
                        // "91" shows monthly income and work year; "92" and "94" show business
                        // flow and management year; "93" shows monthly average; "95" hides all
                        // five rows. Any other code leaves visibility unchanged.
                        case "91":
                            rlMonthIncome.setVisibility(View.VISIBLE);
                            rlWorkYear.setVisibility(View.VISIBLE);
                            rlMonthAverage.setVisibility(View.GONE);
                            rlManageRun.setVisibility(View.GONE);
                            rlManageYear.setVisibility(View.GONE);
                            break;
                        case "92":
                        case "94":
                            rlMonthIncome.setVisibility(View.GONE);
                            rlWorkYear.setVisibility(View.GONE);
                            rlMonthAverage.setVisibility(View.GONE);
                            rlManageRun.setVisibility(View.VISIBLE);
                            rlManageYear.setVisibility(View.VISIBLE);
                            break;
                        case "93":
                            rlMonthIncome.setVisibility(View.GONE);
                            rlWorkYear.setVisibility(View.GONE);
                            rlMonthAverage.setVisibility(View.VISIBLE);
                            rlManageRun.setVisibility(View.GONE);
                            rlManageYear.setVisibility(View.GONE);
                            break;
                        case "95":
                            rlMonthIncome.setVisibility(View.GONE);
                            rlWorkYear.setVisibility(View.GONE);
                            rlMonthAverage.setVisibility(View.GONE);
                            rlManageRun.setVisibility(View.GONE);
                            rlManageYear.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 3:
                    tvBasicManageYear.setText(mYear.get(position).getName());
                    mManageYearCode = String.valueOf(mYear.get(position).getId());
                    break;
                case 4:
                    tvBasicSocial.setText(mIsSocialSecurityList.get(position).getName());
                    mSocialCode = String.valueOf(mIsSocialSecurityList.get(position).getId());
                    break;
                case 5:
                    // The credit choice only updates the displayed text; no code is stored for it.
                    tvBasicCredit.setText(mCreditInfoList.get(position).getName());
                    break;
                case 6:
                    tvBasicWorkYear.setText(mYear.get(position).getName());
                    mWorkYearCode = String.valueOf(mYear.get(position).getId());
                    break;
            }

            // The popup closes only after a choice is handled; at that point mListPopup is still
            // the popup this handler was attached to.
            mListPopup.dismiss();
        });
    }
}
