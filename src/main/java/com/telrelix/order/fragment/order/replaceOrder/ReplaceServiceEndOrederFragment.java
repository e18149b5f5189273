package com.telrelix.order.fragment.order.replaceOrder;

/**
 * An errand order whose service has ended (state 2, awaiting the patient's review): shown as the
 * finished one is, the order, the errand with the submitted result, and the contact.
 */
public class ReplaceServiceEndOrederFragment extends ReplaceServiceFinishOrederFragment {
}
