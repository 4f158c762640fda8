/*
 * Loading runs in two steps. doBusiness fetches the takeout categories into typeBeen and
 * fatherTypeRv, then loads the first category's goods; each tap on a category calls loadGoods,
 * which swaps in a new adapter on childTypeRv. Both the upload button and a tap on a goods row
 * open UploadGoodsAct under REQUEST_GOODS; the row passes its goodsId and the button passes
 * nothing. When the editor returns, onActivityResult looks up the returned typeId in typeBeen to
 * pick the category to refresh.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.adapters.GoodTypeAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.DiscountResultBean;
import com.norsalia.shop.beans.DiscountTypeBean;
import com.norsalia.shop.beans.GoodsBean;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 外卖商品管理：左边分类，右边该分类的商品；新增或点商品进入 UploadGoodsAct，保存后刷新商品所在分类。
 */
public class WGoodsManageAct extends BaseActivity {
    /**
     * Both the category and the goods requests go to this read address; only their module and
     * command differ.
     */
    private static final String READ_URL = "http://read.shop.example/read_interface/cmd/";
    /**
     * The request code shared by both ways into UploadGoodsAct; onActivityResult ignores results
     * under any other code.
     */
    private static final int REQUEST_GOODS = 1;
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    RecyclerView fatherTypeRv;
    RecyclerView childTypeRv;

    /**
     * The list starts empty, so a result that arrives before the categories load matches nothing;
     * success replaces it with the parsed list.
     */
    private List<DiscountTypeBean> typeBeen = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_w_goods_manage;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.w_goods_manage);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.up_goods);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        fatherTypeRv.setLayoutManager(new LinearLayoutManager(this));
        childTypeRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness(Context mContext) {
        // The request asks for the shop's categories with shopType set to TYPE_WAIMAI.
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("shopType", ContactUtils.TYPE_WAIMAI);
        OkHttpUtils.getInstance().doPost(READ_URL, ContactUtils.GOODS_MOUDLAR, ContactUtils.QUERY_GOODS_TYPE, params,
                new LoadingListener(this) {
                    @Override
                    public void success(String result) {
                        // The categories come from result.list of a DiscountResultBean, and the
                        // same list object is handed to the adapter and kept in typeBeen.
                        typeBeen = JSON.parseObject(result, DiscountResultBean.class).getResult().getList();
                        GoodTypeAdapter adapter = new GoodTypeAdapter(WGoodsManageAct.this, typeBeen);
                        adapter.setTypeListClickListener(new GoodTypeAdapter.TypeListClickListener() {
                            @Override
                            public void onClick(DiscountTypeBean typeBean, int position) {
                                // Each tap requests the goods again; there is no cache, so going
                                // back to a category fetches it anew.
                                loadGoods(typeBean.getTypeId());
                            }
                        });
                        fatherTypeRv.setAdapter(adapter);
                        // With no categories, no goods request is made and the right-hand list
                        // stays empty.
                        if (typeBeen.size() > 0) {
                            loadGoods(typeBeen.get(0).getTypeId());
                        }
                    }
                });
    }

    /**
     * Fetches the goods of one category and replaces childTypeRv's adapter with a new one built
     * from them.
     */
    private void loadGoods(String typeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("typeId", typeId);
        OkHttpUtils.getInstance().doPost(READ_URL, ContactUtils.HOME_MOUDLAR, ContactUtils.QUERY_TYPE_GOODS, params,
                new LoadingListener(this) {
                    @Override
                    public void success(String result) {
                        // The goods response has the same wrapper shape, and the goods sit in the
                        // goodsList of the first entry of result.list; only that entry is read.
                        List<GoodsBean> goods = JSON.parseObject(result, DiscountResultBean.class).getResult().getList().get(0).getGoodsList();
                        childTypeRv.setAdapter(new CommonAdapter<GoodsBean>(WGoodsManageAct.this, R.layout.item_poster_choose_good, goods) {
                            @Override
                            public void convert(ViewHolder holder, final GoodsBean bean) {
                                holder.setText(R.id.good_name_tv, bean.getGoodsName());
                                // For example, stock 12, price 8.5 and unit 份 show as "库存(12)", "¥
                                // 8.5" and "/份"; an empty or null unit shows nothing.
                                holder.setText(R.id.stock_tv, "库存(" + bean.getStock() + ")");
                                holder.setText(R.id.price_tv, "¥ " + bean.getPrice());
                                holder.setText(R.id.unit_tv, TextUtils.isEmpty(bean.getUnit()) ? "" : "/" + bean.getUnit());
                                // The row layout is shared with a goods-choosing list; its
                                // start-sale count and check mark are hidden here, where a tap
                                // opens the item for editing.
                                holder.setVisible(R.id.start_sale_num, false);
                                holder.setVisible(R.id.check_iv, false);
                                Tools.loadImg(WGoodsManageAct.this, Tools.getPngUrl(bean.getGoodsPic()), (ImageView) holder.getView(R.id.good_iv));
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        // The goodsId extra is what separates editing from the
                                        // upload button, which starts the same activity with a
                                        // null bundle.
                                        bundle.putString("goodsId", bean.getGoodsId());
                                        startActivityForResult(UploadGoodsAct.class, bundle, REQUEST_GOODS);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request code or a missing Intent leaves both lists as they are.
        if (requestCode == REQUEST_GOODS && resultCode == RESULT_OK && data != null) {
            // 选中保存的商品所在分类（点它的行，分类高亮并重新加载商品）
            String typeId = data.getStringExtra("typeId");
            // TextUtils.equals is null-safe, and a typeId that matches no category does nothing.
            // For example, a match at position 2 whose row is laid out gets performClick, which
            // goes through that row's own click handling as a tap would.
            for (int i = 0; i < typeBeen.size(); i++) {
                if (TextUtils.equals(typeId, typeBeen.get(i).getTypeId())) {
                    RecyclerView.ViewHolder holder = fatherTypeRv.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        holder.itemView.performClick();
                    } else {
                        // A row scrolled out of view has no ViewHolder, so the goods are loaded
                        // directly, without going through the row's click.
                        loadGoods(typeId);
                    }
                }
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // A null bundle means no goodsId reaches UploadGoodsAct.
                startActivityForResult(UploadGoodsAct.class, null, REQUEST_GOODS);
                break;
        }
    }
}
