/*
 * Lists the shop's locally stored join application as one row per business applied for, and offers
 * a button to start a new application. getApplyRecords loads the JSON saved under
 * "shop_join_info", keeps it only if its shop id matches ContactUtils.SHOPID, and builds a row for
 * each of the three flags that is set, all rows sharing the same ShopJoinBean. A row's edit action
 * opens ShopQualityAct for that bean and type; the create button opens JoinFragmentActivity and is
 * hidden once all three types are applied. refreshList runs the same load again.
 */
package com.norsalia.shop.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.xfjy.business.R;
import com.norsalia.shop.activitys.join.JoinFragmentActivity;
import com.norsalia.shop.activitys.join.ShopQualityAct;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ShopJoinBean;
import com.norsalia.shop.db.FileDbUtils;

import java.util.HashMap;
import java.util.Map;

public class NotCommitFragment extends BaseFragment {


    LinearLayout recordLl;
    Button createBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_commit;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Sets the create button's listener; the edit views get theirs per row in getApplyRecords.
        createBtn.setOnClickListener(this);
        getApplyRecords();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.create_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("jumptype", 1);
                startActivityForResult(JoinFragmentActivity.class, bundle, 1);
                break;
            case R.id.edit_tv:
                // Stores the row's business type, 1, 2 or 3 from the type tag set in
                // getApplyRecords, in a static field of JoinFragmentActivity shared app-wide,
                // before the edit screen is launched.
                JoinFragmentActivity.CURRENT_OPREATE_TYPE = (int) v.getTag(R.id.type_tag);
                ShopJoinBean beanTag = (ShopJoinBean) v.getTag(R.id.bean_tag);
                Bundle editBundle = new Bundle();
                editBundle.putSerializable("shopJoinBean", beanTag);
                startActivityForResult(ShopQualityAct.class, editBundle, 2);
                break;
        }
    }

    /**
     * Kept between reloads. A reload of the current shop's application rebuilds it from the types
     * applied for.
     */
    private Map<Integer, ShopJoinBean> mShopJoinMap = new HashMap<>();

    public void refreshList() {
        getApplyRecords();
    }


    private void getApplyRecords() {
        String applys = FileDbUtils.getInstance().load(mContext, "shop_join_info");
        if (!TextUtils.isEmpty(applys)) {
            ShopJoinBean bean = JSON.parseObject(applys, ShopJoinBean.class);
            // A record saved for another shop is ignored: the map and rows are left untouched and
            // the create button is shown.
            if (bean != null && ContactUtils.SHOPID.equals(bean.getShopId())) {
                // 1 外卖, 2 团购, 3 商城
                mShopJoinMap.clear();
                if (bean.isApplyWaiMai()) {
                    mShopJoinMap.put(1, bean);
                }
                if (bean.isApplyTuangou()) {
                    mShopJoinMap.put(2, bean);
                }
                if (bean.isApplyMall()) {
                    mShopJoinMap.put(3, bean);
                }

                // Old rows are removed before rebuilding, so repeated refreshList calls do not
                // duplicate them.
                recordLl.removeAllViews();
                if (mShopJoinMap.size() > 0) {
                    for (Map.Entry<Integer, ShopJoinBean> entry : mShopJoinMap.entrySet()) {
                        View root = mInflater.inflate(R.layout.item_apply_record, null);
                        final ShopJoinBean shopJoinBean = entry.getValue();
                        TextView shopNameTv = root.findViewById(R.id.shop_name_tv);
                        TextView editTv = root.findViewById(R.id.edit_tv);
                        TextView businessTypeTv = root.findViewById(R.id.business_type_tv);
                        TextView dateTv = root.findViewById(R.id.date_tv);
                        TextView shopTypeTv = root.findViewById(R.id.shoptype_tv);

                        // The business type text is the parent type name, a hyphen, then the child
                        // names joined with no separator: parent A with children B and C gives
                        // A-BC; with no children the text is empty.
                        if(shopJoinBean.getCheckedChildTypeBean() != null && shopJoinBean.getCheckedChildTypeBean().size() > 0){
                            StringBuffer childBuffer = new StringBuffer();
                            for (int i = 0; i <  shopJoinBean.getCheckedChildTypeBean().size(); i++) {
                                childBuffer.append(shopJoinBean.getCheckedChildTypeBean().get(i).getSupTypeName());
                            }
                            businessTypeTv.setText(shopJoinBean.getFatherTypeBean().getSupTypeName() + "-" + childBuffer.toString());
                        }else{
                            businessTypeTv.setText("");
                        }
                        shopNameTv.setText(TextUtils.isEmpty(shopJoinBean.getShopName()) ? "" : shopJoinBean.getShopName());
                        String createTime = "未知";
                        // Each type key picks its own creation time field, and the same key gives
                        // the label below and the tag read back in widgetClick.
                        if (entry.getKey() == 1) {
                            createTime = shopJoinBean.getWaimaiCreateTime();
                        } else if (entry.getKey() == 2) {
                            createTime = shopJoinBean.getTuangouCreateTime();
                        } else if (entry.getKey() == 3) {
                            createTime = shopJoinBean.getMallCreateTime();
                        }
                        dateTv.setText(createTime);
                        String joinType = "未知";
                        if (entry.getKey() == 1) {
                            joinType = "外卖";
                        } else if (entry.getKey() == 2) {
                            joinType = "团购";
                        } else if (entry.getKey() == 3) {
                            joinType = "商城";
                        }
                        shopTypeTv.setText(joinType);
                        final int typeTag;
                        if (entry.getKey() == 1) {
                            typeTag = 1;
                        } else if (entry.getKey() == 2) {
                            typeTag = 2;
                        } else if (entry.getKey() == 3) {
                            typeTag = 3;
                        } else {
                            typeTag = 1;
                        }
                        editTv.setTag(R.id.type_tag, typeTag);
                        editTv.setTag(R.id.bean_tag, shopJoinBean);
                        // All rows share this fragment as listener; the two tags carry which row
                        // was clicked.
                        editTv.setOnClickListener(this);
                        recordLl.addView(root);
                    }
                    // The map holds at most three keys, so reaching three means every type is
                    // applied and no further application can be created.
                    if (mShopJoinMap.size() >= 3) {
                        createBtn.setVisibility(View.GONE);
                    } else {
                        createBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    createBtn.setVisibility(View.VISIBLE);
                }
            } else {
                createBtn.setVisibility(View.VISIBLE);
            }
        } else {
            createBtn.setVisibility(View.VISIBLE);
        }

    }

}
