/*
 * Drives the application form for one business at a time. Its state lives in shopJoinBean, and the
 * business is the static CURRENT_OPREATE_TYPE, which subclasses share. initParms restores a
 * locally saved form for the current shop, initView fills the fields, the category and address
 * pickers report back through onActivityResult, and the settlement fragment's submit callback
 * validates, stamps, saves locally and posts. Picker results live only in shopJoinBean until that
 * submit writes the whole bean back to local storage.
 */
package com.norsalia.shop.activitys.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.AddressItemBean;
import com.norsalia.shop.beans.ShopJoinBean;
import com.norsalia.shop.beans.ShopRegistBean;
import com.norsalia.shop.beans.TypeResult;
import com.norsalia.shop.db.FileDbUtils;
import com.norsalia.shop.fragments.ChooseBankFragment;
import com.norsalia.shop.interfaces.FragemtsClickListener;
import com.norsalia.shop.net.LoadingListener;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.TimeUtils;
import com.xfjy.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入驻申请表：业务（外卖/团购/商城）、店名、经营品类（ChooseTypeAct）、地址（ShopAddressAct）和结算账户
 * （ChooseBankFragment，点它的提交按钮时提交）。提交前先把申请存到本地（NotCommitFragment 显示），
 * 再用 writeShop/addShopInfo 提交审核。jumptype 1 是新建申请，从本店已存的申请接着填。
 */
public class JoinFragmentActivity extends BaseActivity implements FragemtsClickListener {
    /**
     * 正在填写的业务：1 外卖、2 团购、3 商城
     */
    public static int CURRENT_OPREATE_TYPE = 1;
    /**
     * Request code for ChooseTypeAct. Its result is matched on requestCode, while the address
     * result is matched on resultCode.
     */
    private static final int CHOOSE_TYPE = 5;

    ImageView backIv;
    TextView titleTv;
    RadioGroup typeRg;
    EditText shopNameEt;
    TextView typeTv;
    TextView addressTv;

    /**
     * Protected so ShopQualityAct can supply its own bean in initParms instead of the saved one.
     */
    protected ShopJoinBean shopJoinBean;
    private int jumptype;
    private ChooseBankFragment chooseBankFragment;

    @Override
    public int getLayout() {
        return R.layout.act_join_form;
    }

    @Override
    public void initParms(Bundle parms) {
        jumptype = parms.getInt("jumptype");
        // An empty saved string yields a fresh bean, and a saved form belonging to another shop id
        // is discarded too.
        String saved = FileDbUtils.getInstance().load(this, ContactUtils.JOIN_INFO_DBNAME);
        shopJoinBean = TextUtils.isEmpty(saved) ? null : JSON.parseObject(saved, ShopJoinBean.class);
        if (shopJoinBean == null || !ContactUtils.SHOPID.equals(shopJoinBean.getShopId())) {
            shopJoinBean = new ShopJoinBean();
        }
        if (jumptype == 1) {
            // 默认选还没申请的业务；经营品类按业务分，重新选
            CURRENT_OPREATE_TYPE = !shopJoinBean.isApplyWaiMai() ? 1 : !shopJoinBean.isApplyTuangou() ? 2 : 3;
            shopJoinBean.setCheckedChildTypeBean(null);
        }
    }

