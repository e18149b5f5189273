package com.telrelix.order.adapter;

import android.content.Context;

import com.telrelix.order.event.ProvinceBean;

import java.util.List;

/**
 * Lists the agencies of a city (agency name kept as dictName) for the agency menu.
 */
public class OrganizationArrayAdapter extends ProvinceArrayAdapter {

    public OrganizationArrayAdapter(Context context, List<ProvinceBean> list) {
        super(context, list);
    }
}
