/*
 * Shows one page of products from sellEmpty in a RecyclerView and sends a tap on a product to one
 * of four places: a detail screen, an in-app web page, an external app or a fixed statement page.
 * Each reply replaces the field lists. Every later handler reads lists by the tapped position, so
 * a position only means something against the most recent reply. A product that is not sold out
 * goes through addDetailBrowse and then toDetail when isDetailPage is 1. Otherwise it goes through
 * channelControl, which picks jumpToChannelWeb or addBrowseToWeb. Replies arrive in Retrofit
 * callbacks, and navigation starts from inside them.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanonix.jdq.R;
import com.quanonix.jdq.adapter.ListAdapter;
import com.quanonix.jdq.entity.AddBrowseBean;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.entity.SellEmptyBean;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.MediaPlayerUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ProductList1Activity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.scan_layout)
    LinearLayout scanLayout;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.ll_product_list_header)
    LinearLayout llHeader;
    @BindView(R.id.rv_list1)
    RecyclerView mRecyclerView;

    /**
     * Page number sent to sellEmpty. It starts at 1 and only the refresh handler changes it.
     */
    private int page = 1;
    /**
     * Current page of products. Each successful reply replaces it whole, and the click handlers
     * index it by adapter position.
     */
    private List<SellEmptyBean.ListBean> lists = new ArrayList<>();

    private ListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and its views are bound before super.onCreate runs, so the bound
        // fields are already filled when the lines below use them.
        setContentView(R.layout.activity_product_list1);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        llHeader.setBackgroundResource(R.mipmap.product_list_header_bg);

        MediaPlayerUtils.getInstance(this).init();

        // The request starts before the adapter is built. The adapter is only touched inside the
        // reply callback.
        getList(page);

        mAdapter = new ListAdapter(R.layout.item_product1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(this);


    }

    private void getList(int page) {
        // The last argument, 4, is the same number the refresh handler compares the list size
        // against. Each reply replaces the list rather than adding to it.
        HttpHelper.getInstance().getRequest().sellEmpty(MMKV.defaultMMKV().decodeString("MEMBER_ID"), 221, 191, page, 4)
                .enqueue(new retrofit2.Callback<ResponseEntity<SellEmptyBean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<SellEmptyBean>> call, Response<ResponseEntity<SellEmptyBean>> response) {
                // lists is emptied before the reply is checked. A null body, a code other than 1
                // or an empty page therefore leaves lists empty, and the next refresh restarts at
                // page 1.
                if (lists.size() > 0) {
                    lists.clear();
                    mAdapter.notifyDataSetChanged();
                }

                ResponseEntity<SellEmptyBean> entity = response.body();
                if (entity != null && entity.getCode() == 1) {
                    if (entity.getData().getList() == null || entity.getData().getList().isEmpty()) {
                        return;
                    }
                    lists = entity.getData().getList();
                    mAdapter.setNewData(lists);
                }
            }

            // A network failure leaves lists and the adapter as they were, and page keeps the
            // value the refresh handler set.
            @Override
            public void onFailure(Call<ResponseEntity<SellEmptyBean>> call, Throwable e) {

            }
        });
    }


    @OnClick({R.id.scan_layout, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_layout:
                startActivity(new Intent(this, ScanProductActivity.class));
                break;
            case R.id.refresh:
                // page is advanced first, then reset to 1 when the page on screen held fewer than
                // 4 items. Example: page 2 shows 4 items, so a tap asks for page 3. Page 3 shows 2
                // items, so the next tap asks for page 1.
                page++;
                if (lists.size() < 4) {
                    page = 1;
                }
                getList(page);

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes lists directly, and lists is the list last handed to the adapter with
        // setNewData.
        String soldOut = lists.get(position).getSoldOut();
        if ("1".equals(soldOut)) {
            Toast.makeText(this, "额度已抢光, 明天十点开抢", Toast.LENGTH_SHORT).show();
        } else {
            int isDetailPage = lists.get(position).getIsDetailPage();
            // isDetailPage is passed on unchanged to channelControl, and from there into the
            // addBrowse request.
            if (1 == isDetailPage) {
                addDetailBrowse(position);
            } else {
                channelControl(position,isDetailPage);
            }
        }
    }

    private void addDetailBrowse(int position) {
        // Both callbacks call toDetail, so a failed browse record never stops the detail screen
        // from opening.
        HttpHelper.getInstance().getRequest()
                .detailBrowse(MMKV.defaultMMKV().decodeString("MEMBER_ID"), lists.get(position).getId(), 1)
                .enqueue(new retrofit2.Callback<ResponseEntity<Object>>() {
            @Override
            public void onResponse(Call<ResponseEntity<Object>> call, Response<ResponseEntity<Object>> response) {
                toDetail(position);
            }

            @Override
            public void onFailure(Call<ResponseEntity<Object>> call, Throwable e) {
                toDetail(position);
            }
        });
    }

    private void toDetail(int position) {
        Intent intent = new Intent(this, PDetailActivity.class);
        // From this screen type is always 1. The detail screen gets the list position along with
        // the product id and the detail flag.
        intent.putExtra("detailPage", lists.get(position).getIsDetailPage());
        intent.putExtra("list_position", position);
        intent.putExtra("type",1);
        intent.putExtra("productId",lists.get(position).getId());
        startActivity(intent);
    }

    /**
     * The server flag picks the route. Data "1" opens the statement page. Any other data, null
     * included, a code other than 1, or a network failure goes to addBrowseToWeb.
     */
    private void channelControl(int position,int detailPage) {
        // The channel request does not depend on the tapped product. position and detailPage are
        // only carried through to whichever route the reply picks.
        HttpHelper.getInstance().getRequest().channel("3", "1",191,36)
                .enqueue(new retrofit2.Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {

                ResponseEntity<String> entity = response.body();

                if(entity != null && entity.getCode() == 1){
                    String controlCode = entity.getData();
                    if(controlCode!=null){
                        if(!controlCode.equals("1")){// 不等于1都跳正常web页
                            addBrowseToWeb(position,detailPage);
                        } else {// 跳转声明页面
                            jumpToChannelWeb(position);
                        }

                    } else {
                        addBrowseToWeb(position,detailPage);
                    }
                } else {
                    addBrowseToWeb(position,detailPage);
                }

            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable e) {
                addBrowseToWeb(position,detailPage);

            }
        });
    }

    /**
     * Logs a browse and then opens the product. Navigation only happens after a code-1 reply; a
     * network failure shows the network toast.
     */
    private void addBrowseToWeb(final int position, int detailPage) {
        // Name and url are read at tap time. The callback's analytics map and in-app page use
        // these values rather than reading lists again.
        final String title = lists.get(position).getName();
        final String url = lists.get(position).getUrl();
        int pId = lists.get(position).getId();

        HttpHelper.getInstance().getRequest()
                .addBrowse(MMKV.defaultMMKV().decodeString("MEMBER_ID"), MMKV.defaultMMKV().decodeString("PHONE"), pId,
                1, 191, 221, 0, detailPage).enqueue(new retrofit2.Callback<ResponseEntity<AddBrowseBean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<AddBrowseBean>> call, Response<ResponseEntity<AddBrowseBean>> response) {
                ResponseEntity<AddBrowseBean> entity = response.body();
                if (entity != null && entity.getCode() == 1) {

                    // 录入友盟参数
                    Map<String, String> map = new HashMap<>();
                    map.put("title", title);
                    map.put("url", url);
                    // The analytics event is sent only on a code-1 reply, before the screen to
                    // open is chosen.
                    MobclickAgent.onEvent(getApplicationContext(), "dkj_apply", map);

                    Intent intent = new Intent(ProductList1Activity.this, X5WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    // browse_id is the id from this reply's data, turned into a string for the
                    // bundle.
                    bundle.putString("browse_id", String.valueOf(entity.getData().getId()));
                    bundle.putString("from", "PDetailActivity");
                    intent.putExtras(bundle);

                    // When web_control is "0", the product opens in X5WebViewActivity unless its
                    // is_browse is 1. Any other value, or no stored value, opens the url in an
                    // external app through ACTION_VIEW. Example: "0" with is_browse 0 opens the
                    // in-app page, while "1" opens ACTION_VIEW whatever is_browse is.
                    String web_control = MMKV.defaultMMKV().decodeString("web_control");
                    if ("0".equals(web_control)) {
                        if (lists.get(position).getIs_browse() == 1) {
                            Uri uri = Uri.parse(lists.get(position).getUrl());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        Uri uri = Uri.parse(lists.get(position).getUrl());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }
                } else {
                    Toast.makeText(ProductList1Activity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseEntity<AddBrowseBean>> call, Throwable e) {
                Toast.makeText(ProductList1Activity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });



    }

    /**
     * Opens a fixed statement page in X5WebViewActivity. It passes the product name as title and
     * the product id under product_id, and does not use the product's own url.
     */
    private void jumpToChannelWeb(int position) {
        Intent intent = new Intent(ProductList1Activity.this, X5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://h5.example/android-DataAuthentication.html");
        bundle.putString("title", lists.get(position).getName());
        bundle.putInt("product_id", lists.get(position).getId());
        bundle.putString("from", "PDetailActivity");
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
