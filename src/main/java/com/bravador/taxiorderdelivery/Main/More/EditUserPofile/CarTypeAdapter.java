/*
 * Feeds a list of Car objects to a spinner, showing each car's name in a single-TextView row both
 * in the closed spinner and in its dropdown.
 */
package com.bravador.taxiorderdelivery.Main.More.EditUserPofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravador.taxiorderdelivery.Model.AllCarResponse.Car;
import com.bravador.taxiorderdelivery.R;

import java.util.List;

public class CarTypeAdapter extends ArrayAdapter {
    List<Car> carlist;

    /**
     * The base adapter is given no items of its own; counts and rows come from carlist through the
     * overrides below, and the caller's list is stored as-is, so addCarList grows that same list.
     */
    public CarTypeAdapter(Context context, List<Car> carlist) {
        super(context, 0);
        this.carlist = carlist;

    }

    @Override
    public int getCount() {
        return carlist.size();
    }

    @Override
    public Object getItem(int i) {
        return carlist.get(i);

    }

    /**
     * Every row reports id 0, so selection handling has to work from the position instead of the
     * id.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        LayoutInflater inflater = LayoutInflater.from(getContext());
        view = inflater.inflate(R.layout.view_cartype_list_item, null);

        TextView tv_cartype = view.findViewById(R.id.tv_cartype);

        tv_cartype.setText(carlist.get(i).getName());

        return view;
    }


    public void addCarList(List<Car> cartypeList) {
        carlist.addAll(cartypeList);
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_cartype_list_item, null);

        TextView tv_cartype = view.findViewById(R.id.tv_cartype);


        tv_cartype.setText(carlist.get(position).getName());


        return view;
    }
}
