/*
 * Collects a second page of basic-info answers and posts them together with earlier values carried
 * in the launching Intent. onCreate binds the views and starts one dictionary request whose reply
 * fills the five option lists. Each picker tap rebuilds a ListPopup from one list, and choosing a
 * row writes the row's name into the matching TextView and its id, as a string, into the matching
 * code field. Submit checks that the sesame score and four picker labels are non-empty, sends
 * seventeen strings to addBasicInfo, and opens the product list on success.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.DictClassEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.http.Request;
import com.quanonix.jdq.utils.Global;
import com.quanonix.jdq.view.ListPopup;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class BasicInfo1Activity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.et_basic1_sesame)
    EditText etBasic1Sesame;
    @BindView(R.id.tv_basic1_credit)
    TextView tvBasic1Credit;
    @BindView(R.id.tv_basic1_credit_quota)
    TextView tvBasic1CreditQuota;
    @BindView(R.id.tv_basic1_car)
    TextView tvBasic1Car;
    @BindView(R.id.tv_basic1_house)
    TextView tvBasic1House;
    @BindView(R.id.tv_basic1_protocol)
    TextView tvBasic1Protocol;
    @BindView(R.id.tv_basic1_submit)
    TextView tvBasic1Submit;
    @BindView(R.id.tv_basic1_have_credit)
    TextView tvBasic1HaveCredit;
    @BindView(R.id.rl_credit_card_quota)
    RelativeLayout rlCreditCardQuota;
    /**
     * Reused for every picker; showPop clears it before adding items, so one picker's rows never
     * carry over into the next.
     */
    private ListPopup.Builder mBuilder;
    private ListPopup mListPopup;
    /**
     * Dictionary lists are filled only by a dictionary response with body code 200 and non-null
     * data; any other response leaves their previous values in place. Until then they are empty,
     * so a picker opened early shows no items.
     */
    private List<DictClassEntity.CreditInfoListBean> mCreditInfoList = new ArrayList<>();
    private List<DictClassEntity.CreditsListBean> mCreditsList = new ArrayList<>();
    private List<DictClassEntity.CarListBean> mCarList = new ArrayList<>();
    private List<DictClassEntity.HouseListBean> mHouseList = new ArrayList<>();
    private List<DictClassEntity.IsCreditCardListBean> mIsCreditCardList = new ArrayList<>();
    /**
     * Dictionary ids of the chosen rows, stored as strings; each stays null until its picker is
     * used, and only a later pick replaces it.
     */
    private String mCreditCode;
    private String mCreditQuotaCode;
    private String mCarCode;
    private String mHouseCode;
    private String mHaveCreditCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and ButterKnife binding come before super.onCreate, so the bound fields
        // are already set when BaseActivity's onCreate runs.
        setContentView(R.layout.activity_basic_info1);
        ButterKnife.bind(this);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);

        mListPopup = new ListPopup(this);
        mBuilder = new ListPopup.Builder(this);
        title.setText("基础信息认证");
        // Asynchronous: the screen is usable at once and the lists fill whenever the reply
        // arrives.
        requestDict();
    }

    private void requestDict() {
        Call<ResponseEntity<DictClassEntity>> call = HttpHelper.getInstance().getRequest().getDict();
        call.enqueue(new Callback<ResponseEntity<DictClassEntity>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseEntity<DictClassEntity>> call, @NonNull retrofit2.Response<ResponseEntity<DictClassEntity>> response) {
                ResponseEntity<DictClassEntity> body = response.body();
                if (body != null && body.getCode() == 200) {
                    DictClassEntity data = body.getData();
                    if (data != null) {
                        // Whole lists are swapped for the ones in the reply rather than merged, so
                        // a picker opened afterwards shows exactly the server's rows in the
                        // server's order.
                        mCreditInfoList = data.getCreditInfoList();
                        mCreditsList = data.getCreditsList();
                        mCarList = data.getCarList();
                        mHouseList = data.getHouseList();
                        mIsCreditCardList = data.getIsCreditCardList();
                    }
                }
            }

            // A failure shows the network toast, with no retry, and the lists stay unchanged.
            @Override
            public void onFailure(@NonNull Call<ResponseEntity<DictClassEntity>> call, @NonNull Throwable t) {
                Toast.makeText(BasicInfo1Activity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_basic1_credit, R.id.tv_basic1_credit_quota,
            R.id.tv_basic1_car, R.id.tv_basic1_house, R.id.tv_basic1_protocol, R.id.tv_basic1_submit,
            R.id.tv_basic1_have_credit})
    public void onViewClicked(View view) {
        // The ids 1 to 5 passed to showPop choose both which list fills the popup and which label
        // and code field a pick updates.
        switch (view.getId()) {
            case R.id.back:
                super.onBackPressed();
                break;
            case R.id.tv_basic1_credit:
                hideKeyBoard();
                showPop(1);
                break;
            case R.id.tv_basic1_have_credit:
                showPop(2);
                break;
            case R.id.tv_basic1_credit_quota:
                showPop(3);
                break;
            case R.id.tv_basic1_car:
                showPop(4);
                break;
            case R.id.tv_basic1_house:
                showPop(5);
                break;
            case R.id.tv_basic1_protocol:
                break;
            case R.id.tv_basic1_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 1 信用情况
     * 2 是否有信用卡
     * 3 信用卡额度
     * 4 车产
     * 5 房产
     */
    private void showPop(int type) {
        // Items are added in list order, so a popup position equals the list index that the click
        // listener below reads.
        mBuilder.clearList();
        switch (type) {
            case 1:
                for (DictClassEntity.CreditInfoListBean creditInfoListBean : mCreditInfoList) {
                    mBuilder.addItem(creditInfoListBean.getName());
                }
                break;
            case 2:
                for (DictClassEntity.IsCreditCardListBean isCreditCardListBean : mIsCreditCardList) {
                    mBuilder.addItem(isCreditCardListBean.getName());
                }
                break;
            case 3:
                for (DictClassEntity.CreditsListBean creditsListBean : mCreditsList) {
                    mBuilder.addItem(creditsListBean.getName());
                }
                break;
            case 4:
                for (DictClassEntity.CarListBean carListBean : mCarList) {
                    mBuilder.addItem(carListBean.getName());
                }
                break;
            case 5:
                for (DictClassEntity.HouseListBean houseListBean : mHouseList) {
                    mBuilder.addItem(houseListBean.getName());
                }
                break;
            default:
                break;
        }
        // A fresh popup is built from the builder on each tap and replaces the field; the listener
        // is attached after showing because no row can be tapped before the click event is
        // handled.
        mListPopup = mBuilder.build();
        mListPopup.showPopupWindow();
        // The listener captures type and reads the list at click time. Example: with type 4 and
        // mCarList holding two rows, picking position 1 writes mCarList.get(1)'s name into
        // tvBasic1Car and, if its id is 7, sets mCarCode to "7".
        mListPopup.setOnListPopupItemClickListener(position -> {
            switch (type) {
                case 1:
                    tvBasic1Credit.setText(mCreditInfoList.get(position).getName());
                    mCreditCode = String.valueOf(mCreditInfoList.get(position).getId());
                    break;
                case 2:
                    tvBasic1HaveCredit.setText(mIsCreditCardList.get(position).getName());
                    mHaveCreditCode = String.valueOf(mIsCreditCardList.get(position).getId());
                    break;
                case 3:
                    tvBasic1CreditQuota.setText(mCreditsList.get(position).getName());
                    mCreditQuotaCode = String.valueOf(mCreditsList.get(position).getId());
                    break;
                case 4:
                    tvBasic1Car.setText(mCarList.get(position).getName());
                    mCarCode = String.valueOf(mCarList.get(position).getId());
                    break;
                case 5:
                    tvBasic1House.setText(mHouseList.get(position).getName());
                    mHouseCode = String.valueOf(mHouseList.get(position).getId());
                    break;
                default:
                    break;
            }
            // Dismissing after the pick means each popup handles at most one selection.
            mListPopup.dismiss();
        });
    }


    private void submit() {
        // Extras are read on every submit, and any extra absent from the Intent is passed on as
        // null.
        String name = getIntent().getStringExtra("name");
        String idCard = getIntent().getStringExtra("idCard");
        String city = getIntent().getStringExtra("city");
        String edu = getIntent().getStringExtra("edu");
        String social = getIntent().getStringExtra("social");
        String profession = getIntent().getStringExtra("profession");
        String businessFlow = getIntent().getStringExtra("businessFlow");
        String income = getIntent().getStringExtra("income");
        String workYear = getIntent().getStringExtra("workYear");
        String manageYear = getIntent().getStringExtra("manageYear");
        // Checks run in this order and stop at the first empty field with a toast naming it, so
        // only one message shows per tap. The picker checks look at the label text, not the code
        // fields, and the credit card quota is not checked.
        if (TextUtils.isEmpty(etBasic1Sesame.getText().toString())) {
            Toast.makeText(this, "请填写芝麻信用分", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvBasic1Credit.getText().toString())) {
            Toast.makeText(this, "请选择信用情况", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvBasic1HaveCredit.getText().toString())) {
            Toast.makeText(this, "请选择是否有信用卡", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvBasic1Car.getText().toString())) {
            Toast.makeText(this, "请选择车产信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvBasic1House.getText().toString())) {
            Toast.makeText(this, "请选择房产信息", Toast.LENGTH_SHORT).show();
            return;
        }

        Request request = HttpHelper.getInstance().getRequest();
        // Read from the default MMKV instance on each submit.
        String memberId = MMKV.defaultMMKV().decodeString("MEMBER_ID");
        String sesame = etBasic1Sesame.getText().toString();
        // Arguments are positional and the values are all strings, so their order must match
        // addBasicInfo's parameter order exactly; a swap still compiles but sends values under the
        // wrong fields. An unpicked quota goes as an empty string rather than null.
        Call<ResponseEntity<Object>> call = request.addBasicInfo(memberId, sesame, workYear, manageYear, name, idCard, businessFlow, income, edu, social, profession, mCreditCode, mCarCode, mHouseCode, city, mCreditQuotaCode == null ? "" : mCreditQuotaCode, mHaveCreditCode);
        call.enqueue(new Callback<ResponseEntity<Object>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseEntity<Object>> call, @NonNull retrofit2.Response<ResponseEntity<Object>> response) {
                ResponseEntity<Object> body = response.body();
                // Only body code 200 opens ProductList1Activity. This screen is not finished, so
                // Back returns to it. Any other code shows nothing; a failure shows the network toast.
                if (body != null && body.getCode() == 200) {
                    startActivity(new Intent(BasicInfo1Activity.this, ProductList1Activity.class));
                }
            }

            // Same handling as the dictionary failure: only the toast shows, and the form stays
            // filled so Submit can be tapped again.
            @Override
            public void onFailure(@NonNull Call<ResponseEntity<Object>> call, @NonNull Throwable t) {
                Toast.makeText(BasicInfo1Activity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
