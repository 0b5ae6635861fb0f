/*
 * Shows the details of one product, looked up by the ID passed in the launching intent, and on
 * submit routes the user either to a fixed authentication web page or, after the visit is
 * recorded, to the product's own page. initView creates the adapters and layout managers, then
 * initData reads the intent extras, starts the asynchronous detail request and attaches the
 * still-empty adapters. The detail response stores dataBean, fills the header views and hands tag
 * and applicant lists to the adapters. dataBean is the shared state that productTerms, startWeb
 * and requestAddBrowse all read. Submit runs channelControl, whose result picks startWeb or
 * requestAddBrowse.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanonix.jdq.R;
import com.quanonix.jdq.adapter.ApplicantAdapter;
import com.quanonix.jdq.adapter.TagAdapter;
import com.quanonix.jdq.entity.AddBrowseBean;
import com.quanonix.jdq.entity.ProductDetailEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PDetailActivity extends BaseActivity {

    @BindView(R.id.p_line)
    View mPLine;
    @BindView(R.id.p_img)
    CircleImageView mPImg;
    @BindView(R.id.p_edu)
    TextView mPEdu;
    @BindView(R.id.p_lilv)
    TextView mPLilv;
    @BindView(R.id.p_qixian)
    TextView mPQixian;
    @BindView(R.id.p_time)
    TextView mPTime;
    @BindView(R.id.recycle_lable)
    RecyclerView mRecycleLable;
    @BindView(R.id.product_material_science)
    RecyclerView mProductMaterialScience;
    @BindView(R.id.p_tiaojian)
    TextView mPTiaojian;
    @BindView(R.id.p_submit)
    LinearLayout mPSubmit;
    @BindView(R.id.activity_pdetail)
    RelativeLayout mActivityPdetail;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;

    ImageView mImageCustomer;

    private TagAdapter tagAdapter;
    private ApplicantAdapter mApplicantAdapter;
    /**
     * Set only by a successful detail response and null until then; the submit paths read the
     * product's name, id and URL from it.
     */
    private ProductDetailEntity.DataBean dataBean;
    private List<ProductDetailEntity.DataBean.TagBean> tagBeans;
    private int mProductId;
    private String productName;
    private int mDetailPage;
    /**
     * Read from the "is_out_web" extra with default 0; when the web_control setting is "0", a
     * value of 1 sends the product page to the external browser instead of the in-app viewer.
     */
    private int mOutWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the activity is added to Global.BLACK_STATUS_BAR_ACTIVITIES before
        // BaseActivity.onCreate runs, so that call already sees both.
        setContentView(R.layout.activity_pdetail);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData attaches the adapters that initView
        // creates.
        initView();
        initData();
    }

    /**
     * 获取从上一个Activity传过来的数据
     */
    private void initData() {
        Intent intent = getIntent();
        // 产品的ID
        mProductId = intent.getIntExtra("productId", 0);
        // 从哪个页面跳转过来的
        mDetailPage = intent.getIntExtra("detailPage",0);
        // 是否跳入外置浏览器
        mOutWeb = intent.getIntExtra("is_out_web", 0);

        // The request is asynchronous, so the adapters below are attached before any data arrives
        // and stay empty until the response fills them.
        requestProductDetail(mProductId);

        mRecycleLable.setAdapter(tagAdapter);
        mProductMaterialScience.setAdapter(mApplicantAdapter);
    }

    /**
     * 根据产品ID 查询拿到这款产品的详情
     * @param productId
     */
    private void requestProductDetail(int productId) {
        // The ID goes into the query string as is; for example, productId 42 gives BASE_URL +
        // "api/quick/findProductDetails?productId=42", and a missing extra sends 0.
        String url = HttpHelper.BASE_URL + "api/quick/findProductDetails?productId=" + productId;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // 页面已关闭则不再更新
                if (isFinishing()) {
                    return;
                }
                String body = response.body();
                ProductDetailEntity productDetails = new Gson().fromJson(body, ProductDetailEntity.class);
                // Only code 1 counts as success; an unparsable body that yields null, or any other
                // code, shows the error toast and closes the page.
                if (productDetails != null && productDetails.getCode() == 1){
                    dataBean = productDetails.getData();
                    if (dataBean != null){
                        title.setText(dataBean.getProductInfo().getName());
                        // The logo path is appended directly after "image/images" with no
                        // separator, so a logo of "/a.png" yields BASE_URL + "image/images/a.png".
                        String url = HttpHelper.BASE_URL + "image/images" + dataBean.getProductInfo().getLogo();
                        Glide.with(PDetailActivity.this).load(url).into(mPImg);
                        // Ranges are shown as "lower -- upper"; for example, limits 1000 and 5000
                        // display as "1000 -- 5000". The term range below uses the same format.
                        mPEdu.setText(dataBean.getProductInfo().getLower_limit_amount() + " -- " +
                                dataBean.getProductInfo().getUpper_limit_amount());
                        mPLilv.setText(dataBean.getProductInfo().getRate());
                        mPQixian.setText(dataBean.getProductInfo().getLower_limit_stage() + " -- " +
                                dataBean.getProductInfo().getUpper_limit_stage());
                        mPTime.setText(dataBean.getProductInfo().getFast_lending_time());
                        // productTerms reads dataBean, so it must run after dataBean is assigned
                        // above.
                        productTerms();
                        tagBeans = dataBean.getTag();
                        List<ProductDetailEntity.DataBean.ApplicantBean> applicantBeans = dataBean.getApplicant();
                        tagAdapter.setTagBeans(tagBeans);
                        mApplicantAdapter.setApplicantBeans(applicantBeans);
                    }else {
                        // A success code with no data is treated like a failed request: the user
                        // sees a toast and the page closes.
                        Toast.makeText(PDetailActivity.this, "数据异常, 请重试", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }else {
                    Toast.makeText(PDetailActivity.this, "数据异常, 请重试", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error also closes the page, since there is nothing to show.
                Toast.makeText(PDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void initView() {
        icon.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The tags scroll in a single horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagAdapter = new TagAdapter(this);
        mRecycleLable.setLayoutManager(manager);

        mApplicantAdapter = new ApplicantAdapter(this);
        // The applicant items are laid out in a grid of four columns.
        mProductMaterialScience.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @OnClick({R.id.back, R.id.p_submit})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.p_submit:
                // Submit does not open anything directly; channelControl first asks the server
                // which destination to use.
                channelControl();
                break;
        }
    }

    /**
     * 产品条件
     */
    private void productTerms() {
        // String.replace(char, char) swaps every full-width semicolon, so "A；B；C" shows as three
        // lines, A, B and C.
        String auditing = dataBean.getProductInfo().getAuditing();
        // 全角分号换成换行
        mPTiaojian.setText(auditing.replace('；', '\n'));
    }

    /**
     * 渠道控制返回 “1” 时打开认证页面
     */
    private void startWeb(){
        String prName = dataBean.getProductInfo().getName();
        // The page URL is fixed and does not come from the product data; only the title and
        // h5_product_id change from one product to the next.
        Intent intent = new Intent(this,X5WebViewActivity.class);
        Bundle bundle = new Bundle();
        String mHangUrl = "http://partner.example/android-DataAuthentication.html";
        bundle.putString("url", mHangUrl);
        bundle.putString("title", prName);
        bundle.putInt("h5_product_id", dataBean.getProductInfo().getId());
        bundle.putString("from", "PDetailActivity");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 记录浏览，成功后打开产品页面
     */
    private void requestAddBrowse() {
        // These values are copied into final locals so that the asynchronous callback can use
        // them.
        final String prName = dataBean.getProductInfo().getName();
        final String proUrl = dataBean.getProductInfo().getUrl();
        final int id = dataBean.getProductInfo().getId();

        // Sends the member ID and phone number stored under MEMBER_ID and PHONE in the default
        // MMKV store, the product id, and fixed numeric arguments.
        HttpHelper.getInstance().getRequest().addBrowse(MMKV.defaultMMKV().decodeString("MEMBER_ID"),
                        MMKV.defaultMMKV().decodeString("PHONE"),
                        id,
                        1,
                        191,
                        221,
                        0,
                        1)
                .enqueue(new retrofit2.Callback<ResponseEntity<AddBrowseBean>>() {
                    @Override
                    public void onResponse(Call<ResponseEntity<AddBrowseBean>> call, retrofit2.Response<ResponseEntity<AddBrowseBean>> response) {
                        ResponseEntity<AddBrowseBean> entity = response.body();
                        // Only code 1 continues: it logs a "dkj_apply" analytics event with the
                        // product title and URL, then prepares an in-app viewer intent that
                        // carries the browse id from the response.
                        if (entity != null && entity.getCode() == 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("title", prName);
                            map.put("url", proUrl);
                            MobclickAgent.onEvent(getApplicationContext(), "dkj_apply", map);
                            Intent intent = new Intent(PDetailActivity.this, X5WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", proUrl);
                            bundle.putString("title", prName);
                            bundle.putString("browse_id", String.valueOf(entity.getData().getId()));
                            bundle.putString("from", "PDetailActivity");
                            // There are three outcomes: web_control "0" and mOutWeb not 1 opens
                            // the in-app viewer; web_control "0" and mOutWeb 1 uses ACTION_VIEW;
                            // any other value, including an absent one (because "0".equals(null)
                            // is false), also uses ACTION_VIEW. The prepared intent is used only
                            // in the first case.
                            intent.putExtras(bundle);
                            // 如果web_control=0，就跳内置浏览器；其他值跳外置浏览器
                            if("0".equals(MMKV.defaultMMKV().decodeString("web_control"))){
                                // 是否跳入外接浏览器打开
                                if(mOutWeb == 1){
                                    Uri uri = Uri.parse(proUrl);
                                    Intent outIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(outIntent);
                                }else{
                                    startActivity(intent);
                                }
                            }else{
                                Uri uri = Uri.parse(proUrl);
                                Intent outIntent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(outIntent);
                            }
                        } else {
                            // A non-success code leaves the page open so the user can press submit
                            // again.
                            Toast.makeText(PDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<AddBrowseBean>> call, Throwable t) {
                        Toast.makeText(PDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 调用JDQ渠道请求
     */
    private void channelControl() {
        // The arguments are fixed; only the returned data string affects the routing below.
        HttpHelper.getInstance().getRequest().channel("3", "1", 191, 36)
                .enqueue(new retrofit2.Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, retrofit2.Response<ResponseEntity<String>> response) {
                ResponseEntity<String> entity = response.body();
                // Only a successful response whose data equals "1" leads to startWeb. A null body,
                // any other code, null data or any other value falls back to requestAddBrowse.
                if (entity != null && entity.getCode() == 1) {
                    String controlCode =  entity.getData();
                    if (controlCode != null){
                        if (!controlCode.equals("1")){
                            // 后台返回非 “1”，走产品页面
                            requestAddBrowse();
                        }else {
                            // 后台返回 “1”，走认证页面
                            startWeb();
                        }
                    } else {
                        requestAddBrowse();
                    }
                } else {
                    requestAddBrowse();
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                // A network failure also falls back to the product-page path instead of showing an
                // error.
                requestAddBrowse();
            }
        });
    }

}
