/*
 * Shows one page of products as hand-built rows inside a LinearLayout. A tap on a row's apply
 * image goes to a detail screen, an in-app web page, an external app or a fixed statement page.
 * requestList fetches a page into lists and refreshView rebuilds every row from lists. Each row's
 * click handler passes the row's index to the routing methods, which read lists again by that
 * index. A product that is not sold out goes through addDetailBrowse and toDetail when its detail
 * flag is 1, and otherwise through channelControl to jumpToChannelWeb or addBrowseToWeb. A dialog
 * decides whether a back press leaves, and onDestroy releases the media player set up in onCreate.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanonix.jdq.R;
import com.quanonix.jdq.dialog.ContinueApplyDialog;
import com.quanonix.jdq.dialog.MyTip;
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

public class ProductListActivity extends BaseActivity {

    @BindView(R.id.scan_layout)
    LinearLayout scanLayout;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.ll_product_list_header)
    LinearLayout llHeader;
    @BindView(R.id.product_layout)
    LinearLayout productLayout;

    /**
     * Page number sent to requestList. It is reset to 1 by the refresh handler, or by a later page
     * that comes back empty.
     */
    private int pageNum = 1;
    /**
     * Refilled in place on each reply with clear and addAll, so this list object is never
     * replaced.
     */
    private List<SellEmptyBean.ListBean> lists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_list);
        super.onCreate(savedInstanceState);

        llHeader.setBackgroundResource(R.mipmap.product_list_header_bg);

        MediaPlayerUtils.getInstance(this).init();

        // Only the first request is started here. No rows appear until its reply calls
        // refreshView.
        requestList(pageNum);
    }

    private void refreshView() {
        // Old rows are removed so that after the loop the layout holds exactly one row for each
        // item in lists.
        if (productLayout.getChildCount() > 0) {
            productLayout.removeAllViews();
        }
        for (int i = 0; i < lists.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_product1, productLayout, false);
            LinearLayout layoutItem = view.findViewById(R.id.ll_item);
            TextView name = view.findViewById(R.id.name);
            TextView rate = view.findViewById(R.id.rate);
            ImageView apply = view.findViewById(R.id.apply);
            ImageView ivEmpty = view.findViewById(R.id.iv_empty);
            name.setText(lists.get(i).getName());
            rate.setText(lists.get(i).getRate());
            // soldOut, isDetailPage and position are copied into finals, so each row's click
            // handler keeps the values its item had when the row was built.
            final String soldOut = lists.get(i).getSoldOut();
            final int isDetailPage = lists.get(i).getIsDetailPage();// 是否开启详情页
            if ("1".equals(soldOut)) {
                // A sold-out row is faded to 30% opacity and shows the empty marker. It still gets
                // a click handler, but that handler only shows a toast.
                layoutItem.setAlpha(0.3f);
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutItem.setAlpha(1f);
                ivEmpty.setVisibility(View.GONE);
            }
            // The same animated asset is loaded into every row's apply image at a fixed size of
            // 164 by 120.
            Glide.with(this).load("file:///android_asset/icon_go_apply_normal.gif").asGif().override(164, 120).into(apply);

            final int position = i;
            // Only the apply image gets a listener, so a tap elsewhere on the row does nothing.
            apply.setOnClickListener(v -> {
                if ("1".equals(soldOut)) {
                    Toast.makeText(ProductListActivity.this, "额度已抢光, 明天十点开抢", Toast.LENGTH_SHORT).show();
                } else {
                    if (1 == isDetailPage) {
                        addDetailBrowse(position);
                    } else {
                        channelControl(position, isDetailPage);
                    }
                }
            });
            productLayout.addView(view);
        }
    }

    private void addDetailBrowse(int position) {
        // Both callbacks call toDetail, so a failed browse record still opens the detail screen.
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
        int id = lists.get(position).getId();
        int isDetailPage = lists.get(position).getIsDetailPage();
        Intent intent = new Intent(this, PDetailActivity.class);
        intent.putExtra("detailPage", isDetailPage);
        intent.putExtra("list_position", position);
        intent.putExtra("type", 1);
        intent.putExtra("productId", id);
        // Besides the extras the other list screen sends, this one also passes the product's
        // is_browse flag as is_out_web.
        intent.putExtra("is_out_web", lists.get(position).getIs_browse());
        startActivity(intent);
    }

    /**
     * Data "1" opens the statement page. Any other data, null included, a code other than 1, or a
     * network failure goes to addBrowseToWeb.
     */
    private void channelControl(int position, int detailPage) {
        // The channel request does not depend on the tapped row. position and detailPage are only
        // carried through to the chosen route.
        HttpHelper.getInstance().getRequest().channel("3", "1", 191, 36)
                .enqueue(new retrofit2.Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {

                ResponseEntity<String> entity = response.body();

                if (entity != null && entity.getCode() == 1) {
                    String controlCode = entity.getData();
                    if (controlCode != null) {
                        if (!controlCode.equals("1")) {// 不等于1都跳正常loan页
                            addBrowseToWeb(position, detailPage);
                        } else {// 跳转声明页面
                            jumpToChannelWeb(position);
                        }

                    } else {
                        addBrowseToWeb(position, detailPage);
                    }
                } else {
                    addBrowseToWeb(position, detailPage);
                }

            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable e) {
                addBrowseToWeb(position, detailPage);

            }
        });
    }

    /**
     * Navigation only happens after a code-1 reply. A network failure shows the network toast.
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
                    // The analytics event is recorded only on a code-1 reply, before the screen to
                    // open is chosen.
                    MobclickAgent.onEvent(getApplicationContext(), "dkj_apply", map);

                    Intent intent = new Intent(ProductListActivity.this, X5WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    bundle.putString("browse_id", String.valueOf(entity.getData().getId()));
                    bundle.putString("from", "PDetailActivity");
                    intent.putExtras(bundle);

                    // When web_control is "0", the product opens in X5WebViewActivity unless
                    // is_browse is 1. Any other value, including no stored value, opens the url in
                    // an external app through ACTION_VIEW. Example: "0" with is_browse 1 opens the
                    // external app.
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
                    Toast.makeText(ProductListActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseEntity<AddBrowseBean>> call, Throwable e) {
                Toast.makeText(ProductListActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Opens a fixed statement page with the product name as title and the product id under
     * h5_product_id. The product's own url is not used.
     */
    private void jumpToChannelWeb(int position) {
        Intent intent = new Intent(ProductListActivity.this, X5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://h5.example/android-DataAuthentication.html");
        bundle.putString("title", lists.get(position).getName());
        bundle.putInt("h5_product_id", lists.get(position).getId());
        bundle.putString("from", "PDetailActivity");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void requestList(int pageNum) {
        // Requests pageNum with the same 4 that the refresh handler compares the list size
        // against.
        HttpHelper.getInstance().getRequest().sellEmpty(MMKV.defaultMMKV().decodeString("MEMBER_ID"), 221, 191, pageNum, 4)
                .enqueue(new retrofit2.Callback<ResponseEntity<SellEmptyBean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<SellEmptyBean>> call, Response<ResponseEntity<SellEmptyBean>> response) {

                // lists is cleared before the reply is checked. A null body or a code other than 1
                // therefore reaches refreshView with an empty list, and every row is removed.
                if (lists.size() > 0) {
                    lists.clear();
                }

                ResponseEntity<SellEmptyBean> entity = response.body();

                if (entity != null && entity.getCode() == 1) {
                    SellEmptyBean sellEmptyBean = entity.getData();

                    // Null data redraws with the just-cleared list, which removes every row.
                    if (sellEmptyBean == null) {
                        refreshView();
                        return;
                    }

                    // addAll keeps the same list object that the routing methods read by index.
                    lists.addAll(sellEmptyBean.getList());
                    // An empty page past the last one goes back to page 1; an empty page 1
                    // removes every row.
                    if (lists.size() == 0 && pageNum > 1) {
                        // The field is reset along with the request, so the next refresh also
                        // counts from page 1. Example: page 3 comes back empty, so pageNum becomes
                        // 1 and page 1 is requested.
                        ProductListActivity.this.pageNum = 1;
                        requestList(1);
                    } else {
                        refreshView();
                    }

                } else {
                    refreshView();
                }

            }

            // A network failure keeps the current rows and lists, and pageNum stays at whatever
            // the refresh handler set.
            @Override
            public void onFailure(Call<ResponseEntity<SellEmptyBean>> call, Throwable e) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The dialog decides whether the screen closes. A callback object of false goes on with
        // the normal back press. For true, this handler does nothing.
        ContinueApplyDialog continueApplyDialog = new ContinueApplyDialog(ProductListActivity.this, 1);
        continueApplyDialog.tipShow();
        continueApplyDialog.setTipCallback(new MyTip.TipCallback() {
            @Override
            public void tipCallBack(Object object, Integer integer) {
                if (!((Boolean) object)) {
                    ProductListActivity.super.onBackPressed();
                }
            }

            @Override
            public void tipDismissCallBack(boolean isDismiss) {

            }
        });
    }

    @OnClick({R.id.scan_layout, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_layout:
                // The scan tap is recorded as an analytics event before the scan screen opens.
                MobclickAgent.onEvent(getApplicationContext(), "dkj_has_scan");
                startActivity(new Intent(ProductListActivity.this, ScanProductActivity.class));
                break;
            case R.id.refresh:
                // A page with fewer than 4 items sends the next tap back to page 1, and a full
                // page moves on to the next one. Example: page 1 holds 4 items, so a tap asks for
                // page 2. Page 2 holds 1 item, so the next tap asks for page 1.
                if (lists.size() < 4) {
                    pageNum = 1;
                } else {
                    pageNum++;
                }
                MobclickAgent.onEvent(getApplicationContext(), "dkj_change");
                requestList(pageNum);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the media player that onCreate initialised. This runs after super.onDestroy.
        MediaPlayerUtils.getInstance(ProductListActivity.this).destroy();

    }
}
