package com.telrelix.order.fragment.order.familyOrder;

import com.telrelix.order.R;

/**
 * A cancelled family service order (state 4): the finished view's patient, services and order,
 * under a cancelled mark.
 */
public class FamilyCancelOrederFragment extends FamilyFragmentServiceFinish {

    @Override
    protected int layout() {
        return R.layout.fragment_family_cancel_order;
    }
}
