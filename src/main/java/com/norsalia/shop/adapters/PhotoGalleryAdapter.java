/*
 * Shows stored pictures as RecyclerView items, each loading the bean's picMd image and showing the
 * goods name with the search keywords highlighted. setData replaces the picture list and loadMore
 * extends it. getPicBeans returns the picMd values in adapter order, so a position from
 * OnPhotoClickListener indexes into it.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xfjy.business.R;
import com.norsalia.shop.beans.SearchPicStoreResult;
import com.norsalia.shop.tools.KeywordUtil;
import com.norsalia.shop.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.ViewHolder> {
    private List<SearchPicStoreResult.PicBean> picBeans;

    private Context context;
    private OnPhotoClickListener listener;
    private String keywords;
    /**
     * Resolved once in the constructor and used as the highlight colour for keyword matches in
     * names.
     */
    private int color34aeff;

    private final String USE_TIMES_FORMAT = "被使用%s次";

    public PhotoGalleryAdapter(Context context, List<SearchPicStoreResult.PicBean> picBeans) {
        this.context = context;
        this.picBeans = picBeans;
        color34aeff = ContextCompat.getColor(context, R.color.color_34AEFF);
    }

    public void setData(List<SearchPicStoreResult.PicBean> picBeans) {
        this.picBeans = picBeans;
        this.notifyDataSetChanged();
    }

    public void setKeywords(String keywords) {
        // Does not refresh rows; new keywords apply only to rows bound afterwards.
        this.keywords = keywords;
    }

    public void loadMore(List<SearchPicStoreResult.PicBean> list) {
        // With no current list, the incoming one is adopted as is, even if null. Otherwise a null
        // list is ignored and a non-null one is appended to the current list.
        if (picBeans == null) {
            picBeans = list;
            this.notifyDataSetChanged();
        } else {
            getItemCount();
            if (list != null) {
                picBeans.addAll(list);
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SearchPicStoreResult.PicBean picBean = picBeans.get(position);

        Tools.loadImg(context, picBean.getPicMd(), holder.imageView);

        // matcherSearchTitle receives the highlight colour, the name and the keywords, which are
        // null until setKeywords is called; its result becomes the displayed title.
        SpannableString title = KeywordUtil.matcherSearchTitle(color34aeff, picBean.getGoodsName(), keywords);

        holder.nameTv.setText(title);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return picBeans == null ? 0 : picBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.nameTv)
        TextView nameTv;

        /**
         * Click handling is attached once per holder here, not on each bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initView();
        }

        void initView() {

            // The listener field is read at click time. A tap while getAdapterPosition is
            // RecyclerView.NO_POSITION (-1), as when the item is being removed or the layout is
            // pending, is not reported.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onPhotoClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    /**
     * Builds a new list of picMd strings in adapter order; the picture list must be non-null here.
     */
    public ArrayList<String> getPicBeans() {
        ArrayList<String> picBeanArrayList = new ArrayList<>();
        for (SearchPicStoreResult.PicBean bean : picBeans) {
            picBeanArrayList.add(bean.getPicMd());

        }
        return picBeanArrayList;
    }

    public OnPhotoClickListener getListener() {
        return listener;
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }
}