    @Override
    public void initView(View view) {
        titleTv.setText("入驻申请");
        // Address display, the settlement fragment and submit all read shopRegistBean, so it must
        // exist before any of them runs.
        if (shopJoinBean.getShopRegistBean() == null) {
            shopJoinBean.setShopRegistBean(new ShopRegistBean());
        }
        // The business switch is offered only for a new application. When it is hidden, the
        // business stays whatever CURRENT_OPREATE_TYPE already holds.
        typeRg.setVisibility(jumptype == 1 ? View.VISIBLE : View.GONE);
        ((RadioButton) typeRg.getChildAt(CURRENT_OPREATE_TYPE - 1)).setChecked(true);
        // The listener is attached after the initial check, so restoring the business does not
        // wipe the saved categories.
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 经营品类按业务分，换业务后要重新选
                CURRENT_OPREATE_TYPE = group.indexOfChild(group.findViewById(checkedId)) + 1;
                shopJoinBean.setCheckedChildTypeBean(null);
                showTypes();
            }
        });
        shopNameEt.setText(shopJoinBean.getShopName());
        addressTv.setText(shopJoinBean.getShopRegistBean().getAddress());
        showTypes();
        backIv.setOnClickListener(this);
        typeTv.setOnClickListener(this);
        addressTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Bundle bundle = new Bundle();
        // isEdit is true for any jumptype other than 1. That includes ShopQualityAct, whose
        // initParms never sets jumptype and so leaves it at 0.
        bundle.putBoolean("isEdit", jumptype != 1);
        bundle.putSerializable("shopRegistBean", shopJoinBean.getShopRegistBean());
        chooseBankFragment = new ChooseBankFragment();
        chooseBankFragment.setArguments(bundle);
        // 结算账户在由隐藏变为显示时读入 shopRegistBean
        getSupportFragmentManager().beginTransaction().add(R.id.bank_fl, chooseBankFragment).hide(chooseBankFragment).commit();
        getSupportFragmentManager().beginTransaction().show(chooseBankFragment).commit();
    }

    private void showTypes() {
        // A non-empty list assumes fatherTypeBean is set, since onActivityResult stores the two
        // together.
        List<TypeResult.ResultBean.TypeBean> children = shopJoinBean.getCheckedChildTypeBean();
        if (children == null || children.isEmpty()) {
            typeTv.setText("");
            return;
        }
        StringBuilder names = new StringBuilder();
        for (TypeResult.ResultBean.TypeBean child : children) {
            names.append(names.length() > 0 ? "," : "").append(child.getSupTypeName());
        }
        // With parent "Food" and children "Tea" and "Cake", the text reads "Food>Tea,Cake".
        typeTv.setText(shopJoinBean.getFatherTypeBean().getSupTypeName() + ">" + names);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.type_tv:
                Bundle bundle = new Bundle();
                bundle.putString("type", String.valueOf(CURRENT_OPREATE_TYPE));
                startActivityForResult(ChooseTypeAct.class, bundle, CHOOSE_TYPE);
                break;
            case R.id.address_tv:
                ShopRegistBean regist = shopJoinBean.getShopRegistBean();
                Intent intent = new Intent(mContext, ShopAddressAct.class);
                // Coordinates go as strings and may be null before any address is chosen;
                // ShopAddressAct then centres on the stored location if there is one.
                intent.putExtra("lat", regist.getLatitude());
                intent.putExtra("lng", regist.getLongitude());
                intent.putExtra("title", shopNameEt.getText().toString());
                intent.putExtra("desc", regist.getAddress());
                intent.putExtra("isRightClick", false);
                startActivityForResult(intent, ContactUtils.CHOOSE_MAP_ADDRESS_RESULT);
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result delivers null data, so the form keeps its previous
        // values.
        if (data == null) {
            return;
        }
        if (requestCode == CHOOSE_TYPE) {
            Map<String, TypeResult.ResultBean.TypeBean> checked = (Map<String, TypeResult.ResultBean.TypeBean>) data.getSerializableExtra("checkTypeBeen");
            shopJoinBean.setFatherTypeBean((TypeResult.ResultBean.TypeBean) data.getSerializableExtra("fatherTypeBean"));
            // The map's values are copied in HashMap order, so the listed names and the submitted
            // ids need not follow tap order.
            shopJoinBean.setCheckedChildTypeBean(new ArrayList<>(checked.values()));
            showTypes();
        } else if (resultCode == ContactUtils.CHOOSE_MAP_ADDRESS_RESULT) {
            AddressItemBean address = (AddressItemBean) data.getSerializableExtra("addressItemBean");
            ShopRegistBean regist = shopJoinBean.getShopRegistBean();
            regist.setAddress(address.getAddressdesc());
            // Doubles are stored as decimal strings, the form ShopAddressAct parses back on the
            // next visit.
            regist.setLatitude(String.valueOf(address.getLatitue()));
            regist.setLongitude(String.valueOf(address.getLongitude()));
            addressTv.setText(address.getAddressdesc());
        }
    }

    /**
     * ChooseBankFragment 点了提交（SUBMIT_CLICK）
     */
    @Override
    public void sendOnClick(int type, Bundle bundle) {
        if (type != ChooseBankFragment.SUBMIT_CLICK) {
            return;
        }
        ShopRegistBean regist = shopJoinBean.getShopRegistBean();
        // The checks below read regist only after it has been handed to the fragment here.
        chooseBankFragment.refreshBankInfo(regist);
        String shopName = shopNameEt.getText().toString().trim();
        String error = null;
        // Checks run in screen order and only the first failure is shown. An address counts as
        // chosen once latitude is non-empty.
        if (TextUtils.isEmpty(shopName)) {
            error = "请输入店铺名称";
        } else if (shopJoinBean.getCheckedChildTypeBean() == null || shopJoinBean.getCheckedChildTypeBean().isEmpty()) {
            error = "请选择经营品类";
        } else if (TextUtils.isEmpty(regist.getLatitude())) {
            error = "请选择店铺地址";
        } else if ("2".equals(regist.getSettlementType())
                ? TextUtils.isEmpty(regist.getAlipayAccount()) || TextUtils.isEmpty(regist.getAlipayName())
                : TextUtils.isEmpty(regist.getOpeningBank()) || TextUtils.isEmpty(regist.getBankCard()) || TextUtils.isEmpty(regist.getAccountHolder())) {
            error = "请填写完整的结算账户";
        }
        if (error != null) {
            toast(error);
            return;
        }
        // Stamping the current shop id lets initParms accept this saved copy next time.
        shopJoinBean.setShopId(ContactUtils.SHOPID);
        shopJoinBean.setShopName(shopName);
        String now = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        if (CURRENT_OPREATE_TYPE == 1) {
            shopJoinBean.setApplyWaiMai(true);
            // The creation time is set only on the first submit for a business; a resubmit keeps
            // the earlier minute-precision timestamp.
            shopJoinBean.setWaimaiCreateTime(TextUtils.isEmpty(shopJoinBean.getWaimaiCreateTime()) ? now : shopJoinBean.getWaimaiCreateTime());
        } else if (CURRENT_OPREATE_TYPE == 2) {
            shopJoinBean.setApplyTuangou(true);
            shopJoinBean.setTuangouCreateTime(TextUtils.isEmpty(shopJoinBean.getTuangouCreateTime()) ? now : shopJoinBean.getTuangouCreateTime());
        } else {
            shopJoinBean.setApplyMall(true);
            shopJoinBean.setMallCreateTime(TextUtils.isEmpty(shopJoinBean.getMallCreateTime()) ? now : shopJoinBean.getMallCreateTime());
        }
        // The local copy is written before the request, so it reflects this submit however the
        // request ends.
        FileDbUtils.getInstance().save(this, ContactUtils.JOIN_INFO_DBNAME, JSON.toJSONString(shopJoinBean));
        commit(shopName, regist);
    }

    private void commit(String shopName, ShopRegistBean regist) {
        // Subcategory ids are joined by commas; for example, ids 3 and 7 become "3,7".
        StringBuilder typeIds = new StringBuilder();
        for (TypeResult.ResultBean.TypeBean child : shopJoinBean.getCheckedChildTypeBean()) {
            typeIds.append(typeIds.length() > 0 ? "," : "").append(child.getSupTypeId());
        }
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ContactUtils.SHOPID);
        map.put("type", String.valueOf(CURRENT_OPREATE_TYPE));
        map.put("shopName", shopName);
        map.put("businessTypeId", typeIds.toString());
        map.put("address", regist.getAddress());
        map.put("latitude", regist.getLatitude());
        map.put("longitude", regist.getLongitude());
        map.put("settlementType", regist.getSettlementType());
        // Both kinds of settlement field are sent whatever the settlement type, so the unused ones
        // may be empty or null.
        map.put("openingBank", regist.getOpeningBank());
        map.put("branch", regist.getBranch());
        map.put("bankCard", regist.getBankCard());
        map.put("accountHolder", regist.getAccountHolder());
        map.put("alipayAccount", regist.getAlipayAccount());
        map.put("alipayName", regist.getAlipayName());
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", ContactUtils.WRITE_SHOP_MOUDLAR, ContactUtils.ADD_SHOP_INFO, map, new LoadingListener(this) {
            @Override
            public void success(String result) {
                toast("提交成功，请等待审核");
                // Only a successful post closes the form with RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
