package com.belnorel.corinthianswallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The grid's adapter: one cell per url in userFotos, showing that photo. A cell whose url is in
 * ozelNo carries the special mark. formaLinki is the jersey tile, which MainActivity's click
 * handler tells apart; the cell itself shows its photo like any other.
 */
public class MyAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> userFotos,ozelNo;

    public MyAdapter(Context context, ArrayList<String> userFotos, ArrayList<String> ozelNo, String formaLinki) {
        this.context = context;
        this.userFotos = userFotos;
        this.ozelNo = ozelNo;
    }

    @Override
    public int getCount() {
        return userFotos.size();
    }

    @Override
    public Object getItem(int position) {
        return userFotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        ImageView foto = convertView.findViewById(R.id.foto);
        ImageView ozelIsaret = convertView.findViewById(R.id.ozelIsaret);
        Picasso.with(context).load(userFotos.get(position)).into(foto);
        ozelIsaret.setVisibility(ozelNo.contains(userFotos.get(position)) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
