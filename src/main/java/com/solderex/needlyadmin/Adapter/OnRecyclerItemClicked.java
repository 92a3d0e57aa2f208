/*
 * Callback for a row action carrying an action code, the item and its position.
 */
package com.solderex.needlyadmin.Adapter;

public interface OnRecyclerItemClicked {

    void onRecyclerItemClicked(int actionType, Object item, int position);
}
