package com.telrelix.order.fragment.order.familyOrder;

import com.telrelix.order.R;

/**
 * A family service order whose service is done (state 2 awaiting review, or 3 finished): the
 * in-service view's patient, booked services and order, without the finish button.
 */
public class FamilyFragmentServiceFinish extends FamilyOrederIngFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_family_service_finish;
    }
}
