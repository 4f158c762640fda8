/*
 * Edits a list of names for either a goods spec or a single goods property, chosen by the
 * KEY_SKU_OR_PRO extra. Incoming names from KEY_PROS become removable rows in prosLl, and those
 * rows are the only record of the list. Adding appends a row, each row's delete icon removes that
 * row, and saving rebuilds the result from the rows' text. Save returns the list and the trimmed
 * parent name with RESULT_OK, and back closes without a result.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.beans.IntentPropertyBean;
import com.xfjy.business.R;

import java.util.ArrayList;

/**
 * 编辑规格（keySkuOrPro 1）或一个属性（2：属性名加若干属性值）。传入现有的值 keyPros，
 * 保存时返回 keyPros，属性还返回属性名 keyParentName；返回空列表表示清除。
 */
public class GoodsPropertyTypeListActivity extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    EditText parentNameEt;
    LinearLayout prosLl;
    EditText proNameEt;
    TextView addProTv;

    private int skuOrPro;
    private ArrayList<IntentPropertyBean> pros;

    @Override
    public int getLayout() {
        return R.layout.act_goods_property;
    }

    @Override
    public void initParms(Bundle parms) {
        skuOrPro = parms.getInt(UploadGoodsAct.KEY_SKU_OR_PRO);
        pros = parms.getParcelableArrayList(UploadGoodsAct.KEY_PROS);
    }

    @Override
    public void initView(View view) {
        // Any value other than OPERATE_SKU is treated as property mode, which shows the
        // parent-name field.
        boolean isSku = skuOrPro == UploadGoodsAct.OPERATE_SKU;
        titleTv.setText(isSku ? R.string.goods_sku_title : R.string.goods_pro_title);
        parentNameEt.setVisibility(isSku ? View.GONE : View.VISIBLE);
        proNameEt.setHint(isSku ? R.string.goods_sku_hint : R.string.goods_pro_hint);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.save);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        addProTv.setOnClickListener(this);
        // A missing extra leaves pros null, so the screen starts with no rows.
        if (pros != null) {
            for (IntentPropertyBean bean : pros) {
                addPro(bean.getName());
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    private void addPro(String name) {
        // Inflating against prosLl with attachToRoot false gives the row layout params from the
        // container; the row is attached explicitly at the end of this method.
        final View view = mInflater.inflate(R.layout.layout_bq, prosLl, false);
        ((TextView) view.findViewById(R.id.tv)).setText(name);
        view.findViewById(R.id.delete_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds its own row view, so a delete removes exactly that row
                // wherever it now sits.
                prosLl.removeView(view);
            }
        });
        prosLl.addView(view);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_pro_tv:
                String name = proNameEt.getText().toString().trim();
                // Blank or whitespace-only input adds nothing and shows the field's hint as the
                // message. Names are not checked for duplicates.
                if (name.isEmpty()) {
                    toast(proNameEt.getHint().toString());
                    return;
                }
                addPro(name);
                proNameEt.setText("");
                break;
            case R.id.right_tv:
                ArrayList<IntentPropertyBean> list = new ArrayList<>();
                for (int i = 0; i < prosLl.getChildCount(); i++) {
                    IntentPropertyBean bean = new IntentPropertyBean();
                    bean.setName(((TextView) prosLl.getChildAt(i).findViewById(R.id.tv)).getText().toString());
                    list.add(bean);
                }
                // In spec mode this field is hidden but still read, so the returned parent name is
                // whatever it holds.
                String parentName = parentNameEt.getText().toString().trim();
                // 属性值要有属性名
                if (skuOrPro == UploadGoodsAct.OPERATE_PRO && list.size() > 0 && parentName.isEmpty()) {
                    toast(parentNameEt.getHint().toString());
                    return;
                }
                // For example, two values with a blank name stop at the hint above, while zero
                // values with a blank name return an empty list, which the caller takes as
                // clearing.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(UploadGoodsAct.KEY_PROS, list);
                intent.putExtra(UploadGoodsAct.KEY_PARENT_NAME, parentName);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
