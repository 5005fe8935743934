/*
 * Shows a product's specifications as a single-selection list on a plain BaseAdapter. Each row
 * shows attrName, and the row at selectorPosition is marked selected in white text while the
 * others use a dark colour. Callers move the selection with changeState, which redraws every row.
 * The list passed in is kept as given, not copied.
 */
package app.teltetec.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 商品规格
 */

public class SpecificationAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProductInfo> mDatas;
    /**
     * Starts at 0, so the first row shows as selected until changeState is called.
     */
    private int selectorPosition;  // 选中的位置
    private List<ProductInfo> speces = new ArrayList<>();

    public SpecificationAdapter(Context context, List<ProductInfo> data) {
        mContext = context;
        mDatas = data;
    }

    public List<ProductInfo> getSpeces() {
        return speces;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they follow a row's place in the list rather than the item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused through convertView, and no holder is kept, so tv_spc_name is looked up
        // on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_specification_layout, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_spc_name);
        tvName.setText(mDatas.get(position).attrName);
        // Both branches set the selected state and the colour, so a reused row that was selected
        // before is reset.
        if (selectorPosition == position) {
            tvName.setSelected(true);
            tvName.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvName.setSelected(false);
            tvName.setTextColor(Color.parseColor("#1B1B1B"));
        }

        return convertView;
    }

    /**
     * For example, changeState(2) on three rows makes row 2 selected and white and rows 0 and 1
     * dark; a position that matches no row leaves every row unselected.
     */
    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }
}
