/*
 * Lets the user pick one top-level business category and any number of its subcategories, then
 * hands both back to the caller. doBusiness posts the business type to the server, fills the left
 * list and selects its first entry. chooseFather swaps the right list and clears earlier picks
 * whenever the parent changes, and child taps toggle entries in checkTypeBeen. Both lists come
 * from one adapter factory that reads the shared fields fatherTypeBean and checkTypeBeen at bind
 * time, so after any change a notifyDataSetChanged is enough to redraw.
 */
package com.norsalia.shop.activitys.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.adapters.CommonAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.TypeResult;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.ViewHolder;
import com.xfjy.business.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择经营品类：左边一级品类，右边它的二级品类可多选（换一级品类时清空已选）。
 * 传入 type（"1" 外卖、"2" 团购、"3" 商城、"6" 优选），确定时返回 checkTypeBeen（二级品类 id → 品类）和 fatherTypeBean。
 */
public class ChooseTypeAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    RecyclerView fatherRv;
    RecyclerView childRv;

    private String type;
    /**
     * Compared by reference, not by id, so it only matches entries of the list most recently
     * loaded.
     */
    private TypeResult.ResultBean.TypeBean fatherTypeBean;
    /**
     * Keyed by getSupTypeId, so a subcategory appears at most once however often it is tapped.
     */
    private HashMap<String, TypeResult.ResultBean.TypeBean> checkTypeBeen = new HashMap<>();
    private CommonAdapter<TypeResult.ResultBean.TypeBean> fatherAdapter;
    private CommonAdapter<TypeResult.ResultBean.TypeBean> childAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_choose_join_type;
    }

    @Override
    public void initParms(Bundle parms) {
        type = parms.getString("type");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("经营品类");
        rightTv.setText(R.string.sure_str);
        rightTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        fatherAdapter = typeAdapter(true);
        childAdapter = typeAdapter(false);
        fatherRv.setLayoutManager(new LinearLayoutManager(mContext));
        childRv.setLayoutManager(new LinearLayoutManager(mContext));
        fatherRv.setAdapter(fatherAdapter);
        childRv.setAdapter(childAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", ContactUtils.SHOP_TYPE_MOUDLAR, ContactUtils.QUERY_SHOP_TYPE, map, new LoadingListener(this) {
            @Override
            public void success(String result) {
                List<TypeResult.ResultBean.TypeBean> list = JSON.parseObject(result, TypeResult.class).getResult().getList();
                fatherAdapter.setDatas(list);
                // Preselecting the first parent fills the right list straight away. With
                // fatherTypeBean still null, the identity check in chooseFather always passes
                // here.
                if (list != null && !list.isEmpty()) {
                    chooseFather(list.get(0));
                }
            }
        });
    }

    private CommonAdapter<TypeResult.ResultBean.TypeBean> typeAdapter(final boolean father) {
        return new CommonAdapter<TypeResult.ResultBean.TypeBean>(mContext, R.layout.item_join_type, null) {
            @Override
            public void convert(ViewHolder holder, final TypeResult.ResultBean.TypeBean bean) {
                TextView nameTv = holder.getView(R.id.type_name_tv);
                // A parent row shows as checked only when it is the selected object; a child row
                // shows as checked when its id is a key in checkTypeBeen.
                boolean checked = father ? bean == fatherTypeBean : checkTypeBeen.containsKey(bean.getSupTypeId());
                nameTv.setText(bean.getSupTypeName());
                nameTv.setSelected(checked);
                nameTv.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.color_34aeff : R.color.color_333333));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (father) {
                            chooseFather(bean);
                            return;
                        }
                        // Toggles in one lookup. For an id not yet present, remove returns null
                        // and the bean is added; tapping it again removes it and the put is
                        // skipped.
                        if (checkTypeBeen.remove(bean.getSupTypeId()) == null) {
                            checkTypeBeen.put(bean.getSupTypeId(), bean);
                        }
                        childAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    private void chooseFather(TypeResult.ResultBean.TypeBean bean) {
        // Tapping the parent that is already selected does nothing, so its checked subcategories
        // survive.
        if (bean != fatherTypeBean) {
            fatherTypeBean = bean;
            checkTypeBeen.clear();
            childAdapter.setDatas(bean.getTypeList());
            fatherAdapter.notifyDataSetChanged();
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // At least one subcategory must be checked; the parent alone is not enough to
                // return.
                if (checkTypeBeen.isEmpty()) {
                    toast("请选择经营品类");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("checkTypeBeen", checkTypeBeen);
                intent.putExtra("fatherTypeBean", fatherTypeBean);
                // RESULT_OK with data is set only here. The back button finishes with no data,
                // which JoinFragmentActivity skips on its null check.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
