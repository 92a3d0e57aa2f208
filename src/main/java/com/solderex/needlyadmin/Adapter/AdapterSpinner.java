package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.databinding.SpinnerPlacesBinding;

import java.util.ArrayList;

/**
 * Spinner adapter over PlacesBean rows (id + name), one spinner_places row each. getItem, and so
 * the spinner's getSelectedItem, is the PlacesBean itself. The row shows place_name; the id sits
 * in the hidden txtv_id.
 */
public class AdapterSpinner extends BaseAdapter {

    private final Context context;
    private final ArrayList<PlacesBean> list;

    public AdapterSpinner(Context context, ArrayList<PlacesBean> list) {
        this.context = context;
        // Keeps the caller's list itself, so changes to it show after notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PlacesBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerPlacesBinding binding;
        if (convertView != null && convertView.getTag() instanceof SpinnerPlacesBinding) {
            binding = (SpinnerPlacesBinding) convertView.getTag();
        } else {
            binding = SpinnerPlacesBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        }
        PlacesBean bean = list.get(position);
        binding.txtvId.setText(bean.getPlace_id() == null ? "" : bean.getPlace_id());
        binding.txtvPlaceName.setText(bean.getPlace_name() == null ? "" : bean.getPlace_name());
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
